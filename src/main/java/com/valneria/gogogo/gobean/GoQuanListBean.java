/*
 * Wraps a page of coupons: a guide string, a GoQuanPaginationBean, the GoQuanBean list and two
 * ints stored under their own keys.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoQuanListBean implements Serializable {

    @SerializedName("guide")
    private String guide;
    @SerializedName("pagination")
    private GoQuanPaginationBean pagination;
    /**
     * This is null when list is absent. getList returns the stored list itself, so a caller that
     * changes it changes this bean's contents.
     */
    @SerializedName("list")
    private List<GoQuanBean> list;
    /**
     * These are declared in a different order from the other beans. That does not matter to Gson,
     * which matches by key.
     */
    @SerializedName("dnkjdand")
    private int hdkakakd;
    @SerializedName("dkakdja")
    private int kjdnakn;

    public String getGuide() {
        return guide;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }


    public List<GoQuanBean> getList() {
        return list;
    }

    public GoQuanPaginationBean getPagination() {
        return pagination;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }


    public void setList(List<GoQuanBean> list) {
        this.list = list;
    }

    public void setPagination(GoQuanPaginationBean pagination) {
        this.pagination = pagination;
    }


}
