/*
 * Gson fills this bean from a version-check JSON response through the @SerializedName keys, and
 * the getters and setters only expose the fields. The text fields are Strings and two numeric
 * fields are ints.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoVersionBean implements Serializable {

    public String getDajdkadnak() {
        return dajdkadnak;
    }

    public String getDetail() {
        return detail;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getLdalnamj() {
        return ldalnamj;
    }

    /**
     * For both int fields, an absent key leaves 0, which cannot be told apart from a real 0 sent
     * by the server.
     */
    public int getMethod() {
        return method;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_num() {
        return version_num;
    }

    public void setDajdkadnak(String dajdkadnak) {
        this.dajdkadnak = dajdkadnak;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public void setLdalnamj(String ldalnamj) {
        this.ldalnamj = ldalnamj;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }

    @SerializedName("ajhdbjhab")
    private String dajdkadnak;
    @SerializedName("detail")
    private String detail;
    @SerializedName("down_url")
    private String down_url;
    /**
     * It shares the key dakkndkaj with the field of the same name in GoUserInfoBean.
     */
    @SerializedName("dakkndkaj")
    private String ldalnamj;
    @SerializedName("method")
    private int method;
    @SerializedName("title")
    private String title;
    @SerializedName("version_name")
    private String version_name;
    /**
     * Gson parses this key as an int, so a non-numeric value such as "1.2" fails the whole parse
     * instead of leaving the field unset.
     */
    @SerializedName("version_num")
    private int version_num;

}
