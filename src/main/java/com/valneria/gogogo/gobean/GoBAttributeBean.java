/*
 * Describes the button attribute object that GoIBean holds under "buttonAttribute": ints for cap
 * status, product type and style, plus message, tips and jump URL strings. The ints read 0 when
 * their key is missing, so a missing value cannot be told from an explicit 0. The JSON keys "msg"
 * and "style" land in fields named message and buttonStyle, so the Java names differ from the wire
 * names.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoBAttributeBean implements Serializable {
    @SerializedName("cap_status")
    private int capStatus;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("msg")
    private String message;
    @SerializedName("product_type")
    private int productType;
    @SerializedName("style")
    private int buttonStyle;
    @SerializedName("tips")
    private String tips;

    public String getMessage() {
        return message;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTips() {
        return tips;
    }

    public int getCapStatus() {
        return capStatus;
    }

    public int getProductType() {
        return productType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setCapStatus(int capStatus) {
        this.capStatus = capStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
