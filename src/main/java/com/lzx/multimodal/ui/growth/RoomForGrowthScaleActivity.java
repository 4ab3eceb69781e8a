/*
 * Runs a questionnaire one question at a time, reading the questions from the data intent extra,
 * with every question offering the same five options in one list. answerMap records the chosen
 * option index for each question index and is keyed by currentPosition, which starts as null and
 * only advances through answerQuestions. After the last question, the answers are scored and
 * graded through GrowthManager and sent with a suggestion to the result screen, and this screen
 * then finishes.
 */
package com.lzx.multimodal.ui.growth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthScaleBinding;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;
import com.lzx.utils.toast.ToastManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomForGrowthScaleActivity extends BaseActivity<ActivityRoomForGrowthScaleBinding> {

    private BaseQuickAdapter<String, QuickViewHolder> baseQuickAdapter;
    /**
     * An answer is stored as its index into this array, and those indices are what go to scoring,
     * so the order of the options matters.
     */
    private String[] option = new String[]{"完全没有", "偶尔如此", "有时如此", "经常如此", "几乎总是如此"};
    private ClassifyTreeRemarkBean.ScaleBean scaleBean;
    /**
     * Null means no question has been shown yet, and since no answer is ever stored under it
     * before the first question, nothing appears selected.
     */
    private Integer currentPosition = null;
    private Map<Integer, Integer> answerMap = new HashMap<>();

    @Override
    protected ActivityRoomForGrowthScaleBinding getViewBinding() {
        return ActivityRoomForGrowthScaleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        initView();
        initData();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(RoomForGrowthScaleActivity.this, 15)));
        (baseQuickAdapter = new BaseQuickAdapter<String, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth_scale_option, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, String s) {
                holder.setText(R.id.tv_option, s);
                // A row is selected only when the current question already has an answer equal to
                // this row's index, so on a new question nothing is selected until a tap.
                boolean selected = answerMap.containsKey(currentPosition) && answerMap.get(currentPosition).equals(position);
                holder.setVisible(R.id.iv_selected, selected);
                holder.setImageResource(R.id.iv_selected_circle, selected ? R.drawable.circle_ff_frame_ff : R.drawable.circle_frame_ff818ba2);
                holder.setTextColor(R.id.tv_option, ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.color_ff303450));
                holder.setBackgroundResource(R.id.constraint, selected ? R.drawable.ellipse_ff6ecf5f_30 : R.drawable.ellipse_fff4f8fa_30);
            }
        }).addOnItemChildClickListener(R.id.constraint, (adapter, view, position) -> {
            // Overwrites any earlier answer to the same question and redraws all the rows so that
            // only the new choice is highlighted.
            answerMap.put(currentPosition, position);
            adapter.notifyDataSetChanged();
        });
        binding.recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.submitList(List.of(option));

        binding.customButtonView.setOnClickListener(v -> {
            // Moving to the next question, or submitting after the last one, needs an answer to
            // the current question.
            if (answerMap.containsKey(currentPosition)) {
                answerQuestions();
            } else {
                ToastManager.showError("当前未作答.");
            }
        });
    }

    private void initData() {
        scaleBean = new Gson().fromJson(getIntent().getStringExtra("data"), ClassifyTreeRemarkBean.ScaleBean.class);
        binding.group.setVisibility(View.VISIBLE);
        // The first call moves currentPosition from null to 0 and shows question 1.
        answerQuestions();
    }

    private void answerQuestions() {
        if (currentPosition == null) {
            currentPosition = 0;
        } else {
            currentPosition++;
        }
        // For example, with 3 questions the positions go 0, 1, 2, and the press after answering
        // question 2 makes it 3. That equals the size, so it is set back to 2 and the answers are
        // submitted. With an empty scale, the first call lands here at once, leaving
        // currentPosition at -1 and no answers.
        if (currentPosition == scaleBean.getScale().size()) {
            currentPosition = scaleBean.getScale().size() - 1;
            submitData();
        } else {

            // The counter is shown 1-based, so index 1 of 3 reads "2/3".
            binding.tvNumberTotal.setText(String.format("%d/%d", currentPosition + 1, scaleBean.getScale().size()));
            binding.tvTopic.setText(scaleBean.getScale().get(currentPosition));

            // Rebinds the options so they reflect the stored answer for the new question, which is
            // none yet.
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void submitData() {

        Integer score = GrowthManager.getInstance().getScaleFraction(answerMap);
        Integer grade = GrowthManager.getInstance().getScaleGrade(score);
        String suggestion = GrowthManager.getInstance().getScaleSuggestion(scaleBean, score);
        toActivity(score, grade, suggestion);
    }

    private void toActivity(Integer score, Integer grade, String suggestion) {
        // The incoming intent is reused, so extras such as classifyName and data travel on to the
        // result screen with the new ones.
        Intent intent = getIntent();
        intent.setClass(this, RoomForGrowthScaleResultActivity.class);
        intent.putExtra("fraction", score);
        intent.putExtra("grade", grade);
        intent.putExtra("suggestion", suggestion);
        intent.putExtra("complete", getIntent().getStringExtra("complete"));
        ActivityUtils.startActivity(intent);
        // Finishing takes the questionnaire off the back stack, so pressing Back on the result
        // screen does not return to it.
        finish();
    }

}
