/*
 * Gson-mapped element of the vip_list array in GoAppDetailBean, holding amounts, interest, term,
 * button texts, a numeric level and two more strings. Gson creates one instance per JSON array
 * element and keeps the array order in the list. Every field but the level stays null when its key
 * is absent.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoAppDetailVipList implements Serializable {

    @SerializedName("actual_amount")
    private String goActualAmount;
    @SerializedName("application_amount")
    private String goApplicationAmount;
    /**
     * Like the amounts, interest and term are raw strings. A JSON number such as 30 arrives as the
     * text "30" and needs parsing before any calculation.
     */
    @SerializedName("application_interest")
    private String goApplicationInterest;
    @SerializedName("application_term")
    private String goApplicationTerm;
    @SerializedName("btn_msg")
    private String goBtnMsg;
    @SerializedName("btn_notice_msg")
    private String goBtnNoticeMsg;
    /**
     * This is the only int field, so a missing level reads as 0. A level of 0 from the server and
     * an absent key look the same. For example, code looking for level 2 among entries with levels
     * 1, 2 and 3 finds it only if the key was sent.
     */
    @SerializedName("level")
    private int goLevel;
    @SerializedName("dliajwkldjakl")
    private String kjadajndjkan;
    @SerializedName("jkdnajkdnaj")
    private String dkjandjkan;

    public String getDkjandjkan() {
        return dkjandjkan;
    }

    public void setDkjandjkan(String dkjandjkan) {
        this.dkjandjkan = dkjandjkan;
    }

    public String getGoActualAmount() {
        return goActualAmount;
    }

    public void setGoActualAmount(String goActualAmount) {
        this.goActualAmount = goActualAmount;
    }

    public String getGoApplicationAmount() {
        return goApplicationAmount;
    }

    public void setGoApplicationAmount(String goApplicationAmount) {
        this.goApplicationAmount = goApplicationAmount;
    }

    public String getGoApplicationInterest() {
        return goApplicationInterest;
    }

    public void setGoApplicationInterest(String goApplicationInterest) {
        this.goApplicationInterest = goApplicationInterest;
    }

    public String getGoApplicationTerm() {
        return goApplicationTerm;
    }

    public void setGoApplicationTerm(String goApplicationTerm) {
        this.goApplicationTerm = goApplicationTerm;
    }

    public String getGoBtnMsg() {
        return goBtnMsg;
    }

    public void setGoBtnMsg(String goBtnMsg) {
        this.goBtnMsg = goBtnMsg;
    }

    public String getGoBtnNoticeMsg() {
        return goBtnNoticeMsg;
    }

    public void setGoBtnNoticeMsg(String goBtnNoticeMsg) {
        this.goBtnNoticeMsg = goBtnNoticeMsg;
    }

    public int getGoLevel() {
        return goLevel;
    }

    public void setGoLevel(int goLevel) {
        this.goLevel = goLevel;
    }

    public String getKjadajndjkan() {
        return kjadajndjkan;
    }

    public void setKjadajndjkan(String kjadajndjkan) {
        this.kjadajndjkan = kjadajndjkan;
    }
}
