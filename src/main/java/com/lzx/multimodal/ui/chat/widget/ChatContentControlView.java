/*
 * Shows up to three action buttons for a list of ProcessEnum steps and reports which step was
 * tapped. setControlData hides and blanks all three buttons and dismisses the popup if it is
 * showing. It then fills the buttons in order with the step titles. A tap reads the tapped
 * button's text and looks up the step with the same title in the list last passed in. The
 * constructors run init, which calls setControlData with an empty list, so all buttons start
 * hidden and currentProcess starts as a non-null empty list.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.databinding.ViewChatContentControlBinding;
import com.lzx.multimodal.ui.chat.constants.ProcessEnum;
import com.lzx.multimodal.ui.chat.popup.ChatControlPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 与AI聊天控制器视图
 */
public class ChatContentControlView extends ConstraintLayout {

    private ViewChatContentControlBinding binding;
    private ChatContentControlCallback chatContentControlCallback;
    private ChatControlPopup chatControlPopup;
    /**
     * This is the last list given to setControlData. callback searches it by title, so it must be
     * the same list the button texts came from.
     */
    private List<ProcessEnum> currentProcess = null;

    public ChatContentControlView(@NonNull Context context) {
        this(context, null);
    }

    public ChatContentControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContentControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        chatControlPopup = new ChatControlPopup(getContext());
        binding = ViewChatContentControlBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.customButtonView1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                callback(binding.customButtonView1.getCustomButtonText());
            }
        });
        binding.customButtonView2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                callback(binding.customButtonView2.getCustomButtonText());
            }
        });
        binding.customButtonView3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                callback(binding.customButtonView3.getCustomButtonText());
            }
        });
        setControlData(new ArrayList<>());
    }

    private void callback(String title) {
        // Steps are matched by displayed title, not by button position. If two steps share a
        // title, the break makes the first one in the list win. The callback must be set through
        // setChatContentControlCallback before a tap finds a match.
        for (ProcessEnum processEnum : currentProcess) {
            if (processEnum.getTitle().equals(title)) {
                chatContentControlCallback.onClickListener(processEnum);
                break;
            }
        }
    }

    public void setControlData(List<ProcessEnum> process) {
        this.currentProcess = process;
        List<CustomButtonView> buttons = new ArrayList<>();
        buttons.add(binding.customButtonView1);
        buttons.add(binding.customButtonView2);
        buttons.add(binding.customButtonView3);
        for (CustomButtonView button : buttons) {
            button.setVisibility(GONE);
            button.setCustomButtonText("");
        }
        // Any open popup is closed whenever the button set changes, even when the new list is
        // empty.
        if (null != chatControlPopup && chatControlPopup.isShowing()) {
            chatControlPopup.dismiss();
        }
        if (null == process || process.size() == 0) {
            return;
        }
        // With two steps the middle button is dropped from the working list, so the steps fill the
        // first and third buttons. For example, [A, B] puts A on button 1 and B on button 3, and
        // button 2 stays hidden. With one or three steps the buttons are used in order.
        if (process.size() == 2) {
            buttons.remove(1);
        }
        for (int i = 0; i < process.size(); i++) {
            buttons.get(i).setCustomButtonText(process.get(i).getTitle());
            buttons.get(i).setVisibility(VISIBLE);
        }
    }

    public void setChatContentControlCallback(ChatContentControlCallback chatContentControlCallback) {
        this.chatContentControlCallback = chatContentControlCallback;
    }

    /**
     * 按钮回调
     */
    public interface ChatContentControlCallback {

        void onClickListener(ProcessEnum process);

    }
}
