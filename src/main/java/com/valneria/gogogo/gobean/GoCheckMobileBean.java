/*
 * Carries the reply of the check-mobile call: whether the number exists, the OTP length, voice and
 * one-click options, user and device flags, and the user record. Gson fills the private fields
 * directly by their SerializedName keys, so the getters and setters play no part in parsing.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * getCodeCanVoice and getSmsCanVoice read one shared field, and so do getExistFlag and getIsExist.
 * A set through either name changes what both getters return.
 */
public class GoCheckMobileBean implements Serializable {
    /**
     * Reads the value parsed from sms_can_voice; no code_can_voice key is read.
     */
    public int getCodeCanVoice() {
        return smsCanVoice;
    }

    public int getExistFlag() {
        return existFlag;
    }

    public int getIsExist() {
        return existFlag;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public int getSmsCanVoice() {
        return smsCanVoice;
    }

    public int getOneClickLogin() {
        return oneClickLogin;
    }

    /**
     * Null when user_info is absent or JSON null.
     */
    public GoUserBean getUserInfo() {
        return userInfo;
    }

    /**
     * The flags are plain ints that default to 0 when absent; no range is enforced here, so any
     * integer in the reply is kept.
     */
    public int getIsGpUser() {
        return isGpUser;
    }

    public int getIsDeviceChange() {
        return isDeviceChange;
    }

    public int getNoCodeReg() {
        return noCodeReg;
    }

    @SerializedName("is_exist")
    private int existFlag;
    /**
     * Gson builds this class through its no-arg constructor, so the value stays 4 when code_length
     * is absent. An explicit value in the JSON, including 0, overrides it.
     */
    @SerializedName("code_length")
    private int codeLength = 4;
    @SerializedName("sms_can_voice")
    private int smsCanVoice;
    @SerializedName("one_click_login")
    private int oneClickLogin;
    /**
     * Java serialization of this bean also writes this object, which works only when it is null or
     * a GoUserBean that is Serializable; otherwise writing throws NotSerializableException.
     */
    @SerializedName("user_info")
    private GoUserBean userInfo;
    /**
     * These = 0 initializers equal the int default and change nothing.
     */
    @SerializedName("is_gp_user")
    private int isGpUser = 0;
    @SerializedName("no_code_reg")
    private int noCodeReg = 0;
    @SerializedName("is_device_change")
    private int isDeviceChange = 0;

    /**
     * Writes smsCanVoice, so setCodeCanVoice(1) makes getSmsCanVoice() return 1 as well.
     */
    public void setCodeCanVoice(int smsCanVoice) {
        this.smsCanVoice = smsCanVoice;
    }

    public void setExistFlag(int existFlag) {
        this.existFlag = existFlag;
    }

    public void setIsExist(int existFlag) {
        this.existFlag = existFlag;
    }

    /**
     * No range check is made here, so a length of 0 or less is kept as given.
     */
    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }

    public void setSmsCanVoice(int smsCanVoice) {
        this.smsCanVoice = smsCanVoice;
    }

    public void setOneClickLogin(int oneClickLogin) {
        this.oneClickLogin = oneClickLogin;
    }

    public void setUserInfo(GoUserBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setIsGpUser(int isGpUser) {
        this.isGpUser = isGpUser;
    }

    public void setIsDeviceChange(int isDeviceChange) {
        this.isDeviceChange = isDeviceChange;
    }

    public void setNoCodeReg(int noCodeReg) {
        this.noCodeReg = noCodeReg;
    }

}
