/*
 * Shows a scale result passed in through Intent extras (score, suggestion, grade and title) and
 * saves it when the user taps the button. onCreate fills the views and wires the button to
 * complete. complete shows a loading popup and posts the score and suggestion to the classify
 * record endpoint. On success, showComplete opens a prompt whose button closes this activity; the
 * loading popup field is shared between complete and its two callbacks.
 */
package com.lzx.multimodal.ui.growth;

import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base_toolkit.popup.BasePromptPopup;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.databinding.ActivityRoomForGrowthScaleResultBinding;
import com.lzx.multimodal.net.NetManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

public class RoomForGrowthScaleResultActivity extends BaseActivity<ActivityRoomForGrowthScaleResultBinding> {

    /**
     * A new popup is created on every complete call, so the callbacks dismiss whichever popup the
     * field holds when they run.
     */
    private LoadingPopup loadingPopup;

    @Override
    protected ActivityRoomForGrowthScaleResultBinding getViewBinding() {
        return ActivityRoomForGrowthScaleResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("classifyName");
    }

    @Override
    protected void onCreate() {
        // A missing "fraction" extra falls back to 0, so the score view then shows "0".
        binding.tvFraction.setText(String.valueOf(getIntent().getIntExtra("fraction", 0)));
        binding.tvDescribe.setText(getIntent().getStringExtra("suggestion"));
        // The grade picks the score badge background: 0 gives the first drawable, 1 the second,
        // and any other value, including negatives, the third.
        Integer grade = getIntent().getIntExtra("grade", 0);
        if (grade == 0) {
            binding.tvFraction.setBackgroundResource(R.drawable.circle_ff42b9ff);
        } else if (grade == 1) {
            binding.tvFraction.setBackgroundResource(R.drawable.circle_ffffb957);
        } else {
            binding.tvFraction.setBackgroundResource(R.drawable.circle_ffff6d7e);
        }
        // The record time is the device's current date when the screen opens, formatted as
        // year/month/day, not a time carried in the Intent.
        binding.tvCreateTime.setText(String.format("记录时间:%s", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")));
        binding.customButtonView.setOnClickListener(v -> {
            complete();
        });
    }

    private void complete() {
        loadingPopup = new LoadingPopup(this);
        loadingPopup.showPopupWindow();
        Map<String, Object> params = new HashMap<>();
        // The same extras shown on screen are sent, so the saved score and result match what the
        // user saw.
        params.put("score", getIntent().getIntExtra("fraction", 0));
        params.put("result", getIntent().getStringExtra("suggestion"));
        // classifyId falls back to 0 when absent. RxLife.asOnMain delivers results on the main
        // thread and ties the subscription to this activity's lifecycle.
        NetManager.getInstance().saveOrUpdateEmpClassIfyRecord(getIntent().getIntExtra("classifyId", 0), params)
                .toObservableResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    showComplete();

                    loadingPopup.dismiss();
                }, e -> {
                    ToastManager.showError(e.getMessage());

                    // Dismissal is posted to the UI thread because the popup is a view and must be
                    // touched there.
                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                });
    }

    private void showComplete() {
        // The prompt text comes from the "complete" extra, and its button finishes this activity.
        new BasePromptPopup(getBaseContext())
                .showPopup(R.mipmap.gif_clap, "完成训练", getIntent().getStringExtra("complete"), "前往主菜单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
