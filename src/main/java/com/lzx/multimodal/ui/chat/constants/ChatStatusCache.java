/*
 * Persists two chat flags through SPUtils in a dedicated SharedPreferences file and reads each
 * back with a fixed default.
 */
package com.lzx.multimodal.ui.chat.constants;

import com.blankj.utilcode.util.SPUtils;

/**
 * @description 聊天状态的SharedPreferences缓存
 */
public class ChatStatusCache {

    private static SPUtils spUtils = SPUtils.getInstance("cache_chat_status");

    // 设置语音播报状态
    public static void setVoiceBroadcastStatus(Boolean status) {
        spUtils.put("voice_broadcast", status);
    }

    // 获取语音播报状态
    public static Boolean getVoiceBroadcastStatus() {
        // Returns true when the key has never been written, or after clear().
        return spUtils.getBoolean("voice_broadcast", true);
    }

    // 设置深度评估状态
    public static void setDepthEvaluationStatus(Boolean status) {
        spUtils.put("depth_evaluation", status);
    }

    // 获取深度评估状态
    public static Boolean getDepthEvaluationStatus() {
        // Defaults to false, the opposite of the voice broadcast default.
        return spUtils.getBoolean("depth_evaluation", false);
    }

    /**
     * 清除SharedPreferences的数据
     */
    public static void clear() {
        spUtils.clear();
    }

}
