/*
 * Receives the events of one speech run, each tagged with its ability. Every method has an empty
 * default, so an implementer overrides only the events it needs.
 */
package com.lzx.base.utils.spark.listener;

import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.constants.ProgressEnum;

/**
 * Speech events of one key. Calls may arrive on any thread.
 */
public interface SparkChainListener {

    default void onStart(AbilityEnum abilityEnum) {
    }

    /**
     * The progress value pairs with the ability: RECOGNIZING comes with dictation, PLAYING with
     * synthesis.
     */
    default void onProgress(AbilityEnum abilityEnum, ProgressEnum progressEnum) {
    }

    /**
     * Dictation: the transcript so far; synthesis: the part of the text spoken so far.
     */
    default void onData(AbilityEnum abilityEnum, String data) {
    }

    default void onEnd(AbilityEnum abilityEnum) {
    }

    /**
     * The message holds the service's error code.
     */
    default void onError(AbilityEnum abilityEnum, String errorMsg) {
    }
}
