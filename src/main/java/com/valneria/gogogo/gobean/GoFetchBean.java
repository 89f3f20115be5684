/*
 * Holds only the "keywords" list of strings decoded by Gson; unlike its neighbours it does not
 * implement Serializable, and the list reads null when the key is absent.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoFetchBean {
    public List<String> getGoKeywords() {
        return goKeywords;
    }

    @SerializedName("keywords")
    private List<String> goKeywords;

    public void setGoKeywords(List<String> goKeywords) {
        this.goKeywords = goKeywords;
    }
}
