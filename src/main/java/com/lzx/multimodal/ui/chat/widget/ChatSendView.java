/*
 * Shows the user's sent text in a bubble that hides itself after five seconds, and sends the text
 * to one of two streaming backends. Small talk goes through DifyManager, and a depth evaluation
 * through NetManager; which one is chosen depends on whether scaleName is empty. For both,
 * "message" events append answer chunks to currentResponseData and record the conversation id, so
 * later sends continue the same conversation. A "message_end" event hands the result to
 * ChatSendCallback. The mode is set by initSmallTalk or initDepthEvaluation before setSendData,
 * and release clears it.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.lzx.base.module.assistant.net.DifyManager;
import com.lzx.base.module.assistant.ui.event.MessageEvent;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.multimodal.databinding.ViewChatSendBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.InquireBean;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 类的介绍：用于发送消息显示&请求数据
 */
public class ChatSendView extends ConstraintLayout {

    private ViewChatSendBinding binding;

    /**
     * Handle for the five-second hide timer; each startTiming replaces it.
     */
    private Disposable disposable;

    /**
     * Holds at most one active streaming request; starting a new one disposes the old one, so late
     * chunks from a previous stream cannot append to the new buffer.
     */
    private Disposable chatDisposable;

    private ChatSendCallback chatSendCallback;

    /**
     * Set true by either init method and reset by release; callers read it through getStartChat.
     */
    private Boolean isStartChat = false;

    /**
     * 当前回调数据
     */
    private String currentResponseData;

    /**
     * 评估量表名称
     */
    private String scaleName;

    /**
     * 评估问题数据
     */
    private String question;

    /**
     * 评估答案数据
     */
    private String answer;

    /**
     * 会话ID
     */
    private String conversationId;


    public ChatSendView(@NonNull Context context) {
        this(context, null);
    }

    public ChatSendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewChatSendBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setVisibility(GONE);
    }

    public Boolean getStartChat() {
        return isStartChat;
    }

    /**
     * Routing example: after initSmallTalk, scaleName is "" and the text goes to small talk. After
     * release, scaleName is null, and TextUtils.isEmpty(null) is true, so it also goes to small
     * talk. After initDepthEvaluation with a scale name, it goes to the evaluation request.
     */
    public void setSendData(String sendMessage) {
        binding.tvSendInput.setText(sendMessage);
        binding.getRoot().setVisibility(VISIBLE);
        startTiming();
        if (TextUtils.isEmpty(scaleName)) {
            startSmallTalk(sendMessage);
        } else {
            startDepthEvaluation(sendMessage);
        }
    }


    public void startTiming() {
        stopTiming();
        // The timer emits once after five seconds on the main thread, bound to the Context's
        // lifecycle, so the Context must be a LifecycleOwner or the cast throws. The error path
        // also hides the bubble, on the UI thread.
        disposable = Observable.timer(5, TimeUnit.SECONDS).as(RxLife.asOnMain((LifecycleOwner) getContext())).subscribe(
                aLong -> binding.getRoot().setVisibility(GONE), e -> ThreadUtils.runOnUiThread(() -> binding.getRoot().setVisibility(GONE)));
    }

    private void stopTiming() {
        // Cancelling the previous timer keeps an older message's timer from hiding a newer
        // message's bubble early.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    // 初始化小聊天的相关参数
    public void initSmallTalk() {
        scaleName = "";
        question = "";
        answer = "";
        // Clearing the id means the next small-talk request sends an empty conversation id instead
        // of one kept from earlier rounds.
        conversationId = "";
        isStartChat = true;
    }

    // 初始化深度评估的相关参数
    public void initDepthEvaluation(String scaleName, String question, String answer) {
        this.scaleName = scaleName;
        this.question = question;
        this.answer = answer;
        this.conversationId = "";
        this.currentResponseData = "";
        // The evaluation is started at once with a fixed opening input; chatSendCallback must
        // already be set, because the request calls onResponseStart unconditionally.
        startDepthEvaluation("开始");
        isStartChat = true;
    }


    public void startDepthEvaluation(String inputStr) {
        if (chatDisposable != null) {
            stopChatDisposable();
        }
        chatSendCallback.onResponseStart();
        currentResponseData = "";
        // This subscription is bound to this view as the lifecycle owner, whereas small talk binds
        // to the Context; both deliver events on the main thread.
        chatDisposable = NetManager.getInstance().startDepthEvaluation(scaleName, question, answer, inputStr, conversationId)
                .as(RxLife.asOnMain(this))
                .subscribe(streamEvent -> {
                    LogUtils.e("当前回调参数异常：" + streamEvent.getEventType());
                    if (streamEvent != null && !TextUtils.isEmpty(streamEvent.getEventType())) {
                        switch (streamEvent.getEventType()) {
                            case "message":
                                //普通消息
                                MessageEvent messageEvent = (MessageEvent) streamEvent;
                                // 内容回调
                                conversationId = messageEvent.getConversationId();
                                // The stream arrives in pieces: chunks such as {"a and ":1} only
                                // form parseable JSON once message_end is reached. The
                                // conversation id is overwritten by each chunk's value.
                                currentResponseData += messageEvent.getAnswer();
                                break;
                            case "message_end":
                                //消息结束
                                LogUtils.e("当前回调参数结果：" + currentResponseData);
                                InquireBean inquireBean = null;
                                // Parsing is skipped for an empty buffer; a parse exception is
                                // only logged and leaves inquireBean null, which leads to the
                                // fallback branch below.
                                if (!TextUtils.isEmpty(currentResponseData)) {
                                    LogUtils.d("当前状态为准备解析数据：" + currentResponseData);
                                    try {
                                        inquireBean = new Gson().fromJson(currentResponseData, InquireBean.class);
                                    } catch (Exception e) {
                                        LogUtils.d("当前状态为数据解析的异常：" + e.getMessage());
                                    }
                                }
                                if (inquireBean != null) {
                                    // Both the fallback branch and the error handler add null, so
                                    // every round that ends or fails still adds one entry to
                                    // ScaleManager.
                                    ScaleManager.getInstance().addDepthEvaluationData(inquireBean.getResult());
                                    // canBeOperated is always true here. isEnding is false only
                                    // when the parsed event equals "message": for example, event
                                    // "message" gives false, and any other value gives true.
                                    chatSendCallback.onResponseData(inquireBean.getMessage(), true, !inquireBean.getEvent().equals("message"));
                                } else {
                                    // When the reply cannot be parsed, a fixed reassurance text is
                                    // sent and marked as ending.
                                    chatSendCallback.onResponseData("这次没有获取到相关信息，也没关系，我们会继续结合已有内容进行分析。", true, true);
                                    ScaleManager.getInstance().addDepthEvaluationData(null);
                                }
                                break;
                        }
                    }
                }, throwable -> {
                    // A failed request is treated the same way as an unparseable reply: a null
                    // entry plus the same fallback text, marked as ending.
                    LogUtils.e("当前接口请求--->：" + throwable.getMessage());
                    ScaleManager.getInstance().addDepthEvaluationData(null);
                    chatSendCallback.onResponseData("这次没有获取到相关信息，也没关系，我们会继续结合已有内容进行分析。", true, true);
                });
    }

    /**
     * Unlike the evaluation path, replies are passed on as raw text without parsing, and
     * canBeOperated and isEnding are both false on success and on failure.
     */
    private void startSmallTalk(String inputStr) {
        if (chatDisposable != null) {
            stopChatDisposable();
        }
        chatSendCallback.onResponseStart();
        currentResponseData = "";
        // The conversationId from earlier rounds is sent here, so consecutive small-talk messages
        // stay in one conversation until initSmallTalk clears it.
        chatDisposable = DifyManager.getInstance().sendNewMessages(inputStr, conversationId)
                .as(RxLife.asOnMain((LifecycleOwner) getContext())).subscribe(
                        new Consumer<StreamEvent>() {
                            @Override
                            public void accept(StreamEvent streamEvent) throws Exception {
                                if (streamEvent != null && !TextUtils.isEmpty(streamEvent.getEventType())) {
                                    switch (streamEvent.getEventType()) {
                                        case "message":
                                            //普通消息
                                            MessageEvent messageEvent = (MessageEvent) streamEvent;
                                            // 内容回调
                                            conversationId = messageEvent.getConversationId();
                                            currentResponseData += messageEvent.getAnswer();
                                            LogUtils.e("当前回调参数结果：" + messageEvent.getAnswer());
                                            break;
                                        case "message_end":
                                            //消息结束
                                            chatSendCallback.onResponseData(currentResponseData, false, false);
                                            break;
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a request error a fixed fallback reply is sent instead of any
                                // partial text.
                                chatSendCallback.onResponseData("我听不懂你在说什么。请继续和我聊天哦", false, false);
                            }
                        });
    }


    private void stopChatDisposable() {
        if (chatDisposable != null) {
            if (!chatDisposable.isDisposed()) {
                chatDisposable.dispose();
            }
            chatDisposable = null;
        }
    }

    public void setChatSendCallback(ChatSendCallback chatSendCallback) {
        this.chatSendCallback = chatSendCallback;
    }

    /**
     * Clearing scaleName sends later setSendData calls to small talk; conversationId is left as it
     * is until the next init call resets it.
     */
    public void release() {
        binding.getRoot().setVisibility(GONE);
        scaleName = null;
        stopChatDisposable();
        stopTiming();
        isStartChat = false;
    }


    /**
     * onResponseStart is called before every request; onResponseData is called when a stream
     * reaches message_end or fails.
     */
    public interface ChatSendCallback {
        void onResponseData(String message, Boolean canBeOperated, Boolean isEnding);

        void onResponseStart();
    }
}
