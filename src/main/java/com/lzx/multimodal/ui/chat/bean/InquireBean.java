/*
 * Plain data holder for one robot reply: the event string, a message text and a nested result of
 * reason and performance strings.
 */
package com.lzx.multimodal.ui.chat.bean;

/**
 * The JSON the deep-evaluation robot answers with: event "message" keeps talking, any other ends the question.
 */
public class InquireBean {

    private String event;

    private String message;

    /**
     * The same ResultBean is what AnswerSheetBean keeps as deepAnalysis.
     */
    private ResultBean result;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Two free-text strings; nothing here checks or fills them.
     */
    public static class ResultBean {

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
