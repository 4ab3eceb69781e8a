package com.lzx.base.module.user.constants;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzx.base.module.user.bean.EmployeesBean;
import com.lzx.base.module.user.bean.UserBean;

/**
 * The logged-in user, employee and token, kept as JSON in SharedPreferences.
 */
public class LoginCache {

    private static SPUtils spUtils = SPUtils.getInstance("cache_login_user");

    public static boolean isLoginUser() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return spUtils.getString("token");
    }

    public static UserBean getloginUserCache() {
        return GsonUtils.fromJson(spUtils.getString("user"), UserBean.class);
    }

    public static EmployeesBean getCurrentEmployeesBeanCache() {
        return GsonUtils.fromJson(spUtils.getString("employee"), EmployeesBean.class);
    }

    public static void saveLogin(String token, UserBean user, EmployeesBean employee) {
        spUtils.put("token", token);
        spUtils.put("user", GsonUtils.toJson(user));
        spUtils.put("employee", GsonUtils.toJson(employee));
    }

    public static void saveUser(UserBean user) {
        spUtils.put("user", GsonUtils.toJson(user));
    }

    public static void clear() {
        spUtils.clear();
    }
}
