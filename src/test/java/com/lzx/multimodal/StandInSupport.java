package com.lzx.multimodal;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.UiMessageUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.module.user.UserCustomUserInfoView;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.net.Url;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.multimodal.ui.user.FaceActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import standin.server.StandInServer;

/**
 * Glue for tests against the stand-in server: a fresh server (state seeded anew) with Url pointed at
 * it, an Application with the base set-up, a log in straight into LoginCache, and a wait that
 * drives the main looper while io work runs.
 */
public final class StandInSupport {

    private StandInSupport() {
    }

    /** The base Application (utilcode, OkHttp with the token header) with the app's user set-up. */
    public static class App extends com.lzx.base.base.BaseApplication {
        @Override
        protected Class<?> initActivationAndUpdateClass() {
            return HomeActivity.class;
        }

        @Override
        protected List<CollectDataBean> initActivities() {
            return Collections.emptyList();
        }

        @Override
        protected String initBuglyAppID() {
            return "test";
        }

        @Override
        protected String initSysCode() {
            return "test";
        }

        @Override
        protected void init() {
            UserPopupManager.getInstance().init(FaceActivity.class);
            MQTTManager.getInstance().init();
        }
    }

    /** Stands in for MainActivity's user part: the user chip, MQTT connect/disconnect on refreshLoginUser. */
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

    public static StandInServer start() {
        StandInServer server = StandInServer.start(0, 0);
        Url.baseAppManagementUrl = server.url();
        Url.aiChatMessagesUrl = server.url() + "/api/ai/v1/chat-messages";
        Url.mqttServerUrl = server.mqttUrl();
        LoginCache.clear();
        return server;
    }

    /** Logs the account (password 123456) in on the server and keeps the answer in LoginCache. */
    public static void login(String account) {
        JsonObject data = RxHttp.postJson("/auth/login").setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(Map.of("username", account, "password", "123456"))
                .toObservableResponse(JsonObject.class).blockingFirst();
        Gson gson = new Gson();
        LoginCache.saveLogin(data.get("token").getAsString(), gson.fromJson(data.get("user"), UserBean.class),
                gson.fromJson(data.get("employee"), EmployeesBean.class));
    }

    /** Idles the main looper until the condition holds, failing after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Content of the popup shown last. */
    public static View latestPopup() {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /** Text of the toast shown last (utilcode's toasts carry their own view). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Clicks a view of the activity's window or of the popup shown last. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
