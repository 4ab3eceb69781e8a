/*
 * Checks with Robolectric that dismissing a popup cancels a show still waiting for the activity
 * window, while a later show on the same activity goes ahead. Both popups are created after
 * create() but before the activity is visible. The main looper is then idled so that any deferred
 * show runs before the assertions.
 */
package com.lzx.base.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.module.tool.loading.LoadingPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import razerdp.basepopup.BasePopupInitializer;

@RunWith(RobolectricTestRunner.class)
public class BasePopupTest {

    /** A loading popup asked for in onCreate and dismissed before the window is up (the data came first) stays closed. */
    @Test
    public void aShowWaitingForTheWindowIsCancelledByDismiss() {
        // Registers BasePopupInitializer as a content provider so the popup library is set up
        // before any popup is built.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).create();
        LoadingPopup early = new LoadingPopup(controller.get());
        early.showPopupWindow();
        early.dismiss();
        LoadingPopup late = new LoadingPopup(controller.get());
        late.showPopupWindow();
        // Only now does the window exist. Idling the main looper runs whatever was queued while
        // waiting for it.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(early.isShowing());
        assertTrue(late.isShowing());
    }
}
