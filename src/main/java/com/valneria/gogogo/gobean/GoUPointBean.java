/*
 * Holds a single int read from the red_point key.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 红点
 */
public class GoUPointBean implements Serializable {

    /**
     * Reads 0 when red_point is absent, which looks the same as a sent 0.
     */
    @SerializedName("red_point")
    private int ewihsna;

    public int getEwihsna() {
        return ewihsna;
    }

    public void setEwihsna(int ewihsna) {
        this.ewihsna = ewihsna;
    }
}
