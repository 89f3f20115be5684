/*
 * Holds a String and a Long with no Gson annotations, so any JSON mapping uses the field names
 * themselves. The Long getter can return null.
 */
package com.valneria.gogogo.gobean;

import java.io.Serializable;

public class GoShotViewBean implements Serializable {
    private String dkjandjkn;
    private Long kdajdbjhsb;

    public String getDkjandjkn() {
        return dkjandjkn;
    }

    public Long getKdajdbjhsb() {
        return kdajdbjhsb;
    }

    public void setDkjandjkn(String dkjandjkn) {
        this.dkjandjkn = dkjandjkn;
    }

    public void setKdajdbjhsb(Long kdajdbjhsb) {
        this.kdajdbjhsb = kdajdbjhsb;
    }
}
