/*
 * Inflates a single reason option that shows a title and a cover image, both taken from a
 * ConfigBean. setViewType fills the views and stores that bean, and getConfigBean returns it.
 * Touches on the inner root are passed to a caller's listener with this view as the source.
 * getCoverImageView returns the cover image, and getRect returns the visible bounds of the cover
 * in window coordinates.
 */
package com.lzx.multimodal.ui.growth.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.ViewRfgReasonOptionBinding;

/**
 * 原因选项
 */

public class ReasonOptionView extends LinearLayoutCompat {


    private ViewRfgReasonOptionBinding binding;
    /**
     * Stays null until setViewType is called.
     */
    private ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean configBean = null;

    public ReasonOptionView(@NonNull Context context) {
        this(context, null);
    }

    public ReasonOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReasonOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewRfgReasonOptionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean getConfigBean() {
        return configBean;
    }

    public void setViewType(ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean bean) {
        configBean = bean;
        binding.tvRfgTitle.setText(bean.getTitle());
        Glide.with(this).load(bean.getIcon()).into(binding.ivRfgCover);
    }

    public void setTouchListener(OnTouchListener listener) {
        // The wrapper always returns true, so the root consumes every event even if the caller's
        // listener returns false. The listener receives this option view, not the inflated root.
        binding.getRoot().setOnTouchListener((view, event) -> {
            listener.onTouch(ReasonOptionView.this, event);
            return true;
        });
    }

    public AppCompatImageView getCoverImageView() {
        return binding.ivRfgCover;
    }

    public String getTitle() {
        return binding.tvRfgTitle.getText().toString();
    }

    public Rect getRect() {
        Rect rect = new Rect();
        // Only the visible part of the cover image is measured, in window coordinates.
        binding.ivRfgCover.getGlobalVisibleRect(rect);
        return rect;
    }
}
