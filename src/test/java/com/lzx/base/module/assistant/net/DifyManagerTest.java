package com.lzx.base.module.assistant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzx.base.base.BaseApplication;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.module.assistant.ui.event.MessageEvent;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = DifyManagerTest.TestApplication.class)
public class DifyManagerTest {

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
        }
    }

    private StandInServer server;
    private final String[] urls = {Url.baseAppManagementUrl, Url.aiChatMessagesUrl};

    @Before
    public void logIn() {
        server = StandInServer.start(0, 0);
        Url.baseAppManagementUrl = server.url();
        Url.aiChatMessagesUrl = server.url() + "/api/ai/v1/chat-messages";
        Map<String, Object> account = new HashMap<>();
        account.put("username", "student");
        account.put("password", "123456");
        JsonObject login = RxHttp.postJson("/auth/login").addAll(account)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(JsonObject.class)
                .blockingFirst();
        Gson gson = new Gson();
        LoginCache.saveLogin(login.get("token").getAsString(), gson.fromJson(login.get("user"), UserBean.class),
                gson.fromJson(login.get("employee"), EmployeesBean.class));
    }

    @After
    public void stop() {
        LoginCache.clear();
        Url.baseAppManagementUrl = urls[0];
        Url.aiChatMessagesUrl = urls[1];
        server.stop();
    }

    @Test
    public void smallTalkJoinsTheStreamedChunksAndKeepsTheConversation() {
        DifyManager dify = DifyManager.getInstance();
        dify.getRobotConfiguration(dify.getChattingRobotBusinessType(), "deepEva")
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertValue(Arrays.asList(true, true));

        String[] first = talk("今天天气不错", "");
        assertEquals("你说“今天天气不错”，能再和我多说一点吗？", first[1]);
        String[] second = talk("我们去公园了", first[0]);
        assertEquals(first[0], second[0]);
        assertTrue(second[1], second[1].startsWith("我记得你刚才说“今天天气不错”。"));
    }

    /** One turn: the conversation id and the joined answer, checking that the stream ends with message_end. */
    private static String[] talk(String query, String conversationId) {
        List<StreamEvent> events = DifyManager.getInstance().sendNewMessages(query, conversationId)
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoErrors().assertComplete()
                .values();
        assertTrue(events.size() > 2);
        assertEquals("message_end", events.get(events.size() - 1).getEventType());
        String id = ((MessageEvent) events.get(0)).getConversationId();
        assertFalse(id.isEmpty());
        StringBuilder answer = new StringBuilder();
        for (StreamEvent event : events.subList(0, events.size() - 1)) {
            assertEquals("message", event.getEventType());
            assertEquals(id, ((MessageEvent) event).getConversationId());
            answer.append(((MessageEvent) event).getAnswer());
        }
        return new String[]{id, answer.toString()};
    }

    @Test
    public void robotConfigurationFailsForAnUnconfiguredType() {
        DifyManager.getInstance().getRobotConfiguration("chatting", "nobody")
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues()
                .assertErrorMessage("机器人未配置");
    }
}
