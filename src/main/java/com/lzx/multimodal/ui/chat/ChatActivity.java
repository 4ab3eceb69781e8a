/*
 * Runs a chat-style psychological scale evaluation screen, wiring several chat widgets to the
 * singleton managers ScaleManager, ScaleDataManager and ChatObservableManager. On creation it
 * resets shared caches, then after a five-second timer either starts the partner introduction or
 * loads a task passed in the intent and begins evaluation. Button presses, answer picks, text
 * input and streamed chat replies arrive through widget callbacks, and ViewDisplayUtils switches
 * the visible stage. When ScaleManager reports a finished scale, the scale id selects the
 * pressure, baseline or ordinary submit path; success moves to the next queued scale or ends, and
 * failure offers a retry popup. Network subscriptions are bound to the activity lifecycle through
 * RxLife.asOnMain.
 */
package com.lzx.multimodal.ui.chat;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.base_toolkit.popup.BaseRemiderPopup;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.constants.ClassifyTreeEnum;
import com.lzx.multimodal.databinding.ActivityChatBinding;
import com.lzx.multimodal.ui.chat.bean.MyFinishScaleBean;
import com.lzx.multimodal.ui.chat.bean.MyTaskBean;
import com.lzx.multimodal.ui.chat.bean.ScaleDataBean;
import com.lzx.multimodal.ui.chat.bean.ScaleInspectionResultBean;
import com.lzx.multimodal.ui.chat.bean.ScaleSetBean;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.multimodal.ui.chat.constants.ProcessEnum;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.popup.ScaleSelectionPopup;
import com.lzx.multimodal.ui.chat.utils.ChatObservableManager;
import com.lzx.multimodal.ui.chat.utils.ScaleDataManager;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;
import com.lzx.multimodal.ui.chat.utils.ViewDisplayUtils;
import com.lzx.multimodal.ui.chat.widget.ChatContentControlView;
import com.lzx.multimodal.ui.chat.widget.ChatContentSelectView;
import com.lzx.multimodal.ui.chat.widget.ChatContentVoiceView;
import com.lzx.multimodal.ui.chat.widget.ChatSendView;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {


    /**
     * Built in onCreate from the voice, select and control views; every stage change on the screen
     * goes through it.
     */
    private ViewDisplayUtils viewDisplayUtils;
    //弹窗
    private LoadingPopup loadingPopup;
    //创建量表任务弹窗
    private ScaleSelectionPopup scaleSelectionPopup;
    //任务提醒弹窗
    private BaseRemiderPopup baseRemiderPopup;

    @Override
    protected ActivityChatBinding getViewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected void onCreate() {
        // Both popups are created once and reused, so each submit failure reconfigures the same
        // reminder popup and its buttons point at the latest failing submit.
        loadingPopup = new LoadingPopup(this);
        baseRemiderPopup = new BaseRemiderPopup(this);

        // These caches and singletons outlive the activity, so they are reset before anything is
        // bound; otherwise answers, status or the scale position from an earlier session would
        // leak in. onDestroy clears ScaleManager again.
        ScaleCache.initBaselinePosition();
        ChatStatusCache.clear();
        ScaleManager.getInstance().clear();

        titleBinding.ivBaseBackground.setImageResource(R.drawable.bg_app_chat);
        viewDisplayUtils = new ViewDisplayUtils(binding.chatContentVoiceView, binding.chatContentSelectView, binding.chatContentControlView);

        // Decides the branch inside the timer: a value equal to the AI_XLZXS code starts the
        // partner introduction, and any other value expects a JSON task record under the "data"
        // extra.
        String classifyCode = getIntent().getStringExtra("classifyCode");
        ScaleDataManager.getInstance().clear();
        // Startup waits 5000 ms and then runs on the main thread; RxLife disposes the timer if the
        // activity is destroyed first. Errors are only logged, which leaves the screen in its
        // initial hidden-input state.
        Observable.timer(5000, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> {
                    if (classifyCode.equals(ClassifyTreeEnum.AI_XLZXS.getCode())) {
                        viewDisplayUtils.setPartnerInit();
                    } else {
                        // Each scale of the parsed task is queued with the task's source, mode and
                        // the scale's own completion flag, then startEvaluation chooses between
                        // the baseline scale and the first queued one.
                        MyTaskBean.RecordsBean taskInfoBean = new Gson().fromJson(getIntent().getStringExtra("data"), MyTaskBean.RecordsBean.class);
                        ScaleDataManager.getInstance().setCurrentTaskID(taskInfoBean.getTaskId());
                        for (MyTaskBean.RecordsBean.TaskScaleInfosBean taskScaleInfosBean : taskInfoBean.getTaskScaleInfos()) {
                            ScaleDataManager.getInstance().addScaleSet(taskScaleInfosBean.getScaleId(), taskInfoBean.getEvaSource(), taskInfoBean.getEvaMode(), taskScaleInfosBean.getIsComplete());
                        }
                        startEvaluation();
                    }
                }, throwable -> {
                    LogUtils.e("初始化异常：" + throwable.getMessage());
                });

        //按钮操作
        binding.chatContentControlView.setChatContentControlCallback(new ChatContentControlView.ChatContentControlCallback() {
            @Override
            public void onClickListener(ProcessEnum process) {
                // Routed through handleControl, which runs a SparkChain operation before
                // dispatching the process.
                handleControl(process);
            }
        });

        //答案选择回调
        binding.chatContentSelectView.setChatContentSelectCallback(new ChatContentSelectView.ChatContentSelectCallback() {
            @Override
            public void onItemClick(ScaleContentBean.QuestionsBean.DataBean data) {
                // Records the picked option in ScaleManager. onNextQuestion advances only when the
                // current question already has an answer and otherwise does nothing, unlike
                // CPB_XYB, which shows a toast.
                ScaleManager.getInstance().addAnswerMap(data);
            }

            @Override
            public void onNextQuestion() {
                if (ScaleManager.getInstance().isAnswerBeenSelected()) {
                    ScaleManager.getInstance().getTopicAndOption();
                }
            }
        });

        //量表操作回调
        ScaleManager.getInstance().setScaleCallback(new ScaleManager.ScaleCallback() {

            /**
             * 获取题目和选项
             */
            @Override
            public void onQuestions(int indexNow, int size, ScaleContentBean.QuestionsBean questions) {
                // indexNow and size are handed to the voice view so it can show progress, for
                // example question 3 of 10.
                binding.chatContentVoiceView.setTopicData(questions.getDesc(), size, indexNow);
                binding.chatContentSelectView.setSelectData(questions.getData());
            }

            /**
             * 答题完成回调
             */
            @Override
            public void onAnswerCompleted(String scaleId, ScaleDataBean scaleDataBean) {
                LogUtils.e("当前执行顺序：答题完成");
                // The finished scale is matched against the cached pressure id first, then the
                // baseline id; anything else is an ordinary scale, which also hides the
                // depth-evaluation switch before submitting.
                binding.portraitCollectionView.dismiss();
                if (scaleId.equals(ScaleCache.getScalePressureId())) {
                    viewDisplayUtils.setPartnerPressureScaleSubmit();
                    submitPressureScale(scaleId, scaleDataBean);//提交压力量表
                } else if (scaleId.equals(ScaleCache.getScaleBaselineId())) {
                    submitBaselineScale(scaleId, scaleDataBean);
                } else {
                    binding.chatDepthEvaluationView.setVisibility(View.GONE);
                    submitScale(scaleId, scaleDataBean);//提交量表
                }
            }

            /**
             * 生理采集轮询回调
             */
            @Override
            public void onPolling(String scaleId, String type, String requestId) {
                // The scale title, collection type and request id start the depth-evaluation
                // exchange in the send view. The depth switch stays locked until the final voice
                // reply re-enables it in onResponseData.
                ScaleContentBean scale = ScaleCache.getScale(scaleId);
                binding.chatSendView.initDepthEvaluation(scale.getBasic().getTitle(), type, requestId);
                binding.chatDepthEvaluationView.setCanBeOperatedStatus(false);
                startSpeak(true);//如果是文本格式，要随时反应当前状态
            }
        });

        /**
         * 文本答题回调
         */
        binding.chatInputView.setChatInputContentCallback(content -> ThreadUtils.runOnUiThread(() -> {
            //发送信息
            binding.chatSendView.setSendData(content);
            // The input stays disabled while the typed message is being sent.
            binding.chatInputView.setOperateState(false);//发送中状态下，输入框无法操作
        }));

        /**
         * 对话响应回调
         */
        binding.chatSendView.setChatSendCallback(new ChatSendView.ChatSendCallback() {
            @Override
            public void onResponseStart() {
                viewDisplayUtils.setThinking();
            }

            @Override
            public void onResponseData(String message, Boolean isVoice, Boolean isLast) {
                // Voice replies stream in pieces: each piece with isLast false is shown as speech
                // in progress. The last piece hides the input, ends the speech display, releases
                // the send view and unlocks the depth switch. Text replies are shown as they
                // arrive and change nothing else.
                LogUtils.e("当前解答------：" + message + "/" + isVoice + "/" + isLast);
                if (isVoice) {//如果是语音格式
                    if (!isLast) {
                        viewDisplayUtils.setDuringSpeech(message);//播放中
                    } else {
                        //播放完毕状态
                        startSpeak(false);//说话结束后隐藏输入框
                        viewDisplayUtils.setDuringSpeechEnd(message);//播放完毕，触发后续动作
                        binding.chatSendView.release();
                        binding.chatDepthEvaluationView.setCanBeOperatedStatus(true);
                    }
                } else {
                    viewDisplayUtils.setDuringSpeech(message);
                }
            }


        });

        /**
         * 文本内容展示回调
         */
        binding.chatContentVoiceView.setChatContentVoiceCallback(new ChatContentVoiceView.ChatContentVoiceCallback() {
            @Override
            public void onBroadcastStart() {
                // Called each time the voice view starts showing content.
                setAnimation();
            }

            @Override
            public void onBroadcastEnd() {
                // Voice input resumes after a broadcast only if the send view reports that a chat
                // has started, so plain scale prompts do not open the microphone.
                if (binding.chatSendView.getStartChat()) {
                    binding.chatInputView.startSpeechVoice();
                }
            }
        });

        binding.chatDepthEvaluationView.setChatDepthEvaluationCallback(isDepth -> {});

        // Initial state: input disabled and hidden, and the depth-evaluation switch hidden until
        // setEvaluationScale decides.
        binding.chatInputView.setOperateState(false);
        binding.chatDepthEvaluationView.setVisibility(View.GONE);//默认深度评估开关是隐藏的

        //初始化：默认隐藏输入框
        startSpeak(false);

        // Once answering has started, leaving asks for confirmation because unsent answers are
        // lost; before that the back button finishes at once.
        titleBinding.ivBaseReturn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                SoundManager.getInstance().playClickSound();
                if (ScaleDataManager.getInstance().isStartAnswering()) {
                    exitPrompt();
                } else {
                    finish();
                }
            }
        });


    }

    /**
     * true shows the input and false makes it INVISIBLE, which keeps its layout space. close()
     * runs in both cases, so showing it never reopens an earlier session.
     */
    public void startSpeak(Boolean isShowInput) {
        binding.chatInputView.setVisibility(isShowInput ? View.VISIBLE : View.INVISIBLE);
        binding.chatInputView.close();
    }

    /**
     * 退出提示
     */
    private void exitPrompt() {
        // Only the confirm button finishes the activity; the cancel button keeps the default
        // behaviour of the popup.
        new BaseRemiderPopup(getBaseContext()).setImageGif(R.mipmap.gif_failure).setTitleTxt("退出提示").setContent("离开页面所填内容将不会保留哦！").setConfirmButtonTxt("仍然离开").setCancelButtonTxt("留下").setConfirmCallback(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                ChatActivity.this.finish();
            }
        }).showPopupWindow();
    }

    /**
     * 提交压力量表
     */
    private void submitPressureScale(String scaleId, ScaleDataBean scaleDataBean) {
        // On success the queue in ScaleDataManager is cleared first, so only scales the server
        // returns are pending. On failure the shared reminder popup offers to close, which
        // finishes the activity, or to resubmit the same data.
        ChatObservableManager.getInstance()
                .submitPressureScale(scaleId, scaleDataBean)
                .as(RxLife.asOnMain(this))
                .subscribe(scaleInspectionResultBean -> {
                    ScaleDataManager.getInstance().clear();
                    //根据接口返回的数据判断有无异常，进行量表推送
                    if (scaleInspectionResultBean.getResult() && scaleInspectionResultBean.getScales() != null && scaleInspectionResultBean.getScales().size() != 0) {
                        ScaleDataManager.getInstance().setCurrentTaskID(scaleInspectionResultBean.getTaskId());
                        for (ScaleInspectionResultBean.ScalesBean scale : scaleInspectionResultBean.getScales()) {
                            //量表创建成功，设置任务自动执行
                            ScaleDataManager.getInstance().addScaleSetAi(scale.getScaleId(), false);
                        }
                        viewDisplayUtils.setPartnerPressureAbnormal(ScaleDataManager.getInstance().getToDoScaleDescribe(), null);
                    } else {
                        viewDisplayUtils.setPartnerPressureNormal();
                    }
                    loadingPopup.dismiss();
                }, throwable -> ThreadUtils.runOnUiThread(() -> {
                    baseRemiderPopup.setCancelButtonTxt("关闭").setCancelCallback(view -> finish());
                    baseRemiderPopup.setTitleTxt("提交失败！");
                    baseRemiderPopup.setConfirmButtonTxt("重新提交").setConfirmCallback(view -> submitPressureScale(scaleId, scaleDataBean));
                    baseRemiderPopup.setContent("提交失败，请检查网络后重试。");
                    baseRemiderPopup.setImageGif(R.mipmap.gif_failure);
                    baseRemiderPopup.showPopupWindow();
                }));
    }

    /**
     * 提交基线量表
     */
    private void submitBaselineScale(String scaleId, ScaleDataBean scaleDataBean) {
        LogUtils.e("生理采集器-----提交数据是否包含异常数据:" + new Gson().toJson(scaleDataBean.getUnreliable()));
        // More than two unreliable physiological samples fail the baseline without any network
        // call. For example, 3 entries show the data-failed prompt, while 2 still submit.
        if (scaleDataBean.getUnreliable().size() > 2) {
            showBaselineScaleError(getString(R.string.string_assessment_physiological_data_failed));
            return;
        }
        ChatObservableManager.getInstance().submitBaselineScale(scaleId, scaleDataBean)
                .as(RxLife.asOnMain(this))
                .subscribe(scaleInspectionResultBean -> {
                            // After the baseline is accepted, confirming the prompt shows the
                            // introduction of the current queued scale.
                            new BasePromptPopup(getBaseContext()).showPopup(R.mipmap.gif_clap, "完成作答", getString(R.string.string_guidance), "我知道了", view -> setScaleInfo());
                        }, throwable -> {
                            showBaselineScaleError(getString(R.string.string_assessment_failed));
                        }
                );
    }

    private void showBaselineScaleError(String error) {
        // The prompt's button restarts the baseline scale from the beginning through
        // setEvaluationBaselineScale.
        new BasePromptPopup(this).showPopup(R.mipmap.gif_failure, "评估失败", error, "再次作答", view -> setEvaluationBaselineScale());
    }

    /**
     * 提交普通量表
     */
    private void submitScale(final String scaleId, final ScaleDataBean scaleDataBean) {
        // Loading stays visible until the call ends. On success the scale is marked complete, and
        // showComplete gets true when ScaleDataManager returns no current scale, meaning nothing
        // is left to answer.
        loadingPopup.showPopupWindow();
        ChatObservableManager.getInstance()
                .submitScale(scaleId, scaleDataBean)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    ScaleDataManager.getInstance().changeScaleCompleteStatus(scaleId, true);
                    showComplete(ScaleDataManager.getInstance().getCurrentScale() == null);
                    loadingPopup.dismiss();
                }, throwable -> {
                    LogUtils.e("当前提交异常：" + throwable.getMessage());
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                    //提交错误后，进行二次确认，确认后可以再次提交
                    ThreadUtils.runOnUiThread(() -> {
                        baseRemiderPopup.setCancelButtonTxt("关闭").setCancelCallback(view -> finish());
                        baseRemiderPopup.setTitleTxt("提交失败！");
                        baseRemiderPopup.setConfirmButtonTxt("重新提交").setConfirmCallback(view -> submitScale(scaleId, scaleDataBean));
                        baseRemiderPopup.setContent("提交失败，请检查网络后重试。");
                        baseRemiderPopup.setImageGif(R.mipmap.gif_failure);
                        baseRemiderPopup.showPopupWindow();
                    });
                });
    }

    /**
     * 创建一个任务
     *
     * @param list 量表ID集合
     */
    private void createTask(List<String> list, String source) {
        // On success the selection popup, if any, is closed and dropped. The new task id is
        // stored, each chosen scale is queued, and evaluation starts. On failure the server
        // message is shown as a toast.
        loadingPopup.showPopupWindow();
        ChatObservableManager.getInstance()
                .createTask(list, source)
                .as(RxLife.asOnMain(this))
                .subscribe(taskId -> {
                    // The AI-recommended path (CPB_JXSY) never creates this popup, hence the null
                    // check.
                    if (scaleSelectionPopup != null) {
                        if (scaleSelectionPopup.isShowing()) scaleSelectionPopup.dismiss();
                        scaleSelectionPopup = null;
                    }
                    ScaleDataManager.getInstance().setCurrentTaskID(taskId);
                    for (String scaleId : list) {
                        //量表创建成功，设置任务自动执行
                        ScaleDataManager.getInstance().addScaleSetSelf(scaleId, false);
                    }
                    //设置量表前，先要初始化量表
                    startEvaluation();
                    loadingPopup.dismiss();
                }, throwable -> {
                    ToastManager.showError(throwable.getMessage());
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                });
    }

    /**
     * true ends the session with a final popup that finishes the activity. false fills the
     * remaining scales' description into the prompt, and confirming opens the next scale's
     * introduction.
     */
    private void showComplete(Boolean isComplete) {
        if (isComplete) {
            new BasePromptPopup(getBaseContext()).showPopup(R.mipmap.gif_sending_flowers, "完成测评", getString(R.string.string_complete_evaluation), "我知道了", view -> {
                finish();
            });
        } else {
            String content = String.format(getString(R.string.string_complete_answer), ScaleDataManager.getInstance().getToDoScaleDescribe());
            new BasePromptPopup(getBaseContext()).showPopup(R.mipmap.gif_clap, "完成作答", content, "我知道了", view -> {
                setScaleInfo();
            });
        }
    }


    /**
     * 按钮功能操作
     */
    private void handleControl(ProcessEnum process) {
        // The process is dispatched whether the SparkChain call succeeds or fails, so that call
        // never blocks a button action.
        ChatObservableManager.getInstance()
                .operateAiConstantsSparkChain(null)
                .as(RxLife.asOnMain(this))
                .subscribe(aBoolean -> {
                    executiveFunction(process);
                }, throwable -> {
                    executiveFunction(process);
                });
    }

    private void executiveFunction(ProcessEnum process) {
        switch (process) {
            case CPB_XJDLL:
            case CPB_QLT:
                //返回聊天区
                startSpeak(true);
                viewDisplayUtils.setPreChat();
                binding.chatSendView.initSmallTalk();
                break;
            case CPB_LJZJDXLZT:
                // If a pressure scale was finished before, the span from its last finish time to
                // now is formatted with precision 1, so only the largest unit is kept, and shown
                // with the AI-recommended scales; otherwise the pressure scale's description is
                // shown.
                if (ChatObservableManager.getInstance().getMyFinishScaleBean() != null && ChatObservableManager.getInstance().getMyFinishScaleBean().getFinishPressureScale()) {
                    String timeSpan = TimeUtils.getFitTimeSpan(System.currentTimeMillis(), ChatObservableManager.getInstance().getMyFinishScaleBean().getLastFinishPressureScaleTime(), 1);
                    viewDisplayUtils.setPartnerPressureYes(timeSpan, ChatObservableManager.getInstance().getAiRecommendScale());
                } else {
                    viewDisplayUtils.setPartnerPressureNo(ScaleCache.getScalePressure().getBasic().getDescription());
                }
                break;
            case CPB_XYB:
                // Unlike onNextQuestion, pressing next without an answer shows an error toast.
                if (ScaleManager.getInstance().isAnswerBeenSelected()) {
                    ScaleManager.getInstance().getTopicAndOption();
                } else {
                    //请选择答案
                    ToastManager.showError("请选择答案");
                }
                break;
            case CPB_JXSY:
                // The AI-recommended scales become a task with source "ai". CPB_ZXXZ instead opens
                // the selection popup, whose chosen list becomes a task with a null source.
                createTask(ChatObservableManager.getInstance().getAiRecommendScale(), "ai");
                break;
            case CPB_ZXXZ:
                scaleSelectionPopup = new ScaleSelectionPopup(getBaseContext(), list -> createTask(list, null));
                scaleSelectionPopup.showPopupWindow();
                break;
            case CPB_WZDL:
                // Both CPB_WZDL and CPB_KSZD go ahead only when ScaleManager reports the
                // collection device connected; otherwise the press has no effect here.
                if (ScaleManager.getInstance().isDataCollectionDeviceConnect()) {
                    setEvaluationBaselineScale();
                }
                break;
            case CPB_QRSY:
                acceptTask();
                break;
            case CPB_KSZD:
                //检查生理数据采集设备，是否存活
                if (ScaleManager.getInstance().isDataCollectionDeviceConnect()) {
                    //设置量表
                    setEvaluationScale();
                }
                break;
            case CPB_KSLJ:
            // Both cases restart the pressure scale by re-initializing ScaleManager with the
            // cached pressure scale content.
            case CPB_CXLL:
                ScaleManager.getInstance().init(ScaleCache.getScalePressure());
                viewDisplayUtils.setPartnerPressureScale();
                break;
            case CPB_ZJSY:
                startEvaluation();
                break;
            // Polling is over: the view returns to the scale, speech recognition and online TTS
            // for "spark_chat_voice_package" are stopped, the send view is released, and the next
            // question is fetched so answering continues.
            case CPB_POLLING_END:
                viewDisplayUtils.setEvaluationScale();
                SparkChainManager.getInstance().stopAsr("spark_chat_voice_package");
                SparkChainManager.getInstance().stopOnlineTts("spark_chat_voice_package");
                binding.chatSendView.release();
                ScaleManager.getInstance().getTopicAndOption();
                break;
            default:
                break;
        }
    }

    /**
     * 接受任务
     */
    private void acceptTask() {
        // Accepts the current task id from ScaleDataManager; true starts evaluation, while false
        // or an error only shows a toast and leaves the screen as it was.
        loadingPopup.showPopupWindow();
        ChatObservableManager.getInstance()
                .acceptTask(ScaleDataManager.getInstance().getCurrentTaskID())
                .as(RxLife.asOnMain(this))
                .subscribe((value) -> {
                    loadingPopup.dismiss();
                    if (value) {
                        startEvaluation();
                    } else {
                        ToastManager.showError("任务创建失败,请尝试手动创建或联系管理员。");
                    }
                }, (throwable) -> {
                    ToastManager.showError("任务创建失败：" + throwable.getMessage());
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                });
    }

    /**
     * 启动评估
     */
    public void startEvaluation() {
        //量表基线
        MyFinishScaleBean myFinishScaleBean = ChatObservableManager.getInstance().getMyFinishScaleBean();
        ScaleContentBean scaleBaseline = ScaleCache.getScaleBaseline();
        // The baseline is skipped when the user has already finished it or no baseline content is
        // cached. When the finish record is null but a baseline exists, the baseline introduction
        // is shown.
        if ((myFinishScaleBean != null && myFinishScaleBean.getFinishBaselineScale()) || scaleBaseline == null) {
            //1、已经做过基础量表 2、还没有量表基础数据
            setScaleInfo();
        } else {
            //具体开始作答基线测评
            viewDisplayUtils.setEvaluationBaseline(scaleBaseline.getBasic().getDescription());
        }
    }

    /**
     * 根据提交的量表信息查询出量表详情
     */
    public void setScaleInfo() {
        // Looks up the cached content of the current queued scale by its id and shows that scale's
        // introduction.
        ScaleContentBean scale = ScaleCache.getScale(ScaleDataManager.getInstance().getCurrentScale().getScaleId());
        viewDisplayUtils.setEvaluationIntroduction(scale);
    }

    /**
     * 开始量表基线测评
     */
    private void setEvaluationBaselineScale() {
        //基线测评
        ScaleManager.getInstance().init(ScaleCache.getCurrentScaleBaseline());
        //开始作答基线测评
        viewDisplayUtils.setEvaluationBaselineScale();
    }

    /**
     * 具体开始量表的方法
     */

    public void setEvaluationScale() {
        //1、初始化量表
        ScaleSetBean currentScale = ScaleDataManager.getInstance().getCurrentScale();
        // ScaleManager receives the current scale's content together with the cached polygraph
        // test scale.
        ScaleManager.getInstance().init(ScaleCache.getScale(currentScale.getScaleId()), ScaleCache.getScalePolygraphTest());
        //2、设置深度评估方式
        if (currentScale.getEvaSource().equals("teacher")) {
            // For "teacher" tasks, depth evaluation is fixed by the task: on only when evaMode
            // equals "deep", and off for an empty mode. The switch is hidden, while other sources
            // show it so the user can choose.
            ChatStatusCache.setDepthEvaluationStatus(!TextUtils.isEmpty(currentScale.getEvaMode()) && currentScale.getEvaMode().equals("deep"));
            binding.chatDepthEvaluationView.setVisibility(View.GONE);
        } else {
            binding.chatDepthEvaluationView.setVisibility(View.VISIBLE);
        }
        //3、视图区域切换、设置当前的 总体进度条位置、当前进度
        viewDisplayUtils.setEvaluationScale();
        //4、设置评估仪的 status变化
        binding.portraitCollectionView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the singleton ScaleManager on exit so its state does not carry into the next
        // screen.
        ScaleManager.getInstance().clear();
    }

    /**
     * Called from onBroadcastStart each time the voice view begins showing content.
     */
    public void setAnimation() {
    }
}
