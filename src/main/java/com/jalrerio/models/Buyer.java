/*
 * Carries a buyer's name, address, mobile number and message as read by Gson. Every field is a
 * plain string and stays null when its key is absent.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an order's buyer.
 */
public class Buyer {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("buyer_msg")
    @Expose
    private String buyer_msg;

    public String getName() {
        return name;
    }

    /**
     * The address comes as one string, not as an address object.
     */
    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBuyer_msg() {
        return buyer_msg;
    }
}
