package com.lzx.base.module.user.constants;

/**
 * Message ids of the user module (blankj UiMessageUtils).
 */
public class UserConfig {

    /** Sent on log in, log out and profile change. */
    public static final int refreshLoginUser = 0x7501;
}
