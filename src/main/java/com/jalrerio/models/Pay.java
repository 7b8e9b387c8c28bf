/*
 * Holds the payment breakdown that Gson reads from JSON, keyed by each field's @SerializedName,
 * and adds nothing beyond getters and setters. Every field except payLabel has an initializer, so
 * a key missing from the response leaves an empty string or 0 instead of null. An explicit JSON
 * null still sets the field to null. Unlike OrderModel, this class is not Parcelable.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every amount here is a String, so callers must parse it themselves. An empty string left by a
 * missing key makes Integer.parseInt or Double.parseDouble throw NumberFormatException, so check
 * for empty before parsing.
 */
public class Pay {

    /**
     * This is the only field without a default, so getPayLabel returns null when pay_label is
     * absent from the response.
     */
    @Expose
    @SerializedName("pay_label")
    private String payLabel;

    @Expose
    @SerializedName("shipping")
    private String shipping = "";

    @Expose
    @SerializedName("cod")
    private String cod = "";

    @Expose
    @SerializedName("discount_amount")
    private String discountAmount = "";

    @Expose
    @SerializedName("base_price")
    private String basePrice = "";

    @Expose
    @SerializedName("product_price")
    private String product_price = "";

    @Expose
    @SerializedName("my_earning")
    private String myEarning = "";

    @Expose
    @SerializedName("earning")
    private String earning = "";

    @Expose
    @SerializedName("tcs")
    private String tcs = "";

    @Expose
    @SerializedName("comission")
    private String comission = "";

    @Expose
    @SerializedName("gst")
    private String gst = "";

    @Expose
    @SerializedName("pently")
    private String pently = "";

    @Expose
    @SerializedName("refund")
    private String refund = "";


    @Expose
    @SerializedName("payment_message")
    private String payment_message = "";

    @Expose
    @SerializedName("supplier_get")
    private String supplier_get = "";

    @Expose
    @SerializedName("settlement_amount")
    private String settlement_amount = "";

    @Expose
    @SerializedName("wallet_type")
    private String wallet_type = "";

    /**
     * This is an Integer that defaults to 0, not a String. Comparing it as an int unboxes it,
     * which throws if the response sent an explicit null.
     */
    @Expose
    @SerializedName("wallet_use")
    private Integer wallet_use = 0;

    @Expose
    @SerializedName("coupon_code")
    private String coupon_code = "";

    /**
     * Follows the same rule as wallet_use: it defaults to 0 when the key is absent, but a JSON
     * null leaves it null.
     */
    @Expose
    @SerializedName("buyer_pay")
    private Integer buyer_pay = 0;

    @Expose
    @SerializedName("message")
    private String message = "";

    /**
     * Reads the same rc_reason key as OrderModel.rcReason, but it is a separate field on a
     * separate object, so one is not kept in step with the other.
     */
    @Expose
    @SerializedName("rc_reason")
    private String rc_reason = "";


    /**
     * The accessors do no parsing or validation. A setter given null replaces the empty-string
     * default, and later getters then return null.
     */
    public String getPayLabel() {
        return payLabel;
    }

    public void setPayLabel(String payLabel) {
        this.payLabel = payLabel;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getMyEarning() {
        return myEarning;
    }

    public void setMyEarning(String myEarning) {
        this.myEarning = myEarning;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getTcs() {
        return tcs;
    }

    public void setTcs(String tcs) {
        this.tcs = tcs;
    }

    public String getComission() {
        return comission;
    }

    public void setComission(String comission) {
        this.comission = comission;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getPently() {
        return pently;
    }

    public void setPently(String pently) {
        this.pently = pently;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getSupplier_get() {
        return supplier_get;
    }

    public void setSupplier_get(String supplier_get) {
        this.supplier_get = supplier_get;
    }

    public String getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(String settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public String getWallet_type() {
        return wallet_type;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }

    public Integer getWallet_use() {
        return wallet_use;
    }

    public void setWallet_use(Integer wallet_use) {
        this.wallet_use = wallet_use;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getPayment_message() {
        return payment_message;
    }

    public void setPayment_message(String payment_message) {
        this.payment_message = payment_message;
    }

    public Integer getBuyer_pay() {
        return buyer_pay;
    }

    public void setBuyer_pay(Integer buyer_pay) {
        this.buyer_pay = buyer_pay;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRc_reason() {
        return rc_reason;
    }

    public void setRc_reason(String rc_reason) {
        this.rc_reason = rc_reason;
    }

    /**
     * earning and my_earning are distinct JSON keys, so getEarning and getMyEarning can return
     * different values.
     */
    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }
}
