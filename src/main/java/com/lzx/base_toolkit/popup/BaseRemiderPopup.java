/*
 * Extends BasePopup with a centred layout whose views are looked up in onViewCreated and then
 * driven by chained setters. Each setter writes straight to its view and returns this, so a caller
 * can fill and show the popup in one expression, as BasePromptPopup does. The two button listeners
 * are installed once and read the callback fields at click time, so a callback set later still
 * takes effect on the next click.
 */
package com.lzx.base_toolkit.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzx.base.R;
import com.lzx.base.base.BasePopup;

/**
 * Confirm/cancel dialog with a GIF, a title and a text. Either button dismisses, then runs its
 * callback if one is set. Setters update the views at once, so a showing instance can be reused.
 */
public class BaseRemiderPopup extends BasePopup {

    private ImageView ivGif;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * Null until set; a null callback leaves the button only dismissing the popup.
     */
    private View.OnClickListener confirmCallback;
    private View.OnClickListener cancelCallback;

    public BaseRemiderPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_remider);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ivGif = contentView.findViewById(R.id.viewGif);
        tvTitle = contentView.findViewById(R.id.tv_remider_title);
        tvContent = contentView.findViewById(R.id.tv_remider_content);
        tvConfirm = contentView.findViewById(R.id.tv_btn_confirm);
        tvCancel = contentView.findViewById(R.id.tv_btn_cancel);
        tvConfirm.setOnClickListener(v -> {
            // The popup is dismissed on every click, before the callback runs, whether or not a
            // callback is set.
            dismiss();
            if (confirmCallback != null) {
                confirmCallback.onClick(v);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelCallback != null) {
                cancelCallback.onClick(v);
            }
        });
    }

    /**
     * The setters use the views found in onViewCreated, so those views must already be set when
     * any setter runs.
     */
    public BaseRemiderPopup setImageGif(int gifRes) {
        // Shows the image view on every call, and no setter hides it again.
        ivGif.setVisibility(View.VISIBLE);
        // Glide loads the resource into the view asynchronously, tied to the popup's context.
        Glide.with(getContext()).load(gifRes).into(ivGif);
        return this;
    }

    public BaseRemiderPopup setTitleTxt(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BaseRemiderPopup setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public BaseRemiderPopup setConfirmButtonTxt(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public BaseRemiderPopup setCancelButtonTxt(String text) {
        tvCancel.setText(text);
        return this;
    }

    /**
     * Passing null removes the callback, so the button then only dismisses the popup.
     */
    public BaseRemiderPopup setConfirmCallback(View.OnClickListener confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public BaseRemiderPopup setCancelCallback(View.OnClickListener cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }
}
