/*
 * Reads the stored global play key from the default SPUtils store under one fixed name. When it
 * was never saved, the result is an empty string.
 */
package com.lzx.utils.key;

import com.blankj.utilcode.util.SPUtils;

/**
 * The global key of encrypted HLS media, kept in SPUtils; empty when none is configured.
 */
public class KeyUtils {

    private static final String GLOBAL_PLAY_KEY = "global_play_key";

    public static String getGlobalPlayKeyData() {
        return SPUtils.getInstance().getString(GLOBAL_PLAY_KEY, "");
    }
}
