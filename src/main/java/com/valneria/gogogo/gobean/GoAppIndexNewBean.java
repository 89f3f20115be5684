/*
 * Holds the decoded index payload: Gson maps each JSON key named in a @SerializedName annotation
 * onto its field, turns the nested "order", "reloan", "repay" and "btn" objects into their own
 * bean types, and turns "amount_select" into a list of AmountSelect entries. Any key absent from
 * the JSON leaves its field at the Java default, so String and object fields read null and int
 * fields read 0, which a caller cannot tell apart from an explicit 0. Implementing Serializable
 * lets the whole decoded tree go through Java object serialization, provided every nested bean it
 * holds is Serializable too. Each getter and setter only reads or writes its own field.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoAppIndexNewBean implements Serializable {
    public String getPrimaryToken() {
        return primaryToken;
    }

    public String getSecondaryToken() {
        return secondaryToken;
    }

    /**
     * The same two JSON keys are also mapped in GoAppReloan, so a payload may carry this pair at
     * the top level and again inside "reloan", and each copy is filled on its own.
     */
    @SerializedName("dhajkh")
    private String primaryToken;
    @SerializedName("dajljo")
    private String secondaryToken;

    /**
     * Amounts arrive as strings rather than numbers, so any arithmetic or comparison needs a parse
     * by the caller, which must also handle null when the key is missing.
     */
    @SerializedName("amount_available")
    public String goAmountAvailable;
    /**
     * This field and several others here are public, so code can change them without going through
     * the setter; the getter and direct access return the same list reference.
     */
    @SerializedName("amount_select")
    public List<AmountSelect> goAmountSelect;
    @SerializedName("amount_select_lock")
    public int goAmountSelectLock;
    @SerializedName("amount_total")
    public String goAmountTotal;
    @SerializedName("amount_used")
    public String goAmountUsed;
    @SerializedName("order")
    private GoAppOrderBean goAppOrderBean;
    @SerializedName("btn")
    private GoAppBtn goBtn;
    @SerializedName("credit_product_id")
    private String goCreditProductId;
    @SerializedName("is_credit_done")
    private int goIsCreditDone;
    /**
     * Unlike goIsNew and goIsCreditDone, which are ints, this value is kept as a String, so
     * callers must compare it as text.
     */
    @SerializedName("is_lock_supermarket")
    public String goIsLockSupermarket;
    @SerializedName("is_new")
    public int goIsNew;
    @SerializedName("notice")
    public String goNotice;
    @SerializedName("reloan")
    private GoAppReloan goReloan;
    @SerializedName("repay")
    private GoRepayBean goRepay;
    @SerializedName("redirect_repay_tab")
    public int goRedirectRepayTab;

    public static class AmountSelect implements Serializable {

        @SerializedName("amount")
        private String goAmount;
        @SerializedName("default")
        private int goDefaultX;
        public String getAmount() {
            return goAmount;
        }

        public int getDefaultX() {
            return goDefaultX;
        }

        public void setAmount(String goAmount) {
            this.goAmount = goAmount;
        }

        public void setDefaultX(int goDefaultX) {
            this.goDefaultX = goDefaultX;
        }
    }




    public List<AmountSelect> getGoAmountSelect() {
        return goAmountSelect;
    }

    public int getGoAmountSelectLock() {
        return goAmountSelectLock;
    }

    public String getGoAmountTotal() {
        return goAmountTotal;
    }

    public String getGoAmountUsed() {
        return goAmountUsed;
    }

    public GoAppOrderBean getGoAppOrderBean() {
        return goAppOrderBean;
    }

    public GoAppBtn getGoBtn() {
        return goBtn;
    }

    public String getGoCreditProductId() {
        return goCreditProductId;
    }

    public int getGoIsCreditDone() {
        return goIsCreditDone;
    }

    public String getGoIsLockSupermarket() {
        return goIsLockSupermarket;
    }

    public int getGoIsNew() {
        return goIsNew;
    }

    public String getGoNotice() {
        return goNotice;
    }

    public int getGoRedirectRepayTab() {
        return goRedirectRepayTab;
    }

    public GoAppReloan getGoReloan() {
        return goReloan;
    }

    public GoRepayBean getGoRepay() {
        return goRepay;
    }

    public String getGoAmountAvailable() {
        return goAmountAvailable;
    }

    /**
     * Setters only assign: they neither copy lists nor validate, so the bean holds whatever
     * reference is passed, including null.
     */
    public void setPrimaryToken(String primaryToken) {
        this.primaryToken = primaryToken;
    }

    public void setSecondaryToken(String secondaryToken) {
        this.secondaryToken = secondaryToken;
    }

    public void setGoAmountAvailable(String goAmountAvailable) {
        this.goAmountAvailable = goAmountAvailable;
    }

    public void setGoAmountSelect(List<AmountSelect> goAmountSelect) {
        this.goAmountSelect = goAmountSelect;
    }

    public void setGoAmountSelectLock(int goAmountSelectLock) {
        this.goAmountSelectLock = goAmountSelectLock;
    }

    public void setGoAmountTotal(String goAmountTotal) {
        this.goAmountTotal = goAmountTotal;
    }

    public void setGoAmountUsed(String goAmountUsed) {
        this.goAmountUsed = goAmountUsed;
    }

    public void setGoAppOrderBean(GoAppOrderBean goAppOrderBean) {
        this.goAppOrderBean = goAppOrderBean;
    }

    public void setGoBtn(GoAppBtn goBtn) {
        this.goBtn = goBtn;
    }

    public void setGoCreditProductId(String goCreditProductId) {
        this.goCreditProductId = goCreditProductId;
    }

    public void setGoIsCreditDone(int goIsCreditDone) {
        this.goIsCreditDone = goIsCreditDone;
    }

    public void setGoIsLockSupermarket(String goIsLockSupermarket) {
        this.goIsLockSupermarket = goIsLockSupermarket;
    }

    public void setGoIsNew(int goIsNew) {
        this.goIsNew = goIsNew;
    }

    public void setGoNotice(String goNotice) {
        this.goNotice = goNotice;
    }

    public void setGoRedirectRepayTab(int goRedirectRepayTab) {
        this.goRedirectRepayTab = goRedirectRepayTab;
    }

    public void setGoReloan(GoAppReloan goReloan) {
        this.goReloan = goReloan;
    }

    public void setGoRepay(GoRepayBean goRepay) {
        this.goRepay = goRepay;
    }


    /**
     * Four more strings mapped from the keys shown; nothing in this class reads them beyond their
     * accessors, and like every String here they stay null when their key is absent.
     */
    @SerializedName("sdj213fk")
    private String extraFieldOne;
    @SerializedName("sdjfk")
    private String extraFieldTwo;
    @SerializedName("sdsdfdsjfk")
    private String extraFieldThree;
    @SerializedName("sdsdsfdsjfk")
    private String extraFieldFour;

    public String getExtraFieldOne() {
        return extraFieldOne;
    }

    public String getExtraFieldTwo() {
        return extraFieldTwo;
    }

    public String getExtraFieldThree() {
        return extraFieldThree;
    }

    public String getExtraFieldFour() {
        return extraFieldFour;
    }

    public void setExtraFieldOne(String extraFieldOne) {
        this.extraFieldOne = extraFieldOne;
    }

    public void setExtraFieldTwo(String extraFieldTwo) {
        this.extraFieldTwo = extraFieldTwo;
    }

    public void setExtraFieldThree(String extraFieldThree) {
        this.extraFieldThree = extraFieldThree;
    }

    public void setExtraFieldFour(String extraFieldFour) {
        this.extraFieldFour = extraFieldFour;
    }
}
