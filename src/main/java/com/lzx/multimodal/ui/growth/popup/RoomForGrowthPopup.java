/*
 * Centred popup that introduces a classify topic: a title and instructions built from the classify
 * name, a description from the JSON remark, and a cover image. The binding is assigned in
 * onViewCreated, and setClickListener uses it, so setClickListener has to run after the view
 * exists. Its listener dismisses the popup first and then forwards the click.
 */
package com.lzx.multimodal.ui.growth.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzx.base.base.BasePopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.multimodal.R;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.PopupRoomForGrowthBinding;

//分类主题详情
public class RoomForGrowthPopup extends BasePopup {

    private PopupRoomForGrowthBinding binding;
    private ClassifyTreeBean classifyTreeBean;

    public RoomForGrowthPopup(Context context, ClassifyTreeBean classifyTreeBean) {
        super(context);
        this.classifyTreeBean = classifyTreeBean;

        setContentView(R.layout.popup_room_for_growth);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupRoomForGrowthBinding.bind(contentView);
        // The classify name is placed inside fixed title and instruction templates.
        binding.tvTitle.setText(String.format("我的%s清单", classifyTreeBean.getClassifyName()));
        binding.tvInstructions.setText(String.format("通过学习了解“%s”主题内容，识别并记录属于你自己的情绪特征。", classifyTreeBean.getClassifyName()));

        // remark 为 Json 字符串
        if (TextUtils.isEmpty(classifyTreeBean.getRemark())) {
            // A null or empty remark clears the description instead of being parsed.
            binding.tvDescribe.setText("");
        } else {
            // The remark is parsed as JSON by Gson, and only its details field is shown here.
            ClassifyTreeRemarkBean classifyTreeRemarkBean = new Gson().fromJson(classifyTreeBean.getRemark(), ClassifyTreeRemarkBean.class);
            binding.tvDescribe.setText(classifyTreeRemarkBean.getDetails());
        }

        // With no cover file, an empty string is passed to Glide in place of a URL.
        Glide.with(getContentView())
                .load(classifyTreeBean.getCoverFile() != null ? classifyTreeBean.getCoverFile().getFileUrl() : "")
                .into(binding.ivCover);
    }

    public RoomForGrowthPopup setClickListener(final View.OnClickListener clickListener) {
        binding.customButtonView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismissing before forwarding means the caller's action runs after the popup has
                // begun to close.
                dismiss();
                clickListener.onClick(v);
            }
        });
        return this;
    }
}
