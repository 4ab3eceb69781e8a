/*
 * Plain holder for one saved growth-module record: its identifiers, score, three text results and
 * an update time. All fields are boxed or String and start null, so any of them may be missing.
 */
package com.lzx.multimodal.ui.growth.bean;

/**
 * A student's saved record of one growth module. updateTime is epoch milliseconds.
 */
public class GrowthReportBean {

    /**
     * Identifies the module together with classifyCode and classifyName; the class does not check
     * that the three agree.
     */
    private Integer classifyId;

    private String classifyCode;

    private String classifyName;

    /**
     * Boxed, so null when never set; unboxing it into an int would throw.
     */
    private Integer score;

    /**
     * result, advice and report are free text; the class holds them but does not read or parse
     * them.
     */
    private String result;

    private String advice;

    private String report;

    private Long updateTime;

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
