/*
 * Wraps the chat flow's scale-related server calls as RxJava Observables and keeps the last
 * fetched MyFinishScaleBean in one process-wide instance. getStartScaleConfig checks whether
 * ScaleCache is complete, fetches and saves the scale config only if it is not, and then stores
 * the MyFinishScaleBean from getMyFinishScale. getAiRecommendScale needs that run to have emitted
 * first, because the bean is null until then. Each submit method stops the voice output through
 * operateAiConstantsSparkChain(null) before posting; initSubmitScaleData then fills the bean
 * according to the scale id.
 */
package com.lzx.multimodal.ui.chat.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzx.base.utils.spark.SparkChainManager;
import com.lzx.multimodal.net.NetManager;
import com.lzx.multimodal.ui.chat.bean.MyFinishScaleBean;
import com.lzx.multimodal.ui.chat.bean.ScaleConfigBean;
import com.lzx.multimodal.ui.chat.bean.ScaleDataBean;
import com.lzx.multimodal.ui.chat.bean.ScaleInspectionResultBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public class ChatObservableManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ChatObservableManager singleton = null;
    /**
     * 当前答题的我的量表信息
     */
    private MyFinishScaleBean currentMyFinishScaleBean;


    public static ChatObservableManager getInstance() {
        if (singleton == null) {
            synchronized (ChatObservableManager.class) {
                // This second check inside the lock stops two threads that both passed the outer
                // check from creating two instances.
                if (singleton == null) {
                    singleton = new ChatObservableManager();
                }
            }
        }
        return singleton;
    }


    /**
     * 1:首先调用获取量表信息接口
     */
    public Observable<Boolean> getScaleConfig() {
        // Subscribers receive the Boolean stream that ScaleCache.saveScaleConfig returns for the
        // fetched config, not a value from the request itself.
        return NetManager.getInstance().getScaleConfig()
                .toObservableResponse(ScaleConfigBean.class)
                .flatMap(new Function<ScaleConfigBean, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(ScaleConfigBean scaleConfigBean) throws Exception {
                        return ScaleCache.saveScaleConfig(scaleConfigBean);
                    }
                });
    }

    public MyFinishScaleBean getMyFinishScaleBean() {
        return currentMyFinishScaleBean;
    }


    public List<String> getAiRecommendScale() {
        // Reads the bean stored by getStartScaleConfig, so that call must have emitted before this
        // one.
        return currentMyFinishScaleBean.getScaleIds();
    }


    /**
     * 2：获取智能推荐量表id
     */
    public Observable<Boolean> getStartScaleConfig() {
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // The bean is cleared on every subscription, so a run that fails later leaves no bean
            // from an earlier run.
            this.currentMyFinishScaleBean = null;

            if (ScaleCache.isDataIntegrity()) {
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }

            emitter.onComplete();
        }).flatMap(aBoolean -> {
            // When the cache is complete, a single true replaces the config request. Otherwise the
            // config is fetched and saved first.
            if (aBoolean) {
                return Observable.create((ObservableEmitter<Boolean> emitter) -> {
                    emitter.onNext(true);
                    emitter.onComplete();
                });
            } else {
                return getScaleConfig();
            }
        }).flatMap(aBoolean -> {
            // The Boolean from the previous step is ignored, so this request runs whether the
            // config came from the cache or the network.
            return NetManager.getInstance().getMyFinishScale().toObservableResponse(MyFinishScaleBean.class);
        }).flatMap(myFinishScaleBean -> {
            return Observable.create((ObservableEmitter<Boolean> emitter) -> {
                // Stored as a side effect for getMyFinishScaleBean and getAiRecommendScale;
                // subscribers only receive true.
                this.currentMyFinishScaleBean = myFinishScaleBean;
                emitter.onNext(true);
                emitter.onComplete();
            });
        });

    }


    /**
     * Changes the passed bean before sending it. The cached pressure and baseline ids get those
     * eva types. Any other id gets the standard type, the current task id from ScaleDataManager
     * and the polygraph test scale id. The scale id and the current time as end time are set in
     * every case, and the bean is sent as a JSON body. scaleId must be non-null because equals is
     * called on it.
     */
    private RxHttpJsonParam initSubmitScaleData(String scaleId, ScaleDataBean bean) {
        if (scaleId.equals(ScaleCache.getScalePressureId())) {//根据量表id判断是压力量表 eva_type为pressure
            bean.setEvaType("pressure");
        } else if (scaleId.equals(ScaleCache.getScaleBaselineId())) {//根据量表id判断是基线量表 eva_type为baseline
            bean.setEvaType("baseline");
        } else {
            bean.setEvaType("standard");//根据量表id判断是标准量表
            // Only standard scales carry a task id, so ScaleDataManager.setCurrentTaskID has to
            // have run first for the submit to include one.
            bean.setTaskId(ScaleDataManager.getInstance().getCurrentTaskID());
            bean.setPolygraphTestScaleId(ScaleCache.getScalePolygraphTestId());//设置测谎量表id
            LogUtils.e("当前异常数据-----:" + new Gson().toJson(bean.getUnreliable()));
        }
        bean.setScaleId(scaleId);
        bean.setEndTime(TimeUtils.getNowString());//量表提交当前时间，即结束时间

        return RxHttp.postJson("/app/multimodalEva/submitScale")
                .addAll(new Gson().toJson(bean))
                .setDomainTobaseAppManagementUrlIfAbsent();
    }


    public Observable<ScaleInspectionResultBean> submitPressureScale(String scaleId, ScaleDataBean bean) {
        // The request is built only after the voice stop emits, so the end time is stamped when
        // the submit runs, not when this Observable is created.
        return operateAiConstantsSparkChain(null).flatMap(aBoolean -> {
            return initSubmitScaleData(scaleId, bean).toObservableResponse(ScaleInspectionResultBean.class)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        });
    }

    public Observable<ScaleInspectionResultBean> submitBaselineScale(String scaleId, ScaleDataBean bean) {
        return operateAiConstantsSparkChain(null).flatMap(aBoolean -> {
            return initSubmitScaleData(scaleId, bean).toObservableResponse(ScaleInspectionResultBean.class)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        });
    }

    /**
     * Same chain as the two methods above; the three differ only in how the reply is parsed, here
     * as a String.
     */
    public Observable<String> submitScale(String scaleId, ScaleDataBean bean) {
        return operateAiConstantsSparkChain(null).flatMap(aBoolean -> {
            return initSubmitScaleData(scaleId, bean).toObservableResponse(String.class)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        });
    }


    public Observable<Integer> createTask(List<String> scaleIds, String evaSource) {
        return NetManager.getInstance().createTask(scaleIds, evaSource)
                .toObservableResponse(Integer.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> acceptTask(Integer taskId) {
        return NetManager.getInstance().acceptTask(taskId)
                .toObservableResponse(Boolean.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 操作星火智链
     */
    public Observable<Boolean> operateAiConstantsSparkChain(String content) {
        // Non-empty content is spoken through SparkChainManager's online TTS under the fixed
        // package key, while null or empty content stops that TTS instead. Both branches emit one
        // true, which the submit methods use to start their request.
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            if (!TextUtils.isEmpty(content)) {
                SparkChainManager.getInstance().startOnlineTts("spark_chat_voice_package", content);
            } else {
                SparkChainManager.getInstance().stopOnlineTts("spark_chat_voice_package");
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


}
