/*
 * Gson fills the change_path value of a JSON response into this bean; unlike its neighbours, it is
 * not Serializable.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

public class GoWebBean {

    @SerializedName("change_path")
    private String goChangePath;

    public String getGoChangePath() {
        return goChangePath;
    }

    public void setGoChangePath(String goChangePath) {
        this.goChangePath = goChangePath;
    }
}
