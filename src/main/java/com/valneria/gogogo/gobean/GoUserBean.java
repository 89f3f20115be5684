/*
 * Holds a user record read by Gson: access token, id, login GUID, status, group, mobile, nickname,
 * avatar, package id, a password flag, two universal-state strings and two further ints. Every
 * getter returns the stored value unchanged and every setter stores its argument unchanged; there
 * are no checks or conversions.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoUserBean implements Serializable {

    /**
     * accessToken is a plain String field. Because the class is Serializable, writing a user with
     * Java serialization includes it.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("group")
    private String group;
    /**
     * Starts at 1. The class keeps its implicit no-argument constructor, which Gson calls, so this
     * initializer runs first. A reply without has_password leaves 1, and an explicit 0 gives 0.
     */
    @SerializedName("has_password")
    private int hasPassword = 1;
    /**
     * id is a String, so a numeric id such as 7 from the JSON is stored as "7".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("login_guid")
    private String loginGuid;
    @SerializedName("status")
    private String status;
    /**
     * is_universal and universal_guide_readied are Strings, not ints or booleans, so comparisons
     * must use the exact text the server sends.
     */
    @SerializedName("is_universal")
    private String isUniversal;
    @SerializedName("universal_guide_readied")
    private String universalGuideReadied;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("package_id")
    private String packageId;

    /**
     * These read as 0 when their keys are absent.
     */
    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroup() {
        return group;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    public String getId() {
        return id;
    }

    public String getIsUniversal() {
        return isUniversal;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }

    public String getLoginGuid() {
        return loginGuid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getStatus() {
        return status;
    }

    public String getUniversalGuideReadied() {
        return universalGuideReadied;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUniversal(String isUniversal) {
        this.isUniversal = isUniversal;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setLoginGuid(String loginGuid) {
        this.loginGuid = loginGuid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniversalGuideReadied(String universalGuideReadied) {
        this.universalGuideReadied = universalGuideReadied;
    }



}
