/*
 * A bottom chat input bar that opens one of two popups, text entry or speech recognition, and
 * hides itself while either popup is shown. Taps on the bar and the popups' own switch buttons all
 * go through the private chatInputCallback, which closes the other popup before showing the
 * requested one. Show and dismiss listeners on both popups call changeChatInputStatus, which
 * recomputes the bar's visibility from both popups' states. Sent text from either popup is
 * forwarded to the ChatInputContentCallback given to setChatInputContentCallback. setOperateState
 * turns a click-swallowing mask on or off, and turning it on also closes any open popup.
 */
package com.lzx.multimodal.ui.chat.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.databinding.ViewChatInputBinding;
import com.lzx.multimodal.ui.chat.widget.input.popup.ChatInputCharactersPopup;
import com.lzx.multimodal.ui.chat.widget.input.popup.ChatInputSpeechVoicePopup;

import razerdp.basepopup.BasePopupWindow;

public class ChatInputView extends ConstraintLayout {
    private ViewChatInputBinding binding;
    private ChatInputSpeechVoicePopup speechVoicePopup;
    private ChatInputCharactersPopup charactersPopup;

    /**
     * 控制语音操作权限-是否可操作语音按钮
     */
    public void setOperateState(Boolean state) {
        // Wrapped in runOnUiThread, so callers may invoke this from any thread. The state argument
        // must be non-null, because it is unboxed in the if.
        ThreadUtils.runOnUiThread(() -> {
            if (state) {
                binding.viewMaskLayer.setVisibility(GONE);
            } else {
                // The mask's own click listener consumes taps that reach it. Closing both popups
                // lets their dismiss listeners restore the bar.
                binding.viewMaskLayer.setVisibility(VISIBLE);
                if (charactersPopup != null && charactersPopup.isShowing()) {
                    charactersPopup.dismiss();
                }
                if (speechVoicePopup != null && speechVoicePopup.isShowing()) {
                    speechVoicePopup.dismiss();
                }
            }
        });
    }

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewChatInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initClick();
        initInputView();
    }

    private void initClick() {
        binding.chatIvCharacters.setOnClickListener(view -> {
            SoundManager.getInstance().playClickSound();
            chatInputCallback.onSwitchCharacters();
        });
        {
            OnClickListener listener = view -> {
                SoundManager.getInstance().playClickSound();
                chatInputCallback.onSwitchSpeechVoice();
            };
            binding.chatIvSpeechVoice.setOnClickListener(listener);
            binding.chatTvSpeechVoice.setOnClickListener(listener);
        }
        binding.viewMaskLayer.setOnClickListener(view -> {
            // Only logs. Having a click listener makes the mask clickable, so the tap stops here
            // instead of reaching views beneath it.
            LogUtils.e("点击事件拦截-----");
        });
    }

    public interface ChatInputContentCallback {
        void onTextData(String content);
    }

    public void close() {
        if (speechVoicePopup != null && speechVoicePopup.isShowing()) {
            speechVoicePopup.dismiss();
        }
        if (charactersPopup != null && charactersPopup.isShowing()) {
            charactersPopup.dismiss();
        }
        // The same package key string is used by the speech popup. Dismissing that popup above
        // already stops recognition in its onDismiss, and this call additionally stops online TTS.
        SparkChainManager.getInstance().stopOnlineTts("spark_chat_voice_package");
    }

    /**
     * This field initializer runs during construction before the constructor body calls init(), so
     * the popups created in initInputView receive a non-null callback.
     */
    private ChatInputCallback chatInputCallback = new ChatInputCallback() {
        @Override
        public void onSwitchSpeechVoice() {
            // Closing the other popup first keeps at most one popup open. The !isShowing check
            // stops a repeated tap from calling showPopupWindow again, which would restart
            // recognition.
            if (charactersPopup != null && charactersPopup.isShowing()) {
                charactersPopup.dismiss();
            }
            if (speechVoicePopup != null && !speechVoicePopup.isShowing()) {
                speechVoicePopup.showPopupWindow();
            }
        }

        @Override
        public void onSwitchCharacters() {
            if (speechVoicePopup != null && speechVoicePopup.isShowing()) {
                speechVoicePopup.dismiss();
            }
            if (charactersPopup != null && !charactersPopup.isShowing()) {
                charactersPopup.showPopupWindow();
            }
        }

        @Override
        public void onSendData(String content) {
            // If no content callback has been set, the sent text is silently dropped.
            if (chatInputContentCallback != null) {
                chatInputContentCallback.onTextData(content);
            }
        }
    };

    private void initInputView() {
        // One listener instance serves both popups. changeChatInputStatus re-reads both states, so
        // the listener does not need to know which popup fired.
        BasePopupWindow.OnPopupWindowShowListener listener = new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                changeChatInputStatus();
            }
        };
        BasePopupWindow.OnDismissListener dismissListener = new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeChatInputStatus();
            }
        };
        charactersPopup = new ChatInputCharactersPopup(getContext(), chatInputCallback);
        charactersPopup.setOnPopupWindowShowListener(listener);
        charactersPopup.setOnDismissListener(dismissListener);
        speechVoicePopup = new ChatInputSpeechVoicePopup(getContext(), chatInputCallback);
        speechVoicePopup.setOnPopupWindowShowListener(listener);
        speechVoicePopup.setOnDismissListener(dismissListener);
    }

    /**
     * 外部调用开始语音识别
     */
    public void startSpeechVoice() {
        ThreadUtils.runOnUiThread(() -> {
            // The mask is cleared first, so the bar is usable once the speech popup later closes.
            setOperateState(true);
            chatInputCallback.onSwitchSpeechVoice();
        });
    }

    /**
     * 切换输入框显示状态
     */
    private void changeChatInputStatus() {
        // For example, if the characters popup is showing and the speech popup is not, showing is
        // true and the root becomes INVISIBLE. When both are closed, showing is false and the root
        // becomes VISIBLE. INVISIBLE keeps the bar's layout space, where GONE would not.
        boolean showing = (charactersPopup != null && charactersPopup.isShowing()) || (speechVoicePopup != null && speechVoicePopup.isShowing());
        LogUtils.e("当前显示隐藏数据：" + (charactersPopup != null && charactersPopup.isShowing()) + "/" + (speechVoicePopup != null && speechVoicePopup.isShowing()));
        binding.getRoot().setVisibility(showing ? INVISIBLE : VISIBLE);
    }

    /**
     * Stays null until setChatInputContentCallback is called. onSendData checks for that case.
     */
    private ChatInputContentCallback chatInputContentCallback;

    public void setChatInputContentCallback(ChatInputContentCallback chatInputContentCallback) {
        this.chatInputContentCallback = chatInputContentCallback;
    }

}
