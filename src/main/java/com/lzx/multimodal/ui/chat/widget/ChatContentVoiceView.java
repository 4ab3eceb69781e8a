/*
 * Main content panel of the chat screen, switched between several modes: description, numbered
 * topic, waiting with a loading animation, baseline intro, scale instructions with a task grid,
 * thinking, and streamed chat reply. Each public set method first calls initViewStatus, which
 * blanks and hides every direct child of the root. It then fills and shows only the views that
 * mode needs, so setting one mode fully replaces the previous one. Text to be spoken goes to the
 * speech horn view, whose start and end events are forwarded to ChatContentVoiceCallback. Its
 * streamed text updates the description only in chat-reply mode.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewChatContentVoiceBinding;
import com.lzx.multimodal.ui.chat.bean.ScaleSetBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.utils.ScaleDataManager;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;
import com.lzx.multimodal.widget.SpeechVoiceHornView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 与AI的语音交互视图
 */
public class ChatContentVoiceView extends LinearLayoutCompat {

    private ViewChatContentVoiceBinding binding;
    private BaseQuickAdapter<ScaleSetBean, QuickViewHolder> baseQuickAdapter;
    private ChatContentVoiceCallback chatContentVoiceCallback;
    /**
     * Set true only by setChatContent and reset by every initViewStatus call. Streamed speech text
     * is therefore shown only while chat-reply is the last mode set.
     */
    private Boolean isTypeOut = false;

    public ChatContentVoiceView(Context context) {
        this(context, null);
    }

    public ChatContentVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContentVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewChatContentVoiceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Two-column grid for the task list shown by setVoiceScale.
        binding.rvCcvTask.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvCcvTask.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 10), AutoSizeUtils.dp2px(getContext(), 15)));
        baseQuickAdapter = new BaseQuickAdapter<ScaleSetBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_answer_task, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleSetBean item) {
                // The title comes from the cached scale for the item's id and is read without a
                // null check. Every scale id in the list must be present in ScaleCache before the
                // rows are bound.
                ScaleContentBean scale = ScaleCache.getScale(item.getScaleId());
                holder.setText(R.id.tv_task_name, scale.getBasic().getTitle());
                holder.setImageResource(R.id.iv_task_status, item.getComplete() ? R.mipmap.ic_answer_task_complete : R.mipmap.ic_answer_task_incomplete);
            }
        };
        binding.rvCcvTask.setAdapter(baseQuickAdapter);

        binding.speechVoiceHornView.initAnimationDrawable(R.mipmap.ic_volume_2,
                R.mipmap.ic_volume_prohibit,
                R.mipmap.ic_volume_0,
                R.mipmap.ic_volume_1);

        binding.speechVoiceHornView.setSpeechVoiceHornCallback(new SpeechVoiceHornView.SpeechVoiceHornCallback() {

            @Override
            public void onBroadcastStart() {
                // The voice callback is optional; start and end events are dropped when none has
                // been set.
                if (null != chatContentVoiceCallback) {
                    chatContentVoiceCallback.onBroadcastStart();
                }
            }

            @Override
            public void onBroadcastData(String data) {
                LogUtils.e("当前语音回调数据：" + isTypeOut + "--->" + data);
                // Outside chat-reply mode the data is only logged. The text is set through post,
                // so it runs on the UI thread's queue whichever thread delivered the data.
                if (isTypeOut) {
                    binding.tvCcvDescribe.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCcvDescribe.setText(data);
                        }
                    });
                }
            }

            @Override
            public void onBroadcastEnd() {
                LogUtils.e("当前语音播报触发结束-----次数");
                if (null != chatContentVoiceCallback) {
                    chatContentVoiceCallback.onBroadcastEnd();
                }
            }
        });
        // 动画
        binding.chatContentVoiceLoadingView.setDescribe("资源加载中，请稍候...");

    }

    /**
     * 显示描述数据
     *
     * @param describe      描述信息
     * @param voiceContent  附加说明，以浅色显示在描述之后
     * @param broadcastType 是否语音播报描述信息
     */
    public void setDescribeData(String describe, String voiceContent, Boolean broadcastType) {
        initViewStatus();
        // With no extra content the description is shown plain. Otherwise both parts go into one
        // string: describe "ab" with voiceContent "cd" gives "abcd", with 0 to 2 in the dark
        // colour and 2 to 4 in the lighter one.
        if (TextUtils.isEmpty(voiceContent)) {
            binding.tvCcvDescribe.setText(describe);
        } else {
            SpannableString ss = new SpannableString(describe + voiceContent);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff20243a)), 0, describe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff7d819f)), describe.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvCcvDescribe.setText(ss);
        }
        binding.tvCcvDescribe.setVisibility(VISIBLE);
        // Only describe is spoken, not voiceContent. broadcastType is unboxed here, so it must not
        // be null.
        if (broadcastType) {
            binding.speechVoiceHornView.setVisibility(VISIBLE);
            binding.speechVoiceHornView.setBroadcastData(describe);
        }
    }


    /**
     * 设置话题数据
     *
     * @param topic       当前话题
     * @param total       话题总和
     * @param currentPage 当前话题序号（从0开始）
     */
    public void setTopicData(String topic, Integer total, Integer currentPage) {
        initViewStatus();
        // The page number is shown one-based: currentPage 0 with total 5 and topic "X" gives "1/5
        // X". Only the topic itself is spoken.
        binding.tvCcvDescribe.setText(String.format("%d/%d %s", currentPage + 1, total, topic));
        binding.tvCcvDescribe.setVisibility(VISIBLE);
        binding.speechVoiceHornView.setBroadcastData(topic);
        binding.speechVoiceHornView.setVisibility(VISIBLE);
    }

    public void setWaitData(String describe, String loadingDescribe) {
        initViewStatus();
        binding.tvCcvDescribe.setText(describe);
        binding.tvCcvDescribe.setVisibility(VISIBLE);
        // Setting the loading text restarts the loading view's typing ticker from an empty line.
        binding.chatContentVoiceLoadingView.setDescribe(loadingDescribe);
        binding.chatContentVoiceLoadingView.setVisibility(VISIBLE);
    }

    /**
     * 设置语音基线任务
     *
     * @param describe 基线说明
     */
    public void setVoiceBaseline(String describe) {
        initViewStatus();
        binding.tvCcvTitle.setText("测评简介");
        binding.tvCcvTitle.setVisibility(VISIBLE);
        binding.tvCcvSubtitle.setText("欢迎使用AI心理测评！");
        binding.tvCcvSubtitle.setVisibility(VISIBLE);
        binding.tvCcvDescribe.setText(describe);
        binding.tvCcvDescribe.setVisibility(VISIBLE);
        binding.speechVoiceHornView.setBroadcastData(describe);
        binding.speechVoiceHornView.setVisibility(VISIBLE);
    }

    /**
     * 初始化视图状态
     */
    private void initViewStatus() {
        // Only direct children of the root are reset. Text in AppCompatTextView children is
        // cleared so a later mode cannot show stale text, and every child, text or not, is hidden.
        for (int i = 0; i < binding.getRoot().getChildCount(); i++) {
            View childAt = binding.getRoot().getChildAt(i);
            if (childAt instanceof AppCompatTextView) {
                AppCompatTextView textView = (AppCompatTextView) childAt;
                textView.setText("");
            }
            childAt.setVisibility(GONE);
        }
        isTypeOut = false;
    }

    public void setVoiceScale(ScaleContentBean scale) {
        initViewStatus();
        binding.tvCcvTitle.setText("作答说明");
        binding.tvCcvTitle.setVisibility(VISIBLE);
        // The question count adds the scale's questions to the detection questions counted by
        // ScaleManager. A title "T" with 20 questions and 2 detection questions reads "T
        // 题目数量：22", with "T" in the dark colour and the rest lighter.
        SpannableString ss = new SpannableString(scale.getBasic().getTitle() + "  题目数量：" + (scale.getQuestions().size() + ScaleManager.getInstance().getNumberDetectionQuestions(scale)));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff20243a)), 0, scale.getBasic().getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_ff7d819f)), scale.getBasic().getTitle().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvCcvSubtitle.setText(ss);
        binding.tvCcvSubtitle.setVisibility(VISIBLE);

        String describe = ScaleCache.getScaleDescribe(scale.getId());
        // An empty or missing cached description is replaced by a fixed notice, so this field is
        // never shown blank.
        describe = TextUtils.isEmpty(describe) ? "量表说明未配置，请联系管理员" : describe;
        binding.tvCcvDescribe.setText(describe);
        binding.tvCcvDescribe.setVisibility(VISIBLE);

        binding.tvCcvTask.setText("本次作答任务");
        binding.tvCcvTask.setVisibility(VISIBLE);
        binding.rvCcvTask.setVisibility(VISIBLE);
        // Task rows come from ScaleDataManager's current scale set, each showing a complete or
        // incomplete icon.
        baseQuickAdapter.submitList(ScaleDataManager.getInstance().getScaleSet());
    }

    public void setStartChatting() {
        initViewStatus();
        binding.chatContentVoiceLoadingView.setDescribe("思考中....");
        binding.chatContentVoiceLoadingView.setVisibility(VISIBLE);
    }

    public void setChatContent(String describe) {
        initViewStatus();
        // The flag must be set before speech starts so the earliest streamed text is not dropped.
        // The description starts empty here, because initViewStatus cleared it, and
        // onBroadcastData fills it as the horn view reports text; describe itself is never written
        // directly.
        isTypeOut = true;
        binding.tvCcvDescribe.setVisibility(VISIBLE);
        binding.speechVoiceHornView.setVisibility(VISIBLE);
        binding.speechVoiceHornView.setBroadcastData(describe);
    }

    public void setChatContentVoiceCallback(ChatContentVoiceCallback chatContentVoiceCallback) {
        this.chatContentVoiceCallback = chatContentVoiceCallback;
    }

    /**
     * 语音播报回调
     */
    public interface ChatContentVoiceCallback {

        void onBroadcastStart();

        void onBroadcastEnd();
    }
}
