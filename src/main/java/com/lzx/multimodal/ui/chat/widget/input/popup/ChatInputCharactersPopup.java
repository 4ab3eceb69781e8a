/*
 * A bottom-anchored text-entry popup that sends non-empty text through the shared
 * ChatInputCallback and then closes itself. It dims nothing behind it, ignores back presses and
 * outside taps for dismissal, and lets outside touches pass through. It slides in from the bottom
 * over 200 ms and out over 100 ms. Each call to showPopupWindow empties the text field.
 */
package com.lzx.multimodal.ui.chat.widget.input.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.lzx.base.base.BasePopup;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewChatInputPopupCharactersBinding;
import com.lzx.multimodal.ui.chat.widget.input.ChatInputCallback;
import com.lzx.utils.toast.ToastManager;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ChatInputCharactersPopup extends BasePopup {
    private ViewChatInputPopupCharactersBinding binding;
    private ChatInputCallback chatInputCallback;

    public ChatInputCharactersPopup(Context context, ChatInputCallback chatInputCallback) {
        super(context);
        this.chatInputCallback = chatInputCallback;
        setContentView(R.layout.view_chat_input_popup_characters);
        // A background of 0 means no dimmed or colored backdrop behind the popup.
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
        // Because back presses and outside taps cannot dismiss it, the popup closes only through
        // dismiss(): after a send, when switching to speech, or from ChatInputView.
        setBackPressEnable(false);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding = ViewChatInputPopupCharactersBinding.bind(view);
        // Goes through the shared callback, which dismisses this popup before showing the speech
        // popup.
        binding.chatSwitchSpeechVoice.setOnClickListener(view1 -> chatInputCallback.onSwitchSpeechVoice());
        binding.chatIvSend.setOnClickListener(view1 -> {
            SoundManager.getInstance().playClickSound();
            String content = binding.chatEtCharacters.getText().toString();
            // For empty text, an error toast is shown and the popup stays open so the user can
            // keep typing.
            if (!TextUtils.isEmpty(content)) {
                chatInputCallback.onSendData(content);
                // Dismissing fires ChatInputView's dismiss listener, which makes the input bar
                // visible again.
                dismiss();
            } else {
                ToastManager.showError("不能发送空内容哦！");
            }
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
        // Clearing on every show drops any text left from an earlier entry that was abandoned by
        // switching to speech.
        binding.chatEtCharacters.setText("");
    }
}
