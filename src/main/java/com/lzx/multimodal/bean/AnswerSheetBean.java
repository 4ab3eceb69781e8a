package com.lzx.multimodal.bean;

import java.util.List;

/**
 * Answers of one finished scale (getAnswer). stayTime is in seconds.
 */
public class AnswerSheetBean {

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

        private Integer questionId;

        private String answer;

        private QuestionBean question;

        private DeepAnalysisBean deepAnalysis;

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

        public DeepAnalysisBean getDeepAnalysis() {
            return deepAnalysis;
        }

        public void setDeepAnalysis(DeepAnalysisBean deepAnalysis) {
            this.deepAnalysis = deepAnalysis;
        }

        public static class QuestionBean {

            private String desc;

            private List<DataBean> data;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {

                private String mask;

                private String value;

                public String getMask() {
                    return mask;
                }

                public void setMask(String mask) {
                    this.mask = mask;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

            }

        }

        public static class DeepAnalysisBean {

            private String reason;

            private String performance;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getPerformance() {
                return performance;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

        }

    }

}
