/*
 * Runs a screen where the user drags one of three labels onto reason cells in a five-column grid,
 * then submits which reasons got which label. onCreate parses the "data" extra into reasonBean:
 * its config supplies the three source labels and its data list supplies the built-in reasons,
 * which are followed in the grid by a trailing "add" cell. A touch on a source label, or on a
 * label already placed in a cell, creates a floating ReasonOptionView in the root
 * ConstraintLayout. Move events translate that view, and the up event hands off to addViewData,
 * which drops it on the cell that contains it. The fields reasonOptionView and curItemPosition
 * carry one drag from down to up and are cleared at its end. initData restores an earlier result
 * from the server before the root becomes visible, and complete posts the label-to-reasons map.
 */
package com.lzx.multimodal.ui.growth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.base_toolkit.popup.BaseRemiderPopup;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthReasonBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.growth.bean.GrowthReportBean;
import com.lzx.multimodal.ui.growth.bean.ReasonOptionBean;
import com.lzx.multimodal.ui.growth.popup.GrowthAddLabelPopup;
import com.lzx.multimodal.ui.growth.widget.ReasonOptionView;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomForGrowthReasonActivity extends BaseActivity<ActivityRoomForGrowthReasonBinding> {

    /**
     * Parsed from the "data" extra. getConfig() must hold at least three entries because indices 0
     * to 2 are read, and getData() lists the built-in reasons, which cannot be deleted and are not
     * re-added on restore.
     */
    private ClassifyTreeRemarkBean.ConfigDataBean reasonBean;
    private BaseQuickAdapter<ReasonOptionBean, QuickViewHolder> baseQuickAdapter;
    private LoadingPopup loadingPopup;
    /**
     * Floating label of the drag in progress, null when no drag is active; the move and drop
     * methods return early on null.
     */
    private ReasonOptionView reasonOptionView;

    @Override
    protected ActivityRoomForGrowthReasonBinding getViewBinding() {
        return ActivityRoomForGrowthReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        String dataStr = getIntent().getStringExtra("data");
        // Kept invisible until initData ends, on success or error, so restored labels do not
        // appear after the first frame.
        binding.getRoot().setVisibility(View.INVISIBLE);
        reasonBean = new Gson().fromJson(dataStr, ClassifyTreeRemarkBean.ConfigDataBean.class);
        String details = getIntent().getStringExtra("details");
        if (!TextUtils.isEmpty(details)) binding.backgroundSoundControllerView.initSoundController(details);

        // Must exist before initRecyclerView, which appends it as the last cell and compares
        // titles against it when binding.
        addItem = new ReasonOptionBean(false, "添加");

        initReasonOptionView();

        initRecyclerView();

        // No cell holds a label yet, so this leaves the finish button greyed with no click
        // listener.
        changeButtonStatus();

        loadingPopup = new LoadingPopup(this);
        initData();
    }


    private void initReasonOptionView() {
        // Each source view takes its label's config by index.
        binding.reasonOptionView0.setViewType(reasonBean.getConfig().get(0));
        binding.reasonOptionView1.setViewType(reasonBean.getConfig().get(1));
        binding.reasonOptionView2.setViewType(reasonBean.getConfig().get(2));

        // 拖拽监听
        View.OnTouchListener touchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    addReasonOptionView(((ReasonOptionView) v).getConfigBean(), event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveReasonOptionView(event);
                    LogUtils.e("当前控件坐标：" + event.getRawX() + "/" + event.getRawY());
                    break;

                case MotionEvent.ACTION_UP:
                    addViewData();
                    break;

                default:
                    break;
            }
            return true;
        };

        binding.reasonOptionView0.setTouchListener(touchListener);
        binding.reasonOptionView1.setTouchListener(touchListener);
        binding.reasonOptionView2.setTouchListener(touchListener);
    }

    /**
     * 创建跟随手指拖拽的标签视图
     */
    public void addReasonOptionView(ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean, MotionEvent event) {
        reasonOptionView = new ReasonOptionView(this);
        reasonOptionView.setBackgroundResource(R.drawable.growth_reason_background_color);
        reasonOptionView.setViewType(configBean);
        reasonOptionView.setPadding(AutoSizeUtils.dp2px(this, 10), 0, AutoSizeUtils.dp2px(this, 10), 0);

        // Pinned to the parent's top-left corner so the translations set in moveReasonOptionView
        // act as offsets from that corner.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        reasonOptionView.setLayoutParams(layoutParams);
        binding.getRoot().addView(reasonOptionView);

        // Places the new view under the finger before the first move event arrives.
        moveReasonOptionView(event);

        changeButtonStatus();
    }

    /**
     * 跟随视图移动
     */
    public void moveReasonOptionView(MotionEvent event) {
        if (reasonOptionView == null) return;

        // Centres the view on the finger by half the cover image size; with raw (500, 800) and a
        // 60×40 cover the translation is (470, 780). Just after creation the view has not been
        // laid out, so both sizes are 0 and the corner sits at the finger.
        reasonOptionView.setTranslationX(event.getRawX() - (reasonOptionView.getCoverImageView().getWidth() / 2));
        reasonOptionView.setTranslationY(event.getRawY() - (reasonOptionView.getCoverImageView().getHeight() / 2));

        // Raw screen Y is compared with the grid's top and bottom in its parent; each move event
        // past either edge scrolls the grid by 10px.
        if (event.getRawY() > binding.recyclerView.getBottom()) {
            // 滚动
            binding.recyclerView.scrollBy(0, 10);
        } else if (event.getRawY() < binding.recyclerView.getTop()) binding.recyclerView.scrollBy(0, -10);

    }


    /**
     * 获取当前可见item
     */
    private List<Integer> getVisibleItems() {
        // Inclusive range from first to last visible adapter position, so partly visible cells are
        // included.
        int start = getGridLayoutManager().findFirstVisibleItemPosition();
        int end = getGridLayoutManager().findLastVisibleItemPosition();

        List<Integer> visibleItems = new ArrayList<>();

        for (int i = start; i <= end; i++) visibleItems.add(i);
        return visibleItems;
    }

    public GridLayoutManager getGridLayoutManager() {
        return (GridLayoutManager) binding.recyclerView.getLayoutManager();
    }

    /**
     * 获取坐标，往list数据中添加标签
     * 并实现view的移除
     */
    public void addViewData() {
        if (reasonOptionView == null) return;

        Rect itemRect;
        // Captured before the floating view is taken out of the root; once the drop ends, a cell
        // shows the label only if the adapter now holds it.
        Rect viewRect = reasonOptionView.getRect();

        binding.getRoot().removeView(reasonOptionView);

        for (Integer position : getVisibleItems()) {
            // Skips the add cell, whose editorial flag is false.
            if (!baseQuickAdapter.getItem(position).getEditorial()) continue;
            View view = getGridLayoutManager().findViewByPosition(position);
            itemRect = new Rect();
            view.getGlobalVisibleRect(itemRect);
            // The whole dragged rectangle must fit inside a cell's visible area; a rectangle that
            // only overlaps a cell counts as dropped outside it.
            if (!itemRect.contains(viewRect)) continue;
            // Dropped back on its own cell: clearing curItemPosition keeps that cell's label and
            // ends the scan.
            if (curItemPosition != null && curItemPosition.equals(position)) {
                curItemPosition = null;
                break;
            }
            ReasonOptionBean optionBean = baseQuickAdapter.getItem(position);
            // An empty cell takes the dragged label's config and title, and the scan goes on to
            // the next visible cell.
            if (optionBean.getOption() == null) {
                optionBean.setOption(reasonOptionView.getConfigBean());
                optionBean.setOptionStr(reasonOptionView.getTitle());
                baseQuickAdapter.set(position, optionBean);
                baseQuickAdapter.notifyItemChanged(position);
                continue;
            }
            // The cell already holds a label, so the drop is refused.
            ToastManager.showError("每个原因仅限放置一个标签");
            reasonOptionView = null;
            curItemPosition = null;
        }

        // Any drag that still has curItemPosition set here clears the reason it started from. A
        // label moved to an empty reason, or dropped outside every reason, therefore leaves its
        // old slot. A drop back on its own reason, or one refused for landing on an occupied
        // reason, has already nulled curItemPosition, so the origin keeps its label.
        if (curItemPosition != null) {
            ReasonOptionBean reasonOptionBean = baseQuickAdapter.getItem(curItemPosition);
            reasonOptionBean.setOptionStr(null);
            reasonOptionBean.setOption(null);
            baseQuickAdapter.set(curItemPosition, reasonOptionBean);
        }

        // Recomputed after every drop because a label may have been added or cleared.
        changeButtonStatus();

        // Both drag fields are reset here whatever the outcome, so the next touch starts clean.
        curItemPosition = null;
        reasonOptionView = null;
    }


    /**
     * The trailing "add" cell. Its title also marks it as undeletable and identifies it as the
     * last item in changeItemAddStatus.
     */
    private ReasonOptionBean addItem = null;
    /**
     * Set only when a drag starts from a label already placed in a cell; it stays null for drags
     * from the three source views.
     */
    private Integer curItemPosition = null;   // 每次触摸的位置


    private void initRecyclerView() {
        // Five columns with an 18dp gap between cells.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 18)));

        baseQuickAdapter = new BaseQuickAdapter<ReasonOptionBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth_reason, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ReasonOptionBean item) {
                holder.setText(R.id.tv_item_title, item.getTitle());
                // Label text and image are hidden on any cell without a label.
                holder.setGone(R.id.tv_item_label, item.getOption() == null);
                holder.setGone(R.id.iv_item_label, item.getOption() == null);
                if (item.getOption() != null && item.getEditorial()) {
                    holder.setText(R.id.tv_item_label, item.getOptionStr());
                    // Colors come from the option as hex strings without the hash, e.g. "00969B"
                    // becomes "#00969B" before parsing.
                    holder.setTextColor(R.id.tv_item_label, Color.parseColor("#" + item.getOption().getColor_characters()));
                    CardView cardView = holder.getView(R.id.cv_item_label);
                    cardView.setCardBackgroundColor(Color.parseColor("#" + item.getOption().getColor_background()));
                    Glide.with(getContext()).load(item.getOption().getCover()).into((ImageView) holder.getView(R.id.iv_item_label));
                } else {
                    // Clears any touch listener on the image of a rebound holder; dragging is
                    // handled by the grid's own listener.
                    holder.getView(R.id.iv_item_label).setOnTouchListener(null);
                }
                // The insert button shows only on the add cell.
                holder.setGone(R.id.tv_btn_insert, item.getEditorial());

                if (!item.getEditorial()) {
                    holder.getView(R.id.item_container).setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {

                            // Collects every cell title, the add cell's included, for the popup.
                            List<String> titles = new ArrayList<>();
                            for (ReasonOptionBean itemBean : baseQuickAdapter.getItems()) titles.add(itemBean.getTitle());

                            new GrowthAddLabelPopup(getContext(), titles, new GrowthAddLabelPopup.GrowthAddLabelCallback() {
                                @Override
                                public void onData(String labelName) {
                                    // Inserts before the last cell, which is the add cell while it
                                    // is shown; changeItemAddStatus may then remove it if the
                                    // limit is reached.
                                    baseQuickAdapter.add(baseQuickAdapter.getItemCount() - 1, new ReasonOptionBean(true, labelName));
                                    changeItemAddStatus();
                                }
                            }).showPopupWindow();
                        }
                    });
                } else {
                    // A holder that showed the "add" item may show a reason now: it takes no tap then.
                    holder.getView(R.id.item_container).setOnClickListener(null);
                    holder.getView(R.id.item_container).setClickable(false);
                }

                // Built-in reasons and the add cell get no delete button; only reasons the user
                // added can be deleted.
                boolean undeletable = reasonBean.getData().contains(item.getTitle()) || item.getTitle().equals(addItem.getTitle());
                LogUtils.e("当前控制：" + item.getTitle() + "--->" + item.getEditorial() + "/" + undeletable);
                holder.setGone(R.id.iv_btn_delete, undeletable);
                if (!undeletable) {
                    // Captures this bound item, and a later bind replaces the listener, so delete
                    // always targets the current item.
                    holder.getView(R.id.iv_btn_delete).setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            deleteLabel(item);
                        }
                    });
                }
            }
        };

        binding.recyclerView.setAdapter(baseQuickAdapter);

        // 按下时通过rawX\rawY判断是否落在某个可见item的标签上，是则开始拖拽该标签
        // 拖拽中监听move、up事件来移动或放置标签
        View.OnTouchListener listener = (v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View view;
                for (Integer position : getVisibleItems()) {
                    view = getGridLayoutManager().findViewByPosition(position);
                    Rect bodyRect = new Rect();
                    view.findViewById(R.id.iv_item_label).getGlobalVisibleRect(bodyRect);
                    if (bodyRect.left < event.getRawX() && bodyRect.right > event.getRawX() && bodyRect.top < event.getRawY() && bodyRect.bottom > event.getRawY()) {
                        // Records the drag's origin so a drop elsewhere clears this cell.
                        curItemPosition = position;
                        // 点击在item上
                        addReasonOptionView(baseQuickAdapter.getItem(position).getOption(), event);
                        return true;
                    }
                }
            } else if (reasonOptionView != null) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    moveReasonOptionView(event);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    addViewData();
                }
                return true;
            }
            return false;
        };
        binding.recyclerView.setOnTouchListener(listener);

        // Built-in reasons come first and the add cell last; later inserts go before the add cell.
        for (String reason : reasonBean.getData()) {
            baseQuickAdapter.add(new ReasonOptionBean(true, reason));
        }
        baseQuickAdapter.add(addItem);
    }

    private void deleteLabel(ReasonOptionBean itemData) {
        new BaseRemiderPopup(getBaseContext()).setImageGif(R.mipmap.gif_failure)
                .setTitleTxt("删除提示")
                .setContent(String.format("是否删除%s", itemData.getTitle()))
                .setConfirmButtonTxt("仍然删除")
                .setCancelButtonTxt("取消")
                .setConfirmCallback(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Removal may free room for the add cell, and the removed reason may have
                        // held the only label, so both states are refreshed.
                        baseQuickAdapter.remove(itemData);
                        changeItemAddStatus();
                        changeButtonStatus();
                    }
                }).showPopupWindow();
    }

    /**
     * 标签删除成功后改变+状态
     * 添加标签后也验证
     */
    private void changeItemAddStatus() {
        // Counts cells beyond the built-in reasons, the add cell included. With 5 built-in
        // reasons, 9 custom reasons and the add cell there are 15 cells, and 15 - 5 = 10 is not
        // below 10, so the add cell goes; deleting one custom reason gives 13 - 5 = 8 and it is
        // appended again. Custom reasons are thus capped at 9.
        boolean belowLimit = baseQuickAdapter.getItemCount() - reasonBean.getData().size() < 10;
        // The add cell is recognised by its title at the last position.
        boolean addItemIsLast = baseQuickAdapter.getItem(baseQuickAdapter.getItemCount() - 1).getTitle().equals(addItem.getTitle());
        LogUtils.e("当前按钮状态改变：" + belowLimit + "/" + addItemIsLast);
        if (belowLimit && !addItemIsLast) {
            baseQuickAdapter.add(addItem);
        } else if (!belowLimit && addItemIsLast) {
            baseQuickAdapter.remove(addItem);
        }
    }

    /**
     * 判断是否选择了原因，来改变完成按钮状态
     */
    private void changeButtonStatus() {
        // The button is active as soon as any cell holds a label; otherwise it is greyed and loses
        // its listener.
        for (ReasonOptionBean item : baseQuickAdapter.getItems()) {
            if (item.getOption() != null) {
                binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff00969b_20);
                binding.customButtonView.setOnClickListener(onClickListener);
                return;
            }
        }
        binding.customButtonView.setBackgroundResource(R.drawable.ellipse_ff80cbcd_20);
        binding.customButtonView.setOnClickListener(null);
    }

    /**
     * Kept in a field so changeButtonStatus can attach and detach the same listener.
     */
    private View.OnClickListener onClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            complete();
        }
    };

    private void complete() {
        loadingPopup.showPopupWindow();

        Map<String, List<String>> result = new HashMap<>();
        // Every config title gets a key, so a label placed nowhere is sent as an empty list.
        for (ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean option : reasonBean.getConfig()) {
            result.put(option.getTitle(), new ArrayList<>());
        }


        for (ReasonOptionBean item : baseQuickAdapter.getItems()) {
            if (item.getOption() != null) {
                // Groups reason titles under their label's title, e.g. {"A": ["r1", "r3"], "B":
                // [], "C": []}.
                List<String> optionStrs = result.get(item.getOption().getTitle());
                optionStrs.add(item.getTitle());
                result.put(item.getOption().getTitle(), optionStrs);
            }
        }

        Map<String, Object> params = new HashMap<>();
        // Both values are sent as JSON strings; "advice" carries the whole config list.
        params.put("result", new Gson().toJson(result));
        params.put("advice", new Gson().toJson(reasonBean.getConfig()));

        // classifyId falls back to 0 when the extra is absent.
        NetManager.getInstance().saveOrUpdateEmpClassIfyRecord(getIntent().getIntExtra("classifyId", 0), params)
                .toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bool -> {
                    loadingPopup.dismiss();
                    showComplete();
                }, error -> {
                    ToastManager.showError(error.getMessage());
                    // On failure the error message is shown and the completion popup is not
                    // opened.
                    ThreadUtils.runOnUiThread(() -> loadingPopup.dismiss());
                });
    }

    private void showComplete() {
        // The popup's body text comes from the "complete" extra, and its button closes the screen.
        new BasePromptPopup(getBaseContext()).showPopup(
                R.mipmap.gif_clap,
                "完成训练",
                getIntent().getStringExtra("complete"),
                "前往主菜单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initData() {
        loadingPopup.showPopupWindow();
        NetManager.getInstance()
                .getEmpClassifyByClassifyId(getIntent().getIntExtra("classifyId", 0))
                .toObservableResponse(GrowthReportBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(growthReportBean -> {
                    // The saved result has the same label-title-to-reason-titles shape that
                    // complete sends.
                    if (!TextUtils.isEmpty(growthReportBean.getResult())) {

                        Map<String, List<String>> results = new Gson().fromJson(growthReportBean.getResult(), new TypeToken<Map<String, List<String>>>() {
                        }.getType());

                        if (results != null && results.size() != 0) {
                            ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean option;
                            for (Map.Entry<String, List<String>> entry : results.entrySet()) {
                                option = null;
                                // Keys are matched to the three source views by title; a key
                                // matching none leaves option null.
                                if (entry.getKey().equals(binding.reasonOptionView0.getTitle())) {
                                    option = binding.reasonOptionView0.getConfigBean();
                                } else if (entry.getKey().equals(binding.reasonOptionView1.getTitle())) {
                                    option = binding.reasonOptionView1.getConfigBean();
                                } else if (entry.getKey().equals(binding.reasonOptionView2.getTitle())) {
                                    option = binding.reasonOptionView2.getConfigBean();
                                }


                                // Saved reasons that are not built-in are inserted before the add
                                // cell, even for a key with no matching label.
                                for (String data : entry.getValue()) {
                                    if (!reasonBean.getData().contains(data))
                                        baseQuickAdapter.add(baseQuickAdapter.getItemCount() - 1, new ReasonOptionBean(true, data));
                                }

                                if (option == null) continue;

                                // Every cell whose title is listed under this key takes the label,
                                // and its shown text is the label's title.
                                for (ReasonOptionBean item : baseQuickAdapter.getItems()) {
                                    // 选择过该选项
                                    if (entry.getValue().contains(item.getTitle())) {
                                        item.setOption(option);
                                        item.setOptionStr(option.getTitle());
                                    }
                                }
                            }
                        }

                        // One full refresh after the beans were changed in place.
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                    // Runs even without a saved result, trimming or restoring the add cell and
                    // setting the button.
                    changeItemAddStatus();
                    changeButtonStatus();
                    binding.getRoot().setVisibility(View.VISIBLE);
                    loadingPopup.dismiss();
                }, error -> ThreadUtils.runOnUiThread(() -> {
                    binding.getRoot().setVisibility(View.VISIBLE);
                    loadingPopup.dismiss();
                }));
    }

}
