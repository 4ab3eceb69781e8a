/*
 * Reads the user from LoginCache and renders the avatar and name. While the view is attached it
 * redraws whenever a UserConfig.refreshLoginUser message arrives through UiMessageUtils. Listening
 * starts in onAttachedToWindow() and stops in onDetachedFromWindow(), and an extra redraw on
 * attach catches changes made while detached. showAvatar() is shared with UserPersonalCenterView.
 */
package com.lzx.base.module.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UiMessageUtils;
import com.bumptech.glide.Glide;
import com.lzx.base.R;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;

/**
 * Avatar and name of the logged-in user, or "未登录"; shown again on every refreshLoginUser. The
 * children are not clickable, so a click anywhere reaches this view's own listener.
 */
public class UserCustomUserInfoView extends FrameLayout {

    private final ImageView ivAvatar;
    private final TextView tvUserName;
    /**
     * Kept as one fixed instance because removeListener must receive the same callback that
     * addListener registered.
     */
    private final UiMessageUtils.UiMessageCallback refreshCallback = message -> showUser();

    public UserCustomUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_view_custom_user_info, this);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvUserName = findViewById(R.id.tv_user_name);
        showUser();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiMessageUtils.getInstance().addListener(UserConfig.refreshLoginUser, refreshCallback);
        showUser();
    }

    @Override
    protected void onDetachedFromWindow() {
        UiMessageUtils.getInstance().removeListener(UserConfig.refreshLoginUser, refreshCallback);
        super.onDetachedFromWindow();
    }

    private void showUser() {
        // A cached user is ignored unless LoginCache reports a login, so a logged-out state shows
        // the not-logged-in text.
        UserBean user = LoginCache.isLoginUser() ? LoginCache.getloginUserCache() : null;
        showAvatar(ivAvatar, user);
        tvUserName.setText(user == null ? getContext().getString(R.string.user_info_not_logged_in) : user.getUserName());
    }

    /** The user's avatar picture, or the default one. */
    static void showAvatar(ImageView imageView, UserBean user) {
        // A null user or an empty avatar URL gets the default drawable. Otherwise Glide loads the
        // URL circle-cropped, shows the default until the image arrives, and ties the load to the
        // view.
        if (user == null || TextUtils.isEmpty(user.getAvatar())) {
            imageView.setImageResource(R.drawable.ic_default_avatar);
        } else {
            Glide.with(imageView).load(user.getAvatar()).placeholder(R.drawable.ic_default_avatar).circleCrop().into(imageView);
        }
    }
}
