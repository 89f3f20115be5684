/*
 * Carries the paging block of a list reply as Gson reads it: the current page and page size as
 * ints, the total count as a String, and two further ints.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoPaginationBean implements Serializable {
    @SerializedName("currentPage")
    private int currentPage;

    /**
     * These ints read as 0 when their keys are absent.
     */
    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;
    
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Kept as a String. Gson turns a JSON number such as 120 into "120", so callers must parse it,
     * and they get null when the key is absent.
     */
    @SerializedName("totalCount")
    private String totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }


    public int getPageSize() {
        return pageSize;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
