/*
 * Plain data holder with getters and setters only. A scale has an id, a BasicBean with title and
 * description, and a list of QuestionsBean. Each question holds its own list of DataBean options,
 * each with a mask and a value. The getters return the stored lists themselves, so changes made to
 * them change the bean.
 */
package com.lzx.base.module.evaluation.bean;

import java.util.List;

/**
 * A scale (questionnaire): basic info and its questions, each with its options.
 */
public class ScaleContentBean {

    /**
     * The scale's id is a String, while a question's id is an Integer.
     */
    private String id;

    private BasicBean basic;

    private List<QuestionsBean> questions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class BasicBean {

        private String title;

        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }

    /**
     * One question. Its id is a boxed Integer, so it may be null, and data holds its options in
     * their stored order.
     */
    public static class QuestionsBean {

        private Integer id;

        private String desc;

        private List<DataBean> data;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

}
