/*
 * Carries one reason entry: a title, a flag for whether it can be edited, an optional selected
 * config option and a free-text string. The constructor sets only the flag and the title; option
 * and optionStr stay null until their setters run.
 */
package com.lzx.multimodal.ui.growth.bean;

import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;

public class ReasonOptionBean {
    private String title; //标题
    /**
     * Boxed Boolean, so getEditorial returns null if null was passed in, and unboxing that value
     * throws.
     */
    private Boolean isEditorial; //是否可编辑
    private ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean option; //选项
    /**
     * Kept apart from option; nothing here keeps the two in step.
     */
    private String optionStr;

    public ReasonOptionBean(Boolean isEditorial, String title) {
        this.isEditorial = isEditorial;
        this.title = title;
    }

    public Boolean getEditorial() {
        return isEditorial;
    }

    public void setEditorial(Boolean editorial) {
        isEditorial = editorial;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptionStr() {
        return optionStr;
    }

    public void setOptionStr(String optionStr) {
        this.optionStr = optionStr;
    }

    public ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean getOption() {
        return option;
    }

    public void setOption(ClassifyTreeRemarkBean.ConfigDataBean.ConfigBean option) {
        this.option = option;
    }
}
