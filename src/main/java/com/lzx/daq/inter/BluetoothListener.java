/*
 * Callback pair for device events. Both methods default to no-ops, so an implementer overrides
 * only what it needs, as the status views do with onConnectStatus.
 */
package com.lzx.daq.inter;

import com.lzx.daq.bluetooth.client.ConnectionState;

/**
 * Events of the registered devices, keyed by the config's tag. Status changes arrive on the main
 * thread; data arrives on the Bluetooth callback thread.
 */
public interface BluetoothListener {
    default void onConnectStatus(String tagName, String deviceName, ConnectionState state) {
    }

    default void onReceiveData(String tagName, byte[] data) {
    }
}
