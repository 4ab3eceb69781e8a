package com.lzx.base_toolkit.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.UiMessageUtils;
import com.lzx.base.R;
import com.lzx.base.module.user.UserCustomUserInfoView;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.ui.user.FaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class UserPopupManagerTest extends AppTestCase {

    /** Stands in for MainActivity's user part until it compiles: the user chip, and MQTT connect or disconnect on refreshLoginUser. */
    public static class HomeActivity extends AppCompatActivity {
        private final UiMessageUtils.UiMessageCallback callback = message -> {
            if (LoginCache.isLoginUser()) {
                MQTTManager.getInstance().connect();
            } else {
                Completable.fromAction(() -> MQTTManager.getInstance().disconnect()).subscribeOn(Schedulers.io()).subscribe();
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new UserCustomUserInfoView(this, null));
            UiMessageUtils.getInstance().addListener(UserConfig.refreshLoginUser, callback);
        }

        @Override
        protected void onDestroy() {
            UiMessageUtils.getInstance().removeListener(UserConfig.refreshLoginUser, callback);
            super.onDestroy();
        }
    }

    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    @After
    public void disconnect() {
        MQTTManager.getInstance().disconnect();
    }

    private void logInWith(String account, String password) {
        UserPopupManager.getInstance().showLogin(home);
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.et_account)).setText(account);
        ((EditText) popup.findViewById(R.id.et_password)).setText(password);
        popup.findViewById(R.id.btn_login).performClick();
    }

    /** J2 */
    @Test
    public void logInFillsTheCacheRefreshesTheUserAndConnectsMqtt() {
        TextView name = home.findViewById(R.id.tv_user_name);
        assertEquals("未登录", name.getText().toString());

        logInWith("student", "123456");
        idleUntil(() -> MQTTManager.getInstance().isConnected());

        assertTrue(LoginCache.isLoginUser());
        assertEquals(101, (int) LoginCache.getCurrentEmployeesBeanCache().getEmpId());
        assertEquals("张小明", name.getText().toString());
        // no face on file yet: the first face entry follows
        assertEquals(FaceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logInWith("student", "wrong");
        idleUntil(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("用户名或密码错误", toastText());
        assertFalse(LoginCache.isLoginUser());
    }

    /** J4 */
    @Test
    public void passwordChangeIsAcceptedByTheServer() {
        logIn("student");
        UserPopupManager.getInstance().showPasswordUpdate(home.getBaseContext());
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.et_old_password)).setText("123456");
        ((EditText) popup.findViewById(R.id.et_new_password1)).setText("654321");
        ((EditText) popup.findViewById(R.id.et_new_password2)).setText("654321");
        popup.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("密码修改成功", toastText());

        LoginCache.clear();
        logInWith("student", "654321");
        idleUntil(LoginCache::isLoginUser);
    }
}
