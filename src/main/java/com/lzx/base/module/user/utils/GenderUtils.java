package com.lzx.base.module.user.utils;

import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;

/**
 * Gender of the logged-in user as the server keeps it: "0" male, "1" female.
 */
public class GenderUtils {

    public static final String MALE = "0";
    public static final String FEMALE = "1";

    /** True when the logged-in user has a male or female gender on file. */
    public boolean isGenderComplete() {
        UserBean user = LoginCache.getloginUserCache();
        return user != null && (MALE.equals(user.getSex()) || FEMALE.equals(user.getSex()));
    }

    /** "男" or "女", or "未设置" for any other value. */
    public String getGenderText(String sex) {
        return MALE.equals(sex) ? "男" : FEMALE.equals(sex) ? "女" : "未设置";
    }
}
