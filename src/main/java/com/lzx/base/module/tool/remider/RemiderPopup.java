/*
 * Builds the dialog in the constructor: setContentView() makes BasePopup call onViewCreated(),
 * which finds the views and wires both buttons. The chained setters therefore work only on a fully
 * constructed instance.
 */
package com.lzx.base.module.tool.remider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;

/** Confirm dialog: content, a confirm button (dismisses, then runs the callback) and a cancel button. */
public class RemiderPopup extends BasePopup {

    private TextView tvContent;
    private TextView tvConfirm;
    private View.OnClickListener confirmCallback;

    public RemiderPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_remider);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        tvContent = contentView.findViewById(R.id.tv_remider_content);
        tvConfirm = contentView.findViewById(R.id.tv_btn_confirm);
        contentView.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> dismiss());
        // The popup is dismissed before the callback runs. With no callback set, confirm acts like
        // cancel.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.onClick(v);
            }
        });
    }

    /**
     * Returns this so the content, button text and callback can be chained before
     * showPopupWindow().
     */
    public RemiderPopup setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public RemiderPopup setConfirmButtonTxt(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public RemiderPopup setConfirmCallback(View.OnClickListener confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }
}
