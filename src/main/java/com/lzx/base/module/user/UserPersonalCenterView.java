/*
 * Fills a personal-centre layout from a UserBean, first the one in LoginCache at construction.
 * Each time the view is attached it fetches the server profile, shows it and saves it back to
 * LoginCache. The three action rows only forward clicks to the registered PersonalCenterCallback;
 * the view itself does no password, face or logout work. Every row is an included layout with the
 * same child ids, so setText() looks the child up inside the given row.
 */
package com.lzx.base.module.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzx.base.R;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Personal centre of the logged-in user: avatar, name, gender, birth date and class, and the
 * buttons update password, bind face and log out, which are handed to the callback. The cached user
 * is shown at once and replaced by the server's profile when it arrives (kept in LoginCache).
 */
public class UserPersonalCenterView extends FrameLayout {

    private final ImageView ivUserAvatar;
    private final TextView tvUserName;
    private PersonalCenterCallback personalCenterCallback;

    public UserPersonalCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_view_personal_center, this);
        ivUserAvatar = findViewById(R.id.iv_user_avatar);
        tvUserName = findViewById(R.id.tv_user_name);
        // Row titles are set once here; the values on the describe lines come from showUser().
        setText(R.id.in_user_gender, R.id.tv_title, "性别");
        setText(R.id.in_user_birthday, R.id.tv_title, "出生日期");
        setText(R.id.in_user_mechanism, R.id.tv_title, "班级");
        setText(R.id.in_update_password, R.id.tv_op_describe, "修改密码");
        setText(R.id.in_face_binding, R.id.tv_op_describe, "人脸录入");
        findViewById(R.id.in_update_password).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no callback registered, the click is ignored.
                if (personalCenterCallback != null) {
                    personalCenterCallback.onUpdatePassword();
                }
            }
        });
        findViewById(R.id.in_face_binding).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (personalCenterCallback != null) {
                    personalCenterCallback.onBindingFace();
                }
            }
        });
        findViewById(R.id.tv_btn_out_login).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (personalCenterCallback != null) {
                    personalCenterCallback.onOutLogin();
                }
            }
        });
        showUser(LoginCache.getloginUserCache());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetched on every attach, so reopening the page refreshes it. RxLife.asOnMain delivers
        // the result on the main thread and disposes the request along with the view. A failure
        // only shows a toast and keeps the data already shown.
        RxHttp.get("/system/user/profile")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(UserBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    LoginCache.saveUser(user);
                    showUser(user);
                }, throwable -> ToastManager.showError(throwable.getMessage()));
    }

    /**
     * Only one callback is kept; a second call replaces the first.
     */
    public void registerPersonalCenterCallback(PersonalCenterCallback callback) {
        this.personalCenterCallback = callback;
    }

    private void showUser(UserBean user) {
        // With no cached user, the layout keeps its defaults until the server profile arrives.
        if (user == null) {
            return;
        }
        UserCustomUserInfoView.showAvatar(ivUserAvatar, user);
        tvUserName.setText(user.getUserName());
        setText(R.id.in_user_gender, R.id.tv_describe, new GenderUtils().getGenderText(user.getSex()));
        // A missing birthday shows the not-set text; the class line shows deptName as it is.
        setText(R.id.in_user_birthday, R.id.tv_describe, user.getBirthday() == null ? "未设置" : user.getBirthday());
        setText(R.id.in_user_mechanism, R.id.tv_describe, user.getDeptName());
    }

    private void setText(int itemId, int textId, String text) {
        ((TextView) findViewById(itemId).findViewById(textId)).setText(text);
    }

    public interface PersonalCenterCallback {
        void onUpdatePassword();

        void onBindingFace();

        void onOutLogin();
    }
}
