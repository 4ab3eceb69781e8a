package com.lzx.base.module.user.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.UiMessageUtils;
import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Base of the profile popups: a subclass sets its layout (with tv_btn_save and tv_btn_cancel) and
 * gives the fields to save. Save sends them to the server, keeps the returned user in LoginCache,
 * sends refreshLoginUser, dismisses and then calls onChange.
 */
public abstract class UserBasePersonalCenterUpdatePopup extends BasePopup {

    private PersonalCenterUpdateCallback personalCenterUpdateCallback;

    public UserBasePersonalCenterUpdatePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_btn_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_btn_save).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Map<String, Object> params = getUpdateParams();
                if (params != null) {
                    save(params);
                }
            }
        });
    }

    /** The profile fields to save, or null when the input is not complete (the subclass says why). */
    protected abstract Map<String, Object> getUpdateParams();

    public UserBasePersonalCenterUpdatePopup registerPersonalCenterUpdateCallback(PersonalCenterUpdateCallback callback) {
        this.personalCenterUpdateCallback = callback;
        return this;
    }

    private void save(Map<String, Object> params) {
        RxHttp.postJson("/system/user/profile")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(params)
                .toObservableResponse(UserBean.class)
                .as(RxLife.asOnMain(getContentView()))
                .subscribe(user -> {
                    LoginCache.saveUser(user);
                    UiMessageUtils.getInstance().send(UserConfig.refreshLoginUser);
                    dismiss();
                    if (personalCenterUpdateCallback != null) {
                        personalCenterUpdateCallback.onChange();
                    }
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }

    public interface PersonalCenterUpdateCallback {
        void onChange();
    }
}
