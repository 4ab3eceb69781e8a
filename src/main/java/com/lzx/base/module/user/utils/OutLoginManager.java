package com.lzx.base.module.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Logs the user out: the server drops the token, the login cache is cleared, refreshLoginUser is
 * sent and the given activity is shown again with the screens above it closed.
 */
public class OutLoginManager {

    public void finishLogin(Context context, Class<?> activity) {
        // The logout call needs the token, so the cache is cleared after it; a failed call still
        // logs out on this device.
        RxHttp.postJson("/auth/logout")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> outLogin(context, activity), throwable -> outLogin(context, activity));
    }

    @SuppressWarnings("unchecked")
    private void outLogin(Context context, Class<?> activity) {
        LoginCache.clear();
        UiMessageUtils.getInstance().send(UserConfig.refreshLoginUser);
        if (ActivityUtils.isActivityExistsInStack((Class<? extends Activity>) activity)) {
            ActivityUtils.finishToActivity((Class<? extends Activity>) activity, false);
        } else {
            context.startActivity(new Intent(context, activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
