/*
 * Hook that lets the owner hold back automatic restart of playback.
 */
package com.lzx.player.inter;

/**
 * While one is set on ExoPlayerFactory, the owner's onResume does not restart playback by itself.
 */
public interface PlayerInterceptListener {

    boolean onIntercept();
}
