/*
 * Shows a centered popup for changing the password and, on submit, posts the old and new password
 * as JSON to /system/user/profile/updatePwd. The two new-password fields are compared locally
 * first, so a mismatch never reaches the server. Success toasts and closes the popup; a failure
 * toasts the error and keeps the popup open with what was typed.
 */
package com.lzx.base_toolkit.ui.user.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Password change of the logged-in user: the old password and the new one typed twice.
 */
public class UserPasswordUpdatePopup extends BasePopup {

    private EditText etOldPassword;
    private EditText etNewPassword1;
    private EditText etNewPassword2;

    public UserPasswordUpdatePopup(Context context) {
        super(context);
        setContentView(R.layout.user_view_update_password);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        etOldPassword = contentView.findViewById(R.id.et_old_password);
        etNewPassword1 = contentView.findViewById(R.id.et_new_password1);
        etNewPassword2 = contentView.findViewById(R.id.et_new_password2);
        contentView.findViewById(R.id.iv_btn_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.btn_submit).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                updatePassword();
            }
        });
    }

    private void updatePassword() {
        String newPassword = etNewPassword1.getText().toString();
        // Compared exactly, without trimming: "abc " and "abc" differ, while two empty fields are
        // equal and pass on to the request.
        if (!newPassword.equals(etNewPassword2.getText().toString())) {
            ToastManager.showError("两次输入的新密码不一致");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // No field is trimmed; the old password also goes as typed.
        params.put("oldPassword", etOldPassword.getText().toString());
        params.put("newPassword", newPassword);
        // Reaching the success callback is what closes the popup; RxLife binds the result to the
        // main thread and to the content view staying attached.
        RxHttp.postJson("/system/user/profile/updatePwd")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .addAll(params)
                .toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(getContentView()))
                .subscribe(ok -> {
                    ToastManager.showCorrect("密码修改成功");
                    dismiss();
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }
}
