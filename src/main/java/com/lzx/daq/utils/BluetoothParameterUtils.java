/*
 * Holds the single built-in device config as a static constant; both getters return that same
 * instance or its tag, so every caller shares one immutable config.
 */
package com.lzx.daq.utils;

import com.lzx.daq.bean.BluetoothBean;

import java.util.UUID;

/**
 * Configs of the supported devices.
 */
public class BluetoothParameterUtils {
    /** BerryMed pulse oximeter: its BLE module's transparent-UART service and notify characteristic. */
    private static final BluetoothBean BERRY_MED = new BluetoothBean("血氧仪", "BerryMed",
            UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"),
            UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616"));

    public static BluetoothBean getBerryMedConfig() {
        return BERRY_MED;
    }

    public static String getBerryMedConfigTag() {
        return BERRY_MED.getTagName();
    }
}
