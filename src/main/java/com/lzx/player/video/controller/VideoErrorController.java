/*
 * Stays hidden until the player reports an error, then shows the error's code name. Its retry
 * button hides the view and asks the factory to play its current media again.
 */
package com.lzx.player.video.controller;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;

import com.lzx.player.R;

/**
 * Shows why playback failed, with a retry that loads the same media again.
 */
public class VideoErrorController extends BaseVideoController {

    private final TextView tvDescribe;

    public VideoErrorController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_error);
        tvDescribe = findViewById(R.id.tv_error_describe);
        // The panel is hidden before the reload starts; a new failure calls onPlayerError, which
        // shows it again.
        findViewById(R.id.tv_error_retry).setOnClickListener(v -> {
            setVisibility(GONE);
            playerFactory.player(playerFactory.getCurPlayerMedia());
        });
        // A clickable view consumes the touches it gets, so taps on the visible panel don't reach
        // the views beneath it.
        setClickable(true);
        setVisibility(GONE);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // getErrorCodeName gives the Media3 constant name, such as
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, inside the brackets.
        tvDescribe.setText("视频播放失败（" + error.getErrorCodeName() + "）");
        setVisibility(VISIBLE);
    }
}
