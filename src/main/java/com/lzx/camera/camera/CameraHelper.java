/*
 * Base class that wires up CameraX for a subclass, which supplies the PreviewView and may supply
 * an analyzer and a camera selector. startCamera waits for the process camera provider on the main
 * thread. bindCamera then builds the use cases and binds them to the context as lifecycle owner.
 * onDestroyCamera unbinds them, stops the analyzer thread and marks the helper destroyed, so a
 * provider arriving late binds nothing.
 */
package com.lzx.camera.camera;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CameraX preview, plus frame analysis when an analyzer is given, bound to the context's
 * lifecycle (the context is the Activity). The analyzer gets the latest frame only and must close
 * each ImageProxy itself.
 */
public abstract class CameraHelper {
    private final Context context;
    /**
     * The use cases bound by bindCamera, kept so that onDestroyCamera unbinds exactly these and
     * leaves the provider's other bindings alone.
     */
    private final List<UseCase> useCases = new ArrayList<>();
    private ProcessCameraProvider cameraProvider;
    private ExecutorService analyzerExecutor;
    /**
     * Set by onDestroyCamera and checked when the provider arrives.
     */
    private boolean destroyed;

    public CameraHelper(Context context) {
        this.context = context;
    }

    protected abstract PreviewView getPreviewView();

    protected ImageAnalysis.Analyzer getAnalyzer() {
        return null;
    }

    /** Null means the default camera: the front one if there is one, else the first camera. */
    protected CameraSelector getCameraSelector() {
        return null;
    }

    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
            } catch (Exception e) {
                LogUtils.e("相机初始化失败：" + e.getMessage());
                return;
            }
            // The camera may have been released before the provider was ready.
            if (!destroyed) {
                bindCamera();
            }
        }, ContextCompat.getMainExecutor(context));
    }

    private void bindCamera() {
        CameraSelector selector = getCameraSelector();
        if (selector == null) {
            selector = getDefaultSelector();
        }
        if (selector == null) {
            LogUtils.e("没有可用的摄像头");
            return;
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(getPreviewView().getSurfaceProvider());
        useCases.add(preview);
        ImageAnalysis.Analyzer analyzer = getAnalyzer();
        if (analyzer != null) {
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            // A single thread runs the analyzer, so frames are handled one at a time and in order.
            // With keep-only-latest, frames arriving in the meantime replace each other instead of
            // queueing.
            analyzerExecutor = Executors.newSingleThreadExecutor();
            imageAnalysis.setAnalyzer(analyzerExecutor, analyzer);
            useCases.add(imageAnalysis);
        }
        try {
            // The context must be a LifecycleOwner, or the cast throws. Binding failures such as
            // an unavailable camera are logged, not thrown.
            cameraProvider.bindToLifecycle((LifecycleOwner) context, selector, useCases.toArray(new UseCase[0]));
        } catch (IllegalArgumentException | IllegalStateException e) {
            LogUtils.e("相机绑定失败：" + e.getMessage());
        }
    }

    private CameraSelector getDefaultSelector() {
        List<CameraInfo> cameras = cameraProvider.getAvailableCameraInfos();
        // The first front camera wins. Without one, the first listed camera is used; with no
        // cameras the result is null, which bindCamera logs and stops on.
        for (CameraInfo camera : cameras) {
            if (camera.getLensFacing() == CameraSelector.LENS_FACING_FRONT) {
                return camera.getCameraSelector();
            }
        }
        return cameras.isEmpty() ? null : cameras.get(0).getCameraSelector();
    }

    public void onDestroyCamera() {
        destroyed = true;
        // cameraProvider is null when the helper is destroyed before the provider arrived;
        // destroyed then stops the later bind.
        if (cameraProvider != null) {
            cameraProvider.unbind(useCases.toArray(new UseCase[0]));
        }
        useCases.clear();
        if (analyzerExecutor != null) {
            analyzerExecutor.shutdown();
        }
    }
}
