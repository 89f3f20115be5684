/*
 * This is a Serializable holder for one loan product's display data, read and written only through
 * plain getters and setters. It has no Gson annotations. Most values come in pairs, such as amount
 * and amount_, and each member of a pair has its own field and accessors. Nothing in the class
 * links a name to its underscore twin. Amounts, rates and terms are kept as Strings, so callers
 * must parse them before doing arithmetic.
 */
package com.valneria.gogogo.gobean;

import java.io.Serializable;

public class GoWebLoanBean implements Serializable {

    /**
     * Each underscore field is independent of its plain partner: setting actual_amount leaves
     * actual_amount_ unchanged. Callers must set both when they want them to match.
     */
    private String actual_amount;
    private String actual_amount_;
    private String admin_amount;
    private String admin_amount_;
    private String amount;
    private String amount_;
    private String appId;
    private String appId_;

    private String interest_amount;
    private String interest_amount_;
    private String loan_term;
    private String loan_term_;
    private String openUrl;
    /**
     * These int fields start at 0, which is also a valid first index, so an unset position cannot
     * be told from position 0.
     */
    private int orderPosition;
    private int position;
    private int orderPosition_;
    private int position_;
    private String productName;
    private String productName_;
    private String product_rate;
    private String product_rate_;
    private String repay_total_amount;
    private String repay_total_amount_;
    private String url;
    private String url_;

    /**
     * These defaults apply when an instance is built with new and its setters are not called. The
     * two permission flags start true and the two limit flags start false.
     */
    private boolean isLimitTest = false;
    private boolean isShowPermission = true;
    private boolean isLimitTest_ = false;
    private boolean isShowPermission_ = true;
    /**
     * Unlike the other flags, this one has no underscore twin.
     */
    private boolean isShowContactUs = true;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getActual_amount_() {
        return actual_amount_;
    }

    public String getAdmin_amount() {
        return admin_amount;
    }

    public String getAdmin_amount_() {
        return admin_amount_;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_() {
        return amount_;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppId_() {
        return appId_;
    }

    public String getInterest_amount() {
        return interest_amount;
    }

    public String getInterest_amount_() {
        return interest_amount_;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getLoan_term_() {
        return loan_term_;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public int getOrderPosition() {
        return orderPosition;
    }

    public int getOrderPosition_() {
        return orderPosition_;
    }

    public int getPosition() {
        return position;
    }

    public int getPosition_() {
        return position_;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductName_() {
        return productName_;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public String getProduct_rate_() {
        return product_rate_;
    }

    public String getRepay_total_amount() {
        return repay_total_amount;
    }

    public String getRepay_total_amount_() {
        return repay_total_amount_;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_() {
        return url_;
    }

    /**
     * The boolean fields already begin with "is", so their getters reuse the field name and their
     * setters drop the prefix; for example, setLimitTest writes isLimitTest.
     */
    public boolean isLimitTest() {
        return isLimitTest;
    }

    public boolean isLimitTest_() {
        return isLimitTest_;
    }

    public boolean isShowContactUs() {
        return isShowContactUs;
    }

    public boolean isShowPermission() {
        return isShowPermission;
    }

    public boolean isShowPermission_() {
        return isShowPermission_;
    }

    /**
     * The setters store their argument as given, with no validation, so null and empty strings are
     * kept.
     */
    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setActual_amount_(String actual_amount_) {
        this.actual_amount_ = actual_amount_;
    }

    public void setAdmin_amount(String admin_amount) {
        this.admin_amount = admin_amount;
    }

    public void setAdmin_amount_(String admin_amount_) {
        this.admin_amount_ = admin_amount_;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_(String amount_) {
        this.amount_ = amount_;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppId_(String appId_) {
        this.appId_ = appId_;
    }

    public void setInterest_amount(String interest_amount) {
        this.interest_amount = interest_amount;
    }

    public void setInterest_amount_(String interest_amount_) {
        this.interest_amount_ = interest_amount_;
    }

    /**
     * The parameter is assigned without this., which works only because the field name isLimitTest
     * differs from the parameter name limitTest.
     */
    public void setLimitTest(boolean limitTest) {
        isLimitTest = limitTest;
    }

    public void setLimitTest_(boolean limitTest_) {
        isLimitTest_ = limitTest_;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public void setLoan_term_(String loan_term_) {
        this.loan_term_ = loan_term_;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    public void setOrderPosition_(int orderPosition_) {
        this.orderPosition_ = orderPosition_;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPosition_(int position_) {
        this.position_ = position_;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductName_(String productName_) {
        this.productName_ = productName_;
    }

    public void setProduct_rate(String product_rate) {
        this.product_rate = product_rate;
    }

    public void setProduct_rate_(String product_rate_) {
        this.product_rate_ = product_rate_;
    }

    public void setRepay_total_amount(String repay_total_amount) {
        this.repay_total_amount = repay_total_amount;
    }

    public void setRepay_total_amount_(String repay_total_amount_) {
        this.repay_total_amount_ = repay_total_amount_;
    }

    public void setShowContactUs(boolean showContactUs) {
        isShowContactUs = showContactUs;
    }

    public void setShowPermission(boolean showPermission) {
        isShowPermission = showPermission;
    }

    public void setShowPermission_(boolean showPermission_) {
        isShowPermission_ = showPermission_;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_(String url_) {
        this.url_ = url_;
    }
}
