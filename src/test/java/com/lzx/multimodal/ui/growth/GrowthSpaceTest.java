/*
 * Walks the growth space for the seeded 焦虑情绪 theme through its real screens: the theme list, the
 * checklist of five modules, and the video, scale, reason, logo and report screens. Module records
 * are written and read straight over HTTP with save() and record(). Screens are reached through
 * the same popups a user taps, via checklist() and module(). Every Rx computation timer runs on
 * the clock field, so tests advance time by hand. Drags are sent as raw touch events to the
 * activity, aiming the dragged label's centre at the target.
 */
package com.lzx.multimodal.ui.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;
import com.lzx.multimodal.ui.growth.widget.ReasonOptionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import rxhttp.wrapper.param.RxHttp;

/** Growth space jobs J26–J32 on the seeded theme 焦虑情绪 (31: VIDEO 311, SCALE 312, REASON 313, LOGO 314, REPORT 315). */
@Config(qualifiers = "w1280dp-h800dp-land")
public class GrowthSpaceTest extends AppTestCase {

    /** Rx's computation scheduler (timers, the video's 1 s counter) runs on this clock. */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Installs the clock hook before logging in and before any screen subscribes, so every timer
     * created afterwards uses the test clock.
     */
    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        logIn("student");
    }

    @After
    public void tearDown() {
        // Clearing the handler with null gives the next test the default computation scheduler
        // again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void j26_themeShowsItsChildrenAndItsPopupOpensTheChecklist() {
        RoomForGrowthActivity themes = themes();
        assertEquals("心理成长空间", text(themes.titleBinding.getRoot(), R.id.tv_base_title));
        View first = item(themes.binding.recyclerView, 0);
        assertEquals(2, themes.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("焦虑情绪", text(first, R.id.tv_item_title));
        assertEquals("认识焦虑，找到让自己安心的方法", text(first, R.id.tv_item_describe));
        // The header text arrives from a separate request, so the test waits for it instead of
        // reading it right after the list.
        idleUntil(() -> themes.binding.tvTitle.length() > 0); // the header's own query may come after the list's
        assertEquals("心理成长空间", themes.binding.tvTitle.getText().toString());
        assertEquals("在主题训练中认识情绪、学会应对", themes.binding.tvDescribe.getText().toString());

        first.performClick();
        // Tapping a theme opens a popup rather than a screen. popup() waits until a showing popup
        // holds the instructions view.
        View popup = popup(R.id.tv_instructions);
        assertEquals("我的焦虑情绪清单", text(popup, R.id.tv_title));
        assertTrue(text(popup, R.id.tv_describe).startsWith("焦虑是面对压力时的正常反应"));
        popup.findViewById(R.id.customButtonView).performClick();
        Intent next = nextStarted(RoomForGrowthListActivity.class);
        assertEquals(31, next.getIntExtra("classifyId", 0));
        assertEquals("焦虑情绪", next.getStringExtra("classifyName"));
        assertEquals("JL", next.getStringExtra("classifyCode"));
    }

    @Test
    public void j27_checklistMarksDoneModulesAndOpensTheReportOnlyWhenAllAreDone() {
        // Records for modules 311 (video) and 312 (scale) exist, so exactly the first two
        // checklist cards must show the done mark.
        save(311, new HashMap<>());
        save(312, Map.of("score", 8, "result", "低"));
        RoomForGrowthListActivity list = checklist();
        assertEquals("我的焦虑情绪清单", text(list.titleBinding.getRoot(), R.id.tv_base_title));
        RecyclerView modules = list.binding.recyclerView;
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 2, item(modules, i).findViewById(R.id.iv_item_complete).getVisibility() == View.VISIBLE);
        }
        // The report card, position 4, only shows a reminder while any module is still open.
        item(modules, 4).performClick();
        assertEquals("未完成提示", popupText(com.lzx.base.R.id.tv_remider_title));

        save(313, Map.of("result", "{}"));
        save(314, Map.of("result", "{}"));
        // With all four records saved, a refresh reloads them. The wait ends when the report card
        // shows its done mark.
        list.binding.refreshLayout.autoRefresh();
        idleUntil(() -> item(modules, 4).findViewById(R.id.iv_item_complete).getVisibility() == View.VISIBLE);
        item(modules, 4).performClick();
        View explaining = popup(R.id.speechVoiceHornView);
        assertEquals("查看你的焦虑主题成长报告。", text(explaining, R.id.tv_describe));
        explaining.findViewById(R.id.customButtonView).performClick();
        assertEquals(315, nextStarted(RoomForGrowthReportActivity.class).getIntExtra("classifyId", 0));
    }

    @Test
    public void j28_videoIsSavedOnlyAfterAMinuteOfPlayback() {
        Intent intent = module(checklist(), 0);
        // The video module's resource URL is expected to end in .wav.
        assertTrue(intent.getStringExtra("resourceUrl").endsWith(".wav"));
        RoomForGrowthVideoActivity video = start(intent);
        // The minute counts only while playing, so counting starts after ExoPlayer reports
        // playback.
        idleUntil(() -> video.binding.playerVideoView.getExoPlayer().isPlaying());
        // 59 seconds is one short of the minute, so the button only toasts and the record's
        // updateTime stays null because nothing was saved.
        seconds(59);
        video.binding.customButtonView.performClick();
        assertEquals("需要至少查看一分钟，才能完成任务", toastText());
        assertTrue(record(311).get("updateTime").isJsonNull());

        // The sixtieth second reaches the minute, so the same button now saves the record and
        // shows the done popup.
        seconds(1);
        video.binding.customButtonView.performClick();
        View done = popup(com.lzx.base.R.id.tv_remider_title);
        assertEquals("完成训练", text(done, com.lzx.base.R.id.tv_remider_title));
        assertEquals("你已看完短片，继续下一步吧！", text(done, com.lzx.base.R.id.tv_remider_content));
        assertFalse(record(311).get("updateTime").isJsonNull());
    }

    @Test
    public void j29_scaleComputesScoreGradeAndAdviceAndSavesThem() {
        RoomForGrowthScaleActivity scale = start(module(checklist(), 1));
        // The first of five questions.
        assertEquals("1/5", scale.binding.tvNumberTotal.getText().toString());
        assertEquals("我会因为一点小事而担心很久", scale.binding.tvTopic.getText().toString());
        scale.binding.customButtonView.performClick();
        // Pressing the button before choosing an option only toasts and does not advance.
        assertEquals("当前未作答.", toastText());
        for (int q = 0; q < 5; q++) {
            // Picking the third option on each of the five questions gives 5 × 3 = 15 points.
            item(scale.binding.recyclerView, 2).findViewById(R.id.constraint).performClick(); // 有时如此 = 3 points
            scale.binding.customButtonView.performClick();
        }
        // After the fifth answer the scale screen finishes itself and starts the result screen.
        assertTrue(scale.isFinishing());

        RoomForGrowthScaleResultActivity result = start(nextStarted(RoomForGrowthScaleResultActivity.class));
        String advice = "你有一定程度的焦虑，可以尝试深呼吸、运动或与信任的人倾诉。"; // grade 1 (11–17)
        assertEquals("15", result.binding.tvFraction.getText().toString());
        assertEquals(advice, result.binding.tvDescribe.getText().toString());
        // The record time is today's date in yyyy/MM/dd form.
        assertEquals("记录时间:" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), result.binding.tvCreateTime.getText().toString());
        result.binding.customButtonView.performClick();
        assertEquals("自评完成，真棒！", popupText(com.lzx.base.R.id.tv_remider_content));
        JsonObject saved = record(312);
        // The score and the advice text shown on the result screen are both saved to record 312.
        assertEquals(15, saved.get("score").getAsInt());
        assertEquals(advice, saved.get("result").getAsString());
    }

    @Test
    public void j30_reasonsLabelledByDraggingAreSavedAndRestored() {
        Intent intent = module(checklist(), 2);
        RoomForGrowthReasonActivity reason = start(intent);
        idleUntil(() -> reason.binding.getRoot().getVisibility() == View.VISIBLE);
        RecyclerView reasons = reason.binding.recyclerView;
        // Floating() is looked up after the first move, because the screen adds the floating copy
        // to its root only once a drag starts.
        drag(reason, reason.binding.reasonOptionView0, () -> floating(reason).getRect(), item(reasons, 0)); // 学业 → 考试成绩
        assertEquals("学业", text(item(reasons, 0), R.id.tv_item_label));

        // Position 6 is the add item after the six preset reasons.
        item(reasons, 6).performClick(); // 添加
        View add = popup(R.id.et_content);
        ((TextView) add.findViewById(R.id.et_content)).setText("作业太多");
        add.findViewById(R.id.tv_btn_save).performClick();
        // A reason already in the list is refused with a toast, and the popup stays open for
        // another try.
        assertEquals("您输入的原因已存在在列表中。", toastText());
        ((TextView) add.findViewById(R.id.et_content)).setText("睡不好");
        // The counter shows the typed length against the limit: 睡不好 is 3 characters of 10.
        assertEquals("3/10", text(add, R.id.tv_statistics));
        add.findViewById(R.id.tv_btn_save).performClick();
        // The new reason takes position 6 and pushes the add item behind it.
        assertEquals("睡不好", text(item(reasons, 6), R.id.tv_item_title));
        drag(reason, reason.binding.reasonOptionView1, () -> floating(reason).getRect(), item(reasons, 6)); // 人际 → 睡不好

        reason.binding.customButtonView.performClick();
        assertEquals("你已经理清了焦虑的来源！", popupText(com.lzx.base.R.id.tv_remider_content));
        // Every label is saved as a key, even with no reasons, so 家庭 maps to an empty list.
        assertEquals(Map.of("学业", List.of("考试成绩"), "人际", List.of("睡不好"), "家庭", List.of()), result(313));

        // Reopening with the same intent reloads record 313. The labels must come back on the same
        // rows.
        RoomForGrowthReasonActivity again = start(intent);
        idleUntil(() -> again.binding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("学业", text(item(again.binding.recyclerView, 0), R.id.tv_item_label));
        assertEquals("睡不好", text(item(again.binding.recyclerView, 6), R.id.tv_item_title));
        assertEquals("人际", text(item(again.binding.recyclerView, 6), R.id.tv_item_label));
    }

    @Test
    public void j30_aLabelLetGoOnItsOwnReasonStaysThere() {
        RoomForGrowthReasonActivity reason = start(module(checklist(), 2));
        idleUntil(() -> reason.binding.getRoot().getVisibility() == View.VISIBLE);
        RecyclerView reasons = reason.binding.recyclerView;
        drag(reason, reason.binding.reasonOptionView0, () -> floating(reason).getRect(), item(reasons, 0)); // 学业 → 考试成绩
        View first = item(reasons, 0);
        // The drag starts on the first reason's own label and lifts over the same reason. The
        // label must stay shown there rather than being removed.
        drag(reason, first.findViewById(R.id.iv_item_label), () -> floating(reason).getRect(), first); // pressed, let go there
        assertEquals(View.VISIBLE, item(reasons, 0).findViewById(R.id.tv_item_label).getVisibility());
    }

    @Test
    public void j30_restoredReasonsTakeNoTapForTheAddItem() {
        save(313, Map.of("result", "{\"人际\":[\"睡不好\"]}"));
        Intent intent = module(checklist(), 2);
        RoomForGrowthReasonActivity reason;
        // Holding the server object's monitor keeps the saved record from arriving until the list
        // has laid out its seven children. That is the order these taps must survive.
        synchronized (server) { // the saved record comes after the list's first layout, as on the kiosk
            reason = start(intent);
            idleUntil(() -> reason.binding.recyclerView.getChildCount() == 7);
        }
        idleUntil(() -> reason.binding.getRoot().getVisibility() == View.VISIBLE);
        for (int i = 0; i < 7; i++) { // the six presets and 睡不好; 添加 comes after them
            item(reason.binding.recyclerView, i).performClick();
            View shown = latestPopup();
            // A tap on a restored reason may open no popup or an unrelated one, but never the add
            // popup with its text field.
            assertTrue(shown == null || !shown.isShown() || shown.findViewById(R.id.et_content) == null);
        }
    }

    @Test
    public void j31_labelsPlacedIntoTheQuadrantsAreSavedAndRestored() {
        Intent intent = module(checklist(), 3);
        RoomForGrowthLogoActivity logo = start(intent);
        // Advances the clock so the screen's 2 s wait elapses and it loads.
        clock.advanceTimeBy(2, TimeUnit.SECONDS); // the screen's 2 s wait before loading
        idleUntil(() -> logo.binding.getRoot().getVisibility() == View.VISIBLE);
        TextView label = logo.binding.statusCurrentQuestion;
        assertEquals("紧张", label.getText().toString());
        // After each drop, the same TextView shows the next label to place: first 紧张, then 不安,
        // then 心跳快.
        drag(logo, label, () -> rect(label), logo.binding.logoContainerView11); // → 我的感受
        idleUntil(() -> "不安".contentEquals(label.getText()) && label.getVisibility() == View.VISIBLE);
        drag(logo, label, () -> rect(label), logo.binding.logoContainerView22); // → 求助对象
        idleUntil(() -> "心跳快".contentEquals(label.getText()) && label.getVisibility() == View.VISIBLE);

        logo.binding.customButtonView.performClick();
        assertEquals("你的情绪符号已经完成！", popupText(com.lzx.base.R.id.tv_remider_content));
        // All four quadrants are saved as keys, and those without labels map to empty lists.
        assertEquals(Map.of("我的感受", List.of("紧张"), "身体信号", List.of(), "我的力量", List.of(), "求助对象", List.of("不安")), result(314));

        RoomForGrowthLogoActivity again = start(intent);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idleUntil(() -> again.binding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(List.of("紧张"), again.binding.logoContainerView11.getLabelData());
        assertEquals(List.of("不安"), again.binding.logoContainerView22.getLabelData());
        // On restore the current label continues after the two labels already placed.
        assertEquals("心跳快", again.binding.statusCurrentQuestion.getText().toString());
    }

    @Test
    public void j32_reportShowsTheSavedScaleReasonAndLogoRecords() {
        save(311, new HashMap<>());
        save(312, Map.of("score", 15, "result", "自评建议"));
        // The reason and logo records also carry each module's remark config as advice, as the
        // screens save it.
        save(313, Map.of("result", "{\"学业\":[\"考试成绩\",\"作业太多\"],\"人际\":[],\"家庭\":[\"家里争吵\"]}", "advice", config(313)));
        save(314, Map.of("result", "{\"我的感受\":[\"紧张\"],\"身体信号\":[\"心跳快\",\"失眠\"]}", "advice", config(314)));
        RoomForGrowthReportActivity report = start(module(checklist(), 4));
        assertEquals("焦虑成长报告", text(report.titleBinding.getRoot(), R.id.tv_base_title));
        idleUntil(() -> report.binding.tvStateDescribe.length() > 0);
        // A score of 15 falls in the 11–17 band, so the state word is 中.
        assertEquals("当前焦虑情绪得分15，状态为中", report.binding.tvStateDescribe.getText().toString());
        assertEquals("自评建议", report.binding.tvDescribe.getText().toString());
        assertEquals("焦虑从哪来", report.binding.tvItemReasonTitle.getText().toString());
        assertEquals("学业：考试成绩/作业太多", text(item(report.binding.rvReason, 0), R.id.tv_item_reason));
        // Position 2 is 家庭. The 人际 row at position 1 stays in the list even though its list is
        // empty.
        assertEquals("家庭：家里争吵", text(item(report.binding.rvReason, 2), R.id.tv_item_reason));
        assertEquals("我的情绪符号", report.binding.tvItemLogoTitle.getText().toString());
        View feelings = item(report.binding.rvLogo, 1);
        assertEquals("身体信号", text(feelings, R.id.tv_item_logo_title));
        ViewGroup chips = feelings.findViewById(R.id.rv_item_logo);
        // Chip 1 of the body-signal row is the second saved item, 失眠.
        assertEquals("失眠", text(chips.getChildAt(1), R.id.tv_logo));
        assertEquals("焦虑情绪状态总结报告", report.binding.tvReportSummaryTitle.getText().toString());
        assertTrue(report.binding.tvReportSummary.getText().toString().contains("自评得分为15分"));
    }

    // ------------------------------------------------------------------ helpers

    /** Plays on for the given seconds: the player's clock first, then the counter's tick. */
    private void seconds(int n) {
        // Ends each second with a plain idle, so that work the clock tick posted to the main
        // thread runs before the next second.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opened as the home screen opens the growth space (XLCZKJ). */
    private static RoomForGrowthActivity themes() {
        // classifyId 3 is the growth space's category, whose children are the themes.
        return start(new Intent(RuntimeEnvironment.getApplication(), RoomForGrowthActivity.class)
                .putExtra("classifyName", "心理成长空间").putExtra("classifyCode", "XLCZKJ").putExtra("classifyId", 3));
    }

    /** J26's path into the checklist of 焦虑情绪, through the theme popup (which also sets GrowthManager's theme). */
    private RoomForGrowthListActivity checklist() {
        RoomForGrowthActivity themes = themes();
        item(themes.binding.recyclerView, 0).performClick();
        popup(R.id.customButtonView).findViewById(R.id.customButtonView).performClick();
        RoomForGrowthListActivity list = start(nextStarted(RoomForGrowthListActivity.class));
        // Waits until all five modules of the theme are listed, because the list loads
        // asynchronously.
        idleUntil(() -> list.binding.recyclerView.getAdapter().getItemCount() == 5);
        return list;
    }

    /** Taps a module of the checklist and the explaining popup's button; returns the intent it starts. */
    private Intent module(RoomForGrowthListActivity list, int position) {
        item(list.binding.recyclerView, position).performClick();
        popup(R.id.customButtonView).findViewById(R.id.customButtonView).performClick();
        // No class is given, because each module starts a different screen.
        return nextStarted(null);
    }

    /**
     * A finger goes down on the view, moves, and is moved on until the dragged thing's rect sits
     * centred on the target, then lifts (the user watches the label, not the finger).
     */
    private static void drag(Activity activity, View from, Supplier<Rect> dragged, View target) {
        // Both rects are global visible rects, in the same coordinates as the touch events sent to
        // the whole activity.
        Rect start = rect(from), goal = rect(target);
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        // A first move at the start point starts the drag, so dragged.get() gives the dragged
        // thing's position for a finger still at the start.
        touch(activity, down, MotionEvent.ACTION_MOVE, start.centerX(), start.centerY());
        Rect now = dragged.get();
        // Moves the finger by the gap between the dragged centre and the goal centre. For example,
        // a finger at 90 with the label centred at 100 and the target at 400 goes to 90 + 400 −
        // 100 = 390.
        float x = start.centerX() + goal.centerX() - now.centerX(), y = start.centerY() + goal.centerY() - now.centerY();
        touch(activity, down, MotionEvent.ACTION_MOVE, x, y);
        touch(activity, down, MotionEvent.ACTION_UP, x, y);
        // Gives the drop's posted work a full second to run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static void touch(Activity activity, long down, int action, float x, float y) {
        // Every event of one gesture shares the down time. Only the event time and action change.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        // Events come from the MotionEvent pool and are returned to it once dispatched.
        event.recycle();
        // 50 ms between events lets the screen's handlers run and see the events as a real
        // movement.
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    private static Rect rect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** The label copy following the finger: the reason screen adds it last to its root. */
    private static ReasonOptionView floating(RoomForGrowthReasonActivity reason) {
        return (ReasonOptionView) reason.binding.getRoot().getChildAt(reason.binding.getRoot().getChildCount() - 1);
    }

    /** Content of the popup shown last, once it shows and holds the view. */
    public static View popup(int id) {
        // Waits for the latest popup to be showing and to contain the view. An older popup, or one
        // still opening, does not count.
        idleUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String popupText(int id) {
        return text(popup(id), id);
    }

    public static String text(View root, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The module's remark config list as the server's tree gives it, in JSON. */
    static String config(int classifyId) {
        ClassifyTreeRemarkBean remark = GrowthManager.getInstance().getClassifyTreeRemarkBean(
                ClassifyTreeManager.getInstance().queryClassifyTreeByClassifyId(classifyId).blockingFirst().getRemark());
        // A module's remark has either a reason or a logo part. Whichever is present gives the
        // config, sent as a JSON string.
        return new Gson().toJson((remark.getReason() != null ? remark.getReason() : remark.getLogo()).getConfig());
    }

    static JsonObject record(int classifyId) {
        // Reads a module's saved record for the logged-in user. Before any save its updateTime is
        // JSON null, as the video test relies on.
        return RxHttp.get("/app/multimodalEva/empClassify/qyeryEmpClassifyByClassifyId").add("classifyId", classifyId)
                .setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(JsonObject.class).blockingFirst();
    }

    /** The saved {title: [items]} result of a module. */
    static Map<String, List<String>> result(int classifyId) {
        // The record's "result" field is a JSON string itself, so it is parsed a second time into
        // a map of lists.
        return new Gson().fromJson(record(classifyId).get("result").getAsString(), new TypeToken<Map<String, List<String>>>() {
        }.getType());
    }

    static void save(int classifyId, Map<String, Object> body) {
        // The body is copied because callers pass immutable Map.of maps, and classifyId has to be
        // added.
        Map<String, Object> json = new HashMap<>(body);
        json.put("classifyId", classifyId);
        RxHttp.postJson("/app/multimodalEva/empClassify/saveOrUpdateEmpClassIfyRecord").addAll(json)
                .setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(Boolean.class).blockingFirst();
    }
}
