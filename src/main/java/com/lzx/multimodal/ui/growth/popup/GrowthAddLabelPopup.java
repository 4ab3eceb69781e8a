/*
 * Centred popup for typing a new label. Each edit updates a length counter and calls
 * changeSaveStatus again. While the field is empty, the save button has no listener. When tapped,
 * it rejects text already present in alreadyExistsData; otherwise it hands the text to the
 * callback and closes. Cancel simply closes.
 */
package com.lzx.multimodal.ui.growth.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.lzx.base.base.BasePopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.multimodal.R;
import com.lzx.multimodal.databinding.PopupGrowthAddLabelBinding;
import com.lzx.utils.toast.ToastManager;

import java.util.List;

public class GrowthAddLabelPopup extends BasePopup {
    private PopupGrowthAddLabelBinding binding;
    /**
     * Checked with List.contains, an exact string match, so "a" and "a " count as different
     * entries; the list must not be null.
     */
    private List<String> alreadyExistsData; //已经存在的数据
    private GrowthAddLabelCallback growthAddLabelCallback;

    public GrowthAddLabelPopup(Context context, List<String> alreadyExistsData, GrowthAddLabelCallback growthAddLabelCallback) {
        super(context);
        this.alreadyExistsData = alreadyExistsData;
        this.growthAddLabelCallback = growthAddLabelCallback;
        setPopupGravity(Gravity.CENTER);
        setContentView(R.layout.popup_growth_add_label);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupGrowthAddLabelBinding.bind(contentView);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 10, for example "3/10" after typing three
                // characters; this code does not cap the input itself.
                binding.tvStatistics.setText(String.format("%d/%d", s.toString().length(), 10));
                changeSaveStatus();
            }
        });

        binding.tvBtnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        // The first call runs before any edit, so an empty field starts with the lighter button
        // and no listener.
        changeSaveStatus();
    }

    private void changeSaveStatus() {
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            // With the listener removed, a tap on the save button does nothing while the field is
            // empty.
            binding.tvBtnSave.setOnClickListener(null);
            binding.tvBtnSave.setBackgroundResource(R.drawable.ellipse_ff80cbcd_5);
        } else {
            // A new listener is made on every edit while the text is non-empty, and it reads the
            // field at click time rather than keeping the text from this edit.
            binding.tvBtnSave.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    String content = binding.etContent.getText().toString();
                    if (alreadyExistsData.contains(content)) {
                        ToastManager.showError("您输入的原因已存在在列表中。");
                    } else {
                        growthAddLabelCallback.onData(content);
                        dismiss();
                    }
                }
            });
            binding.tvBtnSave.setBackgroundResource(R.drawable.ellipse_ff00969b_5);
        }
    }

    public interface GrowthAddLabelCallback {
        void onData(String content);
    }
}
