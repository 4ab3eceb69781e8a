/*
 * Holds a whole scale configuration as ScaleCache.saveScaleConfig reads it: three standalone
 * content strings and a list of per-scale entries. saveScaleConfig stores each non-empty
 * standalone string under its own fixed key, but reports success only when scaleInfos is non-null
 * and non-empty; the standalone strings alone do not count.
 */
package com.lzx.multimodal.ui.chat.bean;

import java.util.List;
import java.util.Map;

public class ScaleConfigBean {


    /**
     * Like the two strings below, ScaleCache later parses this as ScaleContentBean JSON; a null or
     * empty value means nothing is stored for it.
     */
    private String pressureScaleContent;


    private String baselineScaleContent;


    private String polygraphTestScaleContent;


    private List<ScaleInfosBean> scaleInfos;

    public String getPressureScaleContent() {
        return pressureScaleContent;
    }

    public void setPressureScaleContent(String pressureScaleContent) {
        this.pressureScaleContent = pressureScaleContent;
    }

    public String getBaselineScaleContent() {
        return baselineScaleContent;
    }

    public void setBaselineScaleContent(String baselineScaleContent) {
        this.baselineScaleContent = baselineScaleContent;
    }

    public String getPolygraphTestScaleContent() {
        return polygraphTestScaleContent;
    }

    public void setPolygraphTestScaleContent(String polygraphTestScaleContent) {
        this.polygraphTestScaleContent = polygraphTestScaleContent;
    }

    public List<ScaleInfosBean> getScaleInfos() {
        return scaleInfos;
    }

    public void setScaleInfos(List<ScaleInfosBean> scaleInfos) {
        this.scaleInfos = scaleInfos;
    }

    /**
     * One entry per scale; ScaleCache stores scaleContent under scaleId and testDescription under
     * scaleId plus a fixed suffix.
     */
    public static class ScaleInfosBean {

        private String scaleId;

        private String scaleContent;

        private String testDescription;


        /**
         * Keyed by rule id; each inner map goes from an option id to that option's score, which
         * ScaleCache.getScaleScoreRule looks up.
         */
        private Map<Integer, Map<String, Float>> scoreRule;


        /**
         * Keyed by rule id; each list holds the scores that ScaleCache.getDepthEvaluationStatus
         * treats as hits, matched by exact equality rather than as a range.
         */
        private Map<Integer, List<Float>> thresholds;

        public String getScaleId() {
            return scaleId;
        }

        public void setScaleId(String scaleId) {
            this.scaleId = scaleId;
        }

        public String getScaleContent() {
            return scaleContent;
        }

        public void setScaleContent(String scaleContent) {
            this.scaleContent = scaleContent;
        }

        public String getTestDescription() {
            return testDescription;
        }

        public void setTestDescription(String testDescription) {
            this.testDescription = testDescription;
        }

        public Map<Integer, List<Float>> getThresholds() {
            return thresholds;
        }

        public void setThresholds(Map<Integer, List<Float>> thresholds) {
            this.thresholds = thresholds;
        }

        public Map<Integer, Map<String, Float>> getScoreRule() {
            return scoreRule;
        }

        public void setScoreRule(Map<Integer, Map<String, Float>> scoreRule) {
            this.scoreRule = scoreRule;
        }
    }
}
