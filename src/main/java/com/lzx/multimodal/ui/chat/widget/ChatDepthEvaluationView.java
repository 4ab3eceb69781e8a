/*
 * A toggle switch that turns depth evaluation on or off. The on/off state lives in ChatStatusCache
 * rather than in the view. A click plays a sound, then either shows a toast (while operation is
 * blocked) or flips the cached flag. switchStatus redraws the switch from that flag and reports it
 * to ChatDepthEvaluationCallback. The callback has to be set before the first posted redraw runs.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewChatDepthEvaluationBinding;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.utils.toast.ToastManager;

public class ChatDepthEvaluationView extends LinearLayoutCompat {

    private ViewChatDepthEvaluationBinding binding;

    private ChatDepthEvaluationCallback chatDepthEvaluationCallback;

    /**
     * When false, clicks on the switch are rejected with a toast and the cached status stays as it
     * is; the owner changes it through setCanBeOperatedStatus.
     */
    private Boolean isCanBeOperated = true;


    public ChatDepthEvaluationView(@NonNull Context context) {
        this(context, null);
    }

    public ChatDepthEvaluationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatDepthEvaluationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewChatDepthEvaluationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.clSwitch.setOnClickListener(v -> {
            SoundManager.getInstance().playClickSound();
            if (!isCanBeOperated) {
                ToastManager.showCorrect("请完成当前评估后再关闭评估功能。");
                return;
            }
            // The flag is flipped in the shared cache first, and switchStatus then re-reads it, so
            // the drawing always matches the cached value and not a local copy.
            ChatStatusCache.setDepthEvaluationStatus(!ChatStatusCache.getDepthEvaluationStatus());
            switchStatus();
        });
        // Posted so the first draw runs after the view is attached, which gives the owner time to
        // call setChatDepthEvaluationCallback; switchStatus calls the callback without checking
        // it.
        binding.getRoot().post(this::switchStatus);
        binding.getRoot().setVisibility(VISIBLE);
    }


    private void switchStatus() {
        Boolean depthEvaluationStatus = ChatStatusCache.getDepthEvaluationStatus();
        binding.clSwitch.setBackgroundResource(depthEvaluationStatus ? R.drawable.ellipse_ff00969b_20 : R.drawable.ellipse_ff8fadae_20);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivSwitch.getLayoutParams();
        // A bias of 1 pins the knob to the right end (on), and 0 pins it to the left end (off).
        params.horizontalBias = depthEvaluationStatus ? 1f : 0f;
        binding.ivSwitch.setLayoutParams(params);
        // This fires on every redraw, including the initial posted one, so the listener gets the
        // current status once at startup and again after each accepted click.
        chatDepthEvaluationCallback.onStatusChange(depthEvaluationStatus);
    }


    public void setCanBeOperatedStatus(Boolean canBeOperated) {
        this.isCanBeOperated = canBeOperated;
    }

    public void setChatDepthEvaluationCallback(ChatDepthEvaluationCallback chatDepthEvaluationCallback) {
        this.chatDepthEvaluationCallback = chatDepthEvaluationCallback;
    }

    public interface ChatDepthEvaluationCallback {
        void onStatusChange(Boolean isOpen);
    }

}
