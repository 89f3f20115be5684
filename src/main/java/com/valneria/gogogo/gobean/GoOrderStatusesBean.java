/*
 * Holds one order-status entry that Gson reads from JSON: a badge, a label, a redirect address, an
 * integer value and two more integers. Gson writes the fields directly by the keys in the
 * annotations and does not call the setters while parsing.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoOrderStatusesBean implements Serializable {

    @SerializedName("badge")
    private GoBadgeBean goBadge;
    @SerializedName("label")
    private String goLabel;
    @SerializedName("redirect_url")
    private String goRedirectUrl;
    /**
     * A missing value key leaves this at 0, which callers cannot tell apart from a 0 the server
     * sent.
     */
    @SerializedName("value")
    private int goValue;
    
    /**
     * These field names differ from their JSON keys. Renaming a field is harmless, but editing a
     * key string stops Gson from filling the field, and a missing key reads as 0.
     */
    @SerializedName("dkakdja")
    private int kjdnakn;
    @SerializedName("dnkjdand")
    private int hdkakakd;


    public GoBadgeBean getBadge() {
        return goBadge;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    public int getHdkakakd() {
        return hdkakakd;
    }

    public String getLabel() {
        return goLabel;
    }

    public String getRedirectUrl() {
        return goRedirectUrl;
    }

    public int getValue() {
        return goValue;
    }

    public void setBadge(GoBadgeBean badge) {
        this.goBadge = badge;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setLabel(String label) {
        this.goLabel = label;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.goRedirectUrl = redirectUrl;
    }

    public void setValue(int value) {
        this.goValue = value;
    }
}
