/*
 * Holds the amount, order id and reason of one wallet entry, all as strings read by Gson.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one wallet history entry.
 */
public class CashbackHistory {

    /**
     * The amount stays a string, so parse it before doing arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }
}
