/*
 * Drives the popup that completes a new user's profile: it picks a gender, sets a birth date,
 * saves and waits for the callback. The account starts with neither field complete. Afterwards the
 * login cache holds the new values and both completeness checks pass.
 */
package com.lzx.base.module.user.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.multimodal.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

public class UserPersonalCenterUpdatePopupUserTest extends AppTestCase {

    /** J7 */
    @Test
    public void completesGenderAndBirthDateThenCallsBack() {
        logIn("newstudent");
        assertFalse(new GenderUtils().isGenderComplete());
        assertFalse(new BirthUtils().isBirthComplete());
        AtomicBoolean changed = new AtomicBoolean();

        new UserPersonalCenterUpdatePopupUser(Robolectric.setupActivity(AppCompatActivity.class))
                .registerPersonalCenterUpdateCallback(() -> changed.set(true))
                .showPopupWindow();
        View popup = latestPopup();
        // Picking view_right is what later yields sex "1" in the cache.
        popup.findViewById(R.id.view_right).performClick();
        ((DatePicker) popup.findViewById(R.id.dateWheelLayout)).updateDate(2012, 4, 20);
        // DatePicker months are zero-based: the 4 set above is May, which is why the cache holds
        // 2012-05-20.
        popup.findViewById(R.id.tv_btn_save).performClick();
        // Saving completes asynchronously, so the test idles until the callback has run.
        idleUntil(changed::get);

        assertEquals("1", LoginCache.getloginUserCache().getSex());
        assertEquals("2012-05-20", LoginCache.getloginUserCache().getBirthday());
        assertTrue(new GenderUtils().isGenderComplete() && new BirthUtils().isBirthComplete());
    }
}
