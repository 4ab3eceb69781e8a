/*
 * Shows the results of one task as a horizontal row of report tabs above a frame that holds one
 * report fragment at a time. onCreate reads taskId, hasChart and the JSON list of scale infos from
 * the Intent, then calls initRecyclerView to build the tabs, wire the clicks and show the first
 * report. The adapter reads selectPosition while binding, so a click sets it and redraws the row.
 * Each click replaces the fragment in the frame according to the tapped item's code.
 */
package com.lzx.multimodal.ui.chat.report;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base_toolkit.bean.ReportTypeBean;
import com.lzx.base_toolkit.bean.TaskBean;
import com.lzx.base_toolkit.fragment.EvaluationReportFragment;
import com.lzx.base_toolkit.fragment.PhysiologicalReportFragment;
import com.lzx.base_toolkit.fragment.ReportGraphFragment;
import com.lzx.base_toolkit.utils.ReportTypeEnum;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.databinding.ActivityReportBinding;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /**
     * Taken once when the activity object is built and used for every fragment swap into
     * binding.frameLayout.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * 历史任务id
     */
    private int taskId;
    /**
     * 是否显示报告图谱
     */
    private boolean hasChart;
    /**
     * 量表结果
     */
    private List<TaskBean.TaskScaleInfosBean> taskScaleInfosBeans;

    /**
     * Index of the highlighted tab. It starts at 0 to match the evaluation report that
     * initRecyclerView shows first, and only tab clicks change it.
     */
    private int selectPosition = 0;

    private BaseQuickAdapter<ReportTypeBean, QuickViewHolder> baseQuickAdapter;


    @Override
    protected ActivityReportBinding getViewBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "心理评估结果";
    }

    @Override
    protected void onCreate() {
        String scaleInfo = getIntent().getStringExtra("taskScaleInfos");
        taskId = getIntent().getIntExtra("taskId", 0);
        hasChart = getIntent().getBooleanExtra("hasChart", false);
        // The list type token lets Gson build a List of TaskScaleInfosBean from the JSON array,
        // such as the one ReportExcessiveActivity puts in the Intent. The evaluation fragment and
        // the graph fragment both receive this same list.
        taskScaleInfosBeans = GsonUtils.fromJson(scaleInfo, GsonUtils.getListType(TaskBean.TaskScaleInfosBean.class));
        LogUtils.e("");


        // Runs after the extras are read, because the tab list depends on hasChart and the first
        // fragment uses taskScaleInfosBeans.
        initRecyclerView();

    }


    private void initRecyclerView() {
        binding.viewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.viewTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every tab except the first gets a 30 dp left gap, so spacing falls between tabs
                // and not before the first one.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getBaseContext(), 30);
                }
            }
        });

        baseQuickAdapter = new BaseQuickAdapter<ReportTypeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_report_type_stu, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ReportTypeBean item) {
                holder.setText(R.id.tv_title, item.getName());
                holder.setImageResource(R.id.iv_icon, item.getIcon());

                TextView textView = holder.getView(R.id.tv_title);
                // The tab at selectPosition gets the bold font and the check background. The
                // others get the regular font and a transparent background, which also resets
                // recycled rows that were once selected.
                if (selectPosition == position) {
                    textView.setTypeface(getResources().getFont(com.lzx.utils.R.font.alibaba_pu_hui_ti_85_bold));
                    holder.setBackgroundResource(R.id.ll_content, R.mipmap.bg_check);
                } else {
                    textView.setTypeface(getResources().getFont(com.lzx.utils.R.font.alibaba_pu_hui_ti_55_regular));
                    holder.setBackgroundResource(R.id.ll_content, com.lzx.base_toolkit.R.color.transparent);
                }
            }
        };

        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            SoundManager.getInstance().playClickSound();
            selectPosition = position;
            // A full refresh rebinds both the old and the new selected rows. selectPosition is set
            // first so that the rebinding sees the new value.
            adapter.notifyDataSetChanged();
            // The item's code picks the fragment: the CPBG code shows the evaluation report with
            // the scale infos, SLBG shows the physiological report for taskId, and BGTP shows the
            // graph with 0 as its second argument. A code that matches none leaves the frame as it
            // is. Tapping the same tab again still builds a new fragment.
            if (adapter.getItem(position).getCede().equals(ReportTypeEnum.CPBG.getCode())) {
                FragmentUtils.replace(fragmentManager, EvaluationReportFragment.newInstance(taskScaleInfosBeans), binding.frameLayout.getId());
            } else if (adapter.getItem(position).getCede().equals(ReportTypeEnum.SLBG.getCode())) {
                FragmentUtils.replace(fragmentManager, PhysiologicalReportFragment.newInstance(taskId, null), binding.frameLayout.getId());
            } else if (adapter.getItem(position).getCede().equals(ReportTypeEnum.BGTP.getCode())) {
                FragmentUtils.replace(fragmentManager, ReportGraphFragment.newInstance(taskScaleInfosBeans, 0), binding.frameLayout.getId());
            }
        });

        binding.viewTitle.setAdapter(baseQuickAdapter);

        // The click handler compares each item's code with the ReportTypeEnum codes, so these code
        // strings decide which fragment a tab opens. The graph tab is added only when hasChart is
        // true, which gives two or three tabs.
        List<ReportTypeBean> reportTypeBeans = new ArrayList<>();
        reportTypeBeans.add(new ReportTypeBean("测评报告", "cpbg", R.mipmap.ic_cp));
        reportTypeBeans.add(new ReportTypeBean("生理报告", "slbg", R.mipmap.ic_sl));
        if (hasChart) {
            reportTypeBeans.add(new ReportTypeBean("报告图谱", "bgtp", R.mipmap.ic_tp));
        }
        baseQuickAdapter.submitList(reportTypeBeans);
        baseQuickAdapter.notifyDataSetChanged();

        // Fills the frame at start so it matches selectPosition 0, the first tab.
        FragmentUtils.replace(fragmentManager, EvaluationReportFragment.newInstance(taskScaleInfosBeans), binding.frameLayout.getId());

    }


}
