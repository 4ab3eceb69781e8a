/*
 * Covers the chat jobs that need the oximeter: connecting it (J8), the baseline (J17), a formal
 * SLEEP scale (J18) and its depth interview (J19). Each test first switches on OximeterStandIn and
 * registers the app's Bluetooth service. It may also connect DaqManager to the device and place a
 * baseline on the server. It then opens a teacher's task through ChatTestCase. Answers are given
 * only after the oximeter has sent a sample while the question shows, and the posted bodies and
 * server reports are checked.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.gson.JsonObject;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.daq.DaqManager;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.multimodal.R;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.utils.BluetoothServiceManager;
import com.lzx.multimodal.widget.PortraitCollectionView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.device.OximeterStandIn;
import standin.speech.SpeechCloud;
import standin.start.StartRun;

/** The jobs that answer with the oximeter: connecting it (J8), the baseline (J17), a formal scale (J18) and its depth interview (J19). */
public class ChatDeviceTest extends ChatTestCase {
    /**
     * The same tag DaqManager uses for the oximeter configuration, so connection states are looked
     * up under it.
     */
    static final String TAG = BluetoothParameterUtils.getBerryMedConfigTag();
    /**
     * The id of the content TextView in the base_toolkit reminder popup, shared by every result
     * popup here.
     */
    static final int CONTENT = com.lzx.base_toolkit.R.id.tv_remider_content;
    /**
     * Replaced in formalScale after switchOff, so it always refers to the device that is currently
     * running.
     */
    OximeterStandIn oximeter;

    /** J8: with no device, "我知道了" opens the search popup; picking the oximeter connects it and its samples reach the scale (an answer needs them). */
    @Test
    public void searchPopup_connectsOximeter_samplesReachScale() {
        // The device is on and the service registered, but nothing is connected, so "我知道了" must
        // open the search.
        switchOnDevices(false);
        taskOpened(null, false);
        press("我知道了");
        until(() -> popup() != null && !find(popup(), v -> v.getId() == com.lzx.daq.R.id.tv_bluetooth_name).isEmpty());
        assertEquals(Arrays.asList("我知道了"), buttons());
        View device = text(popup(), OximeterStandIn.NAME);
        while (!(device.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) device = (View) device.getParent();
        device.performClick();
        until(() -> DaqManager.getInstance().getConnectionState(TAG) == ConnectionState.CONNECTED);

        press("我知道了");
        until(() -> describe().startsWith("1/10 "));
        // Choosing before any sample has arrived is refused with a toast and does not advance the
        // question.
        choose(null);
        assertEquals("请保持生理采集器的正确佩戴。", toastText());
        // Once one sample has arrived, the same choice is accepted and the scale moves to question
        // 2.
        oximeter.sendVitals(72, 98);
        answer(null);
        assertTrue(describe().startsWith("2/10 "));
    }

    /** J17: the baseline is submitted when answered with the oximeter on; more than two unreliable questions fail it first. */
    @Test
    public void baseline_failsOnUnreliableData_thenIsSubmitted() {
        switchOnDevices(true);
        taskOpened(null, false);
        press("我知道了");
        // Three of ten questions get a finger-out before their sample; more than two unreliable
        // questions must fail the baseline before anything is posted.
        answerAll(10, 3);
        assertEquals(activity.getString(R.string.string_assessment_physiological_data_failed), popupWith("评估失败", CONTENT));
        assertTrue(submitted.isEmpty());
        // Confirming the failure restarts the baseline, so the ten questions are answered again,
        // all of them clean.
        popup().findViewById(com.lzx.base_toolkit.R.id.tv_btn_confirm).performClick();
        answerAll(10, 0);
        assertEquals(activity.getString(R.string.string_guidance), popupWith("完成作答", CONTENT));
        JsonObject body = submitted.get(0);
        assertEquals("baseline", body.get("evaType").getAsString());
        assertEquals(10, body.getAsJsonObject("answer").size());
        // With no finger-out blips, the unreliable list is sent empty.
        assertEquals(0, body.getAsJsonArray("unreliable").size());
        assertTrue(server("/app/multimodalEva/myFinishScale").getAsJsonObject().get("finishBaselineScale").getAsBoolean());
    }

    /**
     * J18: a formal scale answered with the oximeter on is submitted with heart rate, SpO2, RR, stay times and the face's
     * strongest emotion (also below one half); an option tapped while it is off opens the search popup.
     */
    @Test
    public void formalScale_submitsAnswersWithVitalsAndEmotion_deviceOffOpensSearch() throws Exception {
        switchOnDevices(true);
        int taskId = taskOpened(null, true);
        // The subtitle gives the scale name and its six questions, which is what answerAll(6, 0)
        // later relies on.
        until(() -> "睡眠状况自评量表  题目数量：6".equals(((TextView) activity.findViewById(R.id.tv_ccv_subtitle)).getText().toString()));
        press("开始作答");
        until(() -> describe().startsWith("1/6 "));
        // The largest of the seven values is 0.45, below one half, and the emotion recorded for
        // every answer is expected to be "悲伤".
        MLFaceAnalyzer.nextFace(0.1f, 0.15f, 0f, 0f, 0.1f, 0.45f, 0.2f);
        cameraFrame();
        // With the device off, tapping an option must open the search popup and leave the question
        // at 1/6.
        oximeter.switchOff();
        choose(null);
        until(() -> popup() != null && popup().findViewById(com.lzx.daq.R.id.tv_bluetooth_status) != null);
        assertTrue(describe().startsWith("1/6 "));
        // A new device is started and connected so that the scale can go on from question 1.
        oximeter = OximeterStandIn.start();
        connect();

        answerAll(6, 0);
        assertEquals(activity.getString(R.string.string_complete_evaluation), popupWith("完成测评", CONTENT));
        JsonObject body = submitted.get(0);
        assertEquals("standard", body.get("evaType").getAsString());
        assertEquals(taskId, body.get("taskId").getAsInt());
        // Of six questions, five land in answer and one in polygraphTestAnswer, and stayTime,
        // physiology and emotion have one entry for each of those five.
        assertEquals(5, body.getAsJsonObject("answer").size());
        assertEquals(1, body.getAsJsonObject("polygraphTestAnswer").size());
        assertEquals(5, body.getAsJsonObject("stayTime").size());
        assertEquals(5, body.getAsJsonObject("physiology").size());
        assertEquals(new HashSet<>(Arrays.asList("悲伤")), body.getAsJsonObject("emotion").entrySet().stream().map(e -> e.getValue().getAsString()).collect(Collectors.toSet()));
        JsonObject vitals = server("/app/multimodalEva/physiologicalReport?taskId=" + taskId).getAsJsonObject();
        // The physiological report has six heart-rate entries, one for each question.
        assertEquals(6, vitals.getAsJsonArray("heartRate").size());
        assertEquals(98, vitals.getAsJsonArray("bloodOxygen").get(0).getAsInt());
        // 833 is 60000 / 72 truncated, from the pulse of 72 that was sent.
        assertEquals(833, vitals.getAsJsonArray("rr").get(0).getAsInt());
        assertTrue(server("/app/multimodalEva/taskDetail?taskId=" + taskId).getAsJsonObject().get("complete").getAsBoolean());
    }

    /**
     * J19: with depth on (a teacher's deep task) a flagged answer runs the AI follow-up interview; its closing remark is
     * spoken (also when the speech service starts it at once, as on real threads it may); its reason and performance are stored.
     */
    @Test
    public void flaggedAnswer_runsDepthInterview() {
        switchOnDevices(true);
        int taskId = taskOpened("deep", true);
        press("开始作答");
        boolean interviewed = false;
        // A question that offers "总是" is treated as a sleep question. Only the first of them is
        // answered with "总是" and interviewed; the others get "从不", so exactly one answer is
        // flagged.
        for (int i = 0; i < 6; i++) {
            until(() -> !options().isEmpty());
            oximeter.sendVitals(72, 98);
            boolean sleepQuestion = !find(activity.binding.chatContentSelectView, v -> v instanceof TextView && "总是".equals(((TextView) v).getText().toString())).isEmpty();
            if (sleepQuestion && !interviewed) {
                choose("总是");
                // Recognised speech answers the interview's question.
                SpeechCloud.say("最近总是睡不着，很担心");
                until(() -> spoken.stream().anyMatch(s -> s.endsWith("让你有这样的感受吗？")));
                // Trampoline runs the interview's remaining io work at once, as when the speech
                // service starts the closing remark immediately; the clock is restored after it
                // has been spoken.
                RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
                until(() -> spoken.stream().anyMatch(s -> s.endsWith("我们继续下一题吧。")));
                RxJavaPlugins.setIoSchedulerHandler(s -> clock);
                press("我知道了");
                interviewed = true;
            } else {
                answer(sleepQuestion ? "从不" : null);
            }
        }
        popupWith("完成测评", CONTENT);
        JsonObject deep = submitted.get(0).getAsJsonObject("deepAnalysis");
        // Only one answer was flagged, so the deep analysis has one entry.
        assertEquals(1, deep.size());
        JsonObject result = deep.entrySet().iterator().next().getValue().getAsJsonObject();
        assertTrue(result.get("reason").getAsString().endsWith("访谈中自述：最近总是睡不着，很担心"));
        assertTrue(result.get("performance").getAsString().startsWith("访谈中提到“担心、睡不着”"));
        // The stored answer is looked up through the result id of the task's first scale.
        String resultId = server("/app/multimodalEva/taskDetail?taskId=" + taskId).getAsJsonObject().getAsJsonArray("taskScaleInfos").get(0).getAsJsonObject().get("resultId").getAsString();
        assertTrue(server("/app/multimodalEva/getAnswer?resultId=" + resultId).toString().contains("访谈中自述：最近总是睡不着，很担心"));

        // an interview's stream ends once its events are read
        TestObserver<StreamEvent> stream = NetManager.getInstance().startDepthEvaluation("睡眠状况自评量表", "我晚上很难入睡", "总是", "开始", "").test();
        until(stream::isTerminated);
        stream.assertComplete();
    }

    /** Answers n questions with their first option, the oximeter sending a sample (after a finger-out for the first blips ones) while each shows. */
    private void answerAll(int n, int blips) {
        for (int i = 0; i < n; i++) {
            until(() -> !options().isEmpty());
            // A finger-out before the sample marks that question's data as unreliable.
            if (i < blips) oximeter.sendFingerOut();
            oximeter.sendVitals(72, 98);
            answer(null);
        }
    }

    /** One upright camera frame to the scale's camera panel, as CameraX hands frames to its analyzer. */
    private void cameraFrame() throws ReflectiveOperationException {
        // StartRun.image wraps the bitmap as the ImageProxy that the analyzer expects.
        ImageProxy frame = StartRun.image(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // The private analyzer of PortraitCollectionView is read by reflection, so the frame takes
        // the same path a camera frame would.
        Field analyzer = PortraitCollectionView.class.getDeclaredField("analyzer");
        analyzer.setAccessible(true);
        ((ImageAnalysis.Analyzer) analyzer.get(activity.binding.portraitCollectionView)).analyze(frame);
        // Half a second of virtual time lets the analysis result be posted and recorded.
        pass(500);
    }

    /** The oximeter switched on, then MainActivity's Bluetooth registration; connected if asked. */
    private void switchOnDevices(boolean connected) {
        oximeter = OximeterStandIn.start();
        // Registers the Bluetooth service the way the app does at start-up; it needs the
        // singletons that freshAppState reset.
        BluetoothServiceManager.getInstance().registerBluetoothService(RuntimeEnvironment.getApplication());
        if (connected) connect();
    }

    private void connect() {
        // Connects through DaqManager by the device's MAC, without the search popup, then waits
        // until the state under TAG is CONNECTED.
        DaqManager.getInstance().connect(TAG, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(OximeterStandIn.MAC), false);
        until(() -> DaqManager.getInstance().getConnectionState(TAG) == ConnectionState.CONNECTED);
    }

    /** A teacher's SLEEP task in the mode, opened as MyTaskActivity does; the baseline taken today before, if asked. */
    private int taskOpened(String evaMode, boolean calibrated) {
        logIn("student");
        // A baseline submitted earlier lets the formal scale start without one.
        if (calibrated) server("/app/multimodalEva/submitScale", Map.of("evaType", "baseline", "scaleId", "BASELINE"));
        // Cleared after the baseline submission, so submitted.get(0) is this task's own post.
        submitted.clear();
        int taskId = server.assignTask("student", evaMode, "SLEEP");
        openNewestTask();
        return taskId;
    }
}
