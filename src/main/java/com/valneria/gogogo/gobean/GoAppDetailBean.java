/*
 * Gson-mapped top-level detail response. Besides an id and two int flags, it nests a
 * GoAppDetailBtn, a GoAppDetailOrder and a list of GoAppDetailVipList entries. Gson fills each
 * nested object by its own @SerializedName keys. Every nested type also implements Serializable,
 * so the whole tree can be serialized as one object.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoAppDetailBean implements Serializable {

    @SerializedName("adkljalkja")
    private String kdjakjdkadk;
    @SerializedName("dkadkak")
    private String adjkajdka;
    @SerializedName("btn")
    private GoAppDetailBtn goBtn;
    @SerializedName("credit_product_id")
    private String goCreditProductId;
    /**
     * Because this is an int, a missing key reads as 0, the same as an explicit 0, and the two
     * cannot be told apart.
     */
    @SerializedName("is_credit_done")
    private int goIsCreditDone;
    /**
     * Like is_credit_done, this reads as 0 when its key is missing.
     */
    @SerializedName("is_lock_supermarket")
    private int goIsLockSupermarket;
    @SerializedName("order")
    private GoAppDetailOrder goOrder;
    /**
     * This is null, not an empty list, when vip_list is absent, so code that iterates it needs a
     * null check. An empty JSON array gives an empty list.
     */
    @SerializedName("vip_list")
    private List<GoAppDetailVipList> goVipList;

    public String getKdjakjdkadk() {
        return kdjakjdkadk;
    }

    public void setKdjakjdkadk(String kdjakjdkadk) {
        this.kdjakjdkadk = kdjakjdkadk;
    }

    public String getAdjkajdka() {
        return adjkajdka;
    }

    public void setAdjkajdka(String adjkajdka) {
        this.adjkajdka = adjkajdka;
    }

    public GoAppDetailBtn getGoBtn() {
        return goBtn;
    }

    public void setGoBtn(GoAppDetailBtn goBtn) {
        this.goBtn = goBtn;
    }

    public String getGoCreditProductId() {
        return goCreditProductId;
    }

    public void setGoCreditProductId(String goCreditProductId) {
        this.goCreditProductId = goCreditProductId;
    }

    public int getGoIsCreditDone() {
        return goIsCreditDone;
    }

    public void setGoIsCreditDone(int goIsCreditDone) {
        this.goIsCreditDone = goIsCreditDone;
    }

    public int getGoIsLockSupermarket() {
        return goIsLockSupermarket;
    }

    public void setGoIsLockSupermarket(int goIsLockSupermarket) {
        this.goIsLockSupermarket = goIsLockSupermarket;
    }

    public GoAppDetailOrder getGoOrder() {
        return goOrder;
    }

    public void setGoOrder(GoAppDetailOrder goOrder) {
        this.goOrder = goOrder;
    }

    public List<GoAppDetailVipList> getGoVipList() {
        return goVipList;
    }

    public void setGoVipList(List<GoAppDetailVipList> goVipList) {
        this.goVipList = goVipList;
    }
}
