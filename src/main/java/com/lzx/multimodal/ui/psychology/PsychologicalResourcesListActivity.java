/*
 * Lists the psychological resources of one classification in a four-column paged grid. The
 * classification comes from the classifyId extra, or 0 if it is absent. onCreate first queries
 * that classification to fill the heading and description. It then sets up the grid, the adapter
 * and the click handler, and finally starts a refresh. The refresh view drives loading with page
 * numbers: page 1 replaces the list and later pages append to it. Tapping an item that has a
 * playable file opens PsychologicalResourcesActivity with the item's title, cover and URL.
 */
package com.lzx.multimodal.ui.psychology;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.resources.ResourcesManager;
import com.lzx.base.utils.resources.bean.ResourceBean;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.constants.ClassifyTreeEnum;
import com.lzx.multimodal.databinding.ActivityPsychologicalResourcesListBinding;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @desc 心理资源列表
 */
public class PsychologicalResourcesListActivity extends BaseActivity<ActivityPsychologicalResourcesListBinding> {
    @Override
    protected ActivityPsychologicalResourcesListBinding getViewBinding() {
        return ActivityPsychologicalResourcesListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // The title arrives asynchronously. The method returns an empty string at once, and
        // setTitle applies the classification name when the query emits. A failed query is only
        // logged, which leaves the title empty.
        ClassifyTreeManager.getInstance().queryClassifyTreeByCode(ClassifyTreeEnum.XLZYZT.getCode())
                .as(RxLife.asOnMain(PsychologicalResourcesListActivity.this))
                .subscribe(treeBean -> setTitle(treeBean.getClassifyName()),
                        e -> LogUtils.e("设置异常：" + e.getMessage()));
        return "";
    }

    @Override
    protected void onCreate() {
        // The same classifyId extra, with the same default of 0, is used by loading, so the
        // heading and the listed items always describe one classification.
        ClassifyTreeManager.getInstance().queryClassifyTreeByClassifyId(getIntent().getIntExtra("classifyId", 0))
                .as(RxLife.asOnMain(this))
                .subscribe(treeBean -> {
                    binding.tvTitle.setText(treeBean.getClassifyName());
                    LogUtils.e("当前设置参数：" + treeBean.getClassifyName() + "/" + getIntent().getIntExtra("classifyId", 0));
                    // The remark is a JSON string, and only its details field is shown. An empty
                    // remark, or JSON that parses to null, clears the description instead of
                    // leaving stale text.
                    if (!TextUtils.isEmpty(treeBean.getRemark())) {
                        ClassifyTreeRemarkBean remarkBean = new Gson().fromJson(treeBean.getRemark(), ClassifyTreeRemarkBean.class);
                        binding.tvDescribe.setText(remarkBean != null ? remarkBean.getDetails() : "");
                    } else {
                        binding.tvDescribe.setText("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("当前设置错误：" + e.getMessage());
                    }
                });
        binding.refreshView.getRecyclerView().setLayoutManager(new QuickGridLayoutManager(this, 4));
        binding.refreshView.getRecyclerView().addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 15)));
        // Every page request goes through loading, which receives the page number the refresh view
        // asks for.
        binding.refreshView.registerRefreshViewInterface(this::loading);
        baseQuickAdapter = new BaseQuickAdapter<ResourceBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
                return new QuickViewHolder(R.layout.item_psychological_resources_list, viewGroup);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, ResourceBean resourceBean) {
                // Clips each card to a rectangle with 5 dp rounded corners. The outline is
                // computed from the view's current size, so it follows layout changes.
                quickViewHolder.getView(R.id.item_container).setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(getBaseContext(), 5));
                    }
                });
                quickViewHolder.getView(R.id.item_container).setClipToOutline(true);
                // A missing cover file loads an empty string, so the image view gets no picture.
                Glide.with(getContext())
                        .load(resourceBean.getCoverFile() != null ? resourceBean.getCoverFile().getFileUrl() : "")
                        .into((ImageView) quickViewHolder.getView(R.id.iv_cover));
                quickViewHolder.setText(R.id.tv_resources_title, resourceBean.getTitle());
                quickViewHolder.setText(R.id.tv_resources_describe, resourceBean.getRemark());
                // The file duration is treated as seconds, and a missing file or duration counts
                // as 0.
                Integer duration = resourceBean.getFile() != null && resourceBean.getFile().getFileDuration() != null ? resourceBean.getFile().getFileDuration().intValue() : 0;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                // UTC keeps the device time zone from shifting the result. For example, a duration
                // of 125 becomes 125000 ms and prints as 00:02:05, and a duration of 0 prints as
                // 00:00:00.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                quickViewHolder.setText(R.id.tv_resources_time, TimeUtils.millis2String(duration * 1000, simpleDateFormat));
            }
        };
        baseQuickAdapter.setEmptyViewEnable(true);
        baseQuickAdapter.setEmptyViewLayout(this, R.layout.view_default_page);
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            SoundManager.getInstance().playClickSound();
            ResourceBean resourceBean = baseQuickAdapter.getItem(position);
            // Only items whose file has a non-empty URL open the player. Any other item shows the
            // invalid-configuration error.
            if (resourceBean.getFile() != null && !TextUtils.isEmpty(resourceBean.getFile().getFileUrl())) {
                Intent intent = new Intent(getBaseContext(), PsychologicalResourcesActivity.class);
                intent.putExtra("resourceName", resourceBean.getTitle());
                // The cover extra falls back to an empty string when no cover file exists,
                // matching the fallback used for the grid image.
                intent.putExtra("resourceCover", resourceBean.getCoverFile() != null ? resourceBean.getCoverFile().getFileUrl() : "");
                intent.putExtra("resourceUrl", resourceBean.getFile().getFileUrl());
                ActivityUtils.startActivity(intent);
            } else {
                ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration));
            }
        });
        binding.refreshView.getRecyclerView().setAdapter(baseQuickAdapter);
        // Starts the first load. The data arrives through loading, which was registered above as
        // the refresh view's page loader.
        binding.refreshView.autoRefresh();
    }

    /**
     * Assigned in onCreate before the first refresh, and loading relies on it being set by then.
     */
    private BaseQuickAdapter<ResourceBean, QuickViewHolder> baseQuickAdapter;

    private void loading(Integer page) {
        ResourcesManager.getInstance().queryResourceByClassifyId(getIntent().getIntExtra("classifyId", 0), page)
                .as(RxLife.asOnMain(this)).subscribe(bean -> {
                    // A response for page 1 replaces the whole list, which makes a pull-to-refresh
                    // discard earlier pages. Any other page appends its records.
                    if (bean.getCurrent() == 1) {
                        baseQuickAdapter.submitList(bean.getRecords());
                    } else {
                        baseQuickAdapter.addAll(bean.getRecords());
                    }
                    binding.refreshView.finishRefresh(500);
                    // When the page just loaded is the last one, for example page 3 of 3, further
                    // paging stops.
                    if (bean.getPages() == bean.getCurrent()) {
                        binding.refreshView.setNoMoreData();
                    }
                },
                e -> {
                    // On failure the list stays as it is, the error is shown, and further paging
                    // is turned off until the next refresh.
                    binding.refreshView.finishRefresh(500);
                    binding.refreshView.setNoMoreData();
                    ToastManager.showError(e.getMessage());
                }
        );
    }
}
