/*
 * Holds the strings that describe an application-status push as one Serializable object. The
 * message service builds it with the four-argument constructor and posts it on the
 * "GoApplyStatusEvent" LiveEventBus channel when the app is in the foreground. Values go in
 * through the constructors or setters and come back unchanged through the getters. No field is
 * validated or derived.
 */
package com.valneria.gogogo.goevent;

import java.io.Serializable;

public class GoApplyStatusEvent implements Serializable {

    private String pushType ;
    private String message;
    private String h5Url;
    private String product_id;

    /**
     * The underscored fields share the first four fields' names. Only the six- and twelve-argument
     * constructors or the setters fill them, so after the four-argument constructor they stay
     * null.
     */
    private String pushType_ ;
    private String message_;
    private String h5Url_;
    private String product_id_;

    /**
     * These four fields are set only by the twelve-argument constructor or their setters;
     * otherwise they are null.
     */
    private String pushTysdfpe_ ;
    private String sdfg;
    private String dfgfdg ;
    private String dfg;



    /**
     * Leaves every field null; the setters can fill them afterwards.
     */
    public GoApplyStatusEvent() {
    }

    public GoApplyStatusEvent(String pushType, String message, String h5Url, String product_id) {
        this.pushType = pushType;
        this.message = message;
        this.h5Url = h5Url;
        this.product_id = product_id;
    }

    /**
     * Leaves h5Url_, product_id_ and the last four fields null.
     */
    public GoApplyStatusEvent(String pushType, String message, String h5Url, String product_id, String pushType_, String message_) {
        this.pushType = pushType;
        this.message = message;
        this.h5Url = h5Url;
        this.product_id = product_id;
        this.pushType_ = pushType_;
        this.message_ = message_;
    }

    /**
     * Parameters are assigned in the order the fields are declared. All twelve are Strings, so the
     * compiler does not catch two swapped arguments.
     */
    public GoApplyStatusEvent(String pushType, String message, String h5Url, String product_id, String pushType_, String message_, String h5Url_, String product_id_, String pushTysdfpe_, String sdfg, String dfgfdg, String dfg) {
        this.pushType = pushType;
        this.message = message;
        this.h5Url = h5Url;
        this.product_id = product_id;
        this.pushType_ = pushType_;
        this.message_ = message_;
        this.h5Url_ = h5Url_;
        this.product_id_ = product_id_;
        this.pushTysdfpe_ = pushTysdfpe_;
        this.sdfg = sdfg;
        this.dfgfdg = dfgfdg;
        this.dfg = dfg;
    }

    public String getDfg() {
        return dfg;
    }

    public String getDfgfdg() {
        return dfgfdg;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getH5Url_() {
        return h5Url_;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_() {
        return message_;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_id_() {
        return product_id_;
    }

    public String getPushType() {
        return pushType;
    }

    public String getPushType_() {
        return pushType_;
    }

    public String getPushTysdfpe_() {
        return pushTysdfpe_;
    }

    public String getSdfg() {
        return sdfg;
    }

    public void setDfg(String dfg) {
        this.dfg = dfg;
    }

    public void setDfgfdg(String dfgfdg) {
        this.dfgfdg = dfgfdg;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setH5Url_(String h5Url_) {
        this.h5Url_ = h5Url_;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_(String message_) {
        this.message_ = message_;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_id_(String product_id_) {
        this.product_id_ = product_id_;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setPushType_(String pushType_) {
        this.pushType_ = pushType_;
    }

    public void setPushTysdfpe_(String pushTysdfpe_) {
        this.pushTysdfpe_ = pushTysdfpe_;
    }

    public void setSdfg(String sdfg) {
        this.sdfg = sdfg;
    }
}
