/*
 * Holds the badge count that Gson reads from the "count" key as text; a numeric JSON value is also
 * accepted, in its string form.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * count is kept as a String, so parse it before comparing numerically.
 */
public class GoBadgeBean implements Serializable {
    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
