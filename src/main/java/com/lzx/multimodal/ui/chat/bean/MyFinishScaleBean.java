/*
 * Mutable holder for a set of scale ids, two completion flags and two Long timestamps, with one
 * getter/setter pair per field and no logic between them. Every field is a boxed type or a list,
 * so each reads as null until its setter runs.
 */
package com.lzx.multimodal.ui.chat.bean;

import java.util.List;

public class MyFinishScaleBean {


    private String baselineScaleId;


    /**
     * Boolean rather than boolean: unboxing an unset value in an if or an && throws
     * NullPointerException, so compare with Boolean.TRUE.equals when the flag may be missing.
     */
    private Boolean finishBaselineScale;


    private Boolean finishPressureScale;


    private Long lastBaselineScaleTime;


    private Long lastFinishPressureScaleTime;


    private String pressureScaleId;


    /**
     * The setter keeps the caller's list reference and the getter hands the same reference back,
     * so changes made through either side are seen by the other.
     */
    private List<String> scaleIds;

    public String getBaselineScaleId() {
        return baselineScaleId;
    }

    public void setBaselineScaleId(String baselineScaleId) {
        this.baselineScaleId = baselineScaleId;
    }

    public Boolean getFinishBaselineScale() {
        return finishBaselineScale;
    }

    public void setFinishBaselineScale(Boolean finishBaselineScale) {
        this.finishBaselineScale = finishBaselineScale;
    }

    public Boolean getFinishPressureScale() {
        return finishPressureScale;
    }

    public void setFinishPressureScale(Boolean finishPressureScale) {
        this.finishPressureScale = finishPressureScale;
    }

    public Long getLastBaselineScaleTime() {
        return lastBaselineScaleTime;
    }

    public void setLastBaselineScaleTime(Long lastBaselineScaleTime) {
        this.lastBaselineScaleTime = lastBaselineScaleTime;
    }

    public Long getLastFinishPressureScaleTime() {
        return lastFinishPressureScaleTime;
    }

    public void setLastFinishPressureScaleTime(Long lastFinishPressureScaleTime) {
        this.lastFinishPressureScaleTime = lastFinishPressureScaleTime;
    }

    public String getPressureScaleId() {
        return pressureScaleId;
    }

    public void setPressureScaleId(String pressureScaleId) {
        this.pressureScaleId = pressureScaleId;
    }

    public List<String> getScaleIds() {
        return scaleIds;
    }

    public void setScaleIds(List<String> scaleIds) {
        this.scaleIds = scaleIds;
    }
}
