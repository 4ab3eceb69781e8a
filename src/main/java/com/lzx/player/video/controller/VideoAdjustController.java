/*
 * Controller that turns a vertical swipe on the video into a brightness or volume change and shows
 * the value in a small panel. A GestureDetector is fed from onVideoTouch: onDown picks the side
 * and reads the starting percentage, and onScroll decides whether the move is vertical and then
 * sets the new value. Once adjusting is true, onVideoTouch returns true and PlayerVideoView takes
 * the rest of the gesture from the child views. Lifting the finger or a cancel clears the state
 * and hides the panel.
 */
package com.lzx.player.video.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.player.R;

/**
 * An upward/downward swipe on the video sets the brightness (left half) or the media volume
 * (right half); a swipe over the whole height moves it by 100%.
 */
public class VideoAdjustController extends BaseVideoController {

    private final View containerAdjust;
    private final ImageView ivIcon;
    private final ProgressBar pbProgress;
    private final TextView tvProgress;
    private final AudioManager audioManager;
    private final GestureDetector gestureDetector;
    /**
     * True from the first vertical scroll of a gesture until its up or cancel.
     */
    private boolean adjusting = false;
    /**
     * Chosen once per gesture in onDown, so moving across the middle does not switch between
     * brightness and volume.
     */
    private boolean brightness = false;
    /**
     * Value when the finger went down; every scroll step is measured from it, not from the
     * previous step.
     */
    private int startPercent = 0;

    public VideoAdjustController(@NonNull Context context) {
        super(context, R.layout.view_player_video_controller_adjust);
        containerAdjust = findViewById(R.id.container_adjust);
        ivIcon = findViewById(R.id.iv_volume_horn);
        pbProgress = findViewById(R.id.sb_volume_progress);
        tvProgress = findViewById(R.id.tv_volume_progress);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                adjusting = false;
                // The left half of the width adjusts brightness and the right half adjusts volume.
                brightness = e.getX() < getWidth() / 2F;
                startPercent = brightness ? getBrightnessPercent() : getVolumePercent();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // Without a down event or a measured height there is nothing to measure against.
                if (e1 == null || getHeight() == 0) {
                    return false;
                }
                // Positive when the finger has moved up from where it went down.
                float dy = e1.getY() - e2.getY();
                // Before the gesture is taken, a move that is at least as wide as it is tall is
                // left alone; once taken, horizontal drift no longer stops it.
                if (!adjusting && Math.abs(dy) <= Math.abs(e2.getX() - e1.getX())) {
                    return false;
                }
                adjusting = true;
                // With height 1000 and a start of 40, a 250 px upward drag gives 65 and an 800 px
                // downward drag gives -40, clamped to 0.
                int percent = Math.max(0, Math.min(100, startPercent + Math.round(dy * 100 / getHeight())));
                if (brightness) {
                    setBrightnessPercent(percent);
                } else {
                    setVolumePercent(percent);
                }
                return true;
            }
        });
        // Hidden until the first adjustment of a gesture.
        containerAdjust.setVisibility(GONE);
    }

    @Override
    public boolean onVideoTouch(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // The end of a gesture clears the claim and hides the panel whether or not anything was
        // adjusted.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            adjusting = false;
            containerAdjust.setVisibility(GONE);
        }
        // True claims the gesture, so PlayerVideoView intercepts it.
        return adjusting;
    }

    private int getVolumePercent() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer division rounds down: volume 7 of 15 gives 46; a maximum of 0 gives 0 instead of
        // dividing by zero.
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    private void setVolumePercent(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounded back to a step, so 46% of 15 gives 7; flag 0 shows no system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * percent / 100F), 0);
        show(percent == 0 ? R.drawable.player_video_adjust_volume_off : R.drawable.player_video_adjust_volume_on, "音量", percent);
    }

    private int getBrightnessPercent() {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        // Without an activity the value is -1, which the next line turns into 50.
        float value = activity == null ? -1 : activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window follows the system setting; start from the middle.
        return value < 0 ? 50 : Math.round(value * 100);
    }

    private void setBrightnessPercent(int percent) {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // 0% is written as 0.01, so the window brightness never reaches 0 while the panel
            // still shows 0%.
            params.screenBrightness = Math.max(percent, 1) / 100F;
            activity.getWindow().setAttributes(params);
        }
        show(R.drawable.player_video_adjust_brightness, "亮度", percent);
    }

    /**
     * Makes the panel visible and updates its icon, bar and label together for both kinds of
     * adjustment.
     */
    private void show(int iconRes, String name, int percent) {
        containerAdjust.setVisibility(VISIBLE);
        ivIcon.setImageResource(iconRes);
        pbProgress.setProgress(percent);
        tvProgress.setText(name + " " + percent + "%");
    }
}
