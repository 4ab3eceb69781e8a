/*
 * Base overlay for PlayerVideoView: a FrameLayout that inflates its own layout and, after attach,
 * receives the player's state through Player.Listener and its position through
 * PlayerDurationListener. The callbacks have empty defaults, so a subclass overrides only the ones
 * it needs. onVideoTouch is the hook through which PlayerVideoView offers every touch, and
 * formatTime formats times for display. videoView and playerFactory stay null until attach is
 * called.
 */
package com.lzx.player.video.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.lzx.player.inter.PlayerDurationListener;
import com.lzx.player.utils.ExoPlayerFactory;
import com.lzx.player.video.PlayerVideoView;

import java.util.Locale;

/**
 * An overlay of PlayerVideoView: it inflates its layout into itself and, once added, hears the
 * player's state (Player.Listener) and position (PlayerDurationListener).
 */
public abstract class BaseVideoController extends FrameLayout implements Player.Listener, PlayerDurationListener {

    /**
     * Both fields are null until attach is called; subclasses must not use them in their
     * constructors.
     */
    protected PlayerVideoView videoView;
    protected ExoPlayerFactory playerFactory;

    public BaseVideoController(@NonNull Context context, int layoutId) {
        super(context);
        // Inflated into this view, so a subclass can call findViewById right after super.
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /**
     * Called by PlayerVideoView.addController.
     */
    public void attach(PlayerVideoView videoView, ExoPlayerFactory playerFactory) {
        this.videoView = videoView;
        this.playerFactory = playerFactory;
        // There is no matching removal here, so an attached controller stays registered as long as
        // the player exists.
        playerFactory.addListener(this);
        playerFactory.addDurationListener(this);
    }

    /**
     * Empty defaults let a subclass override only the callbacks it uses.
     */
    @Override
    public void onMaximumDuration(long durationMs) {
    }

    @Override
    public void onPlayerDuration(long positionMs, long remainingMs) {
    }

    /**
     * Sees every touch on the video; returning true takes the rest of the gesture over.
     */
    public boolean onVideoTouch(MotionEvent ev) {
        // By default a controller only watches and never claims a gesture.
        return false;
    }

    /**
     * mm:ss, e.g. 75000 gives "01:15".
     */
    protected static String formatTime(long ms) {
        // Negative input, C.TIME_UNSET included, shows as "00:00"; minutes do not wrap into hours,
        // so 3,725,000 ms gives "62:05".
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
