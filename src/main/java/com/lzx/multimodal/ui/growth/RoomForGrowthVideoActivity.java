/*
 * Plays a video resource and records the classify task as done only after the video has been
 * playing for a minimum number of seconds. A one-second interval adds to timer only while the
 * player reports it is playing, so paused time is not counted. The shared click listener compares
 * timer with minimumDuration: below it shows a toast, at or above it calls complete. complete
 * posts the record and then shows a prompt that finishes the activity.
 */
package com.lzx.multimodal.ui.growth;

import android.view.View;

import androidx.media3.common.Player;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseVideoActivity;
import com.lzx.multimodal.net.NetManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RoomForGrowthVideoActivity extends BaseVideoActivity {

    private LoadingPopup loadingPopup;
    /**
     * Reads timer and minimumDuration at click time, so the same listener both refuses early taps
     * and accepts later ones.
     */
    View.OnClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (timer < minimumDuration) {
                ToastManager.showCorrect("需要至少查看一分钟，才能完成任务");
            } else {
                complete();
            }
        }
    };
    /**
     * Counts seconds of playback, not wall time: 30 s playing, 20 s paused, then 30 s playing
     * reaches 60 after 80 s.
     */
    private Integer timer = 0;
    /**
     * Both the listener and the interval compare against this value; changing it moves the
     * threshold but not the wording of the toast.
     */
    private Integer minimumDuration = 60; //最少持续时间（完成任务）

    @Override
    protected void onCreate() {
        super.onCreate();
        // The button is visible and clickable from the start with a lighter background; an early
        // tap only shows the toast.
        binding.customButtonView.setVisibility(View.VISIBLE);
        binding.customButtonView.setOnClickListener(clickListener);
        binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff80cbcd_20);
        startTimer();
        // Looping keeps a short clip playing, so the counter can keep rising: a 20 s clip plays
        // three times to reach 60.
        binding.playerVideoView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    //开启定时器
    private void startTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    // Ticks that arrive while the player is paused or stopped do not increase the
                    // count.
                    if (binding.playerVideoView.getExoPlayer().isPlaying()) {
                        timer++;
                    }
                    // The equality test fires on the single tick where timer reaches the
                    // threshold, because timer only increases; that tick switches the button to
                    // the darker background.
                    if (timer == minimumDuration) {
                        binding.customButtonView.setOnClickListener(clickListener);
                        binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff00969b_20);
                    }
                }, throwable -> {
                    LogUtils.e("定时器启动失败：" + throwable.getMessage());
                });
    }

    @Override
    protected String getVideoCover() {
        return getIntent().getStringExtra("resourceCover");
    }

    @Override
    protected String getVideoUrl() {
        return getIntent().getStringExtra("resourceUrl");
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    private void complete() {
        loadingPopup = new LoadingPopup(this);
        loadingPopup.showPopupWindow();
        // Passes null params, unlike the scale result screen, so the request carries only the
        // classifyId.
        NetManager.getInstance().saveOrUpdateEmpClassIfyRecord(getIntent().getIntExtra("classifyId", 0), null)
                .toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(aBoolean -> {
                    showComplete();

                    loadingPopup.dismiss();
                }, e -> {
                    ToastManager.showError(e.getMessage());

                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                });
    }

    private void showComplete() {
        new BasePromptPopup(getBaseContext())
                .showPopup(R.mipmap.gif_clap, "完成训练", getIntent().getStringExtra("complete"), "前往主菜单", new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        finish();
                    }
                });
    }
}
