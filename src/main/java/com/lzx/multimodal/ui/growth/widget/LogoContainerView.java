/*
 * Shows a titled, non-scrolling grid of 15 label slots in 3 columns; text labels are dropped into
 * random empty slots, at most 6 at a time. The slots are created only after the first layout pass,
 * once the root height is known. Each slot carries a random vertical and horizontal bias, so
 * labels sit at scattered spots inside their cells. initData must run before slots are bound and
 * before setData, because binding reads the colours from configBean and setData picks from the
 * indexes that initData puts in allowChangesData. Inserts, deletes and rejected inserts are
 * reported through LogoContainerCallback, which must be set before labels are added or deleted.
 */
package com.lzx.multimodal.ui.growth.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.multimodal.R;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ViewLogoContainerBinding;
import com.lzx.multimodal.ui.growth.bean.LogoLabelBean;
import com.lzx.utils.toast.ToastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LogoContainerView extends ConstraintLayout {

    private ViewLogoContainerBinding binding;
    private final Integer maximumDataNumber = 15; // 最大数据数量
    /**
     * Counts the filled slots: setData adds one and deleting a label subtracts one, and the count
     * is checked against the limit of 6.
     */
    private Integer addQuantity = 0; // 添加的数量
    private BaseQuickAdapter<LogoLabelBean, QuickViewHolder> baseQuickAdapter;
    /**
     * Indexes 0 to 14 that are not reserved. setData only places labels in these slots.
     */
    private List<Integer> allowChangesData = new ArrayList<>(); // 允许改变数据的key
    private ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean;
    private LogoContainerCallback logoContainerCallback;

    public LogoContainerView(@NonNull Context context) {
        this(context, null);
    }

    public LogoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewLogoContainerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The post defers grid setup until the root has been laid out, so getHeight returns the
        // real height instead of 0.
        binding.getRoot().post(() -> {
            // Five rows of three make the 15 slots. For example, if 20dp converts to 40 px and the
            // root is 540 px tall, each row is (540 - 40) / 5 = 100 px.
            initRecyclerView((binding.getRoot().getHeight() - AutoSizeUtils.dp2px(getContext(), 20)) / 5);
        });
    }

    private void initRecyclerView(Integer height) {
        binding.labelContainer.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                // Rows have a fixed height that fills the container, so vertical scrolling is
                // turned off and all 15 slots stay in place.
                return false;
            }
        });
        binding.labelContainer.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 1f)));
        baseQuickAdapter = new BaseQuickAdapter<LogoLabelBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_logo_container_label, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, LogoLabelBean item) {
                // Each cell spans its column width with a fixed row height.
                ConstraintLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
                holder.getView(R.id.item_container).setLayoutParams(layoutParams);

                // An empty slot hides its content but keeps its cell, so filled labels do not
                // shift position.
                holder.setGone(R.id.content_container, TextUtils.isEmpty(item.getTitle()));
                holder.setText(R.id.tv_item_label, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());


                // The bias values come from nextFloat and lie between 0 and 1. They position the
                // label's content inside its cell, for example 0.5 and 0.5 for the centre.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    ConstraintLayout.LayoutParams contentLayoutParams = (LayoutParams) holder.getView(R.id.content_container).getLayoutParams();
                    contentLayoutParams.verticalBias = item.getBiasVertical();
                    contentLayoutParams.horizontalBias = item.getBiasHorizontal();
                    holder.getView(R.id.content_container).setLayoutParams(contentLayoutParams);
                }

                // The config stores colours as hex without the leading '#', so "FF8800" becomes
                // "#FF8800".
                holder.setTextColor(R.id.tv_item_label, Color.parseColor("#" + configBean.getColor_characters()));

                CardView cardView = holder.getView(R.id.cv_item_label);
                cardView.setCardBackgroundColor(Color.parseColor("#" + configBean.getColor_background()));
            }
        };
        baseQuickAdapter.addOnItemChildClickListener(R.id.iv_del_item_label, new BaseQuickAdapter.OnItemChildClickListener<LogoLabelBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<LogoLabelBean, ?> adapter, View view, int position) {
                // The deleted title is reported first. The slot is then replaced with a fresh
                // empty bean that has a new random bias, so a later label lands at a new spot in
                // that cell.
                logoContainerCallback.onDeleteLabelData(adapter.getItem(position).getTitle());
                adapter.set(position, new LogoLabelBean(new Random().nextFloat(), new Random().nextFloat()));
                addQuantity = addQuantity - 1;
            }
        });
        binding.labelContainer.setAdapter(baseQuickAdapter);

        // Fills the grid with 15 empty slots that each have a random bias.
        for (int i = 0; i < maximumDataNumber; i++) {
            baseQuickAdapter.add(new LogoLabelBean(new Random().nextFloat(), new Random().nextFloat()));
        }
    }

    public void initData(ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean, Boolean iconOnLeft, Integer... reservedSlots) {
        this.configBean = configBean;
        // 筛选出允许改变的数据
        List<Integer> reserved = new ArrayList<>(Arrays.asList(reservedSlots));
        for (int i = 0; i < maximumDataNumber; i++) {
            if (!reserved.contains(i)) {
                allowChangesData.add(i);
            }
        }
        binding.tvLogoTitle.setText(configBean.getTitle());
        if (iconOnLeft) {
            Glide.with(this).load(configBean.getIcon()).into(binding.ivLogoIconLeft);
            binding.ivLogoIconLeft.setVisibility(VISIBLE);
        } else {
            Glide.with(this).load(configBean.getIcon()).into(binding.ivLogoIconRight);
            binding.ivLogoIconRight.setVisibility(VISIBLE);
        }
    }

    public void setData(String data) {
        // When 6 labels are already placed, the insert is refused with a toast and the failure
        // callback.
        if (addQuantity == 6) {
            ToastManager.showError("每个原因仅限放置6个标签");
            logoContainerCallback.onInsertFailure();
            return;
        }

        // allowChangesData must not be empty here, because nextInt needs a positive bound.
        Integer slot = allowChangesData.get(new Random().nextInt(allowChangesData.size()));
        LogoLabelBean logoLabelBean = baseQuickAdapter.getItem(slot);
        // An occupied slot causes another random pick. With 13 open slots and 5 filled, each pick
        // finds an empty slot with probability 8/13.
        if (!TextUtils.isEmpty(logoLabelBean.getTitle()))
            setData(data);
        else {
            addQuantity += 1;
            logoLabelBean.setTitle(data);
            baseQuickAdapter.set(slot, logoLabelBean);
            baseQuickAdapter.notifyItemChanged(slot);

            // The insert is reported only after the slot has been updated on screen.
            logoContainerCallback.onInsertLabelData(data);
        }
    }

    /**
     * Returns the filled titles in grid order, from slot 0 to slot 14, and skips empty slots.
     */
    public List<String> getLabelData() {
        List<String> data = new ArrayList<>();
        for (LogoLabelBean logoLabelBean : baseQuickAdapter.getItems()) {
            if (!TextUtils.isEmpty(logoLabelBean.getTitle()))
                data.add(logoLabelBean.getTitle());
        }
        return data;
    }

    public String getLabelTitle() {
        // Reads back the title shown on screen, which initData set from configBean.
        return binding.tvLogoTitle.getText().toString();
    }

    public void setLogoContainerCallback(LogoContainerCallback logoContainerCallback) {
        this.logoContainerCallback = logoContainerCallback;
    }

    public interface LogoContainerCallback {
        void onDeleteLabelData(String tag);

        void onInsertLabelData(String tag);

        void onInsertFailure();
    }
}
