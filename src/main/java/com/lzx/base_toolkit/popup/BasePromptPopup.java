package com.lzx.base_toolkit.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzx.base.R;
import com.lzx.base.base.BasePopup;

/** Centred card with a GIF, a title, a text and one button (dismisses, then runs the callback). */
public class BasePromptPopup extends BasePopup {

    private View.OnClickListener onButton;

    public BasePromptPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_remider);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        contentView.findViewById(R.id.tv_btn_cancel).setVisibility(View.GONE);
        contentView.findViewById(R.id.viewGif).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.tv_btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (onButton != null) {
                onButton.onClick(v);
            }
        });
    }

    /** Fills the card and shows it. */
    public void showPopup(int gifRes, String title, String content, String buttonText, View.OnClickListener onButton) {
        this.onButton = onButton;
        Glide.with(getContext()).load(gifRes).into((ImageView) findViewById(R.id.viewGif));
        ((TextView) findViewById(R.id.tv_remider_title)).setText(title);
        ((TextView) findViewById(R.id.tv_remider_content)).setText(content);
        ((TextView) findViewById(R.id.tv_btn_confirm)).setText(buttonText);
        showPopupWindow();
    }
}
