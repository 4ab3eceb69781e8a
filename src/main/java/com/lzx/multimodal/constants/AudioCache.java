/*
 * Stores answer strings in a preference file named AudioCache under keys formed as "data_" plus
 * the integer id, and reads them back by the same key.
 */
package com.lzx.multimodal.constants;

import com.blankj.utilcode.util.SPUtils;

/**
 * 设计音频数据缓存
 */
public class AudioCache {
    private static SPUtils spUtils = SPUtils.getInstance("AudioCache");

    public static void setAudioCache(Integer id, String answer) {
        spUtils.put("data_" + id, answer);
    }

    public static String getAudioCache(Integer id) {
        return spUtils.getString("data_" + id);
    }

}
