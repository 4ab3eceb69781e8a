/*
 * Reuses BaseRemiderPopup's layout and click handlers, hiding the cancel button once in the
 * constructor so only the confirm path remains. showPopup fills every field and shows the popup in
 * one chained call.
 */
package com.lzx.base_toolkit.popup;

import android.content.Context;
import android.view.View;

import com.lzx.base.R;

/** The reminder card with one button: GIF, title, text and a button that dismisses, then runs the callback. */
public class BasePromptPopup extends BaseRemiderPopup {

    public BasePromptPopup(Context context) {
        super(context);
        // Nothing in either popup class makes the cancel button visible again.
        findViewById(R.id.tv_btn_cancel).setVisibility(View.GONE);
    }

    /** Fills the card and shows it. */
    public void showPopup(int gifRes, String title, String content, String buttonText, View.OnClickListener onButton) {
        // The chain works because every setter returns the same popup.
        setImageGif(gifRes).setTitleTxt(title).setContent(content).setConfirmButtonTxt(buttonText)
                .setConfirmCallback(onButton).showPopupWindow();
    }
}
