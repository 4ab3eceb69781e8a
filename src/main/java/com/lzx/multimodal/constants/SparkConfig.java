/*
 * Holds one public string constant naming a configuration entry.
 */
package com.lzx.multimodal.constants;

/**
 * 配置项
 */
public class SparkConfig {
    public static final String SPARK_CHAT_VOICE_PACKAGE = "spark_chat_voice_package";
}
