package com.lzx.multimodal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzx.base.base.BaseApplication;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.resources.ResourcesManager;
import com.lzx.base_toolkit.mqtt.MQTTManager;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.user.FaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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
@Config(application = AppTestCase.TestApplication.class)
public abstract class AppTestCase {

    /** Stands in for the app's own Application until that compiles: the same hooks, the same init. */
    public static class TestApplication extends BaseApplication {
        @Override
        protected Class<?> initActivationAndUpdateClass() {
            return null;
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
            return "multimodaleva";
        }

        @Override
        protected void init() {
            ClassifyTreeManager.getInstance().initClassifyTree(NetManager.getInstance().selectClassifyTree());
            ResourcesManager.getInstance().initResources(NetManager.getInstance().pageList());
            DictionaryManager.getInstance().addDictTypes("eva_scale_type");
            UserPopupManager.getInstance().init(FaceActivity.class);
            MQTTManager.getInstance().init();
        }
    }

    protected StandInServer server;

    @Before
    public void startStandIns() {
        // Robolectric runs no manifest provider at start-up; BasePopup sets itself up in one.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        server = StandInServer.start(0, 0);
        Url.baseAppManagementUrl = server.url();
        Url.aiChatMessagesUrl = server.url() + "/api/ai/v1/chat-messages";
        Url.mqttServerUrl = server.mqttUrl();
        LoginCache.clear();
    }

    @After
    public void stopStandIns() {
        LoginCache.clear();
        server.stop();
    }

    /** Logs the account in on the server and keeps the session as the login popup does. */
    protected static void logIn(String account) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", account);
        body.put("password", "123456");
        JsonObject login = RxHttp.postJson("/auth/login").addAll(body)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(JsonObject.class)
                .blockingFirst();
        Gson gson = new Gson();
        LoginCache.saveLogin(login.get("token").getAsString(), gson.fromJson(login.get("user"), UserBean.class),
                gson.fromJson(login.get("employee"), EmployeesBean.class));
    }

    /** Content of the popup shown last. */
    protected static View latestPopup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /** Text of the toast shown last (utilcode's toasts carry their own view). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Runs the main looper (and so Rx results posted to it) until the condition holds, 10 s at most. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
