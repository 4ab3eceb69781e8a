/*
 * Explanation popup that parses the JSON remark once in the constructor. In onViewCreated it sets
 * up a speech horn view. When the parsed describe text is present, it shows that text, hands it to
 * the horn for broadcasting and loads the cover as a GIF. With an empty remark the bean stays
 * null, and the text, the broadcast and the image are all skipped.
 */
package com.lzx.multimodal.ui.growth.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzx.base.base.BasePopup;
import com.lzx.multimodal.R;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.databinding.PopupStartExplainingBinding;
import com.lzx.multimodal.widget.SpeechVoiceHornView;

//讲解布局
public class StartExplainingPopup extends BasePopup {

    private PopupStartExplainingBinding binding;
    /**
     * Stays null when the remark passed to the constructor is null or empty.
     */
    private ClassifyTreeRemarkBean classifyTreeRemarkBean; //Json数据

    public StartExplainingPopup(Context context, String remark) {
        super(context);

        if (!TextUtils.isEmpty(remark)) {
            // Parsed before setContentView, so the field is already set when the content view is
            // created.
            this.classifyTreeRemarkBean = new Gson().fromJson(remark, ClassifyTreeRemarkBean.class);
        }

        setContentView(R.layout.popup_start_explaining);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = PopupStartExplainingBinding.bind(contentView);
        // All three callbacks are empty, so this popup does nothing on broadcast start, data or
        // end.
        binding.speechVoiceHornView.setSpeechVoiceHornCallback(new SpeechVoiceHornView.SpeechVoiceHornCallback() {
            @Override
            public void onBroadcastStart() {

            }

            @Override
            public void onBroadcastData(String s) {

            }

            @Override
            public void onBroadcastEnd() {

            }
        });
        // The icon frames are set before any broadcast text is supplied below.
        binding.speechVoiceHornView.initAnimationDrawable(R.mipmap.ic_volume_black_0, R.mipmap.ic_volume_black_prohibit, R.mipmap.ic_volume_black_1, R.mipmap.ic_volume_black_2);
        if (classifyTreeRemarkBean != null && !TextUtils.isEmpty(classifyTreeRemarkBean.getDescribe())) {
            binding.tvDescribe.setText(classifyTreeRemarkBean.getDescribe());
            binding.speechVoiceHornView.setBroadcastData(classifyTreeRemarkBean.getDescribe());
            // The cover loads only inside the describe check, so a remark that has a cover but no
            // describe shows no image.
            Glide.with(getContext()).asGif()
                    .load(classifyTreeRemarkBean.getCover())
                    .into(binding.ivCover);
        }
    }

    public StartExplainingPopup setClickListener(final View.OnClickListener clickListener) {
        // Unlike RoomForGrowthPopup, the listener is not wrapped, so the caller decides whether to
        // dismiss.
        binding.customButtonView.setOnClickListener(clickListener);
        return this;
    }
}
