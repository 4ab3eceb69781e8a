package com.lzx.base_toolkit.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.multimodal.StandInSupport;
import com.lzx.multimodal.ui.user.FaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInSupport.App.class)
public class UserPopupManagerTest {

    private StandInServer server;
    private StandInSupport.HomeActivity home;

    @Before
    public void setUp() {
        server = StandInSupport.start();
        home = Robolectric.setupActivity(StandInSupport.HomeActivity.class);
    }

    @After
    public void tearDown() {
        MQTTManager.getInstance().disconnect();
        server.stop();
    }

    private View logIn(String account, String password) {
        UserPopupManager.getInstance().showLogin(home);
        View popup = StandInSupport.latestPopup();
        ((EditText) popup.findViewById(R.id.et_account)).setText(account);
        ((EditText) popup.findViewById(R.id.et_password)).setText(password);
        StandInSupport.click(popup, R.id.btn_login);
        return popup;
    }

    /** J2 */
    @Test
    public void logInFillsTheCacheRefreshesTheUserAndConnectsMqtt() {
        TextView name = home.findViewById(R.id.tv_user_name);
        assertEquals("未登录", name.getText().toString());

        logIn("student", "123456");
        StandInSupport.await(() -> MQTTManager.getInstance().isConnected());

        assertTrue(LoginCache.isLoginUser());
        assertEquals(101, (int) LoginCache.getCurrentEmployeesBeanCache().getEmpId());
        assertEquals("张小明", name.getText().toString());
        // no face on file yet: the first face entry follows
        assertEquals(FaceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("student", "wrong");
        StandInSupport.await(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("用户名或密码错误", StandInSupport.toastText());
        assertFalse(LoginCache.isLoginUser());
    }

    /** J4 */
    @Test
    public void passwordChangeIsAcceptedByTheServer() {
        StandInSupport.login("student");
        UserPopupManager.getInstance().showPasswordUpdate(home.getBaseContext());
        View popup = StandInSupport.latestPopup();
        ((EditText) popup.findViewById(R.id.et_old_password)).setText("123456");
        ((EditText) popup.findViewById(R.id.et_new_password1)).setText("654321");
        ((EditText) popup.findViewById(R.id.et_new_password2)).setText("654321");
        StandInSupport.click(popup, R.id.btn_submit);
        StandInSupport.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("密码修改成功", StandInSupport.toastText());

        LoginCache.clear();
        logIn("student", "654321");
        StandInSupport.await(LoginCache::isLoginUser);
    }
}
