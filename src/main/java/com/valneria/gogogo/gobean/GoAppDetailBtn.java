/*
 * Gson-mapped button object nested under the btn key of GoAppDetailBean. It holds message, notice
 * and url texts plus two more strings, and any of them is null when its key is absent.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It implements Serializable because it is a field of GoAppDetailBean; otherwise serializing a
 * parent whose goBtn is set would throw NotSerializableException.
 */
public class GoAppDetailBtn implements Serializable{

    @SerializedName("djlakjdklaj")
    private String dlkajdlaj;
    @SerializedName("msg")
    private String goMsg;
    @SerializedName("notice")
    private String goNotice;
    @SerializedName("url")
    private String goUrl;
    @SerializedName("dkajkdla")
    private String kdakjdjnaknd;

    public String getDlkajdlaj() {
        return dlkajdlaj;
    }

    public void setDlkajdlaj(String dlkajdlaj) {
        this.dlkajdlaj = dlkajdlaj;
    }

    public String getGoMsg() {
        return goMsg;
    }

    public void setGoMsg(String goMsg) {
        this.goMsg = goMsg;
    }

    public String getGoNotice() {
        return goNotice;
    }

    public void setGoNotice(String goNotice) {
        this.goNotice = goNotice;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getKdakjdjnaknd() {
        return kdakjdjnaknd;
    }

    public void setKdakjdjnaknd(String kdakjdjnaknd) {
        this.kdakjdjnaknd = kdakjdjnaknd;
    }
}
