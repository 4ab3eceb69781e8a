/*
 * Personal center screen, titled 个人中心, that routes the embedded user view's three actions.
 * Changing the password opens a popup, binding a face starts FaceActivity, and logging out is
 * handed to OutLoginManager together with MainActivity.class.
 */
package com.lzx.multimodal.ui.user;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.module.user.UserPersonalCenterView;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.base_toolkit.databinding.ActivityPersonalCenterBinding;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.multimodal.base.BaseActivity;
import com.lzx.multimodal.ui.main.MainActivity;

/**
 * @desc 个人中心
 */
public class PersonalCenterActivity extends BaseActivity<ActivityPersonalCenterBinding> {
    @Override
    protected ActivityPersonalCenterBinding getViewBinding() {
        return ActivityPersonalCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "个人中心";
    }

    @Override
    protected void onCreate() {
        binding.userPersonalCenterView.registerPersonalCenterCallback(new UserPersonalCenterView.PersonalCenterCallback() {
            @Override
            public void onUpdatePassword() {
                UserPopupManager.getInstance().showPasswordUpdate(getBaseContext());
            }

            @Override
            public void onBindingFace() {
                // FaceActivity finishes itself after a face is entered, so the user comes back to
                // this screen afterwards.
                ActivityUtils.startActivity(FaceActivity.class);
            }

            @Override
            public void onOutLogin() {
                new OutLoginManager().finishLogin(getBaseContext(), MainActivity.class);
            }
        });
    }
}
