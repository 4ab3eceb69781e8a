/*
 * Mutable holder of one task's detail, with each scale's result nested in TaskScaleInfosBean. The
 * report fragments never receive a TaskBean itself. They receive its taskScaleInfos list,
 * serialised to JSON into their arguments and parsed back with Gson. The nested bean's field names
 * are therefore also the keys of that argument string, and renaming one changes both the mapping
 * and what the fragments can read back.
 */
package com.lzx.base_toolkit.bean;

import java.util.List;

/**
 * Detail of one evaluation task (taskDetail). Each scale info carries the result the report shows.
 */
public class TaskBean {

    private Integer taskId;

    private String scaleName;

    private boolean complete;

    private boolean analysisCompletion;

    private boolean hasChart;

    /**
     * The list order is the order in which the report fragments show and chart the scales. The
     * index that ReportGraphFragment highlights counts into this list.
     */
    private List<TaskScaleInfosBean> taskScaleInfos;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isAnalysisCompletion() {
        return analysisCompletion;
    }

    public void setAnalysisCompletion(boolean analysisCompletion) {
        this.analysisCompletion = analysisCompletion;
    }

    public boolean isHasChart() {
        return hasChart;
    }

    public void setHasChart(boolean hasChart) {
        this.hasChart = hasChart;
    }

    public List<TaskScaleInfosBean> getTaskScaleInfos() {
        return taskScaleInfos;
    }

    public void setTaskScaleInfos(List<TaskScaleInfosBean> taskScaleInfos) {
        this.taskScaleInfos = taskScaleInfos;
    }

    /**
     * One scale's result within the task. It round-trips through Gson in the report fragments'
     * arguments, so it needs only its fields and a no-argument constructor.
     */
    public static class TaskScaleInfosBean {

        private String scaleId;

        private String scaleName;

        private String resultId;

        /**
         * Boxed, so it is null rather than false when absent. The getter is named getIsComplete
         * after the field.
         */
        private Boolean isComplete;

        /**
         * Boxed, so it can be null. ReportGraphFragment charts a null score as 0, while
         * String.format in the text views prints it as "null".
         */
        private Integer score;

        private String level;

        /**
         * Shown as is in EvaluationReportFragment, under the score and level.
         */
        private String conclusion;

        public String getScaleId() {
            return scaleId;
        }

        public void setScaleId(String scaleId) {
            this.scaleId = scaleId;
        }

        public String getScaleName() {
            return scaleName;
        }

        public void setScaleName(String scaleName) {
            this.scaleName = scaleName;
        }

        public String getResultId() {
            return resultId;
        }

        public void setResultId(String resultId) {
            this.resultId = resultId;
        }

        public Boolean getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(Boolean isComplete) {
            this.isComplete = isComplete;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getConclusion() {
            return conclusion;
        }

        public void setConclusion(String conclusion) {
            this.conclusion = conclusion;
        }

    }

}
