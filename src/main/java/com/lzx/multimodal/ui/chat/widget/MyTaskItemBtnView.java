/*
 * A button-like row showing an icon and a label. Values from the XML attributes mtibv_text and
 * mtibv_icon override the built-in defaults and are applied to the inflated layout once, in the
 * constructor.
 */
package com.lzx.multimodal.ui.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.ViewMyTaskItemBtnBinding;

public class MyTaskItemBtnView extends LinearLayoutCompat {

    /**
     * These defaults only remain when the view is built without attributes, for example from code.
     */
    private String text = "开始作答";

    private Integer icon = R.mipmap.ic_task_start;

    private ViewMyTaskItemBtnBinding binding;

    public MyTaskItemBtnView(@NonNull Context context) {
        this(context, null);
    }

    public MyTaskItemBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTaskItemBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTaskItemBtnViewAttr);
            // When inflated from XML without these attributes, the text becomes null and the icon
            // becomes 0, replacing the defaults above.
            text = typedArray.getString(R.styleable.MyTaskItemBtnViewAttr_mtibv_text);
            icon = typedArray.getResourceId(R.styleable.MyTaskItemBtnViewAttr_mtibv_icon, 0);
            // The TypedArray is recycled after both values are read, and before inflation, since
            // it must not be used after recycling.
            typedArray.recycle();
        }
        binding = ViewMyTaskItemBtnBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivMyTaskItemButton.setImageResource(icon);
        binding.tvMyTaskItemButton.setText(text);
    }

}
