/*
 * HelpCenterActivity tests only for DARK, so every other value gets dark text.
 */
package com.lzx.base.conifg;

/**
 * Look of the help centre: LIGHT = light background with dark text, DARK = dark background with
 * light text.
 */
public enum HelpStyleEnum {
    LIGHT,
    DARK
}
