/*
 * Tags each SparkChainListener callback with the ability it reports on.
 */
package com.lzx.base.utils.spark.constants;

/**
 * The speech abilities: dictation (ASR) and online synthesis (TTS).
 */
public enum AbilityEnum {
    DICTATION,
    SYNTHESIS
}
