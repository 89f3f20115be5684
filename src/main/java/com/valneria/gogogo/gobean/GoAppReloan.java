/*
 * Maps the "reloan" object of the index payload into five strings: the same pair of keys found at
 * the top level of GoAppIndexNewBean, plus a message, tips text and a URL. Each field stays null
 * when its key is absent, and nothing here checks or links the values.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoAppReloan implements Serializable {
    @SerializedName("dhajkh")
    private String primaryToken;
    @SerializedName("dajljo")
    private String secondaryToken;
    @SerializedName("msg")
    private String goMsg;
    @SerializedName("tips")
    private String goTips;
    /**
     * Kept exactly as received, so a caller that opens it must handle null or malformed values
     * itself.
     */
    @SerializedName("url")
    private String goUrl;

    public String getPrimaryToken() {
        return primaryToken;
    }

    public String getSecondaryToken() {
        return secondaryToken;
    }

    public void setPrimaryToken(String primaryToken) {
        this.primaryToken = primaryToken;
    }

    public void setSecondaryToken(String secondaryToken) {
        this.secondaryToken = secondaryToken;
    }

    public String getGoMsg() {
        return goMsg;
    }

    public String getGoTips() {
        return goTips;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoMsg(String goMsg) {
        this.goMsg = goMsg;
    }

    public void setGoTips(String goTips) {
        this.goTips = goTips;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }
}
