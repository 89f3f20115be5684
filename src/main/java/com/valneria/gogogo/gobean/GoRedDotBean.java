/*
 * Gson fills two int fields, the user object and a list of order statuses from the response. The
 * getters and setters pass each field through unchanged.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoRedDotBean implements Serializable {

    /**
     * When the key is missing from the JSON, Gson leaves this field at its default of 0, so a 0
     * can't be told apart from an absent key. The same holds for kjdnakn.
     */
    @SerializedName("dnkjdand")
    private int hdkakakd;
    @SerializedName("dkakdja")
    private int kjdnakn;
    /**
     * Java serialization of this object also needs the user object's class to be Serializable, or
     * it throws NotSerializableException.
     */
    @SerializedName("user")
    private GoUserInfoBean goUser;
    /**
     * This is null when the key is absent. Each GoOrderStatusesBean element carries its own label,
     * value and redirect URL.
     */
    @SerializedName("order_statuses_show_user")
    private List<GoOrderStatusesBean> goOrderStatusesShowUser;


    public int getHdkakakd() {
        return hdkakakd;
    }

    public int getKjdnakn() {
        return kjdnakn;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean. The
     * result may be null.
     */
    public List<GoOrderStatusesBean> getOrderStatusesShowUser() {
        return goOrderStatusesShowUser;
    }

    public GoUserInfoBean getUser() {
        return goUser;
    }

    public void setHdkakakd(int hdkakakd) {
        this.hdkakakd = hdkakakd;
    }

    public void setKjdnakn(int kjdnakn) {
        this.kjdnakn = kjdnakn;
    }

    /**
     * Keeps the caller's list reference as is. A later change to that list shows here too.
     */
    public void setOrderStatusesShowUser(List<GoOrderStatusesBean> orderStatusesShowUser) {
        this.goOrderStatusesShowUser = orderStatusesShowUser;
    }

    public void setUser(GoUserInfoBean user) {
        this.goUser = user;
    }

}
