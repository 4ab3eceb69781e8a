/*
 * Checks the personal centre screen for a student login. The header and the item rows must show
 * that user's data. Logging out must clear the login cache, drop the MQTT connection and close the
 * screen, leaving the home screen showing the logged-out name. Every test logs in first and
 * disconnects MQTT afterwards, so the shared manager starts each test clean.
 */
package com.lzx.base.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;


import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.ui.main.MainActivity;
import com.lzx.multimodal.ui.user.PersonalCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalCenterTest extends AppTestCase {

    @Before
    public void logInStudent() {
        logIn("student");
    }

    @After
    public void disconnect() {
        MQTTManager.getInstance().disconnect();
    }

    /**
     * Each info row is an included layout with its own tv_describe, so the row is found first and
     * then the text inside it.
     */
    private String text(PersonalCenterActivity host, int item) {
        return ((TextView) host.findViewById(item).findViewById(R.id.tv_describe)).getText().toString();
    }

    /** J3 */
    @Test
    public void showsTheLoggedInUser() {
        PersonalCenterActivity host = Robolectric.setupActivity(PersonalCenterActivity.class);

        assertEquals("张小明", ((TextView) host.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("男", text(host, R.id.in_user_gender));
        assertEquals("2011-03-15", text(host, R.id.in_user_birthday));
        assertEquals("初二(3)班", text(host, R.id.in_user_mechanism));
    }

    /** J6 */
    @Test
    public void logOutClearsTheCacheDisconnectsMqttAndGoesBack() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // MQTT is connected and awaited before logout, so the test can show that logout is what
        // disconnects it.
        MQTTManager.getInstance().connect();
        idleUntil(() -> MQTTManager.getInstance().isConnected());
        PersonalCenterActivity host = Robolectric.setupActivity(PersonalCenterActivity.class);

        host.findViewById(R.id.tv_btn_out_login).performClick();
        // Logout completes asynchronously, so the looper is idled until the screen is finishing
        // and MQTT is down.
        idleUntil(() -> host.isFinishing() && !MQTTManager.getInstance().isConnected());

        assertFalse(LoginCache.isLoginUser());
        // Only the personal centre closes; home stays open, and its name label has been refreshed.
        assertFalse(home.isFinishing());
        assertEquals("未登录", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
