/*
 * Wraps razerdp's BasePopupWindow with two rules. The constructor swaps the given context for the
 * Activity behind it. A wanted flag lets a pending show be called off: showPopupWindow() sets the
 * flag and dismiss() clears it before delegating. The library consults onBeforeShow() only when it
 * actually shows, so only the later of the two calls counts.
 */
package com.lzx.base.base;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base of the app's popups (razerdp BasePopup 3.x). Callers often pass a base context
 * (getBaseContext()), which leads to no Activity, so the top Activity is taken instead: getContext()
 * is always the host Activity, and setContentView(int) called in a constructor runs onViewCreated
 * at once. The default background is the library's dim mask.
 */
public class BasePopup extends BasePopupWindow {

    /** Whether the popup is wanted on screen: set by showPopupWindow(), cleared by dismiss(). */
    private boolean wanted;

    public BasePopup(Context context) {
        super(hostOf(context));
    }

    @Override
    public void showPopupWindow() {
        wanted = true;
        super.showPopupWindow();
    }

    @Override
    public void dismiss() {
        wanted = false;
        super.dismiss();
    }

    /**
     * A show asked for before the host's window is up waits for it; a dismiss in between cancels
     * it, so e.g. a loading popup whose data came first does not stay up.
     */
    @Override
    public boolean onBeforeShow() {
        return wanted;
    }

    /**
     * Static because it must run before super(). An Activity found by unwrapping the context wins,
     * then the top Activity; only when neither exists is the given context used as is.
     */
    private static Context hostOf(Context context) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        return activity != null ? activity : context;
    }
}
