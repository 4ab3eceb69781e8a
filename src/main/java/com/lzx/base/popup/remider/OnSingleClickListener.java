package com.lzx.base.popup.remider;

import android.os.SystemClock;
import android.view.View;

/** Click listener that ignores a click coming within {@link #INTERVAL} ms of the last accepted one. */
public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final long INTERVAL = 500;

    private long lastClickTime = -INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
