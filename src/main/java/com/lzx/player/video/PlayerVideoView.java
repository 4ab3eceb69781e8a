/*
 * FrameLayout that owns one ExoPlayerFactory, draws its video into a SurfaceView kept at the
 * video's aspect ratio, and stacks BaseVideoController overlays above it. Aspect ratio updates
 * from the player and size changes of the container both lead to fitSurface, which needs both a
 * known ratio and a laid-out container. Touches go to every controller through dispatchVideoTouch,
 * and a claim made there takes the gesture away from the child views. Fullscreen moves the view
 * itself into the activity content and later puts it back at its saved index with its saved layout
 * params.
 */
package com.lzx.player.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.player.R;
import com.lzx.player.utils.ExoPlayerFactory;
import com.lzx.player.video.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * A video surface with controller overlays on one ExoPlayerFactory. Without controllers it also
 * serves as a plain audio player. Inside a LifecycleOwner activity the player pauses with it and
 * is released when it is destroyed.
 */
public class PlayerVideoView extends FrameLayout {

    /**
     * Made once in init and never replaced, so every controller attached later shares this player.
     */
    private ExoPlayerFactory playerFactory;
    private FrameLayout playerContainer;
    private SurfaceView surfaceView;
    /**
     * Parent of the controller overlays, drawn above the surface.
     */
    private FrameLayout controller;
    /**
     * Kept in the order added, which is also the order touches are dispatched in.
     */
    private final List<BaseVideoController> controllers = new ArrayList<>();
    /**
     * Display width / height of the video, 0 until known.
     */
    private float videoRatio = 0;
    /**
     * Where this view sat before it was moved over the whole screen, null when not fullscreen.
     */
    private ViewGroup normalParent;
    /**
     * normalIndex and normalParams are only meaningful while normalParent is non-null.
     */
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public PlayerVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attached to this view, so playerContainer, surfaceView and controller are children of
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_player_video, this, true);
        playerContainer = findViewById(R.id.playerContainer);
        surfaceView = findViewById(R.id.surfaceView);
        controller = findViewById(R.id.controller);

        playerFactory = new ExoPlayerFactory(getContext());
        // The player draws into this surface from now on; fitSurface only changes its size.
        playerFactory.getExoPlayer().setVideoSurfaceView(surfaceView);
        playerFactory.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // Width is scaled by the pixel aspect ratio, so 1920x1080 with square pixels gives
                // about 1.78, while a zero height gives 0, which fitSurface skips.
                videoRatio = videoSize.height == 0 ? 0 : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
                fitSurface();
            }
        });
        // Refits only when the container's size changed; posting defers the new layout params
        // until the current layout pass is over.
        playerContainer.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                post(this::fitSurface);
            }
        });
        // Only a LifecycleOwner activity gets the automatic pause and release; in any other
        // context the owner must call release itself.
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity instanceof LifecycleOwner) {
            playerFactory.addLifecycleOwner((LifecycleOwner) activity);
        }
    }

    /**
     * Sizes the surface to the video's aspect ratio inside the container.
     */
    private void fitSurface() {
        // Returns early until both the ratio and the container size are known, so the first fit
        // happens on whichever of the two arrives last.
        int width = playerContainer.getWidth();
        int height = playerContainer.getHeight();
        if (videoRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
        // The surface fills one side and is letterboxed on the other: a 1000x500 container with
        // ratio 1.78 gives 889x500, an 800x600 one gives 800x450.
        if (width > height * videoRatio) {
            params.width = Math.round(height * videoRatio);
            params.height = height;
        } else {
            params.width = width;
            params.height = Math.round(width / videoRatio);
        }
        surfaceView.setLayoutParams(params);
    }

    /**
     * Clips the view to a rounded rectangle of the given corner radius.
     */
    public void setOutlineProvider(int radiusPx) {
        // Replaces any earlier outline provider; clipping draws the controllers inside the rounded
        // corners too.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Stacks the controllers over the video in the given order (the last on top); each follows the
     * player from now on.
     */
    public void addController(BaseVideoController... videoControllers) {
        for (BaseVideoController videoController : videoControllers) {
            // Each overlay fills the controller layer; later ones are drawn above earlier ones.
            controller.addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // attach registers the controller with the player, so it receives events from this
            // point on only.
            videoController.attach(this, playerFactory);
            controllers.add(videoController);
        }
    }

    /**
     * Prepares the media and plays it as soon as it is ready.
     */
    public void player(String url) {
        playerFactory.player(url);
    }

    public void setRepeatMode(int repeatMode) {
        playerFactory.setRepeatMode(repeatMode);
    }

    public ExoPlayer getExoPlayer() {
        return playerFactory.getExoPlayer();
    }

    /**
     * A manual pause: the owner's onResume does not undo it.
     */
    public void pause() {
        // Goes to ExoPlayerFactory.pause; see the method comment for its effect on the owner's
        // onResume.
        playerFactory.pause();
    }

    public void resume() {
        playerFactory.resume();
    }

    /**
     * After this the player is not usable, and this view makes no new one.
     */
    public void release() {
        playerFactory.release();
    }

    public boolean isFullscreen() {
        // normalParent is set only while the view is fullscreen.
        return normalParent != null;
    }

    /**
     * Moves this view over the activity's whole content, or back to its place in the layout.
     */
    public void setFullscreen(boolean fullscreen) {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        // Does nothing without an activity or when the view is already in the requested state,
        // which keeps the saved position from being overwritten.
        if (activity == null || fullscreen == isFullscreen()) {
            return;
        }
        if (fullscreen) {
            // The view must have a parent here; its index and params are saved so the return puts
            // it back exactly where it was.
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            // A view can have only one parent, so it is removed before being added to the content
            // view.
            normalParent.removeView(this);
            ((ViewGroup) activity.findViewById(android.R.id.content))
                    .addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            ((ViewGroup) getParent()).removeView(this);
            // Restores the saved slot and params and clears normalParent, which ends the
            // fullscreen state.
            normalParent.addView(this, normalIndex, normalParams);
            normalParent = null;
        }
    }

    /**
     * Every touch is shown to the controllers; once one claims a gesture (a swipe) it gets the rest
     * of it and the views below get a cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dispatchVideoTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result is ignored here; by this point the gesture belongs to this view either way.
        dispatchVideoTouch(event);
        // Without controllers (the audio-only use) touches go on to the views below.
        return !controllers.isEmpty();
    }

    /**
     * Uses |= rather than ||, so every controller sees each event even after an earlier one has
     * claimed the gesture.
     */
    private boolean dispatchVideoTouch(MotionEvent ev) {
        boolean claimed = false;
        for (BaseVideoController videoController : controllers) {
            claimed |= videoController.onVideoTouch(ev);
        }
        return claimed;
    }
}
