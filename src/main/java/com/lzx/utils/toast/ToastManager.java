/*
 * Wraps ToastUtils with a single style: every toast is centred, with white text on a dark
 * translucent background and an icon on the left. showError and showCorrect choose the icon and
 * supply a default message when given null.
 */
package com.lzx.utils.toast;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.lzx.utils.R;

/** Centred toasts with an error or success icon; callable from any thread, a null message is allowed. */
public class ToastManager {

    public static void showError(String msg) {
        show(R.drawable.utils_ic_toast_error, msg == null ? "操作失败" : msg);
    }

    public static void showCorrect(String msg) {
        show(R.drawable.utils_ic_toast_correct, msg == null ? "操作成功" : msg);
    }

    private static void show(int icon, String msg) {
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(Color.parseColor("#CC000000"))
                .setTextColor(Color.WHITE)
                .setLeftIcon(icon)
                .show(msg);
    }
}
