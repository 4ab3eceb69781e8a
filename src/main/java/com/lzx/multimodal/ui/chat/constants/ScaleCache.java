/*
 * Caches a scale configuration in four SharedPreferences files and reads it back on demand.
 * saveScaleConfig wipes and rewrites all four when its Observable is subscribed, and the getters
 * see data only after that has run. Baseline, polygraph and pressure content sit under fixed keys
 * in one file, and each scale's content and description sit in another. Thresholds and score rules
 * are stored as JSON keyed by scale id and rule id. Every getter re-reads and re-parses the JSON,
 * while baselinePosition is static state shared by all callers of the baseline paging methods.
 */
package com.lzx.multimodal.ui.chat.constants;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.multimodal.ui.chat.bean.ScaleConfigBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @description 量表本地化
 */
public class ScaleCache {

    /**
     * Suffix added to a scale id to form the description key, so content and description share the
     * formal file without clashing.
     */
    private static final String SCALE_DESCRIBE = "_描述";

    /**
     * Holds each formal scale's content and description; isDataIntegrity checks only this file.
     */
    private static SPUtils spUtils = SPUtils.getInstance("SCALE_TOPIC_FORMAL");

    private static SPUtils spUtilsBase = SPUtils.getInstance("SCALE_TOPIC_BASE");

    /**
     * The threshold and score rule files use the same scaleId_ruleId key format, so they must stay
     * in separate files.
     */
    private static SPUtils spUtilsThreshold = SPUtils.getInstance("SCALE_TOPIC_THRESHOLD");

    private static SPUtils spUtilsScoreRule = SPUtils.getInstance("SCALE_TOPIC_SCORE_RULE");

    /**
     * 处理分段存储数据
     */
    private static Integer baselinePosition = 0;
    // 最基本分包量表题目数量
    private static Integer spacing = 10;

    /**
     * 总量表题目
     *
     * @param scaleConfig 量表数据
     */
    public static Observable<Boolean> saveScaleConfig(ScaleConfigBean scaleConfig) {
        // Observable.create is lazy: nothing is cleared or written until subscription, and each
        // subscription repeats the whole clear-and-write. Clearing runs first, so a config that
        // then fails still leaves all four files empty rather than holding old data.
        return Observable.create(emitter -> {
            // 清除缓存
            spUtils.clear();
            spUtilsBase.clear();
            spUtilsThreshold.clear();
            spUtilsScoreRule.clear();

            // 基线量表缓存
            if (scaleConfig != null && !TextUtils.isEmpty(scaleConfig.getBaselineScaleContent())) {
                spUtilsBase.put(getScaleBaselineCacheKey(), scaleConfig.getBaselineScaleContent());
            }
            // 测谎量表缓存
            if (scaleConfig != null && !TextUtils.isEmpty(scaleConfig.getPolygraphTestScaleContent())) {
                spUtilsBase.put(getScalePolygraphTestCacheKey(), scaleConfig.getPolygraphTestScaleContent());
            }
            // 压力量表缓存
            if (scaleConfig != null && !TextUtils.isEmpty(scaleConfig.getPressureScaleContent())) {
                spUtilsBase.put(getScalePressureCacheKey(), scaleConfig.getPressureScaleContent());
            }
            // 量表内容
            if (scaleConfig != null && scaleConfig.getScaleInfos() != null && scaleConfig.getScaleInfos().size() != 0) {
                // Entries with the same scaleId overwrite each other, so the last one in the list
                // wins.
                for (ScaleConfigBean.ScaleInfosBean scaleInfo : scaleConfig.getScaleInfos()) {
                    //量表内容
                    spUtils.put(scaleInfo.getScaleId(), scaleInfo.getScaleContent());
                    //量表描述
                    spUtils.put(scaleInfo.getScaleId() + SCALE_DESCRIBE, scaleInfo.getTestDescription());
                    //阀值
                    if (scaleInfo.getThresholds() != null && scaleInfo.getThresholds().size() != 0) {
                        Map<Integer, List<Float>> thresholds = scaleInfo.getThresholds();
                        for (Map.Entry<Integer, List<Float>> integerListEntry : thresholds.entrySet()) {
                            // For scale "S1" and rule 3 the key is "S1_3", and a list of 2.0 and
                            // 3.0 is stored as the JSON text [2.0,3.0].
                            spUtilsThreshold.put(getScaleThresholdCacheKey(scaleInfo.getScaleId(), integerListEntry.getKey()),
                                    new Gson().toJson(integerListEntry.getValue()));
                        }
                    }
                    //分值
                    if (scaleInfo.getScoreRule() != null && scaleInfo.getScoreRule().size() != 0) {
                        Map<Integer, Map<String, Float>> scoreRule = scaleInfo.getScoreRule();
                        for (Map.Entry<Integer, Map<String, Float>> integerMapEntry : scoreRule.entrySet()) {
                            spUtilsScoreRule.put(getScaleScoreRuleCacheKey(scaleInfo.getScaleId(), integerMapEntry.getKey()),
                                    new Gson().toJson(integerMapEntry.getValue()));
                        }
                    }
                }
                // 回传
                emitter.onNext(true);
            } else {
                // Reached when the config is null or has no scale entries, even if base contents
                // were saved above. After onError the emitter is disposed, so the onComplete that
                // follows has no effect.
                emitter.onError(new Throwable(ActivityUtils.getTopActivity().getString(com.lzx.base.R.string.error_invalid_configuration)));
            }
            // 完成
            emitter.onComplete();
        });
    }

    /**
     * 判断本地数据是否完整
     */
    public static boolean isDataIntegrity() {
        // True once the formal file has any entry; the base, threshold and score rule files are
        // not checked.
        return !(spUtils.getAll() == null || spUtils.getAll().size() == 0);
    }

    /* =====================压力量表===================== */

    /**
     * 压力测评量表Key
     */
    private static String getScalePressureCacheKey() {
        return "压力测评量表";
    }

    // 获取压力测评量表ID
    public static String getScalePressureId() {
        // Parses the stored JSON twice, and returns an empty string rather than null when nothing
        // is stored.
        return getScalePressure() == null ? "" : getScalePressure().getId();
    }

    // 获取压力测评量表
    public static ScaleContentBean getScalePressure() {
        String json = spUtilsBase.getString(getScalePressureCacheKey());
        // SPUtils returns an empty string for a missing key and Gson parses empty input to null,
        // so this returns null when no pressure scale is cached.
        return new Gson().fromJson(json, ScaleContentBean.class);
    }

    /* =====================基线量表===================== */

    /**
     * 基线量表Key
     */
    private static String getScaleBaselineCacheKey() {
        return "基线量表";
    }

    // 获取基线量表ID
    public static String getScaleBaselineId() {
        return getScaleBaseline() == null ? "" : getScaleBaseline().getId();
    }

    // 获取基线量表
    public static ScaleContentBean getScaleBaseline() {
        String json = spUtilsBase.getString(getScaleBaselineCacheKey());
        return new Gson().fromJson(json, ScaleContentBean.class);
    }

    // 初始化题目位置
    public static void initBaselinePosition() {
        // Call this before starting a new pass through the baseline pages; otherwise paging
        // resumes where the previous caller stopped.
        baselinePosition = 0;
    }

    // 获取新的题目
    public static ScaleContentBean getCurrentScaleBaseline() {
        // Each call parses a fresh copy, so trimming its questions below never changes the cached
        // list. getDataVolume rounds up with (size + 9) / 10, so exactly 20 questions give 2 pages
        // and no empty third page.
        ScaleContentBean scaleBaselineBean = getScaleBaseline();
        // A last, shorter page is served too. For example, 25 questions give 3 pages, [0,10),
        // [10,20) and [20,25); fewer than 10 questions give one page.
        int sum = getDataVolume(scaleBaselineBean.getQuestions().size());

        // After the last page, the position wraps back to the first page.
        if (baselinePosition == sum) {
            baselinePosition = 0;
        }

        // For page index 1 of 25 questions this takes subList(10, 20); for index 2, min(30, 25)
        // caps the end at 25. The result is a view over the fresh copy's question list.
        scaleBaselineBean.setQuestions(scaleBaselineBean.getQuestions().subList(spacing * baselinePosition, Math.min(spacing * (baselinePosition + 1), scaleBaselineBean.getQuestions().size())));

        baselinePosition++;
        return scaleBaselineBean;
    }

    // 设置分包量
    private static Integer getDataVolume(int dataSize) {
        // 设置分包量表题目数量以10个为单位
        return (dataSize + spacing - 1) / spacing;
    }

    /* =====================测谎量表===================== */

    /**
     * 测谎量表Key
     */
    private static String getScalePolygraphTestCacheKey() {
        return "测谎量表";
    }

    // 获取测谎量表ID
    public static String getScalePolygraphTestId() {
        return getScalePolygraphTest() == null ? "" : getScalePolygraphTest().getId();
    }

    // 获取测谎量表
    public static ScaleContentBean getScalePolygraphTest() {
        String json = spUtilsBase.getString(getScalePolygraphTestCacheKey());
        return new Gson().fromJson(json, ScaleContentBean.class);
    }

    /* =====================正式量表===================== */

    // 获取对应正式量表
    public static ScaleContentBean getScale(String scaleId) {
        String json = spUtils.getString(scaleId);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, ScaleContentBean.class);
        }
    }

    // 获取对应正式量表描述
    public static String getScaleDescribe(String scaleId) {
        // SPUtils yields an empty string, not null, when no description is stored.
        return spUtils.getString(scaleId + SCALE_DESCRIBE);
    }

    /**
     * 阀值Key
     */
    private static String getScaleThresholdCacheKey(String scaleId, Integer ruleId) {
        // Rule 3 of scale "S1" gives "S1_3"; a null rule id gives "S1_null".
        return scaleId + "_" + ruleId;
    }

    // 获取对应量表的阀值
    public static List<Float> getScaleThreshold(String scaleId, Integer ruleId) {
        String json = spUtilsThreshold.getString(getScaleThresholdCacheKey(scaleId, ruleId));
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, new TypeToken<List<Float>>() {
            }.getType());
        }
    }

    /**
     * 分值Key
     */
    private static String getScaleScoreRuleCacheKey(String scaleId, Integer ruleId) {
        return scaleId + "_" + ruleId;
    }

    // 获取对应量表的分值
    public static Float getScaleScoreRule(String scaleId, Integer ruleId, String optionId) {
        // Returns null in three cases: no entry exists for this scale and rule, the entry parses
        // to an empty map, or the option id is absent from the map.
        if (spUtilsScoreRule.contains(getScaleScoreRuleCacheKey(scaleId, ruleId))) {
            LogUtils.e("当前解析字符串：" + spUtilsScoreRule.getString(getScaleScoreRuleCacheKey(scaleId, ruleId)));
            // A stored entry {"a":2.0} returns 2.0 for option id "a" and null for option id "b".
            Map<String, Float> stringFloatMap = new Gson().fromJson(spUtilsScoreRule.getString(getScaleScoreRuleCacheKey(scaleId, ruleId)), new TypeToken<Map<String, Float>>() {
            }.getType());
            if (stringFloatMap == null || stringFloatMap.size() == 0) {
                return null;
            } else {
                return stringFloatMap.getOrDefault(optionId, null);
            }
        } else {
            return null;
        }
    }

    /**
     * 判断是否是数据采集
     */
    public static Boolean isCollectData(String scaleId) {
        // Only the pressure and polygraph scales count as not collecting data; the baseline scale
        // and any unknown or null id return true.
        LogUtils.e("当前采集数据ID:" + scaleId);
        // 压力测评量表
        boolean emptyPressure = TextUtils.isEmpty(ScaleCache.getScalePressureId());
        // The emptiness check keeps an uncached pressure scale from matching an empty scaleId.
        if (!emptyPressure && ScaleCache.getScalePressureId().equals(scaleId)) {
            return false;
        }

        // 测谎量表
        boolean emptyPolygraph = TextUtils.isEmpty(ScaleCache.getScalePolygraphTestId());
        if (!emptyPolygraph && ScaleCache.getScalePolygraphTestId().equals(scaleId)) {
            return false;
        }
        return true;
    }

    /**
     * 当前是否进入深度评估
     */
    public static Boolean getDepthEvaluationStatus(String scaleId, Integer ruleId, String optionId) {
        // The baseline, pressure and polygraph scales are excluded first. After that, an answer
        // counts only if both a threshold list and a score exist for this scale, rule and option.
        LogUtils.e("深度评估---题目：" + scaleId + "/" + ruleId + "/" + optionId);
        // 去除基线题目
        if (getScaleBaseline() != null && getScaleBaselineId().equals(scaleId)) {
            LogUtils.e("深度评估---基线题：");
            return false;
        }

        // 去除压力题目
        if (getScalePressure() != null && getScalePressureId().equals(scaleId)) {
            LogUtils.e("深度评估---压力题：");
            return false;
        }

        // 去除测谎题目
        if (getScalePolygraphTest() != null && getScalePolygraphTestId().equals(scaleId)) {
            LogUtils.e("深度评估---测谎题：");
            return false;
        }

        List<Float> thresholds = ScaleCache.getScaleThreshold(scaleId, ruleId);
        if (thresholds == null) {
            return false;
        }

        LogUtils.e("深度评估---阀值：" + thresholds);

        Float scaleScoreRule = ScaleCache.getScaleScoreRule(scaleId, ruleId, optionId);
        if (scaleScoreRule == null) {
            return false;
        }

        LogUtils.e("深度评估---分值：" + scaleScoreRule);

        // Exact membership, not a range: with thresholds [3.0, 4.0], a score of 4.0 returns true
        // but 3.5 returns false. Float equality is used, so the stored numbers must match exactly.
        if (thresholds.contains(scaleScoreRule)) {
            return true;
        } else {
            return false;
        }
    }

}
