/*
 * Inflates its button layout into itself. On each click it reads LoginCache at that moment and
 * either opens HelpCenterActivity or calls the host's GuideOpenCallback.
 */
package com.lzx.base.module.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.R;
import com.lzx.base.module.guide.ui.HelpCenterActivity;
import com.lzx.base.module.user.constants.LoginCache;

/**
 * Entry button of the help centre (layout guide_open_view). A logged-in user gets the help centre;
 * otherwise the host is asked to log in.
 */
public class GuideOpenView extends FrameLayout {

    private GuideOpenCallback guideOpenCallback;

    public GuideOpenView(Context context) {
        this(context, null);
    }

    public GuideOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.guide_open_view, this, true);
        findViewById(R.id.btn_guide).setOnClickListener(v -> {
            // When the user is logged out and no callback is set, a click does nothing. The
            // callback is read on each click, so it can be set or replaced at any time.
            if (LoginCache.isLoginUser()) {
                ActivityUtils.startActivity(HelpCenterActivity.class);
            } else if (guideOpenCallback != null) {
                guideOpenCallback.onGoLogIn();
            }
        });
    }

    public void setGuideOpenCallback(GuideOpenCallback guideOpenCallback) {
        this.guideOpenCallback = guideOpenCallback;
    }

    public interface GuideOpenCallback {
        void onGoLogIn();
    }
}
