/*
 * Maps the "order" object of the index payload into string fields covering the application's
 * amount and term, its dates, its status and notice text with a colour, and the product's display
 * data. Every value, amounts and dates included, is kept as the raw text received, so parsing and
 * formatting are left to whoever reads it. A missing key leaves its field null, and nothing here
 * checks that the fields fit together.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoAppOrderBean implements Serializable {

    public String getGoApplicationAmount() {
        return goApplicationAmount;
    }

    public String getGoApplicationTerm() {
        return goApplicationTerm;
    }

    public String getGoApplyDate() {
        return goApplyDate;
    }

    public String getGoMsgColor() {
        return goMsgColor;
    }

    public String getGoNoticeMsg() {
        return goNoticeMsg;
    }

    public String getGoOrderStatusMsg() {
        return goOrderStatusMsg;
    }

    public String getGoProductIcon() {
        return goProductIcon;
    }

    public String getGoProductName() {
        return goProductName;
    }

    public String getGoRepayDate() {
        return goRepayDate;
    }

    @SerializedName("application_amount")
    private String goApplicationAmount;
    @SerializedName("application_term")
    private String goApplicationTerm;
    @SerializedName("apply_date")
    private String goApplyDate;
    /**
     * Stored exactly as sent, with no format check, so a caller that parses it as a colour must
     * handle malformed or null text.
     */
    @SerializedName("msg_color")
    private String goMsgColor;
    @SerializedName("notice_msg")
    private String goNoticeMsg;
    @SerializedName("order_status_msg")
    private String goOrderStatusMsg;
    @SerializedName("product_icon")
    private String goProductIcon;
    @SerializedName("product_name")
    private String goProductName;
    @SerializedName("repay_date")
    private String goRepayDate;

    /**
     * Two more strings under the keys shown; like the rest they are plain text with no validation
     * and read null when absent.
     */
    @SerializedName("jgajshfja")
    private String extraInfoOne;
    @SerializedName("kjdahhkjhad")
    private String extraInfoTwo;
    public String getExtraInfoOne() {
        return extraInfoOne;
    }

    public String getExtraInfoTwo() {
        return extraInfoTwo;
    }
    /**
     * Setters assign without validation, so any text, including null, can be stored.
     */
    public void setGoApplicationAmount(String goApplicationAmount) {
        this.goApplicationAmount = goApplicationAmount;
    }

    public void setGoApplicationTerm(String goApplicationTerm) {
        this.goApplicationTerm = goApplicationTerm;
    }

    public void setGoApplyDate(String goApplyDate) {
        this.goApplyDate = goApplyDate;
    }

    public void setGoMsgColor(String goMsgColor) {
        this.goMsgColor = goMsgColor;
    }

    public void setGoNoticeMsg(String goNoticeMsg) {
        this.goNoticeMsg = goNoticeMsg;
    }

    public void setGoOrderStatusMsg(String goOrderStatusMsg) {
        this.goOrderStatusMsg = goOrderStatusMsg;
    }

    public void setGoProductIcon(String goProductIcon) {
        this.goProductIcon = goProductIcon;
    }

    public void setGoProductName(String goProductName) {
        this.goProductName = goProductName;
    }

    public void setGoRepayDate(String goRepayDate) {
        this.goRepayDate = goRepayDate;
    }

    public void setExtraInfoOne(String extraInfoOne) {
        this.extraInfoOne = extraInfoOne;
    }

    public void setExtraInfoTwo(String extraInfoTwo) {
        this.extraInfoTwo = extraInfoTwo;
    }


}
