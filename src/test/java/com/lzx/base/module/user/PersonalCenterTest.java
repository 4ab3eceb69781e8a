package com.lzx.base.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.base_toolkit.databinding.ActivityPersonalCenterBinding;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.base_toolkit.ui.user.UserPopupManagerTest;
import com.lzx.multimodal.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalCenterTest extends AppTestCase {

    /** PersonalCenterActivity's content and log out, on a plain activity. */
    public static class PersonalCenterHost extends AppCompatActivity {
        ActivityPersonalCenterBinding binding;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ActivityPersonalCenterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.userPersonalCenterView.registerPersonalCenterCallback(new UserPersonalCenterView.PersonalCenterCallback() {
                @Override
                public void onUpdatePassword() {
                }

                @Override
                public void onBindingFace() {
                }

                @Override
                public void onOutLogin() {
                    new OutLoginManager().finishLogin(getBaseContext(), UserPopupManagerTest.HomeActivity.class);
                }
            });
        }
    }

    @Before
    public void logInStudent() {
        logIn("student");
    }

    @After
    public void disconnect() {
        MQTTManager.getInstance().disconnect();
    }

    private String text(PersonalCenterHost host, int item) {
        return ((TextView) host.findViewById(item).findViewById(R.id.tv_describe)).getText().toString();
    }

    /** J3 */
    @Test
    public void showsTheLoggedInUser() {
        PersonalCenterHost host = Robolectric.setupActivity(PersonalCenterHost.class);

        assertEquals("张小明", ((TextView) host.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("男", text(host, R.id.in_user_gender));
        assertEquals("2011-03-15", text(host, R.id.in_user_birthday));
        assertEquals("初二(3)班", text(host, R.id.in_user_mechanism));
    }

    /** J6 */
    @Test
    public void logOutClearsTheCacheDisconnectsMqttAndGoesBack() {
        UserPopupManagerTest.HomeActivity home = Robolectric.setupActivity(UserPopupManagerTest.HomeActivity.class);
        MQTTManager.getInstance().connect();
        idleUntil(() -> MQTTManager.getInstance().isConnected());
        PersonalCenterHost host = Robolectric.setupActivity(PersonalCenterHost.class);

        host.findViewById(R.id.tv_btn_out_login).performClick();
        idleUntil(() -> host.isFinishing() && !MQTTManager.getInstance().isConnected());

        assertFalse(LoginCache.isLoginUser());
        assertFalse(home.isFinishing());
        assertEquals("未登录", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
