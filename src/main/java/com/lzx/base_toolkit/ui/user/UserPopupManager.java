/*
 * Keeps one shared instance that opens the user popups and remembers the face entry activity,
 * which UserLoginPopup reads back after a successful log in. init must run before a log in for the
 * face step to happen, because a null class skips it. Each show call builds and shows a new popup.
 */
package com.lzx.base_toolkit.ui.user;

import android.app.Activity;
import android.content.Context;

import com.lzx.base_toolkit.ui.user.popup.UserLoginPopup;
import com.lzx.base_toolkit.ui.user.popup.UserPasswordUpdatePopup;

/**
 * Opens the user popups: log in (account and password) and password change. A user who logs in
 * without a face on file is then taken to the face entry activity given to init.
 */
public class UserPopupManager {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UserPopupManager instance;

    private Class<? extends Activity> faceActivity;

    private UserPopupManager() {
    }

    public static UserPopupManager getInstance() {
        if (instance == null) {
            synchronized (UserPopupManager.class) {
                if (instance == null) {
                    instance = new UserPopupManager();
                }
            }
        }
        return instance;
    }

    public void init(Class<? extends Activity> faceActivity) {
        this.faceActivity = faceActivity;
    }

    public Class<? extends Activity> getFaceActivity() {
        return faceActivity;
    }

    public void showLogin(Context context) {
        new UserLoginPopup(context).showPopupWindow();
    }

    public void showPasswordUpdate(Context context) {
        new UserPasswordUpdatePopup(context).showPopupWindow();
    }
}
