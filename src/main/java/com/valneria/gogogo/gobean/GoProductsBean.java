/*
 * Models a product list reply: an optional coupon block, a URL string, a list of GoIBean items and
 * a GoPaginationBean. Two getter and setter pairs share the one info field.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoProductsBean implements Serializable {

    @SerializedName("coupon")
    private GoCouponBean goCouponBean;
    @SerializedName("credit_test_url")
    private String goCreditTestUrl;
    @SerializedName("info")
    private List<GoIBean> goInfo;
    @SerializedName("pagination")
    private GoPaginationBean goPagination;

    public GoCouponBean getGoCouponBean() {
        return goCouponBean;
    }

    public String getGoCreditTestUrl() {
        return goCreditTestUrl;
    }

    public List<GoIBean> getGoInfo() {
        return goInfo;
    }

    public GoPaginationBean getGoPagination() {
        return goPagination;
    }

    /**
     * Reads the same field as getGoInfo. A list stored through either setter is seen by both
     * getters, and both return null when the reply has no info.
     */
    public List<GoIBean> getInfo() {
        return goInfo;
    }

    public void setGoCouponBean(GoCouponBean goCouponBean) {
        this.goCouponBean = goCouponBean;
    }

    public void setGoCreditTestUrl(String goCreditTestUrl) {
        this.goCreditTestUrl = goCreditTestUrl;
    }

    public void setGoInfo(List<GoIBean> goInfo) {
        this.goInfo = goInfo;
    }

    public void setGoPagination(GoPaginationBean goPagination) {
        this.goPagination = goPagination;
    }

    public void setInfo(List<GoIBean> goInfo) {
        this.goInfo = goInfo;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * GoProductsBean. Java serialization of a coupon writes that outer object as well.
     */
    public class GoCouponBean implements Serializable {

        /**
         * This boxed Long stays null when interval is absent, and unboxing it to long then throws
         * NullPointerException.
         */
        @SerializedName("interval")
        private Long interval;

        public Long getInterval() {
            return interval;
        }

        public void setInterval(Long interval) {
            this.interval = interval;
        }
    }
}
