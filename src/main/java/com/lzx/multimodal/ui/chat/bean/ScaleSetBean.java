/*
 * Mutable record of a scale id, two plain strings and a completion flag.
 */
package com.lzx.multimodal.ui.chat.bean;

/**
 * @description 量表类
 */
public class ScaleSetBean {


    private String scaleId;

    private String evaSource;

    private String evaMode;


    private Boolean isComplete;

    /**
     * Leaves evaMode null; it is only set through setEvaMode.
     */
    public ScaleSetBean(String scaleId, String evaSource, Boolean isComplete) {
        this.scaleId = scaleId;
        this.evaSource = evaSource;
        this.isComplete = isComplete;
    }

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public String getEvaSource() {
        return evaSource;
    }

    public void setEvaSource(String evaSource) {
        this.evaSource = evaSource;
    }

    public String getEvaMode() {
        return evaMode;
    }

    public void setEvaMode(String evaMode) {
        this.evaMode = evaMode;
    }

    /**
     * The accessors for isComplete are named getComplete and setComplete; the value is null if
     * null was passed to the constructor.
     */
    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }
}
