package com.lzx.base.utils.resources.bean;

import com.lzx.base.utils.classify.bean.FileBean;

public class ResourceBean {

    private Integer resourceId;

    private Integer classifyId;

    private String title;

    private String remark;

    private FileBean coverFile;

    private FileBean file;

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

}
