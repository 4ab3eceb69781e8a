/*
 * A process-wide registry that maps a tag name to a drawable resource id. ConcurrentHashMap lets
 * callers register and look up from any thread. A later set for the same tag replaces the earlier
 * icon.
 */
package com.lzx.utils.bluetooth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Icons of the device configs, by tag, for the Bluetooth status window and search popup.
 */
public class BluetoothConfigUtils {
    private static final Map<String, Integer> LOGOS = new ConcurrentHashMap<>();

    public static void setBluetoothConfigLogo(String tagName, int drawableRes) {
        // ConcurrentHashMap throws NullPointerException for a null key, both here and in the
        // lookup below.
        LOGOS.put(tagName, drawableRes);
    }

    /** The icon set for the tag, or 0 when none was set. */
    public static int getBluetoothConfigLogo(String tagName) {
        Integer logo = LOGOS.get(tagName);
        return logo == null ? 0 : logo;
    }
}
