/*
 * Gson-mapped group of amounts, a term and an expiry value, all kept as the raw strings the server
 * sends. Nothing here parses numbers or rounds values, so callers convert them where needed.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoAppDetailInfoBean implements Serializable {

    /**
     * The amounts are Strings, not numbers. If the server sends a JSON number such as 1500, Gson
     * stores it as the text "1500", so both numeric and string values are accepted. Any arithmetic
     * needs an explicit parse by the caller, and that parse must handle null.
     */
    @SerializedName("actual_amount")
    private String goActualAmount;
    @SerializedName("admin_amount")
    private String goAdminAmount;
    @SerializedName("application_amount")
    private String goApplicationAmount;
    /**
     * The expiry is also plain text in whatever format the server sends; nothing here parses it.
     */
    @SerializedName("expiry_time")
    private String goExpiryTime;
    @SerializedName("loan_term")
    private String goLoanTerm;
    @SerializedName("repay_amount")
    private String goRepayAmount;

    public String getGoActualAmount() {
        return goActualAmount;
    }

    public void setGoActualAmount(String goActualAmount) {
        this.goActualAmount = goActualAmount;
    }

    public String getGoAdminAmount() {
        return goAdminAmount;
    }

    public void setGoAdminAmount(String goAdminAmount) {
        this.goAdminAmount = goAdminAmount;
    }

    public String getGoApplicationAmount() {
        return goApplicationAmount;
    }

    public void setGoApplicationAmount(String goApplicationAmount) {
        this.goApplicationAmount = goApplicationAmount;
    }

    public String getGoExpiryTime() {
        return goExpiryTime;
    }

    public void setGoExpiryTime(String goExpiryTime) {
        this.goExpiryTime = goExpiryTime;
    }

    public String getGoLoanTerm() {
        return goLoanTerm;
    }

    public void setGoLoanTerm(String goLoanTerm) {
        this.goLoanTerm = goLoanTerm;
    }

    public String getGoRepayAmount() {
        return goRepayAmount;
    }

    public void setGoRepayAmount(String goRepayAmount) {
        this.goRepayAmount = goRepayAmount;
    }
}
