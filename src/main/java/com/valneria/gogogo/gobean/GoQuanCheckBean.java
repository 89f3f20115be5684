/*
 * Holds a coupon-check reply: three-part copy text, a has_coupon int, an is_has String, three
 * application strings and a list of GoQuanBean popups. Gson fills every field by its annotated
 * key, and QuanWriting is a static nested class that Gson builds on its own.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoQuanCheckBean implements Serializable {

    @SerializedName("copywriting")
    private QuanWriting goCopyWriting;
    /**
     * has_coupon is an int while is_has is a String. A missing has_coupon reads as 0 and a missing
     * is_has as null, so the two need different checks.
     */
    @SerializedName("has_coupon")
    private int goHasCoupon;
    @SerializedName("is_has")
    private String goIsHas;
    /**
     * The three application strings are filled independently, and any of them may be null.
     */
    @SerializedName("application1")
    private String goApplication1;
    @SerializedName("application2")
    private String goApplication2;
    @SerializedName("application3")
    private String goApplication3;
    /**
     * This is null, not empty, when show_popups is absent, while an empty JSON array gives an
     * empty list. Callers that iterate it must check for null first.
     */
    @SerializedName("show_popups")
    private List<GoQuanBean> goShowPopups;

    public String getGoApplication1() {
        return goApplication1;
    }

    public String getGoApplication2() {
        return goApplication2;
    }

    public String getGoApplication3() {
        return goApplication3;
    }

    public QuanWriting getGoCopyWriting() {
        return goCopyWriting;
    }

    public int getGoHasCoupon() {
        return goHasCoupon;
    }

    public String getGoIsHas() {
        return goIsHas;
    }

    public List<GoQuanBean> getGoShowPopups() {
        return goShowPopups;
    }

    public void setGoApplication1(String goApplication1) {
        this.goApplication1 = goApplication1;
    }

    public void setGoApplication2(String goApplication2) {
        this.goApplication2 = goApplication2;
    }

    public void setGoApplication3(String goApplication3) {
        this.goApplication3 = goApplication3;
    }

    public void setGoCopyWriting(QuanWriting goCopyWriting) {
        this.goCopyWriting = goCopyWriting;
    }

    public void setGoHasCoupon(int goHasCoupon) {
        this.goHasCoupon = goHasCoupon;
    }

    public void setGoIsHas(String goIsHas) {
        this.goIsHas = goIsHas;
    }

    public void setGoShowPopups(List<GoQuanBean> goShowPopups) {
        this.goShowPopups = goShowPopups;
    }

    /**
     * Holds three pieces of copy text named by position, top, middle and bottom. Each one stays
     * null when its key is missing.
     */
    public static class QuanWriting implements Serializable {

        @SerializedName("top")
        private String goTop;
        @SerializedName("bottom")
        private String goBottom;
        @SerializedName("middle")
        private String goMiddle;

        public String getGoBottom() {
            return goBottom;
        }

        public String getGoMiddle() {
            return goMiddle;
        }

        public String getGoTop() {
            return goTop;
        }

        public void setGoBottom(String goBottom) {
            this.goBottom = goBottom;
        }

        public void setGoMiddle(String goMiddle) {
            this.goMiddle = goMiddle;
        }

        public void setGoTop(String goTop) {
            this.goTop = goTop;
        }
    }
}
