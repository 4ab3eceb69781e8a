/*
 * Holds one scale's descriptive record: ids, type and group labels, a name, image and link
 * strings, content, timing and counts. There is one getter/setter pair per field and no derived
 * values or checks, so every field holds whatever was last set. Any unset field, including the
 * Boolean and numeric ones, is null. Nothing here ties one field to another, so keeping related
 * fields consistent is left to whoever fills the object.
 */
package com.lzx.multimodal.ui.chat.bean;

/**
 * @description 量表类型分组的量表
 */
public class ScaleTypeBean {

    private String scaleId;


    /**
     * Stored apart from typeDesc; setting one never updates the other.
     */
    private String typeId;


    private String typeDesc;


    private String scaleName;


    private String scaleImage;


    private String testDescription;


    /**
     * Exposed as getIsPresent and setIsPresent; a null value is neither true nor false, so
     * unboxing it directly throws.
     */
    private Boolean isPresent;


    /**
     * Kept as a raw String with no format check, so an invalid or empty value is held exactly as
     * given.
     */
    private String scaleUrl;


    private String scaleResultUrl;


    private String scaleContent;


    /**
     * Boxed Integer with no range check; zero, negative and null values are all held unchanged.
     */
    private Integer leastCostTime;


    private String scaleResultContent;


    private String scaleGroup;


    /**
     * Plain String; this class neither parses nor validates it, and it is independent of
     * scaleRangeDesc.
     */
    private String scaleRange;


    private String scaleRangeDesc;


    private String scaleGroupDesc;


    /**
     * Boxed Long with no unit fixed by this class; null until set.
     */
    private Long createTime;


    /**
     * Held as a separate Integer and never computed from scaleContent, so it is only as accurate
     * as the value that was set.
     */
    private Integer questionsSum;

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public String getScaleImage() {
        return scaleImage;
    }

    public void setScaleImage(String scaleImage) {
        this.scaleImage = scaleImage;
    }

    public String getTestDescription() {
        return testDescription;
    }

    public void setTestDescription(String testDescription) {
        this.testDescription = testDescription;
    }

    public Boolean getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    public String getScaleUrl() {
        return scaleUrl;
    }

    public void setScaleUrl(String scaleUrl) {
        this.scaleUrl = scaleUrl;
    }

    public String getScaleResultUrl() {
        return scaleResultUrl;
    }

    public void setScaleResultUrl(String scaleResultUrl) {
        this.scaleResultUrl = scaleResultUrl;
    }

    public String getScaleContent() {
        return scaleContent;
    }

    public void setScaleContent(String scaleContent) {
        this.scaleContent = scaleContent;
    }

    public Integer getLeastCostTime() {
        return leastCostTime;
    }

    public void setLeastCostTime(Integer leastCostTime) {
        this.leastCostTime = leastCostTime;
    }

    public String getScaleResultContent() {
        return scaleResultContent;
    }

    public void setScaleResultContent(String scaleResultContent) {
        this.scaleResultContent = scaleResultContent;
    }

    public String getScaleGroup() {
        return scaleGroup;
    }

    public void setScaleGroup(String scaleGroup) {
        this.scaleGroup = scaleGroup;
    }

    public String getScaleRange() {
        return scaleRange;
    }

    public void setScaleRange(String scaleRange) {
        this.scaleRange = scaleRange;
    }

    public String getScaleRangeDesc() {
        return scaleRangeDesc;
    }

    public void setScaleRangeDesc(String scaleRangeDesc) {
        this.scaleRangeDesc = scaleRangeDesc;
    }

    public String getScaleGroupDesc() {
        return scaleGroupDesc;
    }

    public void setScaleGroupDesc(String scaleGroupDesc) {
        this.scaleGroupDesc = scaleGroupDesc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getQuestionsSum() {
        return questionsSum;
    }

    public void setQuestionsSum(Integer questionsSum) {
        this.questionsSum = questionsSum;
    }
}
