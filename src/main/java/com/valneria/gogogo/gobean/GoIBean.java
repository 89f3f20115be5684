/*
 * Maps one product entry into mostly string fields for identity, naming, pricing, score and
 * display text, plus a nested Tags object and a GoBAttributeBean. Gson fills fields by key, so
 * Java names can differ from wire names: "id" lands in itemId while its accessors keep the names
 * getId and setId. maxLoanCycle is the only int and reads 0 when absent; every other field is left
 * null when its key is missing.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoIBean implements Serializable {
    public GoBAttributeBean getButtonAttribute() {
        return buttonAttribute;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns itemId, filled from "id"; productId is a separate field read from "product_id", so
     * the two identifiers are not interchangeable.
     */
    public String getId() {
        return itemId;
    }

    public String getInterestRateUnit() {
        return interestRateUnit;
    }

    public String getReloanLabel() {
        return reloanLabel;
    }

    public Tags getTags() {
        return tags;
    }

    public int getMaxLoanCycle() {
        return maxLoanCycle;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getProductId() {
        return productId;
    }

    public String getSafeTips() {
        return safeTips;
    }

    public String getSpecialText() {
        return specialText;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Holds the "tags" object as a content string and an icon string; a missing "tags" key leaves
     * the outer tags field null, so callers must check it before using these getters.
     */
    public static class Tags {
        public String getGoContent() {
            return goContent;
        }

        public String getGoIcon() {
            return goIcon;
        }

        @SerializedName("content")
        private String goContent;
        @SerializedName("icon")
        private String goIcon;

        public void setGoContent(String goContent) {
            this.goContent = goContent;
        }

        public void setGoIcon(String goIcon) {
            this.goIcon = goIcon;
        }

    }

    @SerializedName("id")
    private String itemId;

    /**
     * This key is camel-case on the wire, and Gson matches names exactly, so the annotation must
     * keep this spelling or the field stays null.
     */
    @SerializedName("buttonAttribute")
    private GoBAttributeBean buttonAttribute;
    /**
     * Price, score and rate values stay strings, so formatting or comparison needs a parse by the
     * caller.
     */
    @SerializedName("price_max")
    private String priceMax;

    @SerializedName("price_unit")
    private String priceUnit;
    @SerializedName("product_id")
    private String productId;

    @SerializedName("safe_tips")
    private String safeTips;

    @SerializedName("special_text")
    private String specialText;
    @SerializedName("total_score")
    private String totalScore;

    @SerializedName("icon")
    private String icon;
    @SerializedName("interest_rate_unit")
    private String interestRateUnit;
    @SerializedName("reloan_label")
    private String reloanLabel;
    @SerializedName("tags")
    private Tags tags;
    /**
     * A missing key leaves 0 here, the same value as an explicit 0.
     */
    @SerializedName("max_loan_cycle")
    private int maxLoanCycle;
    @SerializedName("name")
    private String name;
    @SerializedName("package_name")
    private String packageName;

    /**
     * Setters only assign; nothing here checks values or keeps the fields consistent with each
     * other.
     */
    public void setButtonAttribute(GoBAttributeBean buttonAttribute) {
        this.buttonAttribute = buttonAttribute;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String itemId) {
        this.itemId = itemId;
    }

    public void setInterestRateUnit(String interestRateUnit) {
        this.interestRateUnit = interestRateUnit;
    }

    public void setReloanLabel(String reloanLabel) {
        this.reloanLabel = reloanLabel;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setMaxLoanCycle(int maxLoanCycle) {
        this.maxLoanCycle = maxLoanCycle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSafeTips(String safeTips) {
        this.safeTips = safeTips;
    }

    public void setSpecialText(String specialText) {
        this.specialText = specialText;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
