/*
 * A bottom popup that runs speech recognition for as long as it is shown and sends the recognized
 * text when recognition ends. showPopupWindow registers a listener under a package key and starts
 * ASR. onDismiss unregisters the listener, stops ASR and cancels any pending delayed send. The
 * listener acts only on DICTATION events while the popup is showing: start shows the recognizing
 * group, progress swaps to the text view, data replaces the text, end schedules a send after 100
 * ms, and error shows a toast and dismisses. View updates from these callbacks go through
 * ThreadUtils.runOnUiThread.
 */
package com.lzx.multimodal.ui.chat.widget.input.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lzx.base.base.BasePopup;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base.utils.spark.constants.AbilityEnum;
import com.lzx.base.utils.spark.constants.ProgressEnum;
import com.lzx.base.utils.spark.listener.SparkChainListener;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewChatInputPopupSpeechVoiceBinding;
import com.lzx.multimodal.ui.chat.widget.input.ChatInputCallback;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupSDK;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/**
 * 语音输入
 */
public class ChatInputSpeechVoicePopup extends BasePopup {
    private ViewChatInputPopupSpeechVoiceBinding binding;
    private ChatInputCallback chatInputCallback;

    public ChatInputSpeechVoicePopup(Context context, ChatInputCallback chatInputCallback) {
        super(context);
        this.chatInputCallback = chatInputCallback;
        setContentView(R.layout.view_chat_input_popup_speech_voice);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding = ViewChatInputPopupSpeechVoiceBinding.bind(view);
        // Loading through the application context ties the Glide request to the application
        // lifecycle rather than to this popup's view.
        Glide.with(BasePopupSDK.getApplication())
                .load(com.lzx.base.R.mipmap.ai_assistant_audio)
                .into(binding.imageView);
        initClick();
    }

    private void initClick() {
        binding.chatClose.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();
            // Closing here sends nothing. onDismiss stops recognition and cancels a pending send.
            dismiss();
        });
        binding.tvSwitchKeyboard.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();
            // The shared callback dismisses this popup, which stops ASR, and then opens the
            // text-entry popup.
            chatInputCallback.onSwitchCharacters();
        });
    }

    private boolean isCurrentShowing() {
        return isShowing();
    }

    /**
     * 初始化展示数据
     */
    private void initInRecognition() {
        // Resets to the recognizing state: the group is shown and the text view is emptied and
        // hidden. Both showPopupWindow and onStart call this.
        ThreadUtils.runOnUiThread(() -> {
            binding.group.setVisibility(View.VISIBLE);
            binding.chatTvAudioText.setText("");
            binding.chatTvAudioText.setVisibility(View.GONE);
        });
    }

    private void initInInput() {
        ThreadUtils.runOnUiThread(() -> {
            binding.group.setVisibility(View.GONE);
            binding.chatTvAudioText.setVisibility(View.VISIBLE);
        });
    }

    SparkChainListener aiConstantsSparkChainListener = new SparkChainListener() {
        @Override
        public void onStart(AbilityEnum abilityEnum) {
            SparkChainListener.super.onStart(abilityEnum);
            // The isShowing guard drops events that arrive after dismissal. The ability check
            // ignores events for any ability other than DICTATION.
            if (isCurrentShowing() && abilityEnum == AbilityEnum.DICTATION) {
                initInRecognition();
            }
        }

        @Override
        public void onProgress(AbilityEnum abilityEnum, ProgressEnum progress) {
            SparkChainListener.super.onProgress(abilityEnum, progress);
            if (isCurrentShowing() && abilityEnum == AbilityEnum.DICTATION) {
                // Runs on every progress event. Repeated calls only reapply the same visibilities.
                initInInput();
            }
        }

        @Override
        public void onData(AbilityEnum abilityEnum, String data) {
            SparkChainListener.super.onData(abilityEnum, data);
            LogUtils.e("当前返回结果：" + abilityEnum.name() + "/" + data);
            if (isCurrentShowing() && abilityEnum == AbilityEnum.DICTATION) {
                // setText replaces the shown text with each data result rather than appending to
                // it.
                ThreadUtils.runOnUiThread(() -> binding.chatTvAudioText.setText(data));
            }
        }

        @Override
        public void onEnd(AbilityEnum abilityEnum) {
            SparkChainListener.super.onEnd(abilityEnum);
            if (isCurrentShowing() && abilityEnum == AbilityEnum.DICTATION) {
                // The send is scheduled rather than done directly. sendThread waits 100 ms before
                // reading the text view.
                ThreadUtils.runOnUiThread(() -> sendThread());
            }
        }

        @Override
        public void onError(AbilityEnum abilityEnum, String errorCode) {
            SparkChainListener.super.onError(abilityEnum, errorCode);
            if (isCurrentShowing() && abilityEnum == AbilityEnum.DICTATION) {
                // Each listed code is matched by substring, so it also matches inside a longer
                // error string. These codes get a "network unstable, please wait" toast, and any
                // other code is shown in a recognition-failed toast.
                if (errorCode.contains("18700") || errorCode.contains("18701") || errorCode.contains("18703") || errorCode.contains("18712")
                        || errorCode.contains("18801") || errorCode.contains("18802") || errorCode.contains("18803")
                        || errorCode.contains("19004")
                ) {
                    ToastManager.showError("网络连接不稳定，请稍等！");
                } else {
                    ToastManager.showError("语音识别失败：" + errorCode);
                }
                // Cancels a send already scheduled by onEnd, so no text is sent after an error.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                ThreadUtils.runOnUiThread(() -> dismiss());
            }
        }

    };

    /**
     * Holds only the latest delayed send. A new sendThread call overwrites it without disposing
     * the old one.
     */
    private Disposable disposable;

    // 延迟后关闭弹窗并发送识别结果
    private void sendThread() {
        // The cast requires the popup's context to be a LifecycleOwner, or it throws
        // ClassCastException. RxLife binds the subscription to that owner's lifecycle.
        disposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(interval -> {
                    // Dismissing first restores the input bar. The text view keeps its text until
                    // the next show resets it, so the read below still sees the result.
                    dismiss();
                    String content = binding.chatTvAudioText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // An empty result sends nothing, so the popup simply closes.
                        chatInputCallback.onSendData(content);
                    }
                }, error -> {
                    ToastManager.showError("语音识别失败，请联系管理员。");
                    dismiss();
                });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(200)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(100)).toShow();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Registering before startAsr means this listener is in place when recognition begins
        // reporting events.
        SparkChainManager.getInstance().registerSparkChainListener("spark_chat_voice_package", aiConstantsSparkChainListener);
        // Clears any text from a previous session before the new recognition starts.
        initInRecognition();
        SparkChainManager.getInstance().startAsr("spark_chat_voice_package");
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // After unregistering, later ASR callbacks no longer reach this popup, even though the
        // isShowing guard would also filter them.
        SparkChainManager.getInstance().unregisterSparkChainListener("spark_chat_voice_package", aiConstantsSparkChainListener);
        SparkChainManager.getInstance().stopAsr("spark_chat_voice_package");
        // Covers a dismissal inside the 100 ms window after onEnd, such as a close tap, so the
        // pending send never fires.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
