/*
 * Pairs a scale id with a single ScaleContentBean.QuestionsBean, so a question travels together
 * with the id of the scale it is tagged with. The constructor sets both fields, and the setters
 * can replace either one.
 */
package com.lzx.multimodal.ui.chat.bean;

import com.lzx.base.module.evaluation.bean.ScaleContentBean;

public class ScaleMergeBean {

    private String scaleId;
    private ScaleContentBean.QuestionsBean questionsBean;

    public ScaleMergeBean(String scaleId, ScaleContentBean.QuestionsBean questionsBean) {
        this.scaleId = scaleId;
        this.questionsBean = questionsBean;
    }

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public ScaleContentBean.QuestionsBean getQuestionsBean() {
        return questionsBean;
    }

    public void setQuestionsBean(ScaleContentBean.QuestionsBean questionsBean) {
        this.questionsBean = questionsBean;
    }
}
