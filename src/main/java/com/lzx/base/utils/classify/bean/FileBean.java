package com.lzx.base.utils.classify.bean;

/**
 * A stored file as the server describes it. fileDuration is in seconds (video/audio only).
 */
public class FileBean {

    private String fileName;

    private String fileUrl;

    private Integer fileDuration;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(Integer fileDuration) {
        this.fileDuration = fileDuration;
    }

}
