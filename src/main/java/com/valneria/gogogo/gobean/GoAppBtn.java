/*
 * Gson-mapped button payload in which @SerializedName binds each field to a JSON key, so the Java
 * name and the key can differ. A key absent from the response leaves its field null.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoAppBtn  implements Serializable{

    /**
     * The annotation string, not the field name, has to match the server key. Renaming the field
     * leaves parsing unchanged, but changing the string stops that key from being read.
     */
    @SerializedName("hkadkah")
    private String djkhak;
    @SerializedName("dkahnjkdakj")
    private String ehwhnfk;
    @SerializedName("msg")
    private String goMsg;
    @SerializedName("text")
    private String goText;
    @SerializedName("tips")
    private String goTips;
    @SerializedName("url")
    private String goUrl;

    public String getDjkhak() {
        return djkhak;
    }

    public void setDjkhak(String djkhak) {
        this.djkhak = djkhak;
    }

    public String getEhwhnfk() {
        return ehwhnfk;
    }

    public void setEhwhnfk(String ehwhnfk) {
        this.ehwhnfk = ehwhnfk;
    }

    public String getGoMsg() {
        return goMsg;
    }

    public void setGoMsg(String goMsg) {
        this.goMsg = goMsg;
    }

    public String getGoText() {
        return goText;
    }

    public void setGoText(String goText) {
        this.goText = goText;
    }

    public String getGoTips() {
        return goTips;
    }

    public void setGoTips(String goTips) {
        this.goTips = goTips;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }
}
