/*
 * Plays a looping sound from a URL through binding.videoView and shows a three-frame horn
 * animation while it plays; tapping the view toggles between playing and muted. The constructor
 * inflates the layout and registers lifecycle callbacks on the context, so the context must be a
 * LifecycleOwner. The view stays invisible until initSoundController supplies a URL. The isPlay
 * flag is shared by the click handler and the lifecycle observer, so screen resume and pause only
 * drive the player while the user has not muted it, and destroy always releases the player.
 */
package com.lzx.multimodal.ui.growth.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewBackgroundSoundControllerBinding;

public class BackgroundSoundControllerView extends ConstraintLayout {

    private ViewBackgroundSoundControllerBinding binding;
    /**
     * Starts true because initSoundController begins playback, so the first tap mutes.
     */
    private boolean isPlay = true;
    private AnimationDrawable animationDrawable;

    public BackgroundSoundControllerView(@NonNull Context context) {
        this(context, null);
    }

    public BackgroundSoundControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundSoundControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewBackgroundSoundControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The cast throws ClassCastException if the view is inflated with a context that is not a
        // LifecycleOwner.
        initLifecycleOwner((LifecycleOwner) getContext());

        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                isPlay = !isPlay;
                if (isPlay) {
                    // The animation is set as the background again because the mute branch
                    // replaced it with the static closed-horn image.
                    binding.ivController.setBackground(animationDrawable);
                    animationDrawable.start();

                    binding.videoView.resume();
                } else {
                    animationDrawable.stop();
                    binding.videoView.pause();
                    binding.ivController.setBackgroundResource(R.mipmap.ic_horn_controller_close);
                }

            }
        });

        // The click handler reads the animationDrawable field only when a tap arrives, so creating
        // it here, after the listener, is enough.
        initAnimationDrawable();
        // Hidden until initSoundController runs, so the toggle cannot be tapped before a player
        // source exists.
        binding.getRoot().setVisibility(INVISIBLE);
    }

    private void initAnimationDrawable() {
        animationDrawable = new AnimationDrawable();
        // Each frame lasts 300 ms, so one pass of the three frames takes about 900 ms before it
        // loops.
        animationDrawable.addFrame(ContextCompat.getDrawable(getContext(), R.mipmap.ic_horn_controller_0), 300); //设置图片资源
        animationDrawable.addFrame(ContextCompat.getDrawable(getContext(), R.mipmap.ic_horn_controller_1), 300); //设置图片资源
        animationDrawable.addFrame(ContextCompat.getDrawable(getContext(), R.mipmap.ic_horn_controller_2), 300); //设置图片资源
        animationDrawable.setOneShot(false);//true:表示只播放一次
    }

    public void initSoundController(String url) {
        binding.ivController.setBackground(animationDrawable);
        animationDrawable.start();

        // REPEAT_MODE_ONE makes the player restart the same item when it ends, so the background
        // sound loops.
        binding.videoView.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.videoView.player(url);

        binding.getRoot().setVisibility(VISIBLE);
    }

    public void initLifecycleOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                LogUtils.e("当前播放器状态：onResume");
                // Only resumes if the user had not muted, so returning to the screen keeps a muted
                // sound silent.
                if (isPlay)
                    binding.videoView.resume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                LogUtils.e("当前播放器状态：onPause");
                // Skips pausing when already muted, because the click handler has already paused
                // the player.
                if (isPlay)
                    binding.videoView.pause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                LogUtils.e("当前播放器状态：onDestroy");
                // Releases the player on destroy whatever isPlay is, so the view cannot play again
                // after its owner is destroyed.
                binding.videoView.release();
            }
        });
    }


}
