/*
 * Lists the answer options for one question, highlights the chosen one and moves on to the next
 * question one second after a pick. setSelectData replaces the options and clears the selection. A
 * click first checks that the data collection device reports normal. It then reports the option
 * through onItemClick, stores it as the selection, redraws the list and starts a one-second timer
 * that calls onNextQuestion. The view hides itself when given a null or empty list.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewChatContentSelectBinding;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 与AI聊天选择答案的视图
 */
public class ChatContentSelectView extends ConstraintLayout {

    private BaseQuickAdapter<ScaleContentBean.QuestionsBean.DataBean, QuickViewHolder> baseQuickAdapter;
    private ViewChatContentSelectBinding binding;
    private Disposable disposable;
    private ChatContentSelectCallback chatContentSelectCallback;
    /**
     * Option chosen for the current question. It is null until a click and is reset by every
     * setSelectData call. Rows are compared against it by mask.
     */
    private ScaleContentBean.QuestionsBean.DataBean currentDataBean;

    public ChatContentSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ChatContentSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatContentSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewChatContentSelectBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 15)));
        baseQuickAdapter = new BaseQuickAdapter<ScaleContentBean.QuestionsBean.DataBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_chat_content_select, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleContentBean.QuestionsBean.DataBean item) {
                holder.setText(R.id.tv_answer_select, item.getValue());
                // An item is drawn as selected when its mask equals the stored selection's mask,
                // so all options sharing that mask are highlighted together.
                boolean isSelect = null != currentDataBean && currentDataBean.getMask().equals(item.getMask());
                holder.setBackgroundResource(R.id.tv_answer_select, isSelect ? R.drawable.ellipse_ffc8e7ed_frame_ff00969b_20 : R.drawable.ellipse_ffffffff_20);
                holder.setTextColor(R.id.tv_answer_select, ContextCompat.getColor(getContext(), isSelect ? R.color.color_ff00969b : R.color.color_ff20243a));
            }
        };
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click sound plays even when the click is then ignored because the device check
            // fails. In that case neither callback fires and the selection stays as it was.
            SoundManager.getInstance().playClickSound();
            if (!ScaleManager.getInstance().isDataCollectionDeviceNormal()) {
                return;
            }
            // onItemClick runs before the selection is stored and the list redrawn. The callback
            // must be set before the first click.
            chatContentSelectCallback.onItemClick(adapter.getItem(position));
            currentDataBean = adapter.getItem(position);
            // A full refresh is used so the previously selected row loses its highlight as well as
            // the new row gaining it.
            adapter.notifyDataSetChanged();
            jumpNextQuestion();
        });
        binding.recyclerView.setAdapter(baseQuickAdapter);
    }

    // 延迟1秒后切换下一个问题
    private void jumpNextQuestion() {
        // Cancelling a pending timer restarts the delay. Several clicks within one second
        // therefore produce a single onNextQuestion, one second after the last click.
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        // RxLife ties the timer to this view and delivers on the main thread. A timer error also
        // calls onNextQuestion, so the flow advances either way.
        disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(aLong -> chatContentSelectCallback.onNextQuestion(), throwable -> chatContentSelectCallback.onNextQuestion());
    }

    public void setSelectData(List<ScaleContentBean.QuestionsBean.DataBean> dataList) {
        this.currentDataBean = null;
        // A null list is swapped for an empty one so the adapter never receives null.
        baseQuickAdapter.submitList(null == dataList ? new ArrayList<>() : dataList);
        setVisibility(null != dataList && dataList.size() != 0 ? VISIBLE : GONE);
    }

    public void setChatContentSelectCallback(ChatContentSelectCallback chatContentSelectCallback) {
        this.chatContentSelectCallback = chatContentSelectCallback;
    }

    /**
     * 答案选择回调
     */
    public interface ChatContentSelectCallback {

        void onItemClick(ScaleContentBean.QuestionsBean.DataBean bean);

        void onNextQuestion();

    }
}
