/*
 * Holds one classifyId with a nullable completed flag; an unset isCompleted stays null, so
 * unboxing it into a boolean throws.
 */
package com.lzx.multimodal.ui.growth.bean;

public class CompletionStatusBean {

    private Integer classifyId;

    private Boolean isCompleted;

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

}
