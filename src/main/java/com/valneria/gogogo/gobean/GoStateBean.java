/*
 * Holds next_url, url and product_id Strings, a dataFinish flag and two ints, all read by Gson
 * through their annotated keys.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoStateBean implements Serializable {
    @SerializedName("next_url")
    private String next_url;
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("url")
    private String url;

    public String getNext_url() {
        return next_url;
    }

    /**
     * dataFinish is declared below its accessors. It is read from the dataFinish key and stays
     * false when that key is absent.
     */
    public boolean isDataFinish() {
        return dataFinish;
    }

    public void setDataFinish(boolean dataFinish) {
        this.dataFinish = dataFinish;
    }

    @SerializedName("dataFinish")
    private boolean dataFinish;

    public String getProduct_id() {
        return product_id;
    }

    public String getUrl() {
        return url;
    }

    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;

    /**
     * Gson calls this empty no-argument constructor before setting fields, so a bean starts with
     * null Strings, false and zeros.
     */
    public GoStateBean() {

    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
