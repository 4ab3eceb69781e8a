/*
 * Controller that shows a spinning icon whenever the player enters the buffering state and hides
 * it on any other state.
 */
package com.lzx.player.video.controller;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.lzx.player.R;

/**
 * A turning icon while the player is buffering.
 */
public class VideoBufferController extends BaseVideoController {

    private final View ivBuffer;

    public VideoBufferController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_buffer);
        ivBuffer = findViewById(R.id.iv_btn_buffer);
        // Hidden until the first buffering state arrives.
        setVisibility(GONE);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // A new endless one-second rotation about the icon's centre starts each time buffering is
        // reported.
        if (playbackState == Player.STATE_BUFFERING) {
            setVisibility(VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            ivBuffer.startAnimation(rotate);
        } else {
            // Any other state stops the rotation before hiding the view, so no animation keeps
            // running while it is hidden.
            ivBuffer.clearAnimation();
            setVisibility(GONE);
        }
    }
}
