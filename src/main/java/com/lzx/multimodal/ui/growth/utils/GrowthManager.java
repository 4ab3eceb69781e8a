/*
 * Keeps shared growth-scale state in one lazily created instance: a classify tree that callers set
 * and read back, and helpers that turn a JSON remark into a ClassifyTreeRemarkBean. The scoring
 * helpers form a chain. getScaleFraction totals the answer values, getScaleGrade maps that total
 * to grade 0, 1 or 2, and both getScaleGradeDescribe and getScaleSuggestion build on that grade.
 */
package com.lzx.multimodal.ui.growth.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;

import java.util.Map;

public class GrowthManager {

    private static volatile GrowthManager singleton;

    public static GrowthManager getInstance() {
        // Double-checked locking on a volatile field: the outer check skips the lock once the
        // instance exists, and the inner check stops two racing threads from each creating one.
        if (singleton == null) {
            synchronized (GrowthManager.class) {
                if (singleton == null) {
                    singleton = new GrowthManager();
                }
            }
        }
        return singleton;
    }

    private ClassifyTreeBean classifyTreeBean;

    public void setClassifyTree(ClassifyTreeBean classifyTreeBean) {
        this.classifyTreeBean = classifyTreeBean;
    }

    public ClassifyTreeBean getClassifyTree() {
        return classifyTreeBean;
    }

    /**
     * 解析量表数据
     */
    public ClassifyTreeRemarkBean getClassifyTreeRemarkBean(String remark) {
        if (TextUtils.isEmpty(remark)) return null;
        return new Gson().fromJson(remark, ClassifyTreeRemarkBean.class);
    }

    /**
     * 计算量表的分值
     * parameter 参数key value
     */
    public Integer getScaleFraction(Map<Integer, Integer> parameter) {
        int fraction = 0;
        for (Map.Entry<Integer, Integer> entry : parameter.entrySet()) {
            // Each answer value is counted as a zero-based index plus one, so values {0, 2, 1}
            // give 1 + 3 + 2 = 6.
            fraction += entry.getValue() + 1;
        }
        return fraction;
    }

    /**
     * 获取分值评定
     */
    public Integer getScaleGrade(Integer fraction) {
        // A null score gets grade 2, the same as a high score. The bands are 10 or less for 0, 11
        // to 17 for 1, and 18 or more for 2.
        if (fraction == null) {
            return 2;
        } else if (fraction <= 10) {// 低
            return 0;
        } else if (fraction <= 17) {// 中
            return 1;
        } else {// 高
            return 2;
        }
    }

    public String getScaleGradeDescribe(Integer fraction) {
        Integer scaleGrade = getScaleGrade(fraction);
        if (scaleGrade.equals(0)) {// 低
            return "低";
        } else if (scaleGrade.equals(1)) {// 中
            return "中";
        } else if (scaleGrade.equals(2)) {// 高
            return "高";
        }
        return "未知";
    }

    /**
     * 获取分数 评级意见
     */
    public String getScaleSuggestion(ClassifyTreeRemarkBean.ScaleBean configBean, Integer fraction) {
        // The grade is used directly as a list index, so the advice list needs entries at indexes
        // 0, 1 and 2 for low, middle and high.
        return configBean.getAdvice().get(getScaleGrade(fraction));
    }
}
