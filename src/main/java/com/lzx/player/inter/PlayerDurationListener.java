package com.lzx.player.inter;

/**
 * Length and position of the media in ExoPlayerFactory, delivered on the main thread.
 */
public interface PlayerDurationListener {

    /**
     * The length once the player is ready (C.TIME_UNSET while unknown), 0 when it goes idle.
     */
    void onMaximumDuration(long durationMs);

    /**
     * Every 500 ms while playing; (0, 0) when playback has ended.
     */
    void onPlayerDuration(long positionMs, long remainingMs);
}
