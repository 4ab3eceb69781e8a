/*
 * Covers the chat screen's flows J10 to J16 and J20 through ChatTestCase. The screen is opened,
 * flow buttons are pressed, and the described or spoken text is checked. The virtual clock moves
 * forward while speech, timers and server calls run. Results are read back with server(), which
 * sees the posted scale answers and the tasks that were created. In some steps the io scheduler is
 * briefly swapped for trampoline, so that work the flow starts runs at once.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.speech.SpeechCloud;

public class ChatActivityTest extends ChatTestCase {
    /**
     * Expected verbatim both on screen and in spoken, so any change to the greeting text must also
     * be made here.
     */
    static final String GREETING = "嗨，你好呀～我是“心语助手”！今天的你，是想随便聊聊呢，还是想进一步了解一下自己的心理状态？";
    /**
     * The three recommended scale titles, as they appear concatenated in the describe text.
     */
    static final String RECOMMENDED = "《焦虑自评量表》《抑郁自评量表》《睡眠状况自评量表》";

    /** J10: after 5 s the greeting shows and is spoken, with its two buttons; nothing begun, back leaves at once. */
    @Test
    public void entering_greetsWithTwoChoices() {
        open("AI_XLZXS", null);
        // 4900 ms is just short of the 5 s greeting delay, so no button may show yet.
        pass(4900);
        assertTrue(buttons().isEmpty());
        until(() -> spoken.contains(GREETING));
        assertEquals(GREETING, describe());
        assertEquals(Arrays.asList("想简单聊聊", "了解自己的心理状态"), buttons());
        // Nothing has started yet, so back is expected to finish the activity without asking
        // first.
        activity.titleBinding.ivBaseReturn.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * J11: a spoken and a typed sentence each get the AI's answer; an empty typed one is refused.
     * The speech service starts the welcome at once, as on real threads it may: listening still opens after it.
     */
    @Test
    public void smallTalk_spokenAndTypedSentencesGetAnswers() {
        open("AI_XLZXS", null);
        // With trampoline, the io work triggered by the press runs at once on the calling thread.
        // This covers the speech service starting the welcome immediately, and the clock is
        // restored right afterwards.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        press("想简单聊聊");
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        // Feeds a recognised sentence to the app as if the user had said it.
        SpeechCloud.say("今天下雨了");
        until(() -> spoken.stream().anyMatch(s -> s.startsWith("你说“今天下雨了”")));
        assertEquals("今天下雨了", ((TextView) activity.findViewById(R.id.tv_send_input)).getText().toString());
        assertTrue(describe().startsWith("你说“今天下雨了”"));

        until(() -> popup() != null && popup().findViewById(R.id.tv_switch_keyboard) != null);
        popup().findViewById(R.id.tv_switch_keyboard).performClick();
        until(() -> popup() != null && popup().findViewById(R.id.chat_iv_send) != null);
        popup().findViewById(R.id.chat_iv_send).performClick();
        // Tapping send with an empty field must show this toast and send nothing.
        assertEquals("不能发送空内容哦！", toastText());
        ((EditText) popup().findViewById(R.id.chat_et_characters)).setText("我有点紧张");
        popup().findViewById(R.id.chat_iv_send).performClick();
        until(() -> spoken.stream().anyMatch(s -> s.contains("你说“我有点紧张”")));
        // The second answer repeats the first sentence, so the AI context must keep earlier turns.
        assertEquals("我记得你刚才说“今天下雨了”。你说“我有点紧张”，能再和我多说一点吗？", describe());
    }

    /** J12: the horn turns speech off (texts are typed out) and on again; here with a calm pressure check (J13's other branch). */
    @Test
    public void horn_turnsSpeechOffAndOn() {
        open("AI_XLZXS", null);
        until(() -> describe().equals(GREETING));
        // The horn is turned off before the check's intro, so the intro is only typed out and
        // never sent to synthesis.
        activity.findViewById(R.id.iv_horn).performClick();
        assertFalse(ChatStatusCache.getVoiceBroadcastStatus());
        press("了解自己的心理状态");
        String intro = ScaleCache.getScalePressure().getBasic().getDescription();
        // The wait allows 100 ms per character of the intro plus 1 s. For a 40-character intro
        // that is 5000 ms, before the whole text is expected on screen.
        pass(100L * intro.length() + 1000);
        assertEquals(intro, describe());
        assertFalse(spoken.contains(intro));

        activity.findViewById(R.id.iv_horn).performClick();
        assertTrue(ChatStatusCache.getVoiceBroadcastStatus());
        press("开始了解（预计花费30s）");
        // With the horn back on, the first pressure question must be spoken.
        until(() -> spoken.contains(ScaleCache.getScalePressure().getQuestions().get(0).getDesc()));
        // Five "从不" answers lead to the calm branch, which has a "去聊天" button and no
        // recommendation.
        for (int i = 0; i < 5; i++) answer("从不");
        until(() -> buttons().contains("去聊天"));
        assertTrue(describe().startsWith("现在状态很好，不需要额外测评。"));
        assertEquals("pressure", submitted.get(0).get("evaType").getAsString());
        // The server marks the pressure scale as finished once the submission arrives.
        assertTrue(server("/app/multimodalEva/myFinishScale").getAsJsonObject().get("finishPressureScale").getAsBoolean());
    }

    /** J13 + J14: the pressure check's answers are submitted and scales recommended; accepting them activates the AI task. */
    @Test
    public void pressureCheck_recommends_acceptingActivatesTask() {
        open("AI_XLZXS", null);
        press("了解自己的心理状态");
        press("开始了解（预计花费30s）");
        until(() -> describe().startsWith("1/5 "));
        // Five "总是" answers lead to the branch that recommends scales.
        for (int i = 0; i < 5; i++) answer("总是");
        until(() -> buttons().contains("确认使用"));
        assertEquals("根据你的回答，我为你推荐了更适合当前状态的测评" + RECOMMENDED, describe());
        JsonObject body = submitted.get(0);
        assertEquals(5, body.getAsJsonObject("answer").size());
        // The recommendation is stored on the server as the scale ids, in this order.
        assertEquals("[\"SAS\",\"SDS\",\"SLEEP\"]", server("/app/multimodalEva/myFinishScale").getAsJsonObject().get("scaleIds").toString());
        // No task exists before "确认使用" is pressed.
        assertEquals(0, myTasks().size());

        press("确认使用");
        until(() -> buttons().contains("我知道了"));
        assertEquals("测评简介", ((TextView) activity.findViewById(R.id.tv_ccv_title)).getText().toString());
        JsonObject task = myTasks().get(0).getAsJsonObject();
        assertEquals("ai", task.get("evaSource").getAsString());
        // One AI task is created that holds all three recommended scales.
        assertEquals(3, task.getAsJsonArray("taskScaleInfos").size());
    }

    /** J15: "继续使用" makes an AI task of the last recommendation. */
    @Test
    public void continueUsing_createsTaskFromLastRecommendation() {
        // The login has to come before the server() calls, because they act as the logged-in
        // student.
        logIn("student");
        // A previous pressure submission is placed on the server so that the screen offers the
        // last recommendation instead of starting a new check.
        server("/app/multimodalEva/submitScale", Map.of("evaType", "pressure", "scaleId", "PRESSURE",
                "answer", Map.of("1", "D", "2", "D", "3", "D", "4", "D", "5", "D")));
        open("AI_XLZXS", null);
        press("了解自己的心理状态");
        until(() -> describe().contains("上次推荐"));
        assertTrue(describe().contains(RECOMMENDED));
        assertEquals(Arrays.asList("重新了解", "继续使用", "自行选择"), buttons());
        press("继续使用");
        until(() -> buttons().contains("我知道了"));
        JsonObject task = myTasks().get(0).getAsJsonObject();
        assertEquals("ai", task.get("evaSource").getAsString());
        assertEquals("焦虑自评量表、抑郁自评量表、睡眠状况自评量表", task.get("scaleName").getAsString());
    }

    /** J16: scales chosen in the selection popup make a task of my own; none chosen is refused. */
    @Test
    public void chooseScales_createsOwnTask() {
        open("AI_XLZXS", null);
        press("了解自己的心理状态");
        press("自行选择");
        // The title items load asynchronously, so the wait lasts until at least one is visible.
        until(() -> popup() != null && !find(popup(), v -> v.getId() == R.id.tv_item_title).isEmpty());
        popup().findViewById(R.id.cbv_confirm).performClick();
        assertEquals("您还未选择量表", toastText());
        ((View) text(popup(), "焦虑自评量表").getParent()).performClick();
        popup().findViewById(R.id.cbv_confirm).performClick();
        until(() -> buttons().contains("我知道了"));
        JsonObject task = myTasks().get(0).getAsJsonObject();
        assertEquals("self", task.get("evaSource").getAsString());
        assertEquals("焦虑自评量表", task.get("scaleName").getAsString());
    }

    /** J20: once a task's scales are registered, leaving asks first; "留下" stays, "仍然离开" leaves. */
    @Test
    public void leavingAfterAnsweringBegan_asksFirst() {
        logIn("student");
        // The task is created on the server for the student, with no mode and the SLEEP scale,
        // before the screen is opened from the newest task.
        server.assignTask("student", null, "SLEEP");
        openNewestTask();
        until(() -> buttons().contains("我知道了"));
        activity.titleBinding.ivBaseReturn.performClick();
        assertEquals("离开页面所填内容将不会保留哦！", popupWith("退出提示", com.lzx.base_toolkit.R.id.tv_remider_content));
        // Cancel keeps the screen open.
        popup().findViewById(com.lzx.base_toolkit.R.id.tv_btn_cancel).performClick();
        assertFalse(activity.isFinishing());
        // 600 ms is more than the half second in which the back button ignores a second tap.
        pass(600);
        activity.titleBinding.ivBaseReturn.performClick();
        popupWith("退出提示", com.lzx.base_toolkit.R.id.tv_remider_content);
        popup().findViewById(com.lzx.base_toolkit.R.id.tv_btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    private com.google.gson.JsonArray myTasks() {
        // The same page query as openNewestTask, so index 0 is the newest task.
        return server("/app/multimodalEva/myTask?pageNum=1&pageSize=21").getAsJsonObject().getAsJsonArray("records");
    }
}
