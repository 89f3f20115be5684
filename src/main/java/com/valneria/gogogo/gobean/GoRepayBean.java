/*
 * Gson maps the response's "tips", "msg" and "url" keys onto djsajT, sahdjkM and skadkjjU. Each
 * getter and setter pair passes its field through unchanged, and a key absent from the response
 * leaves its field null.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoRepayBean implements Serializable{

    @SerializedName("tips")
    private String djsajT;
    @SerializedName("msg")
    private String sahdjkM;
    @SerializedName("url")
    private String skadkjjU;

    public String getDjsajT() {
        return djsajT;
    }

    public void setDjsajT(String djsajT) {
        this.djsajT = djsajT;
    }

    public String getSahdjkM() {
        return sahdjkM;
    }

    public void setSahdjkM(String sahdjkM) {
        this.sahdjkM = sahdjkM;
    }

    public String getSkadkjjU() {
        return skadkjjU;
    }

    public void setSkadkjjU(String skadkjjU) {
        this.skadkjjU = skadkjjU;
    }
}
