/*
 * Shows an empty-state image with a message under it, inflated from its layout once at
 * construction. setNoData puts in the no-data image and the given text; the no-argument form
 * supplies a fixed default message.
 */
package com.lzx.multimodal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewDefaultPageBinding;

public class DefaultPageView extends ConstraintLayout {

    private ViewDefaultPageBinding binding;

    public DefaultPageView(Context context) {
        this(context, null);
    }

    public DefaultPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewDefaultPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Both the image and the text are set on every call, so the view shows the no-data state
     * whatever it showed before.
     */
    public void setNoData(String msg) {
        binding.icCover.setImageResource(R.mipmap.ic_default_page_no_data);
        binding.tvText.setText(msg);
    }

    public void setNoData() {
        setNoData("暂无数据");
    }

}
