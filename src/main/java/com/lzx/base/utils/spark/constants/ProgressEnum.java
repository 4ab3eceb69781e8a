package com.lzx.base.utils.spark.constants;

/**
 * What an ability is doing when it reports progress.
 */
public enum ProgressEnum {
    /**
     * Dictation has heard speech and is giving the transcript.
     */
    RECOGNIZING,
    /**
     * Synthesis is speaking the text.
     */
    PLAYING
}
