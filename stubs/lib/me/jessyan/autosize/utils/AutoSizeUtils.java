// Stands in for AndroidAutoSize's me.jessyan.autosize.utils.AutoSizeUtils (dp2px only).
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
