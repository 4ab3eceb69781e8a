/*
 * Two plain data holders for one page of a paged task list: MyTaskBean carries the paging counters
 * and a list of RecordsBean, and each record lists its scales as TaskScaleInfosBean. Every field
 * is a boxed type or a list that starts null, so an absent value stays null, and reading one into
 * a primitive throws NullPointerException.
 */
package com.lzx.multimodal.ui.chat.bean;

import com.lzx.base_toolkit.bean.TaskBean;

import java.util.List;

/**
 * One page of the student's tasks (myTask). createTime is epoch milliseconds.
 */
public class MyTaskBean {

    /**
     * Boxed, so it is null until set; unboxing it straight into an int would throw.
     */
    private Integer current;

    private Integer pages;

    private Integer size;

    private Integer total;

    /**
     * Not initialised, so it is null, not empty, until setRecords is called; iterate only after a
     * null check.
     */
    private List<RecordsBean> records;

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One task of the page.
     */
    public static class RecordsBean {

        private Integer taskId;

        private String scaleName;

        private String evaSource;

        private String evaSourceDesc;

        private String evaMode;

        /**
         * Boxed Boolean: null is a third state next to true and false, so test it with
         * Boolean.TRUE.equals rather than by unboxing.
         */
        private Boolean complete;

        private Long createTime;

        /**
         * Null until set, like records above; the elements use the shared TaskBean scale type
         * through the empty subclass below.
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

        public String getEvaSource() {
            return evaSource;
        }

        public void setEvaSource(String evaSource) {
            this.evaSource = evaSource;
        }

        public String getEvaSourceDesc() {
            return evaSourceDesc;
        }

        public void setEvaSourceDesc(String evaSourceDesc) {
            this.evaSourceDesc = evaSourceDesc;
        }

        public String getEvaMode() {
            return evaMode;
        }

        public void setEvaMode(String evaMode) {
            this.evaMode = evaMode;
        }

        public Boolean getComplete() {
            return complete;
        }

        public void setComplete(Boolean complete) {
            this.complete = complete;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public List<TaskScaleInfosBean> getTaskScaleInfos() {
            return taskScaleInfos;
        }

        public void setTaskScaleInfos(List<TaskScaleInfosBean> taskScaleInfos) {
            this.taskScaleInfos = taskScaleInfos;
        }

        /** A scale of the task, as taskDetail lists it too. */
        public static class TaskScaleInfosBean extends TaskBean.TaskScaleInfosBean {
        }

    }

}
