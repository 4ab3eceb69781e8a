/*
 * Plain data holder for a finished scale's answer sheet: the time spent plus one detail per
 * question, each pairing the question id, the given answer, the question itself and a
 * deep-analysis result.
 */
package com.lzx.multimodal.bean;

import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.multimodal.ui.chat.bean.InquireBean;

import java.util.List;

/**
 * Answers of one finished scale (getAnswer). stayTime is in seconds.
 */
public class AnswerSheetBean {

    /**
     * Boxed, so it stays null when absent instead of reading as 0.
     */
    private Integer stayTime;

    private List<AnswerDetailsBean> answerDetails;

    public Integer getStayTime() {
        return stayTime;
    }

    public void setStayTime(Integer stayTime) {
        this.stayTime = stayTime;
    }

    public List<AnswerDetailsBean> getAnswerDetails() {
        return answerDetails;
    }

    public void setAnswerDetails(List<AnswerDetailsBean> answerDetails) {
        this.answerDetails = answerDetails;
    }

    public static class AnswerDetailsBean {

        /**
         * Boxed like stayTime, so a missing id is null rather than 0.
         */
        private Integer questionId;

        private String answer;

        private QuestionBean question;

        /**
         * The same reason/performance type the robot reply carries in InquireBean, so a robot
         * result can be stored on the answer as it is.
         */
        private InquireBean.ResultBean deepAnalysis;

        public Integer getQuestionId() {
            return questionId;
        }

        public void setQuestionId(Integer questionId) {
            this.questionId = questionId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public InquireBean.ResultBean getDeepAnalysis() {
            return deepAnalysis;
        }

        public void setDeepAnalysis(InquireBean.ResultBean deepAnalysis) {
            this.deepAnalysis = deepAnalysis;
        }

        /** A question as the scale content holds it: desc and its options (QuestionBean.DataBean). */
        public static class QuestionBean extends ScaleContentBean.QuestionsBean {
        }

    }

}
