/*
 * Sets up the whole process in a fixed order when the app starts: utilcode first, then one
 * OkHttpClient handed to RxHttp, then Bugly, and only then the subclass's init(). Because of that
 * order, app code in init() finds the HTTP client ready. The client's interceptor asks LoginCache
 * on every request, so logging in or out changes the Authorization header without rebuilding the
 * client. Each app supplies the launch target, the Bugly id and its other values through the
 * abstract init methods.
 */
package com.lzx.base.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzx.base.collect_data.bean.CollectDataBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.RxHttpPlugins;

/**
 * Base Application of the maker's apps: sets up utilcode, the HTTP client (with the login token)
 * and crash reports, then hands over to the app's init().
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);

        // The server address settings are the static fields of com.lzx.base.net.Url.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Checked on each request, so a logged-out user's requests go out unchanged,
                    // with no Authorization header.
                    Request request = chain.request();
                    if (LoginCache.isLoginUser()) {
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + LoginCache.getToken())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        RxHttpPlugins.init(client);

        // The third argument, false, leaves Bugly's debug mode off.
        CrashReport.initCrashReport(this, initBuglyAppID(), false);

        init();
    }

    /**
     * The activity the launch page opens when it is done.
     */
    public Class<?> getActivationAndUpdateClass() {
        return initActivationAndUpdateClass();
    }

    protected abstract Class<?> initActivationAndUpdateClass();

    protected abstract List<CollectDataBean> initActivities();

    protected abstract String initBuglyAppID();

    protected abstract String initSysCode();

    protected abstract void init();
}
