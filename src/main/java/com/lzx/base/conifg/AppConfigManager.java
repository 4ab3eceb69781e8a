/*
 * Holds one app-wide set of help-centre settings that the app writes and HelpCenterActivity reads
 * in its onCreate. A change therefore affects only pages opened after it.
 */
package com.lzx.base.conifg;

import androidx.annotation.DrawableRes;

/**
 * Look-and-feel settings the app gives the base pages (help centre).
 */
public class AppConfigManager {

    /**
     * volatile makes the double-checked creation in getInstance() hand out a fully built instance.
     */
    private static volatile AppConfigManager singleton = null;

    /**
     * 0, the int default, means no background was set; HelpCenterActivity then keeps the layout's
     * own image.
     */
    private int helpCenterBackground;
    private HelpStyleEnum helpStyle = HelpStyleEnum.LIGHT;

    public static AppConfigManager getInstance() {
        if (singleton == null) {
            synchronized (AppConfigManager.class) {
                if (singleton == null) {
                    singleton = new AppConfigManager();
                }
            }
        }
        return singleton;
    }

    public void setHelpCenterBackground(@DrawableRes int helpCenterBackground) {
        this.helpCenterBackground = helpCenterBackground;
    }

    public int getHelpCenterBackground() {
        return helpCenterBackground;
    }

    public void setHelpStyle(HelpStyleEnum helpStyle) {
        this.helpStyle = helpStyle;
    }

    public HelpStyleEnum getHelpStyle() {
        return helpStyle;
    }
}
