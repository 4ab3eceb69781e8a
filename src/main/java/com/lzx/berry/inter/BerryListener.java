/*
 * Callback pair through which BerryFactory reports decoded samples and device-state messages to
 * each registered listener.
 */
package com.lzx.berry.inter;

import com.lzx.berry.bean.BerryBean;

/**
 * Receives the oximeter's samples. Both methods are called on the thread that fed the bytes to
 * BerryFactory (the Bluetooth callback thread).
 */
public interface BerryListener {
    void onData(BerryBean berryBean);

    /**
     * A non-empty message describes an abnormal state (finger out, probe off, searching, invalid
     * value); an empty one means the device is back to normal.
     */
    void onError(String message);
}
