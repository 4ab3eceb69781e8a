/*
 * Reads the preview mirror scale from the camera_config preferences through SPUtils, defaulting to
 * 1 when unset.
 */
package com.lzx.camera.cache;

import com.blankj.utilcode.util.SPUtils;

/**
 * Saved camera settings.
 */
public class CameraConfigCache {
    private static final String SP_NAME = "camera_config";

    /** Horizontal scale of the preview: 1 as the camera gives it, -1 flipped. */
    public static float getMirror() {
        return SPUtils.getInstance(SP_NAME).getFloat("mirror", 1f);
    }
}
