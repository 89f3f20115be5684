/*
 * Carries a reply with a safety tip, two NoticeBean notices called top and popup, the can_remark
 * and is_allow ints, and three more Strings under their own keys. Gson fills each field by its
 * annotation.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoSafeAndRatingBean implements Serializable {

    @SerializedName("safe_tips")
    private String goSafeTips;
    @SerializedName("top")
    private NoticeBean goTop;
    @SerializedName("popup")
    private NoticeBean goPopup;
    /**
     * can_remark and is_allow are ints and read as 0 when their keys are absent, the same as an
     * explicit 0.
     */
    @SerializedName("can_remark")
    private int goCanRemark;
    /**
     * These three String fields have names unrelated to their keys, so only the annotation strings
     * decide what Gson reads into them.
     */
    @SerializedName("kdjakjna")
    private String kjdnanjk;
    @SerializedName("dakjdka")
    private String kdjankn;
    @SerializedName("dhkjahk")
    private String dhkahhjka;
    @SerializedName("is_allow")
    private int goIsAllow;

    public String getDhkahhjka() {
        return dhkahhjka;
    }

    public int getGoCanRemark() {
        return goCanRemark;
    }

    public int getGoIsAllow() {
        return goIsAllow;
    }

    public NoticeBean getGoPopup() {
        return goPopup;
    }

    public String getGoSafeTips() {
        return goSafeTips;
    }

    public NoticeBean getGoTop() {
        return goTop;
    }

    public String getKdjankn() {
        return kdjankn;
    }

    public String getKjdnanjk() {
        return kjdnanjk;
    }

    public void setDhkahhjka(String dhkahhjka) {
        this.dhkahhjka = dhkahhjka;
    }

    public void setGoCanRemark(int goCanRemark) {
        this.goCanRemark = goCanRemark;
    }

    public void setGoIsAllow(int goIsAllow) {
        this.goIsAllow = goIsAllow;
    }

    public void setGoPopup(NoticeBean goPopup) {
        this.goPopup = goPopup;
    }

    public void setGoSafeTips(String goSafeTips) {
        this.goSafeTips = goSafeTips;
    }

    public void setGoTop(NoticeBean goTop) {
        this.goTop = goTop;
    }

    public void setKdjankn(String kdjankn) {
        this.kdjankn = kdjankn;
    }

    public void setKjdnanjk(String kjdnanjk) {
        this.kjdnanjk = kjdnanjk;
    }



    /**
     * A static nested class used for both the top and popup fields. Each one is null when its
     * object is missing from the JSON.
     */
    public static class NoticeBean implements Serializable {

        @SerializedName("title")
        private String goTitle;
        @SerializedName("content")
        private String goContent;

        /**
         * Gson finds no no-argument constructor here, so it allocates NoticeBean without calling
         * this one. The fields then hold only what the JSON gives, or null when title or content
         * is missing.
         */
        public NoticeBean(String goTitle, String goContent) {
            this.goTitle = goTitle;
            this.goContent = goContent;
        }

        public String getGoContent() {
            return goContent;
        }

        public String getGoTitle() {
            return goTitle;
        }

        public void setGoContent(String goContent) {
            this.goContent = goContent;
        }

        public void setGoTitle(String goTitle) {
            this.goTitle = goTitle;
        }
    }
}
