/*
 * Set up entirely in the constructor. Because BasePopup tracks the wanted flag, a dismiss() issued
 * before the host window is ready keeps the popup from appearing at all.
 */
package com.lzx.base.module.tool.loading;

import android.content.Context;
import android.view.Gravity;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;

/** Modal loading indicator; neither back nor a touch outside closes it, only dismiss(). */
public class LoadingPopup extends BasePopup {

    public LoadingPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_loading);
        setPopupGravity(Gravity.CENTER);
        setBackPressEnable(false);
        setOutSideDismiss(false);
    }
}
