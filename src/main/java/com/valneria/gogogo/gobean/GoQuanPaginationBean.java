/*
 * Holds the paging block for coupon lists. Page, page size and total count are all Strings,
 * alongside two ints.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoQuanPaginationBean implements Serializable {

    /**
     * All three are Strings: Gson stores a JSON number 2 as "2". Arithmetic such as a page count
     * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("page")
    private String page;
    @SerializedName("page_size")
    private String page_size;
    @SerializedName("total_count")
    private String total_count;
    /**
     * These read as 0 when their keys are absent.
     */
    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;

    public int getKjdnakn() {
        return kjdnakn;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }


    public String getPage() {
        return page;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }


    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
