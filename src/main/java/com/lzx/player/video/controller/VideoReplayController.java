/*
 * Appears when the playback state reaches ENDED and hides once the player is playing again.
 * Tapping the view or its replay button calls player() to start over.
 */
package com.lzx.player.video.controller;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.lzx.player.R;

/**
 * Offers to play again once the media has ended (ExoPlayerFactory has already rewound it).
 */
public class VideoReplayController extends BaseVideoController {

    public VideoReplayController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_replay);
        // The panel and the button both start playback, so a tap anywhere on the panel works.
        setOnClickListener(v -> playerFactory.player());
        findViewById(R.id.iv_btn_replay).setOnClickListener(v -> playerFactory.player());
        setVisibility(GONE);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            setVisibility(GONE);
        }
    }
}
