/*
 * Shows a camera preview in a panel that slides in from the right edge of the screen, and detects
 * the facial emotion of the single person in view. CameraHelper feeds frames to analyzer, which
 * runs identify only when no earlier frame is still in process. identify turns the frame into an
 * upright bitmap, runs the face analyzer on it and stores the most likely emotion in ScaleManager;
 * on failure it stores null and shows a hint. show starts the camera and slides the panel in;
 * dismiss slides it out, cancels any running recognition and stops the camera until the next show.
 */
package com.lzx.multimodal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.face.MLFaceEmotion;
import com.lzx.camera.cache.CameraConfigCache;
import com.lzx.camera.camera.CameraHelper;
import com.lzx.face.utils.FaceBitmapUtils;
import com.lzx.multimodal.databinding.ViewPortraitCollectionBinding;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PortraitCollectionView extends ConstraintLayout {

    private ViewPortraitCollectionBinding binding;
    private MLFaceAnalyzer faceAnalyzer;
    /**
     * Subscription of the recognition pipeline for the frame in process; while it is live, new
     * frames are dropped, and dismiss disposes and clears it.
     */
    private Disposable disposable;
    /**
     * Null whenever the camera is stopped; startCamera checks it, so repeated calls do not open a
     * second camera.
     */
    private CameraHelper cameraHelper;

    public PortraitCollectionView(Context context) {
        this(context, null);
    }

    public PortraitCollectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewPortraitCollectionBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The analyzer must exist before the camera starts, because frames can reach identify as
        // soon as startCamera runs.
        initMLFaceAnalyzer();
        startCamera();
        // The camera starts here while the panel is hidden. The posted dismiss runs later from the
        // UI queue rather than now, while the view has no size yet; it moves the panel off-screen,
        // hides it with GONE and stops the camera.
        setVisibility(INVISIBLE);
        binding.getRoot().post(() -> dismiss());

        binding.previewView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's current size, so the 4 dp rounding
                // follows any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(getContext(), 4));
            }
        });
        binding.previewView.setClipToOutline(true);
    }

    public void startCamera() {
        if (cameraHelper != null) {
            return;
        }
        cameraHelper = new CameraHelper(getContext()) {
            @Override
            protected PreviewView getPreviewView() {
                if (binding.previewView != null) {
                    binding.previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                    binding.previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
                    // The horizontal scale takes the cached mirror value, so CameraConfigCache
                    // decides whether the preview is flipped.
                    binding.previewView.setScaleX(CameraConfigCache.getMirror());
                }
                return binding.previewView;
            }

            @Override
            protected ImageAnalysis.Analyzer getAnalyzer() {
                return PortraitCollectionView.this.analyzer;
            }

            @Override
            protected CameraSelector getCameraSelector() {
                return null;
            }
        };
        cameraHelper.startCamera();
    }

    public void stopCamera() {
        if (cameraHelper != null) {
            cameraHelper.onDestroyCamera();
        }
        // Cleared even when it was already null, so the next startCamera builds a fresh helper.
        cameraHelper = null;
    }

    /**
     * Builds one face analyzer that is reused for every frame and stopped in onDetachedFromWindow.
     */
    public void initMLFaceAnalyzer() {
        //创建人脸分析器
        //创建引擎配置
        MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory()
                //人脸关键点检测类型
                .setKeyPointType(1)
                //人脸特征检测类型
                .setFeatureType(1)
                .setFeatureType(132)
                //人脸形状检测类型
                .setShapeType(2)
                //是否启用跟踪
                .setTracingAllowed(false, 1)
                //检测模式
                .setPerformanceType(1)
                //是否启用姿态检测
                .setPoseDisabled(false).create();
        //获取人脸分析器
        faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting);
    }


    // 上一次识别未结束时丢弃当前帧
    private ImageAnalysis.Analyzer analyzer = new ImageAnalysis.Analyzer() {
        @Override
        public void analyze(ImageProxy image) {
            // A null or disposed subscription means no frame is in flight, since RxJava marks a
            // lambda subscription disposed once it completes or errors; only then does a new
            // recognition start.
            if (disposable == null || disposable.isDisposed()) {
                identify(image);
            } else {
                // Dropped frames must still be closed so that CameraX can deliver the next one.
                image.close();
            }
        }
    };

    // 人脸识别主逻辑
    private void identify(ImageProxy image) {
        // The first stage has no subscribeOn, so it runs synchronously on the analyzer thread; the
        // ImageProxy is converted and closed before identify returns.
        disposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        Bitmap bitmap = FaceBitmapUtils.rotateBitmapByMultiples(image.toBitmap(), image.getImageInfo().getRotationDegrees());
                        if (bitmap == null) {
                            emitter.onError(new Exception("请保证人脸可见"));
                        } else {
                            emitter.onNext(bitmap);
                        }
                        // Closed on both paths; later stages need only the bitmap.
                        image.close();
                        emitter.onComplete();
                    }
                }).flatMap(new Function<Bitmap, Observable<MLFaceEmotion>>() {
                    @Override
                    public Observable<MLFaceEmotion> apply(Bitmap bitmap) {
                        return Observable.create(new ObservableOnSubscribe<MLFaceEmotion>() {
                            @Override
                            public void subscribe(ObservableEmitter<MLFaceEmotion> emitter) {
                                // The analyzer's result arrives through task listeners, so this
                                // stage ends only when one of them fires.
                                final MLFrame frame = MLFrame.fromBitmap(bitmap);
                                faceAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(list -> {
                                            LogUtils.e("人脸识别情况---->人脸数量：" + list.size());
                                            // No face and more than one face fail with different
                                            // hints; for example, two faces give "请确保画面中仅一人".
                                            // Exactly one face passes its emotions on.
                                            if (list == null || list.size() == 0) {
                                                emitter.onError(new Throwable("请保证人脸可见"));
                                            } else if (list.size() != 1) {
                                                emitter.onError(new Throwable("请确保画面中仅一人"));
                                            } else {
                                                emitter.onNext(list.get(0).getEmotions());
                                            }
                                            emitter.onComplete();
                                        })
                                        .addOnFailureListener(e -> {
                                            LogUtils.e("人脸识别情况---->异常：" + e.getMessage());
                                            // An analyzer failure shows the same hint as finding
                                            // no face; the exception text goes only to the log.
                                            emitter.onError(new Throwable("请保证人脸可见"));
                                            emitter.onComplete();
                                        });
                            }
                        }).subscribeOn(Schedulers.io()) // 在IO线程中执行任务
                                .observeOn(AndroidSchedulers.mainThread());// 在UI线程中分发结果
                    }
                }).flatMap(new Function<MLFaceEmotion, Observable<String>>() {
                    @Override
                    public Observable<String> apply(MLFaceEmotion emotion) {
                        return Observable.create(new ObservableOnSubscribe<String>() {

                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) {
                                LogUtils.e("当前情绪识别结果原始数据：" + new Gson().toJson(emotion));
                                // A later emotion wins only when its probability is strictly
                                // greater, so ties keep the earlier label. For example, smiling 0.4
                                // and neutral 0.45 give "平静".
                                float max = emotion.getSmilingProbability();
                                // Probabilities are checked in a fixed order: smiling, neutral,
                                // angry, disgust, fear, sad, surprise. For example, angry 0.6
                                // against smiling 0.3 and neutral 0.1 gives "愤怒".
                                String mood = "微笑";
                                if (max < emotion.getNeutralProbability()) {
                                    max = emotion.getNeutralProbability();
                                    mood = "平静";
                                }
                                if (max < emotion.getAngryProbability()) {
                                    max = emotion.getAngryProbability();
                                    mood = "愤怒";
                                }
                                if (max < emotion.getDisgustProbability()) {
                                    max = emotion.getDisgustProbability();
                                    mood = "厌恶";
                                }
                                if (max < emotion.getFearProbability()) {
                                    max = emotion.getFearProbability();
                                    mood = "恐惧";
                                }
                                if (max < emotion.getSadProbability()) {
                                    max = emotion.getSadProbability();
                                    mood = "悲伤";
                                }
                                if (max < emotion.getSurpriseProbability()) {
                                    mood = "惊讶";
                                }
                                emitter.onNext(mood);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()) // 在IO线程中执行任务
                                .observeOn(AndroidSchedulers.mainThread());// 在UI线程中分发结果
                    }
                })
                .subscribe((String mood) -> {
                    // Runs on the main thread because the last stage uses observeOn(mainThread),
                    // so the text view can be changed directly.
                    LogUtils.e("当前情绪识别结果：" + new Gson().toJson(mood));
                    ScaleManager.getInstance().setFinallyEmotion(mood);
                    binding.tvCollectionMsg.setText("");
                    binding.tvCollectionMsg.setVisibility(GONE);
                }, (Throwable throwable) -> {
                    // Any failure from any stage clears the stored emotion to null, so no label
                    // from an earlier frame remains.
                    ScaleManager.getInstance().setFinallyEmotion(null);
                    // Posted to the UI thread because an error from the first stage is emitted on
                    // the analyzer thread, outside the observeOn stages.
                    ThreadUtils.runOnUiThread(() -> {
                        binding.tvCollectionMsg.setVisibility(VISIBLE);
                        binding.tvCollectionMsg.setText(throwable.getMessage());
                    });
                });
    }


    public void show() {
        // startCamera returns early when a helper exists, so showing twice does not open the
        // camera twice.
        startCamera();
        setVisibility(VISIBLE);
        // ViewPropertyAnimator keeps a single listener, so show and dismiss each install their own
        // and replace the other's. Ending or cancelling here snaps the panel to translation 0.
        animate().translationX(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setTranslationX(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        setTranslationX(0);
                    }
                })
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public void dismiss() {
        animate().translationX(initTranslation())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // When the slide-out ends, the panel is hidden and the running recognition
                        // is disposed and cleared, so analyze may start anew later.
                        setVisibility(GONE);
                        setTranslationX(0);
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            disposable = null;
                        }
                        // Parks the panel at the off-screen offset, so the next show slides it in
                        // from the right instead of appearing in place.
                        setTranslationX(initTranslation());
                        stopCamera();
                    }
                })
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    // 移出屏幕右侧所需的平移距离
    private int initTranslation() {
        // Distance from the view's left edge to the screen's right edge. Width 300 with right at
        // 1000 on a 1080-wide screen gives 300 + 80 = 380, which moves the left edge from 700 to
        // 1080.
        return getWidth() + (ScreenUtils.getScreenWidth() - getRight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The analyzer made in init lives as long as the view; its engine is released with it.
        try {
            faceAnalyzer.stop();
        } catch (IOException e) {
            // A failure to stop is only logged; detaching goes on.
            LogUtils.e("人脸分析器释放失败：" + e.getMessage());
        }
    }

}
