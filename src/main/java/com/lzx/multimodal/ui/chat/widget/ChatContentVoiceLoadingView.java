/*
 * Shows a spinning image together with a line of text that types itself out character by character
 * and then loops. Attaching to a window or a visibility change of this view starts both the
 * rotation and the text ticker. Detaching clears the animation and disposes the ticker.
 * setDescribe swaps the text and restarts the ticker, which reads the describe field again on
 * every tick.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.multimodal.databinding.ViewChatContentVoiceLoadingBinding;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * AI语音思考中的视图加载动画
 */
public class ChatContentVoiceLoadingView extends LinearLayoutCompat {

    /**
     * Subscription of the text ticker. startPrint always calls stopPrint first, which disposes and
     * nulls it, so only one ticker runs at a time.
     */
    private Disposable disposable;
    private RotateAnimation rotateAnimation;
    private ViewChatContentVoiceLoadingBinding binding;
    private String describe = "思考中....";

    public ChatContentVoiceLoadingView(Context context) {
        this(context, null);
    }

    public ChatContentVoiceLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContentVoiceLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        binding = ViewChatContentVoiceLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Each call builds a new animation and starts it on the image, replacing any animation the
     * image already had, so repeated calls do not stack rotations.
     */
    private void startRotation() {
        // 创建旋转动画
        rotateAnimation = new RotateAnimation(
                0f, 360f,                     // 第一个参数：开始角度，第二个参数：结束角度
                Animation.RELATIVE_TO_SELF, 0.5f, // 第三、四个参数：旋转中心在横坐标上的位置，0.5表示在控件的中心
                Animation.RELATIVE_TO_SELF, 0.5f  // 第五、六个参数：旋转中心在纵坐标上的位置，0.5表示在控件的中心
        );
        rotateAnimation.setDuration(3000);  // 设置动画持续时间，单位为毫秒
        rotateAnimation.setRepeatCount(Animation.INFINITE);  // 设置动画重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);    // 设置动画重复模式
        rotateAnimation.setInterpolator(new LinearInterpolator());  // 设置动画插值器，实现匀速旋转

        // 将旋转动画应用到需要旋转的View控件上
        binding.ivLoadingAnimation.startAnimation(rotateAnimation);
    }

    private void startPrint() {
        // Stopping first keeps a restart from leaving an earlier interval running alongside the
        // new one.
        stopPrint();
        // The first tick comes after 50 ms and then every 300 ms. The interval runs on the io
        // scheduler and switches to the main thread before touching the text view.
        disposable = Observable.interval(50, 300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    // The tick count modulo the text length gives how many leading characters to
                    // show. For the default text of length 7, ticks 0 to 6 show 0 to 6 characters
                    // and tick 7 wraps back to empty. An empty describe makes the modulo throw;
                    // the error consumer logs it and the ticker ends.
                    int number = (int) (aLong % describe.length());
                    String text = describe.substring(0, number);
                    binding.ivLoadingText.setText(text);

                }, throwable -> LogUtils.e("当前执行异常：" + throwable.getMessage()));
    }

    public void setDescribe(String describe) {
        // The new text is read on the next tick, and the restart begins again from an empty line.
        this.describe = describe;
        startPrint();
    }

    private void stopPrint() {
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
        startPrint();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        binding.ivLoadingAnimation.clearAnimation();
        stopPrint();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only visibility changes of this view itself are handled here. Changes passed down from
        // ancestors are ignored.
        if (changedView == this) {
            if (visibility == VISIBLE) {
                startRotation();
                startPrint();
            } else {
                startRotation();
                startPrint();
            }
        }

    }
}
