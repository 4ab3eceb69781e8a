package com.lzx.base.module.user.utils;

import android.text.TextUtils;

import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;

/**
 * Birth date of the logged-in user (yyyy-MM-dd).
 */
public class BirthUtils {

    /** True when the logged-in user has a birth date on file. */
    public boolean isBirthComplete() {
        UserBean user = LoginCache.getloginUserCache();
        return user != null && !TextUtils.isEmpty(user.getBirthday());
    }
}
