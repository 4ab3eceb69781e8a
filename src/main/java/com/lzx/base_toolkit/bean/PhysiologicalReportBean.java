/*
 * Holder read only through getters. PhysiologicalReportFragment summarises the three sample
 * series, and it treats a null or empty list as having no data.
 */
package com.lzx.base_toolkit.bean;

import java.util.List;

/**
 * Physiological data of one task (GET /app/multimodalEva/physiologicalReport?taskId=): the samples
 * of its scales' submissions, in answering order.
 */
public class PhysiologicalReportBean {

    private Integer taskId;

    private List<Integer> heartRate;

    private List<Integer> bloodOxygen;

    /**
     * RR interval samples, which the fragment shows as milliseconds.
     */
    private List<Integer> rr;

    public Integer getTaskId() {
        return taskId;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public List<Integer> getBloodOxygen() {
        return bloodOxygen;
    }

    public List<Integer> getRr() {
        return rr;
    }
}
