/*
 * Gson maps a user-info JSON object onto this bean through the @SerializedName keys on its fields,
 * and the getters and setters only read and write those fields. The accessor names follow the JSON
 * keys, not the field names. Every value is held as a String, including id, status and
 * is_universal. Any code that checks these values compares strings.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoUserInfoBean implements Serializable {

    /**
     * Gson leaves a field null when its key is absent from the JSON, so any of these getters can
     * return null.
     */
    public String getAccessToken() {
        return goAccessToken;
    }

    public String getAvatar() {
        return goAvatar;
    }

    public String getGroup() {
        return goGroup;
    }

    public String getId() {
        return goId;
    }

    public String getIsUniversal() {
        return goIsUniversal;
    }

    public String getKldankandkjn() {
        return kldankandkjn;
    }

    public String getLdalnamj() {
        return ldalnamj;
    }

    public String getLoginGuid() {
        return goLoginGuid;
    }

    public String getMobile() {
        return goMobile;
    }

    public String getNickname() {
        return goNickname;
    }

    public String getPackageId() {
        return goPackageId;
    }

    public String getStatus() {
        return goStatus;
    }

    public String getUniversalGuideReadied() {
        return goUniversalGuideReadied;
    }

    public void setAccessToken(String accessToken) {
        this.goAccessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.goAvatar = avatar;
    }

    public void setGroup(String group) {
        this.goGroup = group;
    }

    public void setId(String id) {
        this.goId = id;
    }

    public void setIsUniversal(String isUniversal) {
        this.goIsUniversal = isUniversal;
    }

    public void setKldankandkjn(String kldankandkjn) {
        this.kldankandkjn = kldankandkjn;
    }

    public void setLdalnamj(String ldalnamj) {
        this.ldalnamj = ldalnamj;
    }

    public void setLoginGuid(String loginGuid) {
        this.goLoginGuid = loginGuid;
    }

    public void setMobile(String mobile) {
        this.goMobile = mobile;
    }

    public void setNickname(String nickname) {
        this.goNickname = nickname;
    }

    public void setPackageId(String packageId) {
        this.goPackageId = packageId;
    }

    public void setStatus(String status) {
        this.goStatus = status;
    }

    public void setUniversalGuideReadied(String universalGuideReadied) {
        this.goUniversalGuideReadied = universalGuideReadied;
    }

    /**
     * Gson reads these annotations rather than the accessors, so fields can be renamed freely, but
     * changing a quoted key breaks parsing of server responses.
     */
    @SerializedName("access_token")
    private String goAccessToken;
    @SerializedName("avatar")
    private String goAvatar;
    @SerializedName("group")
    private String goGroup;
    @SerializedName("id")
    private String goId;
    @SerializedName("is_universal")
    private String goIsUniversal;
    /**
     * The field name and its JSON key differ, so search by the quoted key when matching server
     * payloads.
     */
    @SerializedName("dkankan")
    private String kldankandkjn;
    /**
     * The key dakkndkaj is also used by a field of the same name in GoVersionBean.
     */
    @SerializedName("dakkndkaj")
    private String ldalnamj;
    @SerializedName("login_guid")
    private String goLoginGuid;
    @SerializedName("mobile")
    private String goMobile;
    @SerializedName("nickname")
    private String goNickname;
    @SerializedName("package_id")
    private String goPackageId;
    @SerializedName("status")
    private String goStatus;
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the computed one, and
     * instances serialized before the change will no longer deserialize.
     */
    @SerializedName("universal_guide_readied")
    private String goUniversalGuideReadied;

}
