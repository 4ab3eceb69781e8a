/*
 * Singleton that connects to the board's system API with the application context and hides the
 * system bars right away; the connected board is kept in a field.
 */
package com.lzx.core_control.permission;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import standin.smdt.SmdtBoard;

/**
 * Control of the SMDT kiosk board through its system API: the app runs full screen, so the
 * board's system bars are hidden once the API is connected.
 */
public class SmdtControlManager {
    private static volatile SmdtControlManager singleton;
    private SmdtBoard board;

    public static SmdtControlManager getInstance() {
        if (singleton == null) {
            synchronized (SmdtControlManager.class) {
                if (singleton == null) {
                    singleton = new SmdtControlManager();
                }
            }
        }
        return singleton;
    }

    public void create(Context context) {
        // The application context keeps the stored connection from holding on to an Activity.
        board = SmdtBoard.connect(context.getApplicationContext());
        board.setSystemBarsVisible(false);
        LogUtils.i("SMDT主板控制已初始化");
    }
}
