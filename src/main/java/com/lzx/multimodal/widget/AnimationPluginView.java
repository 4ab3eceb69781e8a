/*
 * Plays a chat animation GIF once, then reloads it and plays again, each time choosing between a
 * default GIF and an action GIF. A listener registered with the shared SparkChainManager writes
 * the choice into gifCurrent. A SYNTHESIS start selects the action GIF, while any other start,
 * every end and every error select the default. initAnimation reads gifCurrent only when it starts
 * a load, so a change shows once the running pass finishes, not partway through it.
 */
package com.lzx.multimodal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.listener.SparkChainListener;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewAnimationPluginBinding;

public class AnimationPluginView extends ConstraintLayout {

    private ViewAnimationPluginBinding binding;
    private Integer gifDefault = R.drawable.gif_chat_an_00;
    private Integer gifAction = R.drawable.gif_chat_an_01;
    /**
     * Starts on the default GIF; only the listener callbacks below change it.
     */
    private Integer gifCurrent = gifDefault;

    public AnimationPluginView(Context context) {
        this(context, null);
    }

    public AnimationPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewAnimationPluginBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The listener is registered under a fixed key, once per view, before the first load
        // starts.
        SparkChainManager.getInstance().registerSparkChainListener("spark_chat_voice_package", new SparkChainListener() {
            @Override
            public void onStart(AbilityEnum abilityEnum) {
                SparkChainListener.super.onStart(abilityEnum);
                if (abilityEnum == AbilityEnum.SYNTHESIS) {
                    LogUtils.e("当前播放的是不是默认图当前设置为动作：");
                    gifCurrent = gifAction;
                } else {
                    gifCurrent = gifDefault;
                }
                LogUtils.e("当前收到的消息为start：" + abilityEnum);
            }

            @Override
            public void onEnd(AbilityEnum abilityEnum) {
                SparkChainListener.super.onEnd(abilityEnum);
                gifCurrent = gifDefault;
                LogUtils.e("当前收到的消息为end：" + abilityEnum);
            }

            @Override
            public void onError(AbilityEnum abilityEnum, String errorMsg) {
                SparkChainListener.super.onError(abilityEnum, errorMsg);
                gifCurrent = gifDefault;
                LogUtils.e("当前收到的消息为error：" + abilityEnum);
            }
        });

        // Starts the self-repeating load cycle; every later reload comes from the GIF's end
        // callback.
        initAnimation();
    }

    private void initAnimation() {
        LogUtils.e("当前播放的是不是默认图：" + (gifDefault == gifCurrent));
        // 清空之前显示的图片
        binding.ivAnimationPlugin.setImageDrawable(null);
        // Both caches are enabled, so repeated reloads of the same two resources can be served
        // from cache rather than decoded again. The same mipmap image shows while loading and when
        // loading fails; in that case onResourceReady never runs and no reload is scheduled.
        Glide.with(getContext())
                .asGif()
                .load(gifCurrent)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.gif_chat_default_image)
                .error(R.mipmap.gif_chat_default_image)
                .into(new ImageViewTarget<GifDrawable>(binding.ivAnimationPlugin) {
                    @Override
                    protected void setResource(@Nullable GifDrawable resource) {
                        // Puts the decoded GIF straight into the ImageView, with no transition.
                        binding.ivAnimationPlugin.setImageDrawable(resource);
                    }

                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                        // The superclass shows and starts the GIF; the end callback is attached
                        // afterwards.
                        super.onResourceReady(resource, transition);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                // 播放一次后按当前状态重新加载动画
                                initAnimation();
                            }
                        });
                        // With a loop count of 1, the GIF stops after one pass and fires
                        // onAnimationEnd, which drives the reload cycle. Without this, playback
                        // would follow the file's own loop setting and changes to gifCurrent would
                        // not appear.
                        resource.setLoopCount(1);
                    }
                });
    }

}
