/*
 * Talks to the assistant through DifyManager as a logged-in student and checks the streamed
 * replies. The chatting robot's configuration is loaded first. talk() collects one turn's events,
 * checks their shape, and returns the conversation id with the joined answer. The second turn
 * reuses that id and expects the reply to refer back to the first message. A separate test checks
 * that an unconfigured robot fails with the server's message.
 */
package com.lzx.base.module.assistant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lzx.base.module.assistant.ui.event.MessageEvent;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.multimodal.AppTestCase;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DifyManagerTest extends AppTestCase {

    @Before
    public void logInStudent() {
        logIn("student");
    }

    @Test
    public void smallTalkJoinsTheStreamedChunksAndKeepsTheConversation() {
        DifyManager dify = DifyManager.getInstance();
        // The configuration is loaded before any message is sent; its single emission is expected
        // to be a list of two true values.
        dify.getRobotConfiguration(dify.getChattingRobotBusinessType(), "deepEva")
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertValue(Arrays.asList(true, true));

        // An empty conversation id starts a new conversation.
        String[] first = talk("今天天气不错", "");
        assertEquals("你说“今天天气不错”，能再和我多说一点吗？", first[1]);
        String[] second = talk("我们去公园了", first[0]);
        // Passing first[0] continues the same conversation, so the same id comes back.
        assertEquals(first[0], second[0]);
        assertTrue(second[1], second[1].startsWith("我记得你刚才说“今天天气不错”。"));
    }

    /** One turn: the conversation id and the joined answer, checking that the stream ends with message_end. */
    private static String[] talk(String query, String conversationId) {
        List<StreamEvent> events = DifyManager.getInstance().sendNewMessages(query, conversationId)
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoErrors().assertComplete()
                .values();
        // More than two events means at least two message chunks before message_end, so the
        // joining is really exercised.
        assertTrue(events.size() > 2);
        assertEquals("message_end", events.get(events.size() - 1).getEventType());
        String id = ((MessageEvent) events.get(0)).getConversationId();
        assertFalse(id.isEmpty());
        StringBuilder answer = new StringBuilder();
        // Every event except the last must be a message of the same conversation. The closing
        // message_end adds nothing to the answer.
        for (StreamEvent event : events.subList(0, events.size() - 1)) {
            assertEquals("message", event.getEventType());
            assertEquals(id, ((MessageEvent) event).getConversationId());
            answer.append(((MessageEvent) event).getAnswer());
        }
        return new String[]{id, answer.toString()};
    }

    @Test
    public void robotConfigurationFailsForAnUnconfiguredType() {
        // The call must emit no value and end in an error carrying this message, so a missing
        // robot is reported through onError rather than as an empty result.
        DifyManager.getInstance().getRobotConfiguration("chatting", "nobody")
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues()
                .assertErrorMessage("机器人未配置");
    }
}
