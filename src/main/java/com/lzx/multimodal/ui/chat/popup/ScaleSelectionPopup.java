/*
 * Lets the user pick up to three assessment scales from a two-level list. Categories come from the
 * dictionary type "eva_scale_type" and appear as a horizontal row of tabs. The scales of the
 * selected category are fetched from the network into a two-column grid. Picking a category stores
 * it in curDictDataBean and triggers the refresh view, whose loading callback fetches that
 * category's scales. Chosen scale ids are kept in selectAScale across category changes, and the
 * confirm button hands that list to the callback given at construction.
 */
package com.lzx.multimodal.ui.chat.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.base.BasePopup;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.dictionary.bean.DictDataBean;
import com.lzx.base.widget.RefreshView;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.PopupScaleSelectionBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.ScaleTypeBean;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScaleSelectionPopup extends BasePopup {

    private PopupScaleSelectionBinding binding;
    /**
     * Category currently shown; its dict value is the key for the scale request and decides which
     * tab is highlighted.
     */
    private DictDataBean curDictDataBean;
    private ScaleSelectionCallback scaleSelectionCallback;
    private BaseQuickAdapter<DictDataBean, QuickViewHolder> baseQuickAdapter;
    /**
     * The heavy face is used for the selected category title and the regular face for the others.
     */
    private Typeface typeface95;
    private Typeface typeface55;
    private BaseQuickAdapter<ScaleTypeBean, QuickViewHolder> adapterContent;

    /**
     * Ids of the chosen scales, shared across all categories; the bind and click code treat it as
     * a set capped at three entries.
     */
    private List<String> selectAScale = new ArrayList<>();

    public ScaleSelectionPopup(Context context,ScaleSelectionCallback scaleSelectionCallback) {
        super(context);
        this.scaleSelectionCallback = scaleSelectionCallback;
        setContentView(R.layout.popup_scale_selection);
        typeface95 = getContext().getResources().getFont(com.lzx.utils.R.font.alibaba_pu_hui_ti_95_extra_bold);
        typeface55 = getContext().getResources().getFont(com.lzx.utils.R.font.alibaba_pu_hui_ti_55_regular);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupScaleSelectionBinding.bind(contentView);
        // Content must be set up before the categories, because a successful category query calls
        // autoRefresh, which runs loading() and submits into adapterContent.
        initContent();
        initClassification();

        binding.cbvConfirm.setOnClickListener(v -> {
            if (selectAScale.size() == 0) {
                ToastManager.showError("您还未选择量表");
                return;
            }
            // The callback receives the live selection list itself, not a copy, and the popup
            // stays open here.
            scaleSelectionCallback.onData(selectAScale);
        });
    }

    private void initClassification() {
        binding.rvClassification.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvClassification.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every tab except the first gets a 30dp left gap, so spacing sits only between
                // tabs.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(getContext(), 30);
                }
            }
        });

        baseQuickAdapter = new BaseQuickAdapter<DictDataBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_classification, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, DictDataBean item) {
                holder.setText(R.id.tv_title, item.getDictLabel());
                boolean isSelected = false;
                // Selection is decided by equal dict values, so any item carrying the current
                // category's value is highlighted.
                if (curDictDataBean != null && curDictDataBean.getDictValue().equals(item.getDictValue())) {
                    isSelected = true;
                }
                holder.setVisible(R.id.view_selected, isSelected);
                holder.setTextColor(R.id.tv_title, isSelected ? ContextCompat.getColor(getContext(), R.color.color_ff303450) : ContextCompat.getColor(getContext(), R.color.color_ff7d819f));
                ((TextView) holder.getView(R.id.tv_title)).setTypeface(isSelected ? typeface95 : typeface55);
            }
        }.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<DictDataBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<DictDataBean, ?> adapter, @NonNull View view, int position) {
                SoundManager.getInstance().playClickSound();
                // Tapping the already selected category does nothing; a different one redraws all
                // tabs to move the highlight and starts a refresh that reloads the grid for it.
                if (curDictDataBean == null || !curDictDataBean.getDictValue().equals(adapter.getItem(position).getDictValue())) {
                    curDictDataBean = adapter.getItem(position);
                    adapter.notifyDataSetChanged();
                    binding.refreshView.autoRefresh();
                }
            }
        });

        binding.rvClassification.setAdapter(baseQuickAdapter);
        // The popup's context must be a LifecycleOwner, or this cast throws ClassCastException.
        DictionaryManager.getInstance().queryByDictType("eva_scale_type").as(RxLife.asOnMain((LifecycleOwner) getContext())).subscribe(dictDataBeans -> {
            // The first dictionary entry becomes the default category and is loaded at once
            // through autoRefresh.
            curDictDataBean = dictDataBeans.get(0);
            baseQuickAdapter.submitList(dictDataBeans);
            binding.refreshView.autoRefresh();
        }, throwable -> {
            ToastManager.showError(getContext().getString(com.lzx.base.R.string.error_empty_data));
        });
    }

    private void initContent() {
        // The page number passed to onLoading is ignored; each refresh fetches the whole list for
        // the current category.
        binding.refreshView.registerRefreshViewInterface(new RefreshView.RefreshViewCallback() {
            @Override
            public void onLoading(int page) {
                loading();
            }
        });
        binding.refreshView.getRecyclerView().setLayoutManager(new QuickGridLayoutManager(getContext(), 2));
        binding.refreshView.getRecyclerView().addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 20)));
        (adapterContent = new BaseQuickAdapter<ScaleTypeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_classification_content, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, ScaleTypeBean item) {
                // Selection state is looked up in selectAScale by scale id, so a scale chosen
                // earlier stays marked when its category is shown again.
                boolean isSelected = selectAScale.contains(item.getScaleId());
                // Resource 0 clears the check image for unselected items, which matters because
                // recycled holders may still show it.
                holder.setImageResource(R.id.iv_item_selected, isSelected ? R.drawable.circle_ff00969b : 0);
                holder.setText(R.id.tv_item_title, item.getScaleName());
                holder.setBackgroundResource(R.id.item_container, isSelected ? R.drawable.ellipse_ffc8e7ed_frame_ff00969b_10 : R.drawable.ellipse_frame_ff00969b_10);
            }
        }).setEmptyViewEnable(true);
        // With the empty view enabled, an empty submitted list shows view_default_page in place of
        // the grid.
        adapterContent.setEmptyViewLayout(getContext(), R.layout.view_default_page);
        adapterContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ScaleTypeBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ScaleTypeBean, ?> adapter, @NonNull View view, int position) {
                SoundManager.getInstance().playClickSound();
                ScaleTypeBean item = adapter.getItem(position);
                // Tapping toggles the scale: a selected one is removed, and an unselected one is
                // added only while fewer than three are chosen; otherwise an error toast appears
                // and nothing changes. Only the tapped item is rebound.
                if (selectAScale.contains(item.getScaleId())) {
                    selectAScale.remove(item.getScaleId());
                    adapter.notifyItemChanged(position);
                } else {
                    if (selectAScale.size() == 3) {
                        ToastManager.showError("最多选择3个量表");
                    } else {
                        selectAScale.add(item.getScaleId());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        binding.refreshView.getRecyclerView().setAdapter(adapterContent);
    }

    private void loading() {
        // Requests the scales for the current category's dict value and maps the response into a
        // list of ScaleTypeBean, delivered on the main thread.
        NetManager.getInstance().getListScale(curDictDataBean.getDictValue())
                .toObservableResponseList(ScaleTypeBean.class).as(RxLife.asOnMain((LifecycleOwner) getContext())).subscribe(new Consumer<List<ScaleTypeBean>>() {
                    @Override
                    public void accept(List<ScaleTypeBean> scaleTypeBeans) throws Exception {
                        adapterContent.submitList(scaleTypeBeans);
                        // The refresh indicator closes after a 500 ms delay, and no-more-data is
                        // set because the whole list arrives in one response.
                        binding.refreshView.finishRefresh(500);
                        binding.refreshView.setNoMoreData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        binding.refreshView.finishRefresh(500);
                        binding.refreshView.setNoMoreData();
                        // On failure the list is cleared so the empty page shows instead of the
                        // previous category's scales.
                        adapterContent.submitList(new ArrayList<>());
                        ToastManager.showError(getContext().getString(com.lzx.base.R.string.error_empty_data));
                    }
                });
    }

    /**
     * Receives the chosen scale ids when the user confirms a non-empty selection.
     */
    public interface ScaleSelectionCallback {
        void onData(List<String> selectAScale);
    }
}
