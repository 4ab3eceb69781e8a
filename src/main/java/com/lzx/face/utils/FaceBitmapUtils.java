/*
 * Rotation helper that turns camera frames upright before upload.
 */
package com.lzx.face.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for face frames.
 */
public class FaceBitmapUtils {

    /**
     * Rotates by the frame's rotation (a multiple of 90 degrees, others rounded down to one) so the
     * face is upright. Null for a null source; the source itself when no rotation is needed.
     */
    public static Bitmap rotateBitmapByMultiples(Bitmap src, int rotationDegrees) {
        if (src == null) {
            return null;
        }
        // Normalises into 0..359, then rounds down to a multiple of 90: -90 gives 270, 100 gives
        // 90 and 450 gives 90.
        int degrees = (rotationDegrees % 360 + 360) % 360 / 90 * 90;
        if (degrees == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on, and width and height swap for 90 and 270.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
