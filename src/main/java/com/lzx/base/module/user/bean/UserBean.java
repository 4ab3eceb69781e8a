/*
 * Data holder for the user's profile. UserPersonalCenterView and UserCustomUserInfoView render it,
 * and UserPersonalCenterView stores the server's copy through LoginCache.saveUser.
 */
package com.lzx.base.module.user.bean;

/**
 * The logged-in user as the server gives it. sex: "0" male, "1" female; birthday yyyy-MM-dd.
 */
public class UserBean {
    private Integer userId;
    private String account;
    private String userName;
    private String sex;
    /**
     * Shown as is in the personal centre; null shows the not-set text there instead.
     */
    private String birthday;
    /**
     * A null or empty value makes the views show the default avatar instead of loading a URL.
     */
    private String avatar;
    private String faceUrl;
    /**
     * Shown on the class line of the personal centre.
     */
    private String deptName;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
