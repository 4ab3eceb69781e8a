/*
 * Plays one resource video whose title, cover image and video URL all come from the launching
 * intent's resourceName, resourceCover and resourceUrl extras, which the resource list screen
 * fills in.
 */
package com.lzx.multimodal.ui.psychology;

import com.lzx.multimodal.base.BaseVideoActivity;

/**
 * @desc 资源中心-资源详情播放页面
 */
public class PsychologicalResourcesActivity extends BaseVideoActivity {
    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("resourceName");
    }

    @Override
    protected String getVideoCover() {
        return getIntent().getStringExtra("resourceCover");
    }

    @Override
    protected String getVideoUrl() {
        return getIntent().getStringExtra("resourceUrl");
    }
}
