/*
 * Shows the answer options of one question as a two-column grid with 15 dp gaps, and marks the
 * option whose mask equals the stored answer. setData stores the answer details first and then
 * submits the question's option list. Because of that order, onBindViewHolder, which reads
 * answerDetailsBean for every row, runs only after that field is set.
 */
package com.lzx.multimodal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.multimodal.R;
import com.lzx.multimodal.bean.AnswerSheetBean;
import com.lzx.multimodal.databinding.ViewAnswerListBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AnswerListView extends ConstraintLayout {

    private ViewAnswerListBinding binding;
    private AnswerSheetBean.AnswerDetailsBean answerDetailsBean;
    private BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean.QuestionBean.DataBean, QuickViewHolder> baseQuickAdapter;

    public AnswerListView(Context context) {
        this(context, null);
    }

    public AnswerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewAnswerListBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.rvAnswerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 15 dp gap is converted to pixels for the current context before the decoration uses
        // it.
        binding.rvAnswerList.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 15)));

        baseQuickAdapter = new BaseQuickAdapter<AnswerSheetBean.AnswerDetailsBean.QuestionBean.DataBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_questionnaire_topic_children, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, AnswerSheetBean.AnswerDetailsBean.QuestionBean.DataBean dataBean) {
                // Each row reads mask, the 、 separator, then value; for example, mask B and value
                // Yes give B、Yes.
                holder.setText(com.lzx.multimodal.R.id.tv_children_des, String.format("%s、%s", dataBean.getMask(), dataBean.getValue()));
                // String equality with the answer is checked on every bind. For example, answer B
                // with options A, B, C fills only B's circle, and options that share a mask would
                // all be marked. getAnswer() must be non-null here.
                boolean isAnswer = answerDetailsBean.getAnswer().equals(dataBean.getMask());
                holder.setBackgroundResource(com.lzx.multimodal.R.id.iv_children_status, !isAnswer ? R.drawable.circle_frame_5200969b : R.drawable.circle_ff00969b_frame_ff00969b);
            }
        };
        binding.rvAnswerList.setAdapter(baseQuickAdapter);
    }

    public void setData(AnswerSheetBean.AnswerDetailsBean answerDetailsBean) {
        this.answerDetailsBean = answerDetailsBean;
        // A later call replaces both the answer and the list, so the rows rebind against the new
        // answer.
        baseQuickAdapter.submitList(answerDetailsBean.getQuestion().getData());
    }

}
