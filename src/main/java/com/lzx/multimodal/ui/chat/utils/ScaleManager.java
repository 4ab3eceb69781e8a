/*
 * Drives one questionnaire session. init builds an ordered list of questions from a main scale and
 * can mix in randomly placed lie-detection questions. getTopicAndOption then walks that list,
 * handing each question to the registered ScaleCallback and reporting completion at the end.
 * Answers, answer times, emotion, depth-analysis results and unreliable marks all go into one
 * ScaleDataBean, keyed by the id of the question at currentPosition. During a session a
 * pulse-oximeter listener appends samples to the same bean, and a Bluetooth callback flags
 * questions answered while disconnected.
 */
package com.lzx.multimodal.ui.chat.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.berry.BerryFactory;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.multimodal.R;
import com.lzx.multimodal.ui.chat.bean.InquireBean;
import com.lzx.multimodal.ui.chat.bean.ScaleDataBean;
import com.lzx.multimodal.ui.chat.bean.ScaleMergeBean;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.utils.BluetoothServiceManager;
import com.lzx.utils.toast.ToastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScaleManager {
    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance
     * publishes a fully built object.
     */
    private static volatile ScaleManager singleton;
    private ScaleCallback scaleCallback;
    /**
     * Id of the main scale passed to init; it stays the same while an interleaved detection
     * question is shown, so getCurrentScaleId still returns the main scale.
     */
    private String scaleId;
    private ScaleDataBean scaleDataBean;
    /**
     * Session order of questions, each tagged with the id of the scale it came from so its answer
     * goes to the right map.
     */
    private List<ScaleMergeBean> scaleMergeBeans = new ArrayList<>();
    /**
     * Index of the shown question; null until the first getTopicAndOption call.
     */
    private Integer currentPosition = null;
    private String emotionString;
    /**
     * Epoch millis when the current question was emitted; reset to null once its stay time is
     * recorded, so only the first answer per showing is timed.
     */
    private Long startingTimeAnsweringQuestions = null;
    /**
     * Last non-empty collector error, cleared by the next sample; while set,
     * isDataCollectionDeviceNormal returns false.
     */
    private String collectStatusMsg = null;

    public static ScaleManager getInstance() {
        if (singleton == null) {
            synchronized (ScaleManager.class) {
                if (singleton == null) {
                    singleton = new ScaleManager();
                }
            }
        }
        return singleton;
    }

    public String getCurrentScaleId() {

        return scaleId;
    }


    /**
     * Resets per-session state and registers both listeners before building the list, so samples
     * are kept from the first question on. Example: 25 main questions and 5 detection questions
     * give ceil(25/10)=3 inserted, 28 items in all; with only 2 available, 2 are used.
     */
    public void init(ScaleContentBean bean, ScaleContentBean detectionBean) {
        scaleMergeBeans.clear();
        currentPosition = null;
        scaleDataBean = new ScaleDataBean();
        emotionString = null;
        BerryFactory.getInstance().addBerryListener(berryListener);
        BluetoothServiceManager.getInstance().registerBluetoothServiceCallback(bluetoothServiceCallback);
        scaleId = bean.getId();
        for (ScaleContentBean.QuestionsBean questionsBean : bean.getQuestions()) {
            scaleMergeBeans.add(new ScaleMergeBean(bean.getId(), questionsBean));
        }
        //处理测谎题目
        if (detectionBean != null && detectionBean.getQuestions() != null && detectionBean.getQuestions().size() != 0) {
            //计算测谎题目
            Integer numberDetectionQuestions = getNumberDetectionQuestions(bean);
            List<ScaleContentBean.QuestionsBean> questionsBeans = detectionBean.getQuestions();
            // Shuffling, then taking the first n, picks a random subset without repeats.
            Collections.shuffle(questionsBeans);
            //不能超出测谎题目数量
            if (numberDetectionQuestions >= questionsBeans.size()) {
                numberDetectionQuestions = questionsBeans.size();
            }
            for (int i = 0; i < numberDetectionQuestions; i++) {
                // The bound is the current size, so each insert lands before an existing item; the
                // last main-scale question therefore stays last.
                int index = new Random().nextInt(scaleMergeBeans.size());
                scaleMergeBeans.add(index, new ScaleMergeBean(detectionBean.getId(), questionsBeans.get(i)));
            }

        }
        // Emits the first question at once, so the callback must be set before init or that
        // question is not delivered.
        getTopicAndOption();
        scaleDataBean.setStartTime(TimeUtils.getNowString());


    }

    /**
     * 计算测谎题目数量
     */
    public Integer getNumberDetectionQuestions(ScaleContentBean bean) {
        // Rounds up: 1 to 10 questions give 1, 11 give 2, an empty scale gives 0.
        return (int) Math.ceil(((double) bean.getQuestions().size()) / 10D);
    }


    public void init(ScaleContentBean bean) {
        init(bean, null);
    }


    public void setScaleCallback(ScaleCallback scaleCallback) {
        this.scaleCallback = scaleCallback;
    }

    /**
     * Stores the chosen option's mask for the current question; a second call for the same
     * question replaces the earlier answer.
     */
    public void addAnswerMap(ScaleContentBean.QuestionsBean.DataBean dataBean) {
        LogUtils.e("当前执行顺序：添加答案");
        LogUtils.e("当前答案添加：" + scaleMergeBeans.size() + "/" + currentPosition);
        ScaleMergeBean scaleMergeBean = scaleMergeBeans.get(currentPosition);
        String scaleId = scaleMergeBean.getScaleId();
        ScaleContentBean.QuestionsBean questionsBean = scaleMergeBean.getQuestionsBean();
        if (scaleId.equals(ScaleCache.getScalePolygraphTestId())) {
            LogUtils.e("添加测谎题目：" + questionsBean.getId() + "/" + dataBean.getMask());
            scaleDataBean.getPolygraphTestAnswer().put(questionsBean.getId(), dataBean.getMask());
        } else {
            scaleDataBean.getAnswer().put(questionsBean.getId(), dataBean.getMask());
        }
        if (ScaleCache.isCollectData(scaleMergeBean.getScaleId())) {
            // Links the answer to the index of the newest heart-rate sample; with no samples yet
            // this is -1.
            scaleDataBean.getPhysiology().put(questionsBean.getId(), scaleDataBean.getHeartRate().size() - 1);
            if (!TextUtils.isEmpty(emotionString)) {
                LogUtils.e("当前情绪添加结果：" + emotionString);
                scaleDataBean.getEmotion().put(questionsBean.getId(), emotionString);
            }
            // Checked because getStartingTimeAnsweringQuestions cannot handle a null start.
            if (startingTimeAnsweringQuestions != null) {
                scaleDataBean.getStayTime().put(questionsBean.getId(), getStartingTimeAnsweringQuestions());
                startingTimeAnsweringQuestions = null;
            }
        }


    }

    //答案是否被选中
    public boolean isAnswerBeenSelected() {
        ScaleMergeBean scaleMergeBean = scaleMergeBeans.get(currentPosition);
        String scaleId = scaleMergeBean.getScaleId();
        ScaleContentBean.QuestionsBean questionsBean = scaleMergeBean.getQuestionsBean();
        if (scaleId.equals(ScaleCache.getScalePolygraphTestId())) {
            //判断量表有无数据
            return scaleDataBean.getPolygraphTestAnswer().containsKey(questionsBean.getId());
        } else {
            //判断量表有无数据
            return scaleDataBean.getAnswer().containsKey(questionsBean.getId());
        }
    }

    public void setFinallyEmotion(String emotionString) {
        this.emotionString = emotionString;
    }

    /**
     * Stores the fixed value 10 under the given id in the same map addAnswerMap fills with sample
     * indexes.
     */
    public void addPhysiology(Integer resultId) {
        scaleDataBean.getPhysiology().put(resultId, 10);
    }

    /**
     * 获取题目答题用时
     */
    public Integer getStartingTimeAnsweringQuestions() {

        // Elapsed seconds rounded up, e.g. 4200 ms gives 4.2 and then 5.
        double duration = ((double) System.currentTimeMillis() - (double) startingTimeAnsweringQuestions) / 1000D;
        return (int) Math.ceil((duration));
    }

    public void addDepthEvaluationData(InquireBean.ResultBean resultBean) {
        // getTopicAndOption looks in this map to see whether the depth step for the question is
        // done.
        ScaleContentBean.QuestionsBean questionsBean = scaleMergeBeans.get(currentPosition).getQuestionsBean();
        scaleDataBean.getDeepAnalysis().put(questionsBean.getId(), resultBean);
    }

    /**
     * The first call selects index 0; later calls move on unless the current question still needs
     * depth evaluation. Then onPolling is called and the method returns without moving; after
     * addDepthEvaluationData stores a result, the next call advances.
     */
    public void getTopicAndOption() {
        if (currentPosition == null) {
            currentPosition = 0;
        } else {
            LogUtils.e("当前执行顺序：获取下一题");
            //添加数据完成后，开启深度评估后，跳转到深度评估下一题
            if (ChatStatusCache.getDepthEvaluationStatus()) {
                ScaleContentBean.QuestionsBean questionsBean = scaleMergeBeans.get(currentPosition).getQuestionsBean();
                String scaleId = scaleMergeBeans.get(currentPosition).getScaleId();
                //要看深度评估状态
                if (!scaleDataBean.getDeepAnalysis().containsKey(questionsBean.getId()) && ScaleCache.getDepthEvaluationStatus(scaleId, questionsBean.getId(), scaleDataBean.getAnswer().get(questionsBean.getId()))) {
                    // Finds the chosen option by its stored mask to pass its value; if none
                    // matches, the method logs and returns, so the position stays put.
                    for (ScaleContentBean.QuestionsBean.DataBean dataBean : questionsBean.getData()) {
                        if (dataBean.getMask().equals(scaleDataBean.getAnswer().get(questionsBean.getId()))) {
                            scaleCallback.onPolling(scaleId, questionsBean.getDesc(), dataBean.getValue());
                            LogUtils.e("深度评估---：进入深度评估");
                            return;
                        }
                    }
                    LogUtils.e("深度评估---未找到1：" + new Gson().toJson(questionsBean));
                    return;
                }

            }
            currentPosition++;

        }


        // Without a callback the position still advances, but nothing is emitted or timed.
        if (scaleCallback != null) {
            // Listeners are removed here, so no samples are added after the result is handed over.
            if (currentPosition == scaleMergeBeans.size()) {
                scaleCallback.onAnswerCompleted(scaleId, scaleDataBean);
                BerryFactory.getInstance().removeBerryListener(berryListener);
                BluetoothServiceManager.getInstance().registerBluetoothServiceCallback(null);
            } else {
                scaleCallback.onQuestions(currentPosition, scaleMergeBeans.size(), scaleMergeBeans.get(currentPosition).getQuestionsBean());
                startingTimeAnsweringQuestions = System.currentTimeMillis();
            }
        }
        //现在题目和选项已经给出去了，所以当前的位置就应该一直是最后
        if (currentPosition == scaleMergeBeans.size()) {
            // Pulls the index back onto the last question so later get(currentPosition) calls stay
            // in range.
            currentPosition--;
        }
    }

    /**
     * 添加不可信数据
     */
    public void addUnreliable() {
        // Pressure and lie-detection questions are skipped; the list is created on first use and
        // holds each id once.
        String scaleId = scaleMergeBeans.get(currentPosition).getScaleId();
        //特殊量表需要跳过不可信数据
        if (scaleId.equals(ScaleCache.getScalePressureId()) || scaleId.equals(ScaleCache.getScalePolygraphTestId())) {
            return;
        }
        ScaleContentBean.QuestionsBean questionsBean = scaleMergeBeans.get(currentPosition).getQuestionsBean();
        if (scaleDataBean.getUnreliable() == null) {
            scaleDataBean.setUnreliable(new ArrayList<>());
        }
        if (!scaleDataBean.getUnreliable().contains(questionsBean.getId())) {
            scaleDataBean.getUnreliable().add(questionsBean.getId());
        }
        LogUtils.e("生理采集器-----添加不可信数据：" + scaleId + "/" + questionsBean.getId());

    }

    //清除所有数据并移除监听
    public void clear() {
        // currentPosition is not reset here; the next init resets it.
        scaleDataBean = null;
        scaleMergeBeans.clear();
        BerryFactory.getInstance().removeBerryListener(berryListener);
        BluetoothServiceManager.getInstance().registerBluetoothServiceCallback(null);
    }


    /**
     * 判断数据采集器是否正常连接
     */
    public Boolean isDataCollectionDeviceConnect() {
        if (!BluetoothServiceManager.getInstance().isBluetoothConnected()) {
            BluetoothServiceManager.getInstance().showBluetoothPopup();
            return false;
        }
        return true;
    }

    /**
     * 判断是否有能用的生理数据
     */
    public boolean isThereIsPhysiologicalDataAvailable() {
        // RR intervals, appended by the listener below, serve as the sign of usable data.
        return scaleDataBean.getRr() != null && scaleDataBean.getRr().size() != 0;
    }
    /**
     * 包含判断业务逻辑
     */
    public Boolean isDataCollectionDeviceNormal() {
        // Checked in order: no connection shows the Bluetooth popup, no samples shows a toast, a
        // pending error shows the exception popup. Scales without collection always pass.
        if (ScaleCache.isCollectData(getInstance().getCurrentScaleId())) {
            if (!isDataCollectionDeviceConnect()) {
                return false;
            }
            if (!isThereIsPhysiologicalDataAvailable()) {
                ToastManager.showError("请保持生理采集器的正确佩戴。");
                return false;
            }
            if (!TextUtils.isEmpty(collectStatusMsg)) {
                showExceptionPrompt();
                return false;
            }
        }
        return true;
    }
    private BasePromptPopup basePromptPopup;
    private void showExceptionPrompt() {
        // Avoids stacking popups; the show time is saved for the minimum display time.
        if (basePromptPopup != null && basePromptPopup.isShowing()) {
            return;
        }
        exceptionTime = System.currentTimeMillis();
        basePromptPopup = new  BasePromptPopup(ActivityUtils.getTopActivity());
        basePromptPopup.showPopup(R.mipmap.gif_failure,"未采集到有效数据","本题未采集到有效数据，请正确佩戴血氧仪并保持静止，以确保后续分析结果准确。","我知道了",null);

    }

    private void dismissExceptionPrompt() {
        if (basePromptPopup != null && basePromptPopup.isShowing()) {
            // Keeps the popup up for at least 3000 ms: shown at t, a sample at t+1200 leaves it
            // open; a call after t+3000 closes it.
            if (exceptionTime != null && (System.currentTimeMillis() - exceptionTime) < 3000) {
                return;
            }

            exceptionTime = null;
            // Posted to the UI thread because it can be reached from collector callbacks.
            ThreadUtils.runOnUiThread(()->{basePromptPopup.dismiss();});


        }
    }
    private Long exceptionTime = null;
    /**
     * The three lists grow together, one entry per sample, so a heart-rate index matches the same
     * sample in the other two; samples arriving with no bean are dropped.
     */
    private BerryListener berryListener = new  BerryListener() {
        @Override
        public void onData(BerryBean berryBean) {
            if (scaleDataBean != null && berryBean != null) {
                //添加生理数据
                scaleDataBean.getHeartRate().add(berryBean.getPulseRateReal());
                scaleDataBean.getBloodOxygen().add(berryBean.getSpO2SatReal());
                scaleDataBean.getRr().add(berryBean.getRrInterval());
            }
            // Any sample, even with no bean, clears the error and may close the prompt.
            collectStatusMsg = null;
            dismissExceptionPrompt();
        }

        @Override
        public void onError(String message) {
            collectStatusMsg = message;
            // A non-empty message marks the current question unreliable; an empty one counts as
            // the error ending.
            if (!TextUtils.isEmpty(message)) {
                addUnreliable();
                LogUtils.e("生理采集器-----收到异常数据提示:" + message);
            } else {
                dismissExceptionPrompt();

            }
        }
    };

    /**
     * Only disconnects are acted on; reconnects are ignored.
     */
    private BluetoothServiceManager.BluetoothServiceCallback bluetoothServiceCallback = isConnect -> {
        if (!isConnect) {
            addUnreliable();
            LogUtils.e("生理采集器-----收到连接断开提示");
        }
    };

    /**
     * onQuestions gets the zero-based index and the total; onPolling gets the scale id, the
     * question description and the chosen option's value.
     */
    public interface ScaleCallback {
        void onQuestions(int currentPosition, int sum, ScaleContentBean.QuestionsBean questionsBean);

        void onAnswerCompleted(String scaleId, ScaleDataBean bean);

        void onPolling(String scaleId, String type, String value);
    }


}
