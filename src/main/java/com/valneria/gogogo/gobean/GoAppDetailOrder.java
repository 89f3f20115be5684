/*
 * Gson-mapped order summary with an amount, a status message, button text and link, an icon, a
 * colour and a notice, plus two further strings. The class only stores what Gson reads. Anything
 * shown or opened from these values is handled by code that reads the getters.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Filled from the order object of GoAppDetailBean. Every field is a String and is null when its
 * key is missing.
 */
public class GoAppDetailOrder  implements Serializable {

    /**
     * The same JSON key appears in GoAppDetailInfoBean and GoAppDetailVipList, but each class
     * holds its own value parsed from its own object.
     */
    @SerializedName("application_amount")
    private String goApplicationAmount;
    @SerializedName("akjhda")
    private String kjakndak;
    @SerializedName("btn_msg")
    private String goBtnMsg;//按钮显示的文字内容；
    /**
     * The link is kept apart from the button text, so a response can carry the text without
     * btn_url. Code that opens the link has to check for null.
     */
    @SerializedName("btn_url")
    private String goBtnUrl;
    @SerializedName("dkajdka")
    private String dlajdaj;
    @SerializedName("icon")
    private String goIcon;

    /**
     * The colour is kept as the server's text with no format check here. Any conversion to a
     * colour value is up to the reader and must cope with null or malformed input.
     */
    @SerializedName("msg_color")
    private String goMsgColor;
    @SerializedName("notice_msg")
    private String goNoticeMsg;
    /**
     * The status text is stored separately from the btn_msg and notice_msg texts, so each of them
     * can be missing on its own.
     */
    @SerializedName("order_status_msg")
    private String goOrderStatusMsg;

    public String getDlajdaj() {
        return dlajdaj;
    }

    public void setDlajdaj(String dlajdaj) {
        this.dlajdaj = dlajdaj;
    }

    public String getGoApplicationAmount() {
        return goApplicationAmount;
    }

    public void setGoApplicationAmount(String goApplicationAmount) {
        this.goApplicationAmount = goApplicationAmount;
    }

    public String getKjakndak() {
        return kjakndak;
    }

    public void setKjakndak(String kjakndak) {
        this.kjakndak = kjakndak;
    }

    public String getGoBtnMsg() {
        return goBtnMsg;
    }

    public void setGoBtnMsg(String goBtnMsg) {
        this.goBtnMsg = goBtnMsg;
    }

    public String getGoBtnUrl() {
        return goBtnUrl;
    }

    public void setGoBtnUrl(String goBtnUrl) {
        this.goBtnUrl = goBtnUrl;
    }


    public String getGoIcon() {
        return goIcon;
    }

    public void setGoIcon(String goIcon) {
        this.goIcon = goIcon;
    }

    public String getGoMsgColor() {
        return goMsgColor;
    }

    public void setGoMsgColor(String goMsgColor) {
        this.goMsgColor = goMsgColor;
    }

    public String getGoNoticeMsg() {
        return goNoticeMsg;
    }

    public void setGoNoticeMsg(String goNoticeMsg) {
        this.goNoticeMsg = goNoticeMsg;
    }

    public String getGoOrderStatusMsg() {
        return goOrderStatusMsg;
    }

    public void setGoOrderStatusMsg(String goOrderStatusMsg) {
        this.goOrderStatusMsg = goOrderStatusMsg;
    }
}
