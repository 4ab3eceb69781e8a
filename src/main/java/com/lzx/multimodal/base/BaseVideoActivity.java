/*
 * Plays one video in a shared layout. It gives BaseActivity the video binding, and in the subclass
 * hook it sets the player outline, builds a cover from the subclass's cover and URL, and attaches
 * it with five other controllers. Then it starts playback of the same URL.
 */
package com.lzx.multimodal.base;

import com.lzx.multimodal.databinding.ActivityBaseVideoBinding;
import com.lzx.player.video.controller.VideoAdjustController;
import com.lzx.player.video.controller.VideoBufferController;
import com.lzx.player.video.controller.VideoCoverController;
import com.lzx.player.video.controller.VideoErrorController;
import com.lzx.player.video.controller.VideoReplayController;
import com.lzx.player.video.controller.VideoVodController;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseVideoActivity extends BaseActivity<ActivityBaseVideoBinding> {

    @Override
    protected ActivityBaseVideoBinding getViewBinding() {
        return ActivityBaseVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        initVideoPlayView();
    }

    private void initVideoPlayView() {
        // Passes 10 dp, converted to pixels for the current density, to the player's outline
        // setter.
        binding.playerVideoView.setOutlineProvider(AutoSizeUtils.dp2px(getBaseContext(), 10.0F));
        VideoCoverController coverView = new VideoCoverController(this);
        // Both getters run inside BaseActivity.onCreate, so their values must exist before any
        // subclass code that follows super.onCreate.
        coverView.setCoverData(getVideoCover(), getVideoUrl());
        binding.playerVideoView
                .addController(
                        new VideoErrorController(this),
                        coverView,
                        new VideoBufferController(this),
                        new VideoAdjustController(this),
                        new VideoVodController(this),
                        new VideoReplayController(this)
                );
        // Playback is requested only after every controller is attached; getVideoUrl() is read
        // twice, so it should return the same URL both times.
        binding.playerVideoView.player(getVideoUrl());
    }

    protected abstract String getVideoCover();

    protected abstract String getVideoUrl();
}
