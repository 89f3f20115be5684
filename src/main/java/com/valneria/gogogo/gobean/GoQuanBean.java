/*
 * Describes one coupon as Gson reads it from JSON: its name, type, status and tab, the product it
 * applies to, validity and usage times, probability text, an optional notice with its own start
 * and end times, and a nested ButtonBean with a message and URL. Most values are Strings,
 * including the times; only the notice times and the interval are Long. Lists of this type are
 * used both by GoQuanListBean and by the popups of GoQuanCheckBean.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class implements Serializable without a serialVersionUID, so the JVM derives one from the
 * class shape. Adding or changing members makes instances written earlier fail to read back with
 * InvalidClassException.
 */
public class GoQuanBean implements Serializable {

    /**
     * The field names match their JSON keys and the annotations pin those keys. Renaming a field
     * keeps parsing working; editing a key string does not.
     */
    @SerializedName("coupon_name")
    private String coupon_name;
    @SerializedName("status")
    private String status;
    @SerializedName("button")
    private ButtonBean button;
    @SerializedName("coupon_type")
    private String coupon_type;
    @SerializedName("product_name")
    private String product_name;
    @SerializedName("product_icon")
    private String product_icon;
    /**
     * validate_time, start_time, end_time and used_time are kept as Strings in whatever form the
     * server sends, and nothing here parses or compares them.
     */
    @SerializedName("validate_time")
    private String validate_time;
    @SerializedName("label")
    private String label;
    /**
     * probability is a String, so any numeric use needs parsing. probability_explain carries its
     * own separate text.
     */
    @SerializedName("probability")
    private String probability;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("period")
    private String period;
    @SerializedName("probability_explain")
    private String probability_explain;
    @SerializedName("used_time")
    private String used_time;
    @SerializedName("tab_type")
    private String tab_type;
    /**
     * product_id is a String even when the JSON sends a number, because Gson stores a number such
     * as 42 as "42".
     */
    @SerializedName("product_id")
    private String product_id;

    @SerializedName("notice_title")
    private String notice_title;
    @SerializedName("notice_content")
    private String notice_content;
    /**
     * The notice times are Long, unlike the String times above. When a key is absent the value is
     * null, and unboxing it to long throws NullPointerException.
     */
    @SerializedName("notice_start_time")
    private Long notice_start_time;
    @SerializedName("notice_end_time")
    private Long notice_end_time;

    /**
     * This is also boxed, with the same null rule when interval is missing.
     */
    @SerializedName("interval")
    private Long interval;

    
    /**
     * These read as 0 when their keys are absent.
     */
    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;

    public String getCoupon_name() {
        return coupon_name;
    }

    public ButtonBean getButton() {
        return button;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    public Long getInterval() {
        return interval;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }

    public String getLabel() {
        return label;
    }

    public String getNotice_content() {
        return notice_content;
    }

    public Long getNotice_end_time() {
        return notice_end_time;
    }

    public Long getNotice_start_time() {
        return notice_start_time;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public String getPeriod() {
        return period;
    }

    public String getProbability() {
        return probability;
    }

    public String getProbability_explain() {
        return probability_explain;
    }

    public String getProduct_icon() {
        return product_icon;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTab_type() {
        return tab_type;
    }

    public String getUsed_time() {
        return used_time;
    }

    public String getValidate_time() {
        return validate_time;
    }

    /**
     * Stores the reference passed in, so later changes to that ButtonBean show through this
     * coupon.
     */
    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void setNotice_content(String notice_content) {
        this.notice_content = notice_content;
    }

    public void setNotice_end_time(Long notice_end_time) {
        this.notice_end_time = notice_end_time;
    }

    public void setNotice_start_time(Long notice_start_time) {
        this.notice_start_time = notice_start_time;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setProbability_explain(String probability_explain) {
        this.probability_explain = probability_explain;
    }

    public void setProduct_icon(String product_icon) {
        this.product_icon = product_icon;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab_type(String tab_type) {
        this.tab_type = tab_type;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public void setValidate_time(String validate_time) {
        this.validate_time = validate_time;
    }

    /**
     * This is a static nested class, so Gson can build it through its implicit no-argument
     * constructor, and it holds no reference to an enclosing coupon.
     */
    public static class ButtonBean implements Serializable {

        /**
         * Gson fills goButtonmsg from msg and goButtonUrl from url. Either one stays null when its
         * key is absent.
         */
        @SerializedName("msg")
        private String goButtonmsg;
        @SerializedName("url")
        private String goButtonUrl;

        public String getGoButtonUrl() {
            return goButtonUrl;
        }

        public String getGoButtonmsg() {
            return goButtonmsg;
        }

        public void setGoButtonUrl(String goButtonUrl) {
            this.goButtonUrl = goButtonUrl;
        }

        public void setGoButtonmsg(String goButtonmsg) {
            this.goButtonmsg = goButtonmsg;
        }
    }
}
