/*
 * Gson fills the one field from the response's "guid" key, and the getter and setter read and
 * write it directly with no checks.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the guid string from the response, or null when the key is absent.
 */
public class GoGuidBean implements Serializable {
    @SerializedName("guid")
    private String guid;

    public String getGuid() {
        return guid;
    }
    public void setGuid(String guid) {
        this.guid = guid;
    }
}
