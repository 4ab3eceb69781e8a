/*
 * Shows a horn button that flips the shared voice-broadcast switch in ChatStatusCache and animates
 * while text is being spoken. Text given to setBroadcastData takes one of two paths. With the
 * switch off, it is revealed to the callback as growing prefixes on a timer. With it on, it is
 * sent to ChatObservableManager, and sparkChainListener, registered with SparkChainManager under
 * "spark_chat_voice_package", turns start, data and end events into callbacks. The fields
 * broadcastData, isCallbackParameter and disposable track the broadcast in flight, so
 * stopAnimation can cancel it and flush its full text. initAnimationDrawable and
 * setSpeechVoiceHornCallback must be called before the horn is clicked or text is broadcast,
 * because the icons are unboxed and the callback is invoked without null checks.
 */
package com.lzx.multimodal.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.constants.ProgressEnum;
import com.lzx.base.utils.spark.listener.SparkChainListener;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.databinding.ViewSpeechVoiceHornBinding;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.multimodal.ui.chat.utils.ChatObservableManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SpeechVoiceHornView extends ConstraintLayout {

    private ViewSpeechVoiceHornBinding binding;

    /**
     * 播报动画
     */
    private AnimationDrawable animationDrawable;

    /**
     * Holds the current broadcast subscription, either the timed prefix stream or the synthesis
     * request. A new setBroadcastData call and stopAnimation both dispose it, so one broadcast
     * runs at a time.
     */
    private Disposable disposable;

    /**
     * 播报回调
     */
    private SpeechVoiceHornCallback speechVoiceHornCallback;

    /**
     * Events from abilities other than SYNTHESIS never reach speechVoiceHornCallback. Their start,
     * progress and data events show the prohibit icon instead.
     */
    private SparkChainListener sparkChainListener = new SparkChainListener() {
        @Override
        public void onStart(AbilityEnum abilityEnum) {
            SparkChainListener.super.onStart(abilityEnum);
            if (abilityEnum == AbilityEnum.SYNTHESIS) {
                startAnimation();
                speechVoiceHornCallback.onBroadcastStart();
            } else {
                prohibitAnimation();
            }
        }

        @Override
        public void onProgress(AbilityEnum abilityEnum, ProgressEnum progressEnum) {
            SparkChainListener.super.onProgress(abilityEnum, progressEnum);
            if (abilityEnum != AbilityEnum.SYNTHESIS) {
                prohibitAnimation();
            }
        }

        @Override
        public void onData(AbilityEnum abilityEnum, String text) {
            SparkChainListener.super.onData(abilityEnum, text);
            LogUtils.e("当前播报数据回调：" + abilityEnum + "\n" + text);
            if (abilityEnum == AbilityEnum.SYNTHESIS) {
                speechVoiceHornCallback.onBroadcastData(text);
            } else {
                prohibitAnimation();
            }
        }

        @Override
        public void onEnd(AbilityEnum abilityEnum) {
            SparkChainListener.super.onEnd(abilityEnum);
            // Runs for every ability, so any end returns the horn to the default icon and flushes
            // pending text through stopAnimation. Only a synthesis end is reported to the
            // callback.
            stopAnimation();
            if (abilityEnum == AbilityEnum.SYNTHESIS) {
                speechVoiceHornCallback.onBroadcastEnd();
            }
        }

        @Override
        public void onError(AbilityEnum abilityEnum, String errorMsg) {
            SparkChainListener.super.onError(abilityEnum, errorMsg);
            stopAnimation();
            // An error ends a synthesis the same way a normal end does, so the callback still gets
            // onBroadcastEnd for a failed broadcast.
            if (abilityEnum == AbilityEnum.SYNTHESIS) {
                speechVoiceHornCallback.onBroadcastEnd();
            }
        }
    };

    /**
     * 默认图标
     */
    private Integer defaultIcon = null;

    /**
     * 禁止图标
     */
    private Integer prohibitIcon = null;

    /**
     * 当前播报的数据
     */
    private String broadcastData = null;

    /**
     * 是否回调参数
     */
    private boolean isCallbackParameter = false;

    public SpeechVoiceHornView(Context context) {
        this(context, null);
    }

    public SpeechVoiceHornView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechVoiceHornView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewSpeechVoiceHornBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.ivHorn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SoundManager.getInstance().playClickSound();
                //点击喇叭切换播报状态
                ChatStatusCache.setVoiceBroadcastStatus(!ChatStatusCache.getVoiceBroadcastStatus());

                LogUtils.e("当前切换播报切换："+isCallbackParameter+"/"+broadcastData);
                //当前没有播放完或者取消播放立即回调播报结束
                boolean pending = isCallbackParameter && !TextUtils.isEmpty(broadcastData);
                // stopAnimation must run before setHornStatus, because it resets the background to
                // defaultIcon; setHornStatus then applies the icon for the new state. It also
                // delivers a pending broadcast's full text, which comes before its end.
                stopAnimation();
                if (pending) {
                    speechVoiceHornCallback.onBroadcastEnd();
                }
                setHornStatus();
            }
        });
    }

    /**
     * 设置喇叭状态
     */
    private void setHornStatus() {
        // The state lives in ChatStatusCache, so it is read here after the click handler has
        // already flipped it.
        Boolean voiceBroadcastStatus = ChatStatusCache.getVoiceBroadcastStatus();

        if (voiceBroadcastStatus) {
            //开启播报
            SparkChainManager.getInstance().registerSparkChainListener("spark_chat_voice_package", sparkChainListener);
        } else {
            //取消播报
            SparkChainManager.getInstance().unregisterSparkChainListener("spark_chat_voice_package", sparkChainListener);
            SparkChainManager.getInstance().stopOnlineTtsCallback("spark_chat_voice_package");
        }

        // Unboxes defaultIcon or prohibitIcon, so initAnimationDrawable must have stored both
        // before this runs. Enabled shows the default icon and disabled shows the prohibit icon.
        binding.ivHorn.setBackgroundResource(voiceBroadcastStatus ? defaultIcon.intValue() : prohibitIcon.intValue());
        LogUtils.e("当前动画........设置状态----");
    }

    /**
     * 初始化播报动画
     *
     * @param defaultIcon  默认图标 最后一张图标
     * @param prohibitIcon 禁用喇叭
     * @param res          播放动画顺序
     */
    public void initAnimationDrawable(Integer defaultIcon, Integer prohibitIcon, Integer... res) {
        this.defaultIcon = defaultIcon;
        this.prohibitIcon = prohibitIcon;

        // Each call builds a new drawable that replaces the earlier one. Every res frame lasts 150
        // ms and the trailing default-icon frame lasts 300 ms, so three frames give a 3×150+300 =
        // 750 ms loop.
        animationDrawable = new AnimationDrawable();
        for (int i = 0; i < res.length; i++) {
            animationDrawable.addFrame(ContextCompat.getDrawable(getContext(), res[i]), 150);
        }
        //增加一帧效果
        animationDrawable.addFrame(ContextCompat.getDrawable(getContext(), defaultIcon), 300);
        animationDrawable.setOneShot(false);
        // Applies the stored switch at once, registering or unregistering the listener and showing
        // the matching icon.
        setHornStatus();
    }

    /**
     * 外部主动调用播报
     */
    public void setBroadcastData(String text) {
        LogUtils.e("当前播报数据开始："+ChatStatusCache.getVoiceBroadcastStatus()+"\n"+text);
        // Set before either branch so the prefix stream can detect the last chunk and
        // stopAnimation or the click handler can flush the full text. isCallbackParameter marks
        // that text as not yet fully delivered.
        broadcastData = text;
        isCallbackParameter = true;
        //关闭之前的连接
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // With broadcasting off nothing is spoken, and the text is handed to the callback as if it
        // were being typed.
        if (!ChatStatusCache.getVoiceBroadcastStatus()) {
            speechVoiceHornCallback.onBroadcastStart();
            // Emits after 10 ms and then every 100 ms on RxJava's computation scheduler, since no
            // observeOn is applied. take(length + 1) yields indexes 0 to length, so "abc" produces
            // "", "a", "ab" and "abc" at 10, 110, 210 and 310 ms.
            disposable = Observable.interval(10, 100, TimeUnit.MILLISECONDS)
                    .take(text.length() + 1) // 取 text.length() + 1 次数据
                    .map(new Function<Long, String>() {
                        @Override
                        public String apply(Long aLong) throws Exception {
                            return text.substring(0, Math.toIntExact(aLong));
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String data) throws Exception {
                            speechVoiceHornCallback.onBroadcastData(data);
                            LogUtils.e("当前播报数据正常：" + data + "\n" + broadcastData);
                            // Only the full-length prefix equals broadcastData, so onBroadcastEnd
                            // fires once, after the last chunk, and the broadcast is no longer
                            // pending.
                            if (data.equals(broadcastData)) {
                                isCallbackParameter = false;
                                speechVoiceHornCallback.onBroadcastEnd();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e("当前播报数据异常：" + throwable.getMessage());
                            // On failure the whole stored text is delivered at once and the
                            // broadcast is ended, so the callback still receives a final full
                            // value.
                            speechVoiceHornCallback.onBroadcastData(broadcastData);
                            speechVoiceHornCallback.onBroadcastEnd();
                        }
                    });
        } else {
            // The subscriber here only logs and calls no callback, so in this branch
            // speechVoiceHornCallback hears of the broadcast only through sparkChainListener and
            // stopAnimation.
            disposable = ChatObservableManager.getInstance()
                    .operateAiConstantsSparkChain(text)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.asOnMain(((LifecycleOwner) getContext())))
                    .subscribe(b -> {
                                LogUtils.e("语音转文字成功");
                            },
                            e -> {
                                LogUtils.e("语音转文字失败：" + e.getMessage());
                            });
        }
    }

    private void startAnimation() {
        LogUtils.e("当前动画........开启");
        // All drawable and view changes go through ThreadUtils.runOnUiThread, so callers on any
        // thread can trigger them.
        ThreadUtils.runOnUiThread(() -> {
            if (animationDrawable != null) {
                // Stopping first makes the isRunning check below pass, so a repeated onStart
                // restarts the loop instead of being ignored.
                animationDrawable.stop();
            }
            if (animationDrawable != null && !animationDrawable.isRunning()) {
                binding.ivHorn.setBackground(animationDrawable);
                animationDrawable.start();
            }
        });
    }

    /**
     * Returns the horn to idle: it stops the loop, cancels any running broadcast subscription and
     * shows the default icon. If text is still pending, it hands the full value to the callback
     * once. Clearing isCallbackParameter afterwards keeps a second call from delivering it again.
     */
    private void stopAnimation() {
        ThreadUtils.runOnUiThread(() -> {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }

            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            binding.ivHorn.setBackground(ContextCompat.getDrawable(getContext(), defaultIcon.intValue()));
            if (isCallbackParameter && !TextUtils.isEmpty(broadcastData)) {
                speechVoiceHornCallback.onBroadcastData(broadcastData);
            }
            LogUtils.e("当前动画结束了："+isCallbackParameter+"/"+broadcastData);
            isCallbackParameter = false;
        });
    }

    /**
     * Shows the prohibit icon but leaves the pending text and subscription untouched.
     */
    private void prohibitAnimation() {
        LogUtils.e("当前动画........禁止");
        ThreadUtils.runOnUiThread(() -> {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            binding.ivHorn.setBackground(ContextCompat.getDrawable(getContext(), prohibitIcon.intValue()));
        });
    }

    public void setSpeechVoiceHornCallback(SpeechVoiceHornCallback speechVoiceHornCallback) {
        this.speechVoiceHornCallback = speechVoiceHornCallback;
    }

    /**
     * onBroadcastData can fire several times per broadcast, once per prefix on the typed path, or
     * with the full text when stopAnimation flushes a pending broadcast.
     */
    public interface SpeechVoiceHornCallback {

        /**
         * 播报开始
         */
        void onBroadcastStart();

        /**
         * 播报数据
         */
        void onBroadcastData(String data);

        /**
         * 播报结束
         */
        void onBroadcastEnd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.e("当前播报数据监听接口添加");
        // Paired with the unregister in onDetachedFromWindow, and both use the same listener
        // instance so the two calls match.
        SparkChainManager.getInstance().registerSparkChainListener("spark_chat_voice_package", sparkChainListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.e("当前播报数据监听接口移除");
        SparkChainManager.getInstance().unregisterSparkChainListener("spark_chat_voice_package", sparkChainListener);
        // Detaching calls stopOnlineTts, whereas turning the horn off in setHornStatus calls
        // stopOnlineTtsCallback.
        SparkChainManager.getInstance().stopOnlineTts("spark_chat_voice_package");
        stopAnimation();
        // With the drawable nulled, startAnimation and the stop checks skip it until
        // initAnimationDrawable builds a new one.
        animationDrawable = null;
    }
}
