/*
 * Carries wallet figures from a JSON response through Gson field bindings. Amounts arrive and stay
 * as strings, while userType, percentage and id are boxed Integers that remain null when their
 * keys are absent. No values are computed here; any arithmetic on the balances needs the caller to
 * parse the strings first.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletDetail {

    /**
     * Kept as text exactly as the JSON gives it; no numeric parsing or validation happens here.
     */
    @SerializedName("wallet_balance")
    @Expose
    private String walletBalance;
    @SerializedName("refund_balance")
    @Expose
    private String refundBalance;
    @SerializedName("on_the_way_bal")
    @Expose
    private String onTheWayBal;

    /**
     * A boxed Integer, so callers must allow for null before unboxing.
     */
    @SerializedName("user_type")
    @Expose
    private Integer userType;
    /**
     * A whole-number Integer; any fractional percentage in the JSON will not fit this type.
     */
    @SerializedName("percentage")
    @Expose
    private Integer percentage;
    @SerializedName("payment_done")
    @Expose
    private String paymentDone;
    @SerializedName("pending_amount")
    @Expose
    private String pendingAmount;

    /**
     * Null until the JSON supplies "id" or setId is called.
     */
    @SerializedName("id")
    @Expose
    private Integer id;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getRefundBalance() {
        return refundBalance;
    }

    public void setRefundBalance(String refundBalance) {
        this.refundBalance = refundBalance;
    }

    public String getOnTheWayBal() {
        return onTheWayBal;
    }

    public void setOnTheWayBal(String onTheWayBal) {
        this.onTheWayBal = onTheWayBal;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public String getPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(String paymentDone) {
        this.paymentDone = paymentDone;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

}
