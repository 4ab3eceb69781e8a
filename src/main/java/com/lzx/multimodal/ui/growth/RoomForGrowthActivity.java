/*
 * Shows the child nodes of one classification-tree node as a two-column grid and lets the user
 * open one through a popup. The node id comes from the "classifyId" intent extra and is used for
 * two queries: one loads the node itself for the header title and description, the other loads its
 * children into the adapter. Both queries are bound to the activity lifecycle and deliver on the
 * main thread through RxLife. A node's remark string holds JSON, which Gson parses into
 * ClassifyTreeRemarkBean to get the description. Tapping an item plays a click sound and shows
 * RoomForGrowthPopup. Confirming the popup stores the node in GrowthManager and then opens
 * RoomForGrowthListActivity.
 */
package com.lzx.multimodal.ui.growth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.base.utils.classify.ClassifyTreeManager;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.base_toolkit.utils.SoundManager;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthBinding;
import com.lzx.multimodal.ui.chat.constants.ChatStatusCache;
import com.lzx.multimodal.ui.growth.popup.RoomForGrowthPopup;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 分级树子列表页面
 */
public class RoomForGrowthActivity extends BaseActivity<ActivityRoomForGrowthBinding> {



    /**
     * Created in onCreate before the children query subscribes, so the success callback can always
     * submit to it.
     */
    private BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder> baseQuickAdapter;

    @Override
    protected ActivityRoomForGrowthBinding getViewBinding() {
        return ActivityRoomForGrowthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // Reads the name passed by the caller, so the title is null when the extra is absent.
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        //清空聊天状态缓存
        ChatStatusCache.clear();


        // A missing "classifyId" extra falls back to 0. Failures here are only logged, so the
        // header keeps its layout defaults.
        ClassifyTreeManager.getInstance().queryClassifyTreeByClassifyId(getIntent().getIntExtra("classifyId", 0))
            .as(RxLife.asOnMain(this))
            .subscribe(classifyTreeBean -> {
                //标题及描述信息
                binding.tvTitle.setText(classifyTreeBean.getClassifyName());
                // The remark is parsed only when non-empty; otherwise the description is cleared.
                if (!TextUtils.isEmpty(classifyTreeBean.getRemark())){
                    ClassifyTreeRemarkBean classifyTreeRemarkBean = new Gson().fromJson(classifyTreeBean.getRemark(), ClassifyTreeRemarkBean.class);
                    // Guards against Gson yielding no object, showing an empty description
                    // instead.
                    binding.tvDescribe.setText(classifyTreeRemarkBean == null ? "" : classifyTreeRemarkBean.getDescribe());
                }else {
                    binding.tvDescribe.setText("");
                }
        }, throwable -> LogUtils.e("设置异常：" + throwable.getMessage()));


        //列表配置
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The 30dp gap is converted to pixels through AutoSize, so spacing scales with the screen
        // adaptation.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(this, 30)));
        (baseQuickAdapter = new BaseQuickAdapter<ClassifyTreeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_room_for_growth, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ClassifyTreeBean classifyTreeBean) {
                //标题描述信息
                holder.setText(R.id.tv_item_title, classifyTreeBean.getClassifyName());
                // Clearing the text here matters because holders are recycled; without it, an item
                // with no remark would show the previous item's description.
                if (TextUtils.isEmpty(classifyTreeBean.getRemark())){
                    holder.setText(R.id.tv_item_describe, "");
                }else {
                    ClassifyTreeRemarkBean classifyTreeRemarkBean = new Gson().fromJson(classifyTreeBean.getRemark(), ClassifyTreeRemarkBean.class);
                    holder.setText(R.id.tv_item_describe, classifyTreeRemarkBean == null ? "": classifyTreeRemarkBean.getDescribe());
                }
                //封面
                Glide.with(getContext()).load(classifyTreeBean.getCoverFile() != null ? classifyTreeBean.getCoverFile().getFileUrl() : "").into((ImageView)holder.getView(R.id.iv_item_cover));
            }

        })
        .setOnItemClickListener((adapter, view, position) -> {
            //播放点击音效
            SoundManager.getInstance().playClickSound();
            //点击跳转
            ClassifyTreeBean classifyTreeBean = adapter.getItem(position);
            // Each tap creates a new popup that captures the tapped node, so the confirm callback
            // navigates with that node rather than one read later by position.
            new RoomForGrowthPopup(getBaseContext(), classifyTreeBean)
                    .setClickListener(view1 -> {
                        // Navigation happens only when the popup's button is clicked; dismissing
                        // the popup any other way leaves the user here.
                        toActivity(classifyTreeBean);
                    })
                    .showPopupWindow();
        });
        binding.recyclerView.setAdapter(baseQuickAdapter);

        //获取子级树分级列表
        ClassifyTreeManager.getInstance().queryClassifyTreeByParentId(getIntent().getIntExtra("classifyId", 0))
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // On failure, an invalid-configuration toast is shown and the adapter keeps
                    // whatever it held before.
                    baseQuickAdapter.submitList(list);
                }, throwable -> ToastManager.showError(getString(com.lzx.base.R.string.error_invalid_configuration)));
    }



    /**
     * 跳转到指定页面
     */
    private void toActivity(ClassifyTreeBean classifyTreeBean) {
        // The chosen node is stored in the GrowthManager singleton before the next screen starts.
        GrowthManager.getInstance().setClassifyTree(classifyTreeBean);//存储当前分级树数据
        Intent intent = new Intent(this, RoomForGrowthListActivity.class);
        // RoomForGrowthListActivity reads these back: the id for its status and child queries, the
        // name for its title, and the code to pick the fallback card colour and background.
        intent.putExtra("classifyId", classifyTreeBean.getClassifyId());
        intent.putExtra("classifyName", classifyTreeBean.getClassifyName());
        intent.putExtra("classifyCode", classifyTreeBean.getClassifyCode());
        ActivityUtils.startActivity(intent);
    }

}
