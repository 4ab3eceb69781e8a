// Stands in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport: no crash host here, the
// app id is only logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        // Installs no crash handler and ignores context and isDebug, unlike Bugly, which starts
        // catching and uploading crashes here.
        Log.i("CrashReport", "crash reports (stand-in) for app id " + appId);
    }
}
