/*
 * Wraps the CameraX provider lookup in an Observable of the available cameras.
 */
package com.lzx.camera.utils;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Lists the cameras CameraX can open.
 */
public class CameraXCameraDetector {

    /** Emits the cameras once (an empty list when there are none or CameraX fails), then completes. */
    public Observable<List<CameraInfo>> detectCameras(Context context) {
        // onErrorReturnItem turns any error reaching the stream into an empty list as well, so
        // subscribers never see onError.
        return Observable.<List<CameraInfo>>create(emitter -> {
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
            // The listener runs on the main thread. A failing provider is logged and still yields
            // an empty list, so one list is emitted and then completion.
            future.addListener(() -> {
                List<CameraInfo> cameras = new ArrayList<>();
                try {
                    cameras.addAll(future.get().getAvailableCameraInfos());
                } catch (Exception e) {
                    LogUtils.e("摄像头检测失败：" + e.getMessage());
                }
                LogUtils.i("摄像头数量：" + cameras.size());
                emitter.onNext(cameras);
                emitter.onComplete();
            }, ContextCompat.getMainExecutor(context));
        }).onErrorReturnItem(new ArrayList<>());
    }
}
