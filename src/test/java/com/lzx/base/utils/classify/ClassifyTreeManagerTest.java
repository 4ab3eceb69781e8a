package com.lzx.base.utils.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzx.base.base.BaseApplication;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ClassifyTreeManagerTest.TestApplication.class)
public class ClassifyTreeManagerTest {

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
            return "test";
        }

        @Override
        protected void init() {
            ClassifyTreeManager.getInstance().initClassifyTree("/front/app/multimodalEva/selectStudentClassifyTree");
        }
    }

    private StandInServer server;

    private static <T> T await(Observable<T> observable) {
        return observable.test().awaitDone(10, TimeUnit.SECONDS).assertComplete().values().get(0);
    }

    @Before
    public void logIn() {
        server = StandInServer.start(0, 0);
        Url.baseAppManagementUrl = server.url();
        Map<String, Object> account = new HashMap<>();
        account.put("username", "student");
        account.put("password", "123456");
        JsonObject login = await(RxHttp.postJson("/auth/login").addAll(account)
                .setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(JsonObject.class));
        LoginCache.saveLogin(login.get("token").getAsString(),
                new Gson().fromJson(login.get("user"), UserBean.class),
                new Gson().fromJson(login.get("employee"), EmployeesBean.class));
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void queriesAnswerFromTheStudentsTree() {
        ClassifyTreeManager manager = ClassifyTreeManager.getInstance();
        List<String> roots = new ArrayList<>();
        for (ClassifyTreeBean bean : await(manager.queryParentClassifyTree())) {
            roots.add(bean.getClassifyCode());
        }
        assertTrue(roots.containsAll(Arrays.asList("AI_XLZXS", "CPZX", "XLCZKJ", "XLZYZT")));

        ClassifyTreeBean growth = await(manager.queryClassifyTreeByCode("XLCZKJ"));
        assertEquals("心理成长空间", growth.getClassifyName());
        List<ClassifyTreeBean> themes = await(manager.queryClassifyTreeByParentId(growth.getClassifyId()));
        assertEquals("JL", themes.get(0).getClassifyCode());
        List<ClassifyTreeBean> modules = await(manager.queryClassifyTreeByParentId(themes.get(0).getClassifyId()));
        assertTrue(modules.get(0).getClassifyCode().endsWith("VIDEO"));
        assertEquals("JL_SCALE", await(manager.queryClassifyTreeByClassifyId(312)).getClassifyCode());

        manager.queryClassifyTreeByCode("NO_SUCH_CODE").test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues().assertError(Exception.class);

        // The tree is kept for this login (served with the server gone) and fetched again after it.
        server.stop();
        server = null;
        assertEquals("CPZX", await(manager.queryClassifyTreeByCode("CPZX")).getClassifyCode());
        LoginCache.clear();
        manager.queryParentClassifyTree().test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues().assertError(Exception.class);
    }
}
