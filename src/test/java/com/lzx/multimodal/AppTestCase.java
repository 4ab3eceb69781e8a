/*
 * Sets up and tears down what the job tests share, and gives them helpers that drive the app the
 * way a user would. Each test starts a new StandInServer, points the static Url fields at it and
 * logs everyone out. Afterwards it logs out again and stops the server. The static helpers read
 * popups, toasts and started activities from the Robolectric shadows. idleUntil and item poll the
 * main looper, with a wall-clock limit, until asynchronous results have arrived.
 */
package com.lzx.multimodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import razerdp.basepopup.BasePopupInitializer;
import rxhttp.wrapper.param.RxHttp;
import standin.server.StandInServer;

/**
 * Base of the job tests: a fresh stand-in server (and MQTT broker) per test, the settings pointed
 * at it, nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Set in startStandIns and stopped in stopStandIns, so it exists only while a test runs.
     */
    protected StandInServer server;

    @Before
    public void startStandIns() {
        // Robolectric runs no manifest provider at start-up; BasePopup sets itself up in one.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        server = StandInServer.start(0, 0);
        // The app reads these static URLs, so after these assignments its HTTP and MQTT traffic
        // goes to this test's server; a new server in each test means new addresses each time.
        Url.baseAppManagementUrl = server.url();
        Url.aiChatMessagesUrl = server.url() + "/api/ai/v1/chat-messages";
        Url.mqttServerUrl = server.mqttUrl();
        LoginCache.clear();
    }

    @After
    public void stopStandIns() {
        // The login cache outlives the test, so it is cleared here as well as in startStandIns;
        // otherwise the next test would start logged in.
        LoginCache.clear();
        server.stop();
    }

    /** Logs the account in on the server and keeps the session as the login popup does. */
    protected static void logIn(String account) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", account);
        body.put("password", "123456");
        // blockingFirst waits for the real HTTP reply on the calling thread. logIn therefore only
        // works while no test scheduler has been put in place of the one RxHttp uses.
        JsonObject login = RxHttp.postJson("/auth/login").addAll(body)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(JsonObject.class)
                .blockingFirst();
        Gson gson = new Gson();
        // The token, user and employee objects of the reply are stored together through
        // LoginCache.saveLogin, the same cache that LoginCache.isLoginUser checks.
        LoginCache.saveLogin(login.get("token").getAsString(), gson.fromJson(login.get("user"), UserBean.class),
                gson.fromJson(login.get("employee"), EmployeesBean.class));
    }

    /** Content of the popup shown last. */
    protected static View latestPopup() {
        // Idling first lets a popup that was only posted to the looper actually show.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup has been shown since the application started.
        return popup == null ? null : popup.getContentView();
    }

    /** Text of the toast shown last (utilcode's toasts carry their own view). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // When the toast has its own view, the text is read from its android.R.id.message
        // TextView; a toast without a view, or a view without that id, falls back to ShadowToast's
        // recorded text.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Runs the main looper (and so Rx results posted to it) until the condition holds, 10 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        // The limit is measured in wall-clock time, not looper time, because the awaited work can
        // depend on real server threads.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the looper 50 ms of virtual time, then sleeps 20 ms of real time so
            // that background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of looping on silently.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the intent names, set up as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            // The activity class is taken from the intent's component, so the intent must name one
            // explicitly; the unchecked cast trusts the caller's T.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity intent the app started last (of the class, if given). */
    protected static Intent nextStarted(Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity is returned only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (expected != null) {
            // The check runs only when an expected class is given; a null intent would fail here
            // with a NullPointerException.
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The item view at a position of the list, scrolled into view. */
    protected static View item(RecyclerView list, int position) {
        // First waits until the adapter holds the position, since items may arrive asynchronously.
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Scrolling is only requested, so this waits until layout has created a holder at that
        // position.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
