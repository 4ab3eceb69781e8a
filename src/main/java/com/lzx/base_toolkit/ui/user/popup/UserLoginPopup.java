/*
 * Shows a centered log in popup whose button posts the typed account and password as JSON to
 * /auth/login, and reads the response's data into LoginBean. On success the login is cached, a
 * refresh message goes out, the popup closes, and the face entry activity held by UserPopupManager
 * may be started. Any failure shows the throwable's message and leaves the popup open with the
 * typed values for another try.
 */
package com.lzx.base_toolkit.ui.user.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base_toolkit.ui.user.UserPopupManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Account and password log in. On success the token, user and employee go into LoginCache and
 * refreshLoginUser is sent; a refused log in shows the server's message.
 */
public class UserLoginPopup extends BasePopup {

    private EditText etAccount;
    private EditText etPassword;

    public UserLoginPopup(Context context) {
        super(context);
        setContentView(R.layout.user_view_login);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        etAccount = contentView.findViewById(R.id.et_account);
        etPassword = contentView.findViewById(R.id.et_password);
        contentView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.btn_login).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                login();
            }
        });
    }

    private void login() {
        Map<String, Object> params = new HashMap<>();
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        params.put("username", etAccount.getText().toString().trim());
        params.put("password", etPassword.getText().toString());
        // RxLife.asOnMain delivers the result on the main thread and drops it once the content
        // view is detached, so a response arriving after the popup closed touches no views.
        RxHttp.postJson("/auth/login")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(params)
                .toObservableResponse(LoginBean.class)
                .as(RxLife.asOnMain(getContentView()))
                .subscribe(login -> {
                    // Cached before the refresh message is sent, so anything reacting to
                    // refreshLoginUser reads the new login.
                    LoginCache.saveLogin(login.token, login.user, login.employee);
                    UiMessageUtils.getInstance().send(UserConfig.refreshLoginUser);
                    dismiss();
                    ToastManager.showCorrect("登录成功");
                    // First face entry for a user without a face on file.
                    if (TextUtils.isEmpty(login.user.getFaceUrl()) && UserPopupManager.getInstance().getFaceActivity() != null) {
                        ActivityUtils.startActivity(UserPopupManager.getInstance().getFaceActivity());
                    }
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }

    /** data of /auth/login */
    private static class LoginBean {
        /**
         * Filled by name from the response data: token, user and employee.
         */
        String token;
        UserBean user;
        EmployeesBean employee;
    }
}
