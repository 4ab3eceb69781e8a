/*
 * Fetches the task's samples once its view exists, then adds one summary card per series to a
 * LinearLayout. The request is bound to the view's lifecycle and delivered on the main thread, so
 * the cards are built on the UI thread and the subscription ends with the view. On success the
 * status text is hidden and three cards appear. On failure the status text shows the error message
 * and no cards are added.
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

import com.lzx.base_toolkit.R;
import com.lzx.base_toolkit.bean.PhysiologicalReportBean;
import com.lzx.base_toolkit.widget.ReportChartView;
import com.rxjava.rxlife.RxLife;

import java.util.Collections;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * The physiological data recorded while a task was answered: heart rate, SpO2 and RR interval, each
 * with its average, minimum and maximum and a line of its samples.
 */
public class PhysiologicalReportFragment extends Fragment {

    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_SCALE_ID = "scaleId";

    /**
     * @param scaleId one scale of the task, or null for the whole task (the only use so far; the
     *                server's report is by task only)
     */
    public static PhysiologicalReportFragment newInstance(int taskId, String scaleId) {
        PhysiologicalReportFragment fragment = new PhysiologicalReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TASK_ID, taskId);
        args.putString(ARG_SCALE_ID, scaleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.toolkit_fragment_physiological_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView status = view.findViewById(R.id.tv_physiological_status);
        // Only taskId is sent. The RxLife binding uses the view lifecycle owner, not the fragment,
        // so a response arriving after onDestroyView is dropped rather than touching views that
        // are gone.
        RxHttp.get("/app/multimodalEva/physiologicalReport")
                .add("taskId", requireArguments().getInt(ARG_TASK_ID))
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(PhysiologicalReportBean.class)
                .as(RxLife.asOnMain(getViewLifecycleOwner()))
                .subscribe(bean -> {
                    status.setVisibility(View.GONE);
                    LinearLayout list = view.findViewById(R.id.ll_physiological_report);
                    // Fixed card order: heart rate, then blood oxygen, then RR interval.
                    addSeries(list, "心率（次/分）", bean.getHeartRate());
                    addSeries(list, "血氧饱和度（%）", bean.getBloodOxygen());
                    addSeries(list, "RR间期（毫秒）", bean.getRr());
                }, throwable -> status.setText(String.format("生理数据获取失败：%s", throwable.getMessage())));
    }

    /**
     * Builds one card: a title, then either the stats line and a line chart, or a no-data text
     * with the chart left unset when the series is null or empty.
     */
    private void addSeries(LinearLayout list, String title, List<Integer> samples) {
        View item = getLayoutInflater().inflate(R.layout.toolkit_item_physiological_report, list, false);
        ((TextView) item.findViewById(R.id.tv_pr_title)).setText(title);
        TextView stats = item.findViewById(R.id.tv_pr_stats);
        if (samples == null || samples.isEmpty()) {
            stats.setText("暂无数据");
        } else {
            // Summed in a long so that a long series of large values cannot overflow an int.
            long sum = 0;
            // Unboxing each Integer, so a null element inside the list would throw
            // NullPointerException.
            for (int sample : samples) {
                sum += sample;
            }
            // Math.round rounds the average half up: samples 70 and 71 give 141 / 2 = 70.5, shown
            // as 71. Min and max come from Collections over the same list.
            stats.setText(String.format("平均：%d    最低：%d    最高：%d", Math.round((double) sum / samples.size()),
                    Collections.min(samples), Collections.max(samples)));
            ((ReportChartView) item.findViewById(R.id.chart_pr)).setLine(samples);
        }
        // Added even when there is no data, so after a successful response all three titles always
        // appear.
        list.addView(item);
    }
}
