/*
 * Takes the same scale list as EvaluationReportFragment, stored under the same argument key and
 * parsed by the same helper, plus an index. It splits the list into two parallel lists, names and
 * scores, for the bar chart. The index picks the bar the chart highlights and the scale described
 * in the caption below it.
 */
package com.lzx.base_toolkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.lzx.base_toolkit.R;
import com.lzx.base_toolkit.bean.TaskBean;
import com.lzx.base_toolkit.widget.ReportChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * The report atlas: the task's scale scores as a bar chart, the scale at index highlighted and
 * described below it.
 */
public class ReportGraphFragment extends Fragment {

    private static final String ARG_INDEX = "index";

    public static ReportGraphFragment newInstance(List<TaskBean.TaskScaleInfosBean> taskScaleInfos, int index) {
        ReportGraphFragment fragment = new ReportGraphFragment();
        Bundle args = new Bundle();
        args.putString(EvaluationReportFragment.ARG_SCALES, GsonUtils.toJson(taskScaleInfos));
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.toolkit_fragment_report_graph, container, false);
        List<TaskBean.TaskScaleInfosBean> scales = EvaluationReportFragment.scales(this);
        // getInt returns 0 when the key is missing, so the first scale is then the one chosen.
        int index = requireArguments().getInt(ARG_INDEX);
        List<String> names = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (TaskBean.TaskScaleInfosBean scale : scales) {
            names.add(scale.getScaleName());
            // A missing score is charted as 0 so that the bars stay aligned with the names, while
            // the caption below still prints it as "null".
            scores.add(scale.getScore() == null ? 0 : scale.getScore());
        }
        ((ReportChartView) root.findViewById(R.id.chart_report_graph)).setBars(names, scores, index);
        // For an index at or past the end of the list, the caption keeps whatever text the layout
        // gives it.
        if (index < scales.size()) {
            TaskBean.TaskScaleInfosBean scale = scales.get(index);
            ((TextView) root.findViewById(R.id.tv_report_graph)).setText(String.format("《%s》得分：%s，结果：%s", scale.getScaleName(), scale.getScore(), scale.getLevel()));
        }
        return root;
    }
}
