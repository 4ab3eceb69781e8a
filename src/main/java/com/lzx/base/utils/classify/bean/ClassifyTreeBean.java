package com.lzx.base.utils.classify.bean;

import java.util.List;

/**
 * One node of the classify tree. remark is a JSON text the app parses itself.
 */
public class ClassifyTreeBean {

    private Integer classifyId;

    private Integer parentId;

    private String classifyName;

    private String classifyCode;

    private String remark;

    private FileBean coverFile;

    private List<ClassifyTreeBean> children;

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public FileBean getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(FileBean coverFile) {
        this.coverFile = coverFile;
    }

    public List<ClassifyTreeBean> getChildren() {
        return children;
    }

    public void setChildren(List<ClassifyTreeBean> children) {
        this.children = children;
    }

}
