/*
 * Plain result holder: a Boolean result flag, an Integer task id and a list of ScalesBean entries,
 * each with a getter and setter and no logic. All fields are boxed or collections and start as
 * null.
 */
package com.lzx.multimodal.ui.chat.bean;

import java.util.List;
import java.util.Map;

public class ScaleInspectionResultBean {


    private Boolean result;


    private Integer taskId;


    private List<ScalesBean> scales;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public List<ScalesBean> getScales() {
        return scales;
    }

    public void setScales(List<ScalesBean> scales) {
        this.scales = scales;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    /**
     * Unlike ScaleConfigBean.ScaleInfosBean, whose thresholds map each key to a list of Float,
     * this type maps each Integer key to a single Double and also has a separate single threshold
     * field. Values therefore cannot be copied between the two types directly.
     */
    public static class ScalesBean {
        private String scaleId;

        private String scaleContent;

        private String testDescription;

        private Double threshold;

        private Map<Integer, Double> thresholds;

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

        public Double getThreshold() {
            return threshold;
        }

        public void setThreshold(Double threshold) {
            this.threshold = threshold;
        }

        public Map<Integer, Double> getThresholds() {
            return thresholds;
        }

        public void setThresholds(Map<Integer, Double> thresholds) {
            this.thresholds = thresholds;
        }
    }
}
