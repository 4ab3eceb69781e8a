/*
 * Runs the camera through CameraHelper while the view is attached and feeds analysis frames into
 * onFaceFrame, where the atomic busy flag lets one frame through at a time. That frame is saved as
 * a JPEG in the cache dir and uploaded, and the returned fileUrl is posted to the profile. The
 * returned user replaces the cached login and a refresh message is sent. After a success busy
 * stays set, so all later frames are dropped.
 */
package com.lzx.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.view.PreviewView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.lzx.base.module.user.bean.UserBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.constants.UserConfig;
import com.lzx.base.module.user.inter.FaceListener;
import com.lzx.camera.camera.CameraHelper;
import com.lzx.face.utils.FaceBitmapUtils;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import rxhttp.wrapper.param.RxHttp;

/**
 * Face entry of the logged-in user: the front camera's preview, and the first frame taken from it
 * is uploaded and saved as the user's faceUrl. Then onSuccess (the user had no face on file) or
 * onFaceUpd (the face was replaced); a failed upload lets the next frame try again.
 */
public class UserFaceView extends FrameLayout {

    private final PreviewView previewView;
    private final TextView tvFaceStatus;
    /**
     * Set when a frame is claimed; cleared only when that frame's save or requests fail.
     */
    private final AtomicBoolean busy = new AtomicBoolean();
    private CameraHelper cameraHelper;
    private FaceListener faceListener;

    public UserFaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_view_face, this);
        previewView = findViewById(R.id.previewView);
        tvFaceStatus = findViewById(R.id.tv_face_status);
    }

    public void setCurrentBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void registerFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new helper is created each time the view is attached, and it is destroyed on detach.
        cameraHelper = new CameraHelper(getContext()) {
            @Override
            protected PreviewView getPreviewView() {
                return previewView;
            }

            @Override
            protected ImageAnalysis.Analyzer getAnalyzer() {
                return image -> {
                    // Skips the bitmap conversion and rotation while a frame is already in flight;
                    // onFaceFrame checks the flag again atomically.
                    Bitmap frame = busy.get() ? null
                            : FaceBitmapUtils.rotateBitmapByMultiples(image.toBitmap(), image.getImageInfo().getRotationDegrees());
                    // Closed on every path, right after conversion, so the analyzer keeps
                    // receiving frames.
                    image.close();
                    if (frame != null) {
                        onFaceFrame(frame);
                    }
                };
            }
        };
        cameraHelper.startCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        cameraHelper.onDestroyCamera();
        super.onDetachedFromWindow();
    }

    /** Takes one camera frame (any thread); ignored while an earlier frame is being saved. */
    public void onFaceFrame(Bitmap frame) {
        if (!busy.compareAndSet(false, true)) {
            return;
        }
        // A timestamped name keeps successive attempts from sharing a file; doFinally deletes it
        // once the requests end either way.
        File file = new File(getContext().getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        if (!ImageUtils.save(frame, file, Bitmap.CompressFormat.JPEG)) {
            busy.set(false);
            return;
        }
        UserBean before = LoginCache.getloginUserCache();
        // Read before the upload because the success handler replaces the cached user, and whether
        // a face existed would be lost.
        boolean firstEntry = before == null || TextUtils.isEmpty(before.getFaceUrl());
        // Posted because this can run on the camera analysis thread.
        post(() -> tvFaceStatus.setText("正在保存人脸信息…"));
        // The profile update takes the fileUrl from the upload response; an upload failure skips
        // it and goes straight to the error handler.
        RxHttp.postForm("/file/upload")
                .setDomainTobaseAppManagementUrlIfAbsent()
                .addFile("file", file)
                .toObservableResponse(UploadBean.class)
                .flatMap(upload -> RxHttp.postJson("/system/user/profile")
                        .setDomainTobaseAppManagementUrlIfAbsent()
                        .addAll(Collections.singletonMap("faceUrl", upload.fileUrl))
                        .toObservableResponse(UserBean.class))
                .doFinally(file::delete)
                .as(RxLife.asOnMain(this))
                .subscribe(user -> {
                    LoginCache.saveUser(user);
                    UiMessageUtils.getInstance().send(UserConfig.refreshLoginUser);
                    ToastManager.showCorrect(firstEntry ? "人脸录入成功" : "人脸更新成功");
                    if (faceListener != null) {
                        if (firstEntry) {
                            faceListener.onSuccess();
                        } else {
                            faceListener.onFaceUpd();
                        }
                    }
                }, throwable -> {
                    // On failure the hint text comes back and busy is released, so a later frame
                    // can retry.
                    ToastManager.showError(throwable.getMessage());
                    tvFaceStatus.setText(R.string.face_hint);
                    busy.set(false);
                });
    }

    /** data of /file/upload */
    private static class UploadBean {
        String fileUrl;
    }
}
