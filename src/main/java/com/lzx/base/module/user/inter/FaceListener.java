package com.lzx.base.module.user.inter;

/**
 * Result of the face entry view: the user's first face entry, or an update of a face on file.
 */
public interface FaceListener {
    void onSuccess();

    void onFaceUpd();
}
