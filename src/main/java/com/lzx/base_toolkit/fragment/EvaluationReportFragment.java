/*
 * Builds one card per scale from a list passed in its arguments. newInstance stores the list as a
 * JSON string under ARG_SCALES, and scales parses it back each time a view is made. The fragment
 * therefore still works when the system recreates it from its arguments. ReportGraphFragment
 * writes its list under the same key and reads it through the same scales helper, so the two
 * fragments share one argument format.
 */
package com.lzx.base_toolkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.lzx.base_toolkit.R;
import com.lzx.base_toolkit.bean.TaskBean;

import java.util.List;

/**
 * The questionnaire result of each scale in a task: name, score, level and conclusion.
 */
public class EvaluationReportFragment extends Fragment {

    /**
     * Package-private so ReportGraphFragment can write and read the same key.
     */
    static final String ARG_SCALES = "taskScaleInfos";

    public static EvaluationReportFragment newInstance(List<TaskBean.TaskScaleInfosBean> taskScaleInfos) {
        EvaluationReportFragment fragment = new EvaluationReportFragment();
        Bundle args = new Bundle();
        // A JSON string carries the bean list in the Bundle without the bean being Parcelable or
        // Serializable.
        args.putString(ARG_SCALES, GsonUtils.toJson(taskScaleInfos));
        fragment.setArguments(args);
        return fragment;
    }

    /** The scale list a report fragment was given. */
    static List<TaskBean.TaskScaleInfosBean> scales(Fragment fragment) {
        // requireArguments throws IllegalStateException if the fragment was made without
        // arguments. Each call parses a fresh list, so changes to a returned list are not kept.
        return GsonUtils.fromJson(fragment.requireArguments().getString(ARG_SCALES), GsonUtils.getListType(TaskBean.TaskScaleInfosBean.class));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.toolkit_fragment_evaluation_report, container, false);
        LinearLayout list = root.findViewById(R.id.ll_evaluation_report);
        // Cards follow the list order, and an empty list leaves the container empty.
        for (TaskBean.TaskScaleInfosBean scale : scales(this)) {
            // Inflated against list without attaching, so the card takes the LinearLayout's layout
            // params and is added explicitly below. A null score or level prints as "null".
            View item = inflater.inflate(R.layout.toolkit_item_evaluation_report, list, false);
            ((TextView) item.findViewById(R.id.tv_er_name)).setText(scale.getScaleName());
            ((TextView) item.findViewById(R.id.tv_er_score)).setText(String.format("得分：%s", scale.getScore()));
            ((TextView) item.findViewById(R.id.tv_er_level)).setText(String.format("结果：%s", scale.getLevel()));
            ((TextView) item.findViewById(R.id.tv_er_conclusion)).setText(scale.getConclusion());
            list.addView(item);
        }
        return root;
    }
}
