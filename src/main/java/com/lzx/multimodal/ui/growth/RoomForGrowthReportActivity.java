/*
 * Shows a growth report for one classification, loaded by the classifyId intent extra each time
 * the pull-to-refresh layout refreshes, including the automatic refresh started in onCreate. Each
 * item in the response is routed by its classify code to one of four fillers: a score line with an
 * indicator placed over one of three segments, a grid of tag chips, a list of covers with joined
 * reasons, and a summary with advice text. The logo and reason fillers decode JSON held in the
 * result and advice fields. They pair each config entry with its matching results and feed those
 * pairs through AdapterBean into two adapters, so initLogo and initReason must run before
 * refreshing starts.
 */
package com.lzx.multimodal.ui.growth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthReportBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.growth.bean.GrowthReportBean;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomForGrowthReportActivity extends BaseActivity<ActivityRoomForGrowthReportBinding> {

    /**
     * Both adapters are created once in onCreate and refilled on every successful load, and each
     * row pairs one config entry with the result strings chosen for it.
     */
    private BaseQuickAdapter<AdapterBean, QuickViewHolder> adapterLogo;
    private BaseQuickAdapter<AdapterBean, QuickViewHolder> adapterReason;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected ActivityRoomForGrowthReportBinding getViewBinding() {
        return ActivityRoomForGrowthReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        // The adapters must exist before autoRefresh below, because the load callbacks write
        // straight into them.
        initLogo();
        initReason();

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loading();
            }
        });
        // Fires the refresh listener, so loading runs once when the screen opens without the user
        // pulling.
        binding.refreshLayout.autoRefresh();
    }

    private void initLogo() {
        // Four columns, and vertical scrolling is switched off so the grid never scrolls by
        // itself.
        binding.rvLogo.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvLogo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int adapterPosition = parent.getChildAdapterPosition(view);
                //每行第一项左侧不加间距
                if (adapterPosition % 4 != 0)
                    outRect.left = AutoSizeUtils.dp2px(getBaseContext(), 15);
            }
        });
        adapterLogo = new BaseQuickAdapter<AdapterBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth_report_logo, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, AdapterBean adapterBean) {
                Glide.with(getContext()).load(adapterBean.getConfigBean().getIcon()).into((ImageView) holder.getView(R.id.iv_item_logo_icon));

                holder.setText(R.id.tv_item_logo_title, adapterBean.getConfigBean().getTitle());

                FlexboxLayout layout_item_logo = holder.getView(R.id.rv_item_logo);
                // Holders are recycled, so chips from a previously bound row are cleared first. A
                // null result leaves the row with only its icon and title.
                layout_item_logo.removeAllViews();
                if (adapterBean.getResult() != null) {
                    for (String s : adapterBean.getResult()) {
                        // One chip is added per result string, in list order.
                        initItemChildren(layout_item_logo, adapterBean.getConfigBean(), s);
                    }
                }
            }
        };
        binding.rvLogo.setAdapter(adapterLogo);
    }

    private void initReason() {
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvReason.setLayoutManager(linearLayoutManager);
        binding.rvReason.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getBaseContext(), 10)));

        adapterReason = new BaseQuickAdapter<AdapterBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth_report_reason, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, AdapterBean adapterBean) {
                Glide.with(getContext()).load(adapterBean.getConfigBean().getCover()).into((ImageView) holder.getView(R.id.iv_item_reason));

                // Joins the results with "/", so ["A", "B", "C"] gives "A/B/C", and a null result
                // leaves nothing after the colon. The separator is added only once style is
                // non-empty, so an empty first string produces no leading slash.
                String style = "";
                if (adapterBean.getResult() != null) {
                    for (String s : adapterBean.getResult()) {
                        if (!TextUtils.isEmpty(style)) style += "/";
                        style += s;
                    }
                }

                holder.setText(R.id.tv_item_reason, String.format("%s：%s", adapterBean.getConfigBean().getTitle(), style));
            }
        };
        binding.rvReason.setAdapter(adapterReason);
    }

    private void initItemChildren(FlexboxLayout layout, ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean, String result) {
        // The chip is inflated without a parent, so the layout params set below are the only ones
        // it gets.
        View view = LayoutInflater.from(RoomForGrowthReportActivity.this).inflate(R.layout.item_room_for_growth_report_logo_children, null);
        TextView tv_logo = view.findViewById(R.id.tv_logo);
        tv_logo.setText(result);
        // Both colours come from the config as hex digits without the '#', so "336699" becomes
        // "#336699". Color.parseColor throws IllegalArgumentException on text it cannot parse.
        tv_logo.setTextColor(Color.parseColor("#" + configBean.getColor_characters()));
        CardView cv_logo = view.findViewById(R.id.cv_logo);
        cv_logo.setCardBackgroundColor(Color.parseColor("#" + configBean.getColor_background()));

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp left and top margins separate chips from each other and from the line above
        // when the flexbox wraps.
        layoutParams.leftMargin = AutoSizeUtils.dp2px(RoomForGrowthReportActivity.this, 10);
        layoutParams.topMargin = AutoSizeUtils.dp2px(RoomForGrowthReportActivity.this, 10);
        view.setLayoutParams(layoutParams);

        layout.addView(view);
    }

    private void loading() {
        // Hides the default page and the content while the request runs, and the content is shown
        // again only on success.
        binding.defaultPageView.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.INVISIBLE);
        // If the classifyId extra is missing, 0 is sent.
        NetManager.getInstance().getEmpClassifyReport(getIntent().getIntExtra("classifyId", 0))
                .toObservableResponseList(GrowthReportBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // The classify name comes from GrowthManager's stored tree rather than from
                    // the response, and it feeds the score and report titles.
                    String classifyName = GrowthManager.getInstance().getClassifyTree().getClassifyName();
                    for (GrowthReportBean growthReportBean : list) {
                        // The checks run in this order and stop at the first substring match, so a
                        // code containing both SCALE and LOGO is handled as scale, and codes that
                        // match none are ignored. Each filler overwrites its own section, so when
                        // two items match the same kind, the later one wins.
                        if (growthReportBean.getClassifyCode().contains("SCALE")) {
                            initScaleData(classifyName, growthReportBean);
                        } else if (growthReportBean.getClassifyCode().contains("LOGO")) {
                            initLogoData(classifyName, growthReportBean);
                        } else if (growthReportBean.getClassifyCode().contains("REASON")) {
                            initReasonData(classifyName, growthReportBean);
                        } else if (growthReportBean.getClassifyCode().contains("REPORT")) {
                            initReport(classifyName, growthReportBean);
                        }
                    }
                    binding.scrollView.setVisibility(View.VISIBLE);

                    // Ends the refresh animation after 500 ms, and finishLoadMore is also called
                    // so either indicator is stopped.
                    binding.refreshLayout.finishRefresh(500);
                    binding.refreshLayout.finishLoadMore(500);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                    // On failure both indicators stop and the default page appears, while the
                    // content stays hidden from the start of loading.
                    ThreadUtils.runOnUiThread(() -> {
                        binding.refreshLayout.finishRefresh(500);
                        binding.refreshLayout.finishLoadMore(500);
                        binding.defaultPageView.setVisibility(View.VISIBLE);
                    });
                    ToastManager.showError("报告查询失败：" + throwable.getMessage());
                });
    }

    private void initScaleData(String classifyName, GrowthReportBean growthReportBean) {
        // The %d placeholder needs the score to be a whole-number type, and the state word comes
        // from GrowthManager for the same score.
        binding.tvStateDescribe.setText(String.format("当前%s得分%d，状态为%s", classifyName, growthReportBean.getScore(), GrowthManager.getInstance().getScaleGradeDescribe(growthReportBean.getScore())));
        // updateTime is taken as epoch milliseconds, and because the pattern begins with a space,
        // the date text after the colon starts with one.
        binding.tvCreateTime.setText(String.format("测评时间：%s", TimeUtils.millis2String(growthReportBean.getUpdateTime(), " yyyy/MM/dd HH:mm")));

        binding.tvDescribe.setText(growthReportBean.getResult());

        // The grade picks which of the three segments the indicator is constrained to, and
        // horizontalBias then places it within that segment, where 0 is the left edge and 1 the
        // right. For example, grade 0 with score 8 gives (8-5)/5 = 0.6, grade 1 with score 14
        // gives (14-11)/6 = 0.5, and grade 2 with score 25 gives 1.0. Any other grade leaves the
        // constraints as they were.
        Integer grade = GrowthManager.getInstance().getScaleGrade(growthReportBean.getScore());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivIndicator.getLayoutParams();
        if (grade == 0) {
            layoutParams.leftToLeft = binding.parallelogramView0.getId();
            layoutParams.rightToRight = binding.parallelogramView0.getId();
            layoutParams.horizontalBias = (growthReportBean.getScore() - 5) / 5f;
        } else if (grade == 1) {
            layoutParams.leftToLeft = binding.parallelogramView1.getId();
            layoutParams.rightToRight = binding.parallelogramView1.getId();
            layoutParams.horizontalBias = (growthReportBean.getScore() - 11) / 6f;
        } else if (grade == 2) {
            layoutParams.leftToLeft = binding.parallelogramView2.getId();
            layoutParams.rightToRight = binding.parallelogramView2.getId();
            layoutParams.horizontalBias = (growthReportBean.getScore() - 18) / 7f;
        }
        // Setting the params again is what makes the view lay itself out with the new constraints.
        binding.ivIndicator.setLayoutParams(layoutParams);
    }

    private void initLogoData(String classifyName, GrowthReportBean growthReportBean) {
        binding.tvItemLogoTitle.setText(growthReportBean.getClassifyName());

        Gson gson = new Gson();
        // result holds a JSON object mapping a config title to its chosen strings, and advice
        // holds a JSON array of config entries. The config list decides which rows appear and in
        // what order, so a result key with no matching title is never shown.
        Map<String, List<String>> resultMap = gson.fromJson(growthReportBean.getResult(), new TypeToken<Map<String, List<String>>>() {
        }.getType());
        List<ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean> configList = gson.fromJson(growthReportBean.getAdvice(), new TypeToken<List<ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean>>() {
        }.getType());
        // Clears the previous load's rows before the new ones are appended.
        adapterLogo.submitList(new ArrayList<>());
        for (ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean : configList) {
            if (resultMap.containsKey(configBean.getTitle())) {
                adapterLogo.add(new AdapterBean(resultMap.get(configBean.getTitle()), configBean));
            } else {
                // When there are no results for this title, the row still appears with a null
                // result list.
                adapterLogo.add(new AdapterBean(configBean));
            }
        }
    }

    private void initReasonData(String classifyName, GrowthReportBean growthReportBean) {
        binding.tvItemReasonTitle.setText(growthReportBean.getClassifyName());

        Gson gson = new Gson();
        // Decodes the same way as the logo section, but the rows go to the reason list, which
        // shows each entry's cover and its results joined on one line.
        Map<String, List<String>> resultMap = gson.fromJson(growthReportBean.getResult(), new TypeToken<Map<String, List<String>>>() {
        }.getType());
        List<ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean> configList = gson.fromJson(growthReportBean.getAdvice(), new TypeToken<List<ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean>>() {
        }.getType());
        adapterReason.submitList(new ArrayList<>());
        for (ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean : configList) {
            if (resultMap.containsKey(configBean.getTitle())) {
                adapterReason.add(new AdapterBean(resultMap.get(configBean.getTitle()), configBean));
            } else {
                adapterReason.add(new AdapterBean(configBean));
            }
        }
    }

    private void initReport(String classifyName, GrowthReportBean growthReportBean) {
        // Here the report and advice fields are shown as plain text, unlike LOGO and REASON items,
        // where advice is parsed as JSON.
        binding.tvReportSummaryTitle.setText(String.format("%s状态总结报告", classifyName));
        binding.tvReportSummary.setText(growthReportBean.getReport());
        // Both images are hidden whenever a report item arrives.
        binding.ivReportSummary.setVisibility(View.GONE);

        binding.tvReportSuggestionTitle.setText("个性化情绪应对建议");
        binding.tvReportSuggestion.setText(growthReportBean.getAdvice());
        binding.ivReportSuggestion.setVisibility(View.GONE);
    }


    /**
     * An inner, non-static class, so each instance keeps a reference to the activity, and Lombok
     * generates the getters and setters the adapters call.
     */
    @Getter
    @Setter
    public class AdapterBean {
        private List<String> result;
        private ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean;

        /**
         * Used for config entries that have no results, so result stays null, which both binders
         * check for.
         */
        public AdapterBean(ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean) {
            this.configBean = configBean;
        }

        public AdapterBean(List<String> result, ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean) {
            this.result = result;
            this.configBean = configBean;
        }
    }

}
