/*
 * Serializable holder of twenty-one String fields, each with its own getter and setter. The
 * seven-argument constructor fills only the first group, while the twenty-one-argument constructor
 * fills them all. No method checks or changes a value, so null and empty strings pass through as
 * given.
 */
package com.valneria.gogogo.gobean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Any change to the
 * fields gives a different identifier, and instances serialized before that change will no longer
 * deserialize.
 */
public class CheckHostBean implements Serializable{

    /**
     * These seven are the only fields the short constructor sets; every field declared after them
     * stays null after that constructor.
     */
    private String host;
    private String network_type;
    private String network_operator;
    private String network_operator_name;
    private String host_ip;
    private String parse_ip;
    private String parse_message;

    /**
     * These are filled from parameters eight to fourteen of the long constructor, or through their
     * setters.
     */
    private String hoxxcst;
    private String netwdork_type;
    private String netwcxxork_operator;
    private String netwoxcrk_operator_name;
    private String host_xcip;
    private String parsexcx_ip;
    private String parse_xcmessage;

    /**
     * These are filled from parameters fifteen to eighteen of the long constructor.
     */
    private String hxcost;
    private String netwxcork_type;
    private String network_xcxoperator;
    private String we;

    /**
     * These are filled from parameters nineteen to twenty-one of the long constructor.
     */
    private String hostdsdf_ip;
    private String parxcvsdse_ip;
    private String parsdsfdse_message;

    /**
     * Sets only the first seven fields and leaves the other fourteen null until their setters are
     * called.
     */
    public CheckHostBean(String host, String network_type, String network_operator, String network_operator_name, String host_ip, String parse_ip, String parse_message) {
        this.host = host;
        this.network_type = network_type;
        this.network_operator = network_operator;
        this.network_operator_name = network_operator_name;
        this.host_ip = host_ip;
        this.parse_ip = parse_ip;
        this.parse_message = parse_message;
    }

    /**
     * Assigns each of the twenty-one parameters to the field of the same name in declaration
     * order. All of them are Strings, so two swapped arguments still compile, and callers must
     * match positions exactly.
     */
    public CheckHostBean(String host, String network_type, String network_operator, String network_operator_name, String host_ip, String parse_ip, String parse_message, String hoxxcst, String netwdork_type, String netwcxxork_operator, String netwoxcrk_operator_name, String host_xcip, String parsexcx_ip, String parse_xcmessage, String hxcost, String netwxcork_type, String network_xcxoperator, String we, String hostdsdf_ip, String parxcvsdse_ip, String parsdsfdse_message) {
        this.host = host;
        this.network_type = network_type;
        this.network_operator = network_operator;
        this.network_operator_name = network_operator_name;
        this.host_ip = host_ip;
        this.parse_ip = parse_ip;
        this.parse_message = parse_message;
        this.hoxxcst = hoxxcst;
        this.netwdork_type = netwdork_type;
        this.netwcxxork_operator = netwcxxork_operator;
        this.netwoxcrk_operator_name = netwoxcrk_operator_name;
        this.host_xcip = host_xcip;
        this.parsexcx_ip = parsexcx_ip;
        this.parse_xcmessage = parse_xcmessage;
        this.hxcost = hxcost;
        this.netwxcork_type = netwxcork_type;
        this.network_xcxoperator = network_xcxoperator;
        this.we = we;
        this.hostdsdf_ip = hostdsdf_ip;
        this.parxcvsdse_ip = parxcvsdse_ip;
        this.parsdsfdse_message = parsdsfdse_message;
    }

    /**
     * Each getter and setter below pairs with one field and stores or returns the reference
     * without checks. A setter may overwrite a value set by either constructor, and setting null
     * is allowed.
     */
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getNetwork_operator() {
        return network_operator;
    }

    public void setNetwork_operator(String network_operator) {
        this.network_operator = network_operator;
    }

    public String getNetwork_operator_name() {
        return network_operator_name;
    }

    public void setNetwork_operator_name(String network_operator_name) {
        this.network_operator_name = network_operator_name;
    }

    public String getHost_ip() {
        return host_ip;
    }

    public void setHost_ip(String host_ip) {
        this.host_ip = host_ip;
    }

    public String getParse_ip() {
        return parse_ip;
    }

    public void setParse_ip(String parse_ip) {
        this.parse_ip = parse_ip;
    }

    public String getParse_message() {
        return parse_message;
    }

    public void setParse_message(String parse_message) {
        this.parse_message = parse_message;
    }

    /**
     * The accessors from here on cover fields that only the long constructor sets. On an object
     * built with the short constructor they return null until set.
     */
    public String getHoxxcst() {
        return hoxxcst;
    }

    public void setHoxxcst(String hoxxcst) {
        this.hoxxcst = hoxxcst;
    }

    public String getNetwdork_type() {
        return netwdork_type;
    }

    public void setNetwdork_type(String netwdork_type) {
        this.netwdork_type = netwdork_type;
    }

    public String getNetwcxxork_operator() {
        return netwcxxork_operator;
    }

    public void setNetwcxxork_operator(String netwcxxork_operator) {
        this.netwcxxork_operator = netwcxxork_operator;
    }

    public String getNetwoxcrk_operator_name() {
        return netwoxcrk_operator_name;
    }

    public void setNetwoxcrk_operator_name(String netwoxcrk_operator_name) {
        this.netwoxcrk_operator_name = netwoxcrk_operator_name;
    }

    public String getHost_xcip() {
        return host_xcip;
    }

    public void setHost_xcip(String host_xcip) {
        this.host_xcip = host_xcip;
    }

    public String getParsexcx_ip() {
        return parsexcx_ip;
    }

    public void setParsexcx_ip(String parsexcx_ip) {
        this.parsexcx_ip = parsexcx_ip;
    }

    public String getParse_xcmessage() {
        return parse_xcmessage;
    }

    public void setParse_xcmessage(String parse_xcmessage) {
        this.parse_xcmessage = parse_xcmessage;
    }

    public String getHxcost() {
        return hxcost;
    }

    public void setHxcost(String hxcost) {
        this.hxcost = hxcost;
    }

    public String getNetwxcork_type() {
        return netwxcork_type;
    }

    public void setNetwxcork_type(String netwxcork_type) {
        this.netwxcork_type = netwxcork_type;
    }

    public String getNetwork_xcxoperator() {
        return network_xcxoperator;
    }

    public void setNetwork_xcxoperator(String network_xcxoperator) {
        this.network_xcxoperator = network_xcxoperator;
    }

    public String getWe() {
        return we;
    }

    public void setWe(String we) {
        this.we = we;
    }

    public String getHostdsdf_ip() {
        return hostdsdf_ip;
    }

    public void setHostdsdf_ip(String hostdsdf_ip) {
        this.hostdsdf_ip = hostdsdf_ip;
    }

    public String getParxcvsdse_ip() {
        return parxcvsdse_ip;
    }

    public void setParxcvsdse_ip(String parxcvsdse_ip) {
        this.parxcvsdse_ip = parxcvsdse_ip;
    }

    public String getParsdsfdse_message() {
        return parsdsfdse_message;
    }

    public void setParsdsfdse_message(String parsdsfdse_message) {
        this.parsdsfdse_message = parsdsfdse_message;
    }
}
