/*
 * Turns the oximeter's raw notification bytes into samples for the registered listeners. analysis
 * resynchronises on each sync byte and hands every complete 5-byte frame to parse. parse decodes
 * pulse rate and SpO2, then either reports an abnormal state through onError or sends a BerryBean
 * through onData. lastError makes the empty recovery message go out only once per return to
 * normal.
 */
package com.lzx.berry;

import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Parser of the BerryMed oximeter's BCI data stream. A frame is 5 bytes; only the first byte has
 * its top bit set (sync), so a frame can start anywhere in a notification and span two of them.
 * <pre>
 * byte 0: bit7 sync = 1, bit4 searching too long, bits0-3 signal strength
 * byte 1: pleth (bits0-6)
 * byte 2: bit6 = bit7 of the pulse rate, bit5 searching pulse, bit4 probe off / finger out
 * byte 3: pulse rate bits0-6 (255 = invalid)
 * byte 4: SpO2 (127 = invalid)
 * </pre>
 */
public class BerryFactory {
    private static volatile BerryFactory singleton;
    private static final int FRAME_LENGTH = 5;
    private static final int PR_INVALID = 255;
    private static final int SPO2_INVALID = 127;

    private final List<BerryListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Reused for every frame. length counts the bytes gathered so far and survives between calls,
     * so a frame split over two notifications is completed by the next one.
     */
    private final int[] frame = new int[FRAME_LENGTH];
    private int length;
    /** The message last reported through onError; empty while the device is normal. */
    private String lastError = "";

    public static BerryFactory getInstance() {
        if (singleton == null) {
            synchronized (BerryFactory.class) {
                if (singleton == null) {
                    singleton = new BerryFactory();
                }
            }
        }
        return singleton;
    }

    public void addBerryListener(BerryListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBerryListener(BerryListener listener) {
        listeners.remove(listener);
    }

    /**
     * Feeds raw notification bytes. A sync byte always starts a new frame, so a frame cut short by
     * a lost byte is dropped; bytes before the first sync byte are skipped.
     */
    public synchronized void analysis(byte[] data) {
        if (data == null) {
            return;
        }
        // The method is synchronized because frame and length carry state across calls.
        for (byte b : data) {
            // Masked to 0-255 so the sync test and the stored values never see a negative byte.
            int value = b & 0xFF;
            if ((value & 0x80) != 0) {
                length = 0;
            } else if (length == 0) {
                continue;
            }
            frame[length++] = value;
            if (length == FRAME_LENGTH) {
                length = 0;
                parse(frame);
            }
        }
    }

    private void parse(int[] f) {
        // Bit 6 of byte 2 becomes bit 7 of the rate: f[2] = 0x40 and f[3] = 0x48 give 72 | 128 =
        // 200.
        int pulseRate = f[3] | ((f[2] & 0x40) << 1);
        int spO2 = f[4];
        String error = "";
        // The finger-out message wins over the searching/invalid one. A zero rate or SpO2 also
        // counts as invalid, so every BerryBean sent carries non-zero values.
        if ((f[2] & 0x10) != 0) {
            error = "未检测到手指，请正确佩戴血氧仪";
        } else if ((f[2] & 0x20) != 0 || (f[0] & 0x10) != 0
                || pulseRate == PR_INVALID || pulseRate == 0 || spO2 == SPO2_INVALID || spO2 == 0) {
            error = "血氧仪正在检测，请保持手指静止";
        }
        if (!error.isEmpty()) {
            lastError = error;
            for (BerryListener listener : listeners) {
                listener.onError(error);
            }
            return;
        }
        if (!lastError.isEmpty()) {
            lastError = "";
            for (BerryListener listener : listeners) {
                listener.onError("");
            }
        }
        BerryBean bean = new BerryBean(pulseRate, spO2);
        for (BerryListener listener : listeners) {
            listener.onData(bean);
        }
    }
}
