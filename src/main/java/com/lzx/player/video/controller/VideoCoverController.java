/*
 * Covers the video with a still image until playback first starts or fails, and starts playback
 * when tapped. setCoverData loads the image through Glide. The player callbacks onIsPlayingChanged
 * and onPlayerError only ever hide the view, and nothing here shows it again.
 */
package com.lzx.player.video.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;

import com.bumptech.glide.Glide;
import com.lzx.player.R;

/**
 * The cover with a play button, shown until playback first starts (or fails).
 */
public class VideoCoverController extends BaseVideoController {

    private final ImageView ivCover;

    public VideoCoverController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_cover);
        ivCover = findViewById(R.id.iv_cover_image);
        // The whole view acts as the play button: a tap anywhere calls player() with no arguments.
        setOnClickListener(v -> playerFactory.player());
    }

    /**
     * Without a cover image, the video's first frame is shown.
     */
    public void setCoverData(String coverUrl, String videoUrl) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to videoUrl.
        Glide.with(ivCover).load(TextUtils.isEmpty(coverUrl) ? videoUrl : coverUrl).into(ivCover);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only the start of playing hides the cover; a pause (false) leaves it as it is.
        if (isPlaying) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        setVisibility(GONE);
    }
}
