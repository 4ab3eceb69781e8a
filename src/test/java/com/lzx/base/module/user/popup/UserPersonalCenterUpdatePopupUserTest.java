package com.lzx.base.module.user.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;

import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.multimodal.StandInSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInSupport.App.class)
public class UserPersonalCenterUpdatePopupUserTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J7 */
    @Test
    public void completesGenderAndBirthDateThenCallsBack() {
        StandInSupport.login("newstudent");
        assertFalse(new GenderUtils().isGenderComplete());
        assertFalse(new BirthUtils().isBirthComplete());
        AtomicBoolean changed = new AtomicBoolean();

        new UserPersonalCenterUpdatePopupUser(Robolectric.setupActivity(StandInSupport.HomeActivity.class))
                .registerPersonalCenterUpdateCallback(() -> changed.set(true))
                .showPopupWindow();
        View popup = StandInSupport.latestPopup();
        StandInSupport.click(popup, R.id.view_right);
        ((DatePicker) popup.findViewById(R.id.dateWheelLayout)).updateDate(2012, 4, 20);
        StandInSupport.click(popup, R.id.tv_btn_save);
        StandInSupport.await(changed::get);

        assertEquals("1", LoginCache.getloginUserCache().getSex());
        assertEquals("2012-05-20", LoginCache.getloginUserCache().getBirthday());
        assertTrue(new GenderUtils().isGenderComplete() && new BirthUtils().isBirthComplete());
    }
}
