/*
 * Hosts the face entry view over the app background. It closes the screen as soon as that view
 * reports either a successful entry through onSuccess or a face update through onFaceUpd,
 * returning the user to whichever screen launched it.
 */
package com.lzx.multimodal.ui.user;

import com.lzx.base.module.user.inter.FaceListener;
import com.lzx.base_toolkit.databinding.ActivityFaceBinding;
import com.lzx.multimodal.R;
import com.lzx.multimodal.base.BaseActivity;

/**
 * @desc 人脸信息录入界面
 */
public class FaceActivity extends BaseActivity<ActivityFaceBinding> {
    @Override
    protected ActivityFaceBinding getViewBinding() {
        return ActivityFaceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected void onCreate() {
        binding.userFaceView.setCurrentBackground(R.drawable.bg_app);
        binding.userFaceView.registerFaceListener(new FaceListener() {
            @Override
            public void onSuccess() {
                FaceActivity.this.finish();
            }

            @Override
            public void onFaceUpd() {
                FaceActivity.this.finish();
            }
        });
    }
}
