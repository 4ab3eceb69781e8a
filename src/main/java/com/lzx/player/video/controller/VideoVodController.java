/*
 * Builds the playback control bar and keeps it in step with the player. The bar stays hidden until
 * the state first reaches READY, and an error hides it again. Player callbacks feed the total
 * length and the ticking position into the seek bar and time labels. Taps go back to playerFactory
 * for play/pause, seeking and speed, and to videoView for fullscreen. The tracking flag links the
 * seek bar listener to the position ticks, so a drag and a tick never fight over the thumb.
 */
package com.lzx.player.video.controller;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.lzx.player.R;

/**
 * The bottom bar: play/pause, position and seek bar, length, speed and fullscreen.
 */
public class VideoVodController extends BaseVideoController {

    /**
     * The order in which speed taps cycle. Index 0 is normal speed, matching speedIndex's starting
     * value, and the cycle wraps from 0.75 back to 1.0.
     */
    private static final float[] SPEEDS = {1.0F, 1.25F, 1.5F, 2.0F, 0.75F};

    private final View barView;
    private final TextView tvController;
    private final TextView tvCurTime;
    private final TextView tvTolTime;
    private final SeekBar seekBar;
    private final TextView tvFullscreen;
    private final TextView tvMultiple;
    private int speedIndex = 0;
    /**
     * True while the user drags the seek bar, so ticks do not move it.
     */
    private boolean tracking = false;

    public VideoVodController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_vod);
        barView = findViewById(R.id.cl_pvp_controller);
        tvController = findViewById(R.id.iv_pvp_controller);
        tvCurTime = findViewById(R.id.tv_pvp_cur_time);
        tvTolTime = findViewById(R.id.tv_pvp_tol_time);
        seekBar = findViewById(R.id.sb_pvp_speed_progress);
        tvFullscreen = findViewById(R.id.iv_pvp_fullscreen);
        tvMultiple = findViewById(R.id.tv_multiple);

        // The label is not changed here; it changes only when the player reports
        // onIsPlayingChanged, so it follows the player's real state.
        tvController.setOnClickListener(v -> playerFactory.updatePlayerStatus(true));
        tvFullscreen.setOnClickListener(v -> {
            // The label and icon are read back from videoView after the change, so they show the
            // state it actually ended in.
            videoView.setFullscreen(!videoView.isFullscreen());
            tvFullscreen.setText(videoView.isFullscreen() ? "退出" : "全屏");
            tvFullscreen.setBackgroundResource(videoView.isFullscreen()
                    ? R.drawable.player_video_fullscreen_close : R.drawable.player_video_fullscreen_open);
        });
        tvMultiple.setOnClickListener(v -> {
            // Wraps around: from index 4 (0.75) the next tap gives (4 + 1) % 5 = 0, which is 1.0.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            playerFactory.setPlaybackSpeed(SPEEDS[speedIndex]);
            // Float-to-string concatenation, so 1.0F shows as "1.0X" and 1.25F as "1.25X".
            tvMultiple.setText(SPEEDS[speedIndex] + "X");
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; ticks set the label themselves in
                // onPlayerDuration.
                if (fromUser) {
                    tvCurTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // The seek is sent once, on release. Progress is in milliseconds because max was
                // set from the duration in ms.
                playerFactory.seekTo(seekBar.getProgress());
            }
        });
        // Hidden until the first READY state, so there is no bar over the cover before playback.
        barView.setVisibility(GONE);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only READY shows the bar; BUFFERING and ENDED leave it as it is.
        if (playbackState == Player.STATE_READY) {
            barView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        barView.setVisibility(GONE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        tvController.setText(isPlaying ? "暂停" : "播放");
        tvController.setBackgroundResource(isPlaying ? R.drawable.player_video_play_open : R.drawable.player_video_play_close);
    }

    @Override
    public void onMaximumDuration(long durationMs) {
        // C.TIME_UNSET (negative) while the length is unknown, e.g. live HLS.
        seekBar.setMax((int) Math.max(durationMs, 0));
        // Max and progress share millisecond units. For example, a 90000 ms video gives max 90000,
        // and a tick at 45000 puts the thumb halfway.
        tvTolTime.setText(formatTime(durationMs));
    }

    @Override
    public void onPlayerDuration(long positionMs, long remainingMs) {
        // While the user drags, ticks are skipped, so the thumb stays under the finger and the
        // label keeps the dragged time.
        if (!tracking) {
            seekBar.setProgress((int) positionMs);
            tvCurTime.setText(formatTime(positionMs));
        }
    }
}
