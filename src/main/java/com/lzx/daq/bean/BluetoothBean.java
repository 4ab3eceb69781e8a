/*
 * Immutable description of one BLE device kind, built once and shared; its tag is the key the rest
 * of the code uses to look up state, the linked device and listener events.
 */
package com.lzx.daq.bean;

import java.util.UUID;

/**
 * Config of one kind of BLE device: the tag it is known by, the advertised name a scan keeps, and
 * the GATT service and characteristic whose notifications carry its data.
 */
public class BluetoothBean {
    private final String tagName;
    private final String bleName;
    private final UUID serviceUuid;
    private final UUID notifyUuid;

    public BluetoothBean(String tagName, String bleName, UUID serviceUuid, UUID notifyUuid) {
        this.tagName = tagName;
        this.bleName = bleName;
        this.serviceUuid = serviceUuid;
        this.notifyUuid = notifyUuid;
    }

    /**
     * Key passed to DaqManager lookups and handed back in BluetoothListener events.
     */
    public String getTagName() {
        return tagName;
    }

    /** A scanned device is kept when its name starts with this. */
    public String getBleName() {
        return bleName;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getNotifyUuid() {
        return notifyUuid;
    }
}
