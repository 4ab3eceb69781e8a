/*
 * Shows the child modules of a classification node as a horizontal, centred strip of cards. It
 * marks which modules are completed and sends a tap to the screen that matches the module's code
 * suffix. Loading is driven by the pull-to-refresh layout: onResume calls autoRefresh, whose
 * listener runs loading(), so data is reloaded every time the screen comes back. loading() first
 * fetches completion statuses to fill completeSet and isViewReport, then chains to the child-tree
 * query, so these fields are set before the new list is bound. Modules whose code contains
 * "REPORT" count as complete, and can be opened, only when every returned status is completed.
 * toActivity validates the module's remark configuration and shows an invalid-configuration toast
 * instead of navigating when the check fails.
 */
package com.lzx.multimodal.ui.growth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthListBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.growth.bean.CompletionStatusBean;
import com.lzx.multimodal.ui.growth.popup.StartExplainingPopup;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomForGrowthListActivity extends BaseActivity<ActivityRoomForGrowthListBinding> {


    /**
     * Card backgrounds cycle by position % 5. The null slot means "use the parent's colour" from
     * getClassifyCodeByItemBackground. For example, position 7 gives 7 % 5 = 2, which hits null
     * and takes the fallback. itemColor is indexed with this array's length too, so both arrays
     * must stay the same length with null in the same slot.
     */
    private Integer[] itemBackground = new Integer[]{
            R.mipmap.ic_item_ff6ecf5f,
            R.mipmap.ic_item_ff42b9ff,
            null,
            R.mipmap.ic_item_ff8389ff,
            R.mipmap.ic_item_ffff984e};
    /**
     * Dot colours parallel to itemBackground. The null slot falls back to
     * getClassifyCodeByItemColor.
     */
    private Integer[] itemColor = new Integer[]{
            Color.parseColor("#ff6ecf5f"),
            Color.parseColor("#ff42b9ff"),
            null,
            Color.parseColor("#ff8389ff"),
            Color.parseColor("#ffff984e")};
    /**
     * Classify ids whose status is completed. It is cleared and refilled on every load.
     */
    private List<Integer> completeSet = new ArrayList<>();
    private BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder> baseQuickAdapter;
    /**
     * Reset to true at the start of each status pass and set false by any incomplete status. Both
     * the binder and the click handler read it for REPORT modules.
     */
    private Boolean isViewReport = true;//是否浏览完成（判断报表入口是否可点击）
    /**
     * Held in a field so the popup's own click listener can dismiss it before navigating.
     */
    private StartExplainingPopup startExplaining;

    @Override
    protected ActivityRoomForGrowthListBinding getViewBinding() {
        return ActivityRoomForGrowthListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // A classifyName of "X" gives "我的X清单". A missing extra formats as "我的null清单".
        return String.format("我的%s清单", getIntent().getStringExtra("classifyName"));
    }

    @Override
    protected void onCreate() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh listener is the only caller of loading(), so both pulling down and
                // autoRefresh reload data through here.
                loading();
            }
        });

        //列表结构配置
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets a left inset and the last gets a right inset, each equal to
                // half of the width left over beside a 900dp band, so the strip sits centred. For
                // example, if 900dp converts to 1200px on a 1920px-wide screen, each inset is
                // (1920 − 1200) / 2 = 360px. A single item gets both insets.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getBaseContext(), 900)) / 2;
                }
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getBaseContext(), 900)) / 2;
                }
            }
        });
        (baseQuickAdapter = new BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth_list, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ClassifyTreeBean classifyTreeBean) {
                //基础
                holder.setText(R.id.tv_item_title, classifyTreeBean.getClassifyName());
                Glide.with(getContext()).load(classifyTreeBean.getCoverFile() != null ? classifyTreeBean.getCoverFile().getFileUrl() : "").into((ImageView)holder.getView(R.id.iv_item_cover));
                //第一项隐藏小圆点
                holder.setGone(R.id.cv_item_dot, position == 0);
                ((CardView)holder.getView(R.id.cv_item_dot)).setCardBackgroundColor(itemColor[position % itemBackground.length] == null ? getClassifyCodeByItemColor() : itemColor[position % itemBackground.length]);

                //背景
                holder.setImageResource(R.id.iv_item_bg, itemBackground[position % itemBackground.length] == null ? getClassifyCodeByItemBackground() : itemBackground[position % itemBackground.length]);
                //完成标记
                Boolean isComplete = completeSet.contains(classifyTreeBean.getClassifyId());
                // REPORT modules ignore completeSet and take their status from isViewReport, so
                // they look complete only when all statuses are completed.
                if (classifyTreeBean.getClassifyCode().contains("REPORT")){//数据报表（需要另外处理）
                    isComplete = isViewReport;
                }
                // A completed card shows the completion icon and text and hides its cover; an
                // incomplete card shows the reverse.
                holder.setGone(R.id.iv_item_complete, isComplete ? false : true);
                holder.setGone(R.id.tv_item_complete, isComplete ? false : true);
                holder.setVisible(R.id.iv_item_cover, isComplete ? false : true);
            }
        })
        .setOnItemClickListener((adapter, view, position) -> {
            //播放点击音效
            SoundManager.getInstance().playClickSound();
            //点击跳转
            ClassifyTreeBean classifyTreeBean = adapter.getItem(position);
            //报表需在其余模块均完成后才可进入
            if (classifyTreeBean.getClassifyCode().contains("REPORT") && isViewReport == false){//数据报表（需要另外处理）
                // Blocks an unfinished REPORT module with a prompt and returns before any
                // explaining popup or navigation.
                new BasePromptPopup(getBaseContext())
                        .showPopup(R.mipmap.gif_failure
                                , "未完成提示"
                                , "你还有模块尚未完成，快去补充完整吧！系统将根据你的完整信息，深度定制专属的应对方法，帮助你更好应对当前状态。"
                                , "我知道了"
                                , null);
                return;
            }
            (startExplaining = new StartExplainingPopup(getBaseContext(), classifyTreeBean.getRemark()).setClickListener(view1 -> {
                startExplaining.dismiss();
                toActivity(classifyTreeBean);
            })).showPopupWindow();
        });
        // The empty-page layout appears whenever the submitted list is empty, including the empty
        // list submitted after a load failure.
        baseQuickAdapter.setEmptyViewEnable(true);
        baseQuickAdapter.setEmptyViewLayout(this, R.layout.view_default_page);
        binding.recyclerView.setAdapter(baseQuickAdapter);




    }



    /**
     * 跳转到指定页面
     */
    private void toActivity(ClassifyTreeBean classifyTreeBean) {
        // GrowthManager turns the remark into a bean. Without one there is no configuration to
        // check, so the method stops with a toast.
        ClassifyTreeRemarkBean classifyTreeRemarkBean = GrowthManager.getInstance().getClassifyTreeRemarkBean(classifyTreeBean.getRemark());
        if (classifyTreeRemarkBean == null){
            ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));//配置错误校验
            return;
        }
        Intent intent = null;
        // Codes are matched by suffix in this order: VIDEO, SCALE, REASON, LOGO, REPORT. Each
        // non-report branch checks its own config section before building the intent.
        if (classifyTreeBean.getClassifyCode().endsWith("VIDEO")){//播放引导视频
            // A video needs a non-empty url; the cover is passed on without being checked.
            if (classifyTreeRemarkBean.getVideo() == null || TextUtils.isEmpty(classifyTreeRemarkBean.getVideo().getUrl())){
                ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));//配置错误校验
                return;
            }
            intent = new Intent(this, RoomForGrowthVideoActivity.class);
            intent.putExtra("resourceCover", classifyTreeRemarkBean.getVideo().getCover());//封面
            intent.putExtra("resourceUrl", classifyTreeRemarkBean.getVideo().getUrl());//播放链接
        }else if (classifyTreeBean.getClassifyCode().endsWith("SCALE")){//量表绘制
            // A scale needs both a non-empty scale list and a non-empty advice list.
            if (classifyTreeRemarkBean.getScale() == null
                    || classifyTreeRemarkBean.getScale().getScale() == null
                    || classifyTreeRemarkBean.getScale().getScale().size() == 0
                    || classifyTreeRemarkBean.getScale().getAdvice() == null
                    || classifyTreeRemarkBean.getScale().getAdvice().size() == 0){
                ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
                return;
            }
            intent = new Intent(this, RoomForGrowthScaleActivity.class);
            // The checked section is serialised back to JSON, so the target screen receives only
            // that part of the remark.
            intent.putExtra("data", new Gson().toJson(classifyTreeRemarkBean.getScale()));//配置
        }else if (classifyTreeBean.getClassifyCode().endsWith("REASON")){//问题分析
            if (classifyTreeRemarkBean.getReason() == null
                    || classifyTreeRemarkBean.getReason().getConfig() == null
                    || !(classifyTreeRemarkBean.getReason().getConfig().size() == 3)){
                ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
                return;
            }
            intent = new Intent(this, RoomForGrowthReasonActivity.class);
            intent.putExtra("data", new Gson().toJson(classifyTreeRemarkBean.getReason()));//配置
            intent.putExtra("details", classifyTreeRemarkBean.getDetails());//页面描述信息
        }else if (classifyTreeBean.getClassifyCode().endsWith("LOGO")){//符号签名
            if (classifyTreeRemarkBean.getLogo() == null
                    || classifyTreeRemarkBean.getLogo().getConfig() == null
                    || !(classifyTreeRemarkBean.getLogo().getConfig().size() == 4)){
                ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
                return;
            }
            intent = new Intent(this, RoomForGrowthLogoActivity.class);
            intent.putExtra("data", new Gson().toJson(classifyTreeRemarkBean.getLogo()));//配置
            intent.putExtra("details", classifyTreeRemarkBean.getDetails());//页面描述信息
        }else if (classifyTreeBean.getClassifyCode().endsWith("REPORT")){//报表
            // The report needs no section beyond the remark bean itself.
            intent = new Intent(this, RoomForGrowthReportActivity.class);
        }
        // Reached when no suffix matched, so unknown module types never start a screen.
        if (intent == null){//未知类型
            ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
            return;
        }
        // These common extras are added to whichever screen was chosen.
        intent.putExtra("complete", classifyTreeRemarkBean.getComplete());//是否完成（方便确认报表加载）
        intent.putExtra("classifyName", classifyTreeBean.getClassifyName());
        intent.putExtra("classifyCode", classifyTreeBean.getClassifyCode());
        intent.putExtra("classifyId", classifyTreeBean.getClassifyId());
        ActivityUtils.startActivity(intent);
    }


    /**
     * 根据分级code获取条目背景
     */
    private Integer getClassifyCodeByItemBackground() {
        // Reads the code that RoomForGrowthActivity passes in. "FN" is tested before "JL", so a
        // code containing both gets the FN background; any other code gets the same image as cycle
        // slot 1.
        String classifyCode = getIntent().getStringExtra("classifyCode");

        if (classifyCode.contains("FN")){
            return R.mipmap.ic_item_ffffb703;
        }else if (classifyCode.contains("JL")){
            return R.mipmap.ic_item_ffff7fd4;
        }else {
            return R.mipmap.ic_item_ff42b9ff;
        }
    }

    /**
     * 根据分级code获取条目颜色
     */
    public Integer getClassifyCodeByItemColor() {
        // Uses the same rules as getClassifyCodeByItemBackground but returns a colour. Keep the
        // two methods matching so each dot fits its card.
        String classifyCode = getIntent().getStringExtra("classifyCode");

        if (classifyCode.contains("FN")){
            return Color.parseColor("#ffffb703");
        }else if (classifyCode.contains("JL")){
            return Color.parseColor("#ffff7fd4");
        }else {
            return Color.parseColor("#ff42b9ff");
        }
    }

    /**
     * 加载数据
     */
    private void loading() {
        // Cleared first so ids from a previous load do not carry over.
        completeSet.clear();
        NetManager.getInstance().getIsCompletedClassifyByClassifyId(getIntent().getIntExtra("classifyId", 0))      //请求接口
                .toObservableResponseList(CompletionStatusBean.class)    //设置类型
                .flatMap(new Function<List<CompletionStatusBean>, ObservableSource<List<ClassifyTreeBean>>>() {
                    @Override
                    public ObservableSource<List<ClassifyTreeBean>> apply(List<CompletionStatusBean> completionStatusBeans) throws Exception {
                        //整理状态表
                        isViewReport = true;//需要确保所有模块均浏览完毕，设置为true
                        for (CompletionStatusBean completionStatusBean : completionStatusBeans) {
                            // A null isCompleted counts as not completed.
                            if (completionStatusBean.getIsCompleted() != null && completionStatusBean.getIsCompleted() == true){
                                completeSet.add(completionStatusBean.getClassifyId());
                            }else {
                                isViewReport = false;//如果其中一项不满足则设置为false
                            }
                        }
                        LogUtils.e("当前完成状态：" + new Gson().toJson(completionStatusBeans));
                        //根据当前主题ID->请求分级树形接口
                        return ClassifyTreeManager.getInstance().queryClassifyTreeByParentId(getIntent().getIntExtra("classifyId", 0));
                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(classifyTreeBeans -> {
                    // The header is closed with a 500 ms delay, and the no-more-data flag is
                    // reset.
                    baseQuickAdapter.submitList(classifyTreeBeans);
                    //结束刷新
                    binding.refreshLayout.setNoMoreData(false);
                    binding.refreshLayout.finishRefresh(500);
                }, throwable -> {
                    //结束刷新
                    binding.refreshLayout.setNoMoreData(false);
                    binding.refreshLayout.finishRefresh(500);

                    // On failure the message is shown as a toast and an empty list is submitted,
                    // which shows the empty view.
                    ToastManager.showError(throwable.getMessage());
                    baseQuickAdapter.submitList(new ArrayList<>());
                });
    }




    @Override
    protected void onResume() {
        // Runs on first display as well as on every return, because onResume follows creation.
        super.onResume();
        //每次回到页面时刷新数据
        binding.refreshLayout.autoRefresh();
    }
}
