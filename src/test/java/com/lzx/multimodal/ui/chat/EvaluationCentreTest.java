/*
 * Drives the evaluation centre through its real screens against a test server: the task grid,
 * starting and deleting tasks, the answer sheet and the report. Each test logs in, creates tasks
 * over the network and submits answers with the static helpers, then opens MyTaskActivity and
 * waits with idleUntil until the grid or screen has loaded. Cards and buttons are checked through
 * texts(), which flattens a view's texts, and buttons(), which encodes the visible buttons as
 * letters. The report test puts a TestScheduler in place of Rx's computation scheduler, and the
 * @After method resets that hook again.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzx.base.widget.RefreshView;
import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.InquireBean;
import com.lzx.multimodal.ui.chat.bean.MyTaskBean;
import com.lzx.multimodal.ui.chat.bean.ScaleConfigBean;
import com.lzx.multimodal.ui.chat.bean.ScaleDataBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.report.QuestionnaireActivity;
import com.lzx.multimodal.ui.chat.report.ReportActivity;
import com.lzx.multimodal.ui.chat.report.ReportExcessiveActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import rxhttp.wrapper.param.RxHttp;

/** Evaluation centre (J21–J25): my tasks, answer sheet and reports against the stand-in server. */
@Config(qualifiers = "w1280dp-h800dp-land") // the kiosk's landscape screen: the layouts need its width
public class EvaluationCentreTest extends AppTestCase {

    /**
     * Runs after every test so that the TestScheduler installed in the report test does not drive
     * the computation timers of the next test.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * Creates a task for the logged-in user through NetManager and blocks until the server returns
     * the new task's id. The second argument is always null here.
     */
    private static int createTask(String... scaleIds) {
        return NetManager.getInstance().createTask(Arrays.asList(scaleIds), null).toObservableResponse(Integer.class).blockingFirst();
    }

    /** Submits the scale of a task as ChatActivity does: answers A,B,C,A…, samples, one AI interview on question 3. */
    private static void submit(int taskId, String scaleId, int questions) {
        // The fields mirror what ChatActivity submits, so the task becomes completed and its
        // answer sheet and report have data to show.
        ScaleDataBean bean = new ScaleDataBean();
        bean.setEvaType("standard");
        bean.setTaskId(taskId);
        bean.setScaleId(scaleId);
        // The start and end times are 65 seconds apart, which the answer sheet must show as
        // 00时01分05秒.
        bean.setStartTime("2026-01-05 10:00:00");
        bean.setEndTime("2026-01-05 10:01:05");
        // Keys are question numbers from 1. The letter cycles with (q - 1) % 3: q=1 gives A, q=3
        // gives C and q=4 gives A again.
        for (int q = 1; q <= questions; q++) {
            bean.getAnswer().put(q, String.valueOf((char) ('A' + (q - 1) % 3)));
        }
        // Only question 3 gets an interview result. The answer sheet shows its reason on row 3,
        // and rows without one hide their fold view.
        InquireBean.ResultBean deep = new InquireBean.ResultBean();
        deep.setReason("考试前担心成绩");
        deep.setPerformance("说话时语速加快");
        bean.getDeepAnalysis().put(3, deep);
        // Each sample list is chosen so its mean is its middle value: heart rate averages 80 and
        // RR averages 750, with minimum 650 and maximum 850, as the report test expects.
        bean.setHeartRate(Arrays.asList(70, 80, 90));
        bean.setBloodOxygen(Arrays.asList(97, 98, 99));
        bean.setRr(Arrays.asList(850, 750, 650));
        // The bean's JSON is posted straight to the submit endpoint, without any screen, and the
        // call blocks until the server answers.
        RxHttp.postJson("/app/multimodalEva/submitScale").addAll(new Gson().toJson(bean))
                .setDomainTobaseAppManagementUrlIfAbsent().toObservableResponse(String.class).blockingFirst();
    }

    /** All texts under a view, one per line. */
    private static String texts(View v) {
        // A TextView is returned as a single line. Otherwise the children are walked depth first
        // in child order, and visibility is not checked, so texts of hidden views are included
        // too.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static MyTaskActivity openMyTasks() {
        // Opens the grid the way the evaluation centre entry does, with the category name as an
        // extra.
        return start(new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class).putExtra("classifyName", "测评中心"));
    }

    /** The card at a position of the task grid, scrolled into view. */
    private static View card(MyTaskActivity activity, int position) {
        // Goes through item(), which scrolls the position into view before returning it, so
        // positions far down the 21-card grid can be read.
        return item(((RefreshView) activity.findViewById(R.id.refreshView)).getRecyclerView(), position);
    }

    private static int cards(MyTaskActivity activity) {
        // Counts the adapter's items, not the laid-out children, so the count is right even for
        // cards that are off screen.
        return ((RefreshView) activity.findViewById(R.id.refreshView)).getRecyclerView().getAdapter().getItemCount();
    }

    /** The card's visible buttons: s(tart) q(uestionnaire) r(eport) d(elete). */
    private static String buttons(View card) {
        StringBuilder sb = new StringBuilder();
        // The index in ids matches the letter at the same index in "sqrd". For example, only the
        // questionnaire and report buttons visible gives "qr".
        int[] ids = {R.id.mt_task_start, R.id.mt_task_questionnaire, R.id.mt_task_report, R.id.mt_task_delete};
        for (int i = 0; i < ids.length; i++) {
            if (card.findViewById(ids[i]).getVisibility() == View.VISIBLE) sb.append("sqrd".charAt(i));
        }
        return sb.toString();
    }

    @Test
    public void myTasksPageInWithTheButtonsOfEachState() {
        // The mix gives each card state: a completed SLEEP task, twenty open SAS tasks of the
        // student's own, and one SDS task assigned by a teacher.
        logIn("student");
        int done = createTask("SLEEP");
        submit(done, "SLEEP", 5);
        for (int i = 0; i < 20; i++) createTask("SAS");
        server.assignTask("student", "deep", "SDS");
        MyTaskActivity activity = openMyTasks();
        // The first page is expected to hold 21 cards. The completed task only appears after a
        // load-more.
        idleUntil(() -> cards(activity) == 21);

        String teacher = texts(card(activity, 0));
        assertTrue(teacher, teacher.startsWith("抑郁自评量表\n未完成\n评估来源：老师布置\n测评创建时间："));
        assertEquals("s", buttons(card(activity, 0))); // a teacher's task cannot be deleted
        // Card 20 is one of the student's own open SAS tasks, so it can be started and deleted.
        assertEquals("sd", buttons(card(activity, 20)));

        SmartRefreshLayout layout = activity.findViewById(com.lzx.base.R.id.refreshLayout);
        layout.autoLoadMore();
        // The second page adds exactly one card, the completed SLEEP task, which offers the answer
        // sheet and the report but no start or delete.
        idleUntil(() -> cards(activity) == 22);
        assertTrue(texts(card(activity, 21)).startsWith("睡眠状况自评量表\n已完成\n"));
        assertEquals("qr", buttons(card(activity, 21)));
        // Lets the previous load-more settle on the main looper first. Otherwise autoLoadMore
        // could return false only because a load is still in progress.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(layout.autoLoadMore()); // page 2 of 2: no more data
    }

    @Test
    public void startingATaskOpensTheChatWithIt() {
        logIn("student");
        // the scale configuration the chat entrance cached before
        ScaleCache.saveScaleConfig(NetManager.getInstance().getScaleConfig().toObservableResponse(ScaleConfigBean.class).blockingFirst()).blockingFirst();
        int taskId = createTask("SAS", "SDS");
        MyTaskActivity activity = openMyTasks();
        // Waits for both the count and the start button, because the grid can report one item
        // before that card's view is bound.
        idleUntil(() -> cards(activity) == 1 && card(activity, 0).findViewById(R.id.mt_task_start) != null);

        card(activity, 0).findViewById(R.id.mt_task_start).performClick();
        // The click starts ChatActivity asynchronously, so the test waits until the shadow
        // application has a pending started intent before reading it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = nextStarted(ChatActivity.class);
        assertEquals("CPZX", chat.getStringExtra("classifyCode"));
        // The task travels to the chat as JSON in the "data" extra. Both scales created for it
        // must survive the round trip.
        MyTaskBean.RecordsBean task = new Gson().fromJson(chat.getStringExtra("data"), MyTaskBean.RecordsBean.class);
        assertEquals(taskId, (int) task.getTaskId());
        assertEquals(2, task.getTaskScaleInfos().size());
    }

    @Test
    public void deletingATaskRemovesItAfterTheConfirmation() {
        logIn("student");
        createTask("SAS");
        createTask("SDS");
        MyTaskActivity activity = openMyTasks();
        idleUntil(() -> cards(activity) == 2);

        card(activity, 0).findViewById(R.id.mt_task_delete).performClick();
        View popup = latestPopup();
        assertEquals("是否要删除此任务？", ((TextView) popup.findViewById(com.lzx.base.R.id.tv_remider_content)).getText().toString());
        // The server still counts both tasks while the popup is open. Deletion is sent only after
        // the confirm button.
        assertEquals(2, (int) NetManager.getInstance().getMyTask(1).toObservableResponse(MyTaskBean.class).blockingFirst().getTotal());
        popup.findViewById(com.lzx.base.R.id.tv_btn_confirm).performClick();
        idleUntil(() -> cards(activity) == 1);
        // The remaining card is the SAS task, so card 0 was the SDS task created after it.
        assertTrue(texts(card(activity, 0)).startsWith("焦虑自评量表\n"));
    }

    @Test
    public void answerSheetShowsQuestionsChosenOptionsAndAnalysis() {
        logIn("student");
        int taskId = createTask("SLEEP");
        submit(taskId, "SLEEP", 5);
        MyTaskActivity tasks = openMyTasks();
        idleUntil(() -> cards(tasks) == 1 && card(tasks, 0).findViewById(R.id.mt_task_questionnaire) != null); // not the empty page
        card(tasks, 0).findViewById(R.id.mt_task_questionnaire).performClick();
        QuestionnaireActivity activity = start(nextStarted(QuestionnaireActivity.class));
        RecyclerView content = activity.findViewById(R.id.rv_content);
        idleUntil(() -> content.getChildCount() > 0);

        // Shows the 65 seconds between the submitted start and end times.
        assertEquals("作答时间：00时01分05秒", ((TextView) activity.findViewById(R.id.tv_times)).getText().toString());
        assertEquals(5, content.getAdapter().getItemCount());
        assertEquals("睡眠状况自评量表\n", texts(activity.findViewById(R.id.rv_title)));
        // Position 2 is question 3: the one answered C and the only one with an interview reason.
        View third = content.getLayoutManager().findViewByPosition(2);
        String row = texts(third);
        assertTrue(row, row.startsWith("3.我早上醒来仍然觉得很累\n") && row.contains("C、经常") && row.contains("考试前担心成绩"));
        // the chosen option C is filled, the others outlined
        RecyclerView options = third.findViewById(R.id.rv_answer_list);
        // Options A, B and C sit at positions 0 to 2. Only position 2, the chosen C, gets the
        // filled circle background.
        for (int i = 0; i < 3; i++) {
            View status = options.getLayoutManager().findViewByPosition(i).findViewById(R.id.iv_children_status);
            assertEquals(i == 2 ? R.drawable.circle_ff00969b_frame_ff00969b : R.drawable.circle_frame_5200969b,
                    shadowOf(status.getBackground()).getCreatedFromResId());
        }
        // Question 1 has no interview result, so its fold view is gone.
        assertEquals(View.GONE, content.getLayoutManager().findViewByPosition(0).findViewById(R.id.foldTextView).getVisibility());
    }

    @Test
    public void reportWaitsForTheAnalysisThenShowsItsTabs() {
        // Installed before anything subscribes, so the waiting screen's polling timer runs on this
        // scheduler and only fires when the test advances it.
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        logIn("student");
        int taskId = createTask("SAS");
        submit(taskId, "SAS", 6);

        MyTaskActivity tasks = openMyTasks();
        idleUntil(() -> cards(tasks) == 1 && card(tasks, 0).findViewById(R.id.mt_task_report) != null); // not the empty page
        card(tasks, 0).findViewById(R.id.mt_task_report).performClick(); // first detail after completion: still analysing
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReportExcessiveActivity waiting = start(nextStarted(ReportExcessiveActivity.class));
        // Three seconds make exactly one poll. By then the server has finished the analysis, so
        // the waiting screen finishes and starts the report.
        timer.advanceTimeBy(3, TimeUnit.SECONDS); // polls every 3 s until the analysis is done
        idleUntil(waiting::isFinishing);
        assertEquals("完成", ((TextView) waiting.findViewById(R.id.btn_confirm)).getText().toString());

        // The report is the activity the waiting screen started as it finished.
        ReportActivity report = start(nextStarted(ReportActivity.class));
        RecyclerView tabs = report.findViewById(R.id.viewTitle);
        // Idles the main looper so the tab list and the first tab's content are laid out before
        // their texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("测评报告\n生理报告\n报告图谱\n", texts(tabs));
        String evaluation = texts(report.findViewById(R.id.frameLayout));
        // The first tab's text gives the heart-rate mean of 70, 80 and 90, which is 80.
        assertTrue(evaluation, evaluation.startsWith("焦虑自评量表\n得分：") && evaluation.contains("作答期间平均心率80次/分"));

        // Tab 1 is the physiology tab. Its content loads asynchronously, so the test waits for the
        // averages to appear.
        tabs.getLayoutManager().findViewByPosition(1).performClick();
        idleUntil(() -> texts(report.findViewById(R.id.frameLayout)).contains("平均"));
        String physiology = texts(report.findViewById(R.id.frameLayout));
        assertTrue(physiology, physiology.contains("心率（次/分）\n平均：80    最低：70    最高：90\n")
                && physiology.contains("RR间期（毫秒）\n平均：750    最低：650    最高：850\n"));

        // The same card opened again goes straight to ReportActivity, carrying the task id as an
        // int extra, because the analysis is now done.
        card(tasks, 0).findViewById(R.id.mt_task_report).performClick(); // analysed: straight to the report
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(taskId, nextStarted(ReportActivity.class).getIntExtra("taskId", 0));
    }
}
