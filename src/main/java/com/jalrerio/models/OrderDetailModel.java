/*
 * Holds the details of one order as Gson deserializes them: the product, buyer, payment, supplier
 * and supplier addresses, plus support, tracking, return and review text. It only stores values,
 * and nothing here checks that the fields agree with each other. Several fields start non-null so
 * a missing key does not leave them null, though an explicit JSON null still does.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel {

    /**
     * Starts as a fresh OrderModel, so getProduct returns an object even when the payload has no
     * product key; buyer, pay and supplier have no default and stay null in that case.
     */
    @SerializedName("product")
    @Expose
    private OrderModel product = new OrderModel();
    @SerializedName("buyer")
    @Expose
    private Buyer buyer;
    @SerializedName("support_msg")
    @Expose
    private String support_msg;
    @SerializedName("support_no")
    @Expose
    private String support_no;
    @SerializedName("track_code")
    @Expose
    private String trackCode;
    @SerializedName("track_msg")
    @Expose
    private String trackMsg;
    /**
     * Defaults to an empty string, as do awbNo, order_type, rating and comment, so isEmpty checks
     * or string concatenation need no null guard unless null arrives explicitly.
     */
    @SerializedName("track_url")
    @Expose
    private String track_url = "";

    @SerializedName("pay")
    @Expose
    private Pay pay;
    @SerializedName("supplier")
    @Expose
    private Supplier supplier;
    @SerializedName("address")
    @Expose
    private List<AddressModelSupplier> address = new ArrayList<AddressModelSupplier>();
    /**
     * Read from its own key and never derived from the address list, so it can differ from
     * getAddress().size().
     */
    @SerializedName("address_count")
    @Expose
    private Integer address_count;


    /**
     * Kept as the string the payload sends rather than as a boolean, so reading it as a flag means
     * comparing strings.
     */
    @SerializedName("is_return_applicable")
    @Expose
    private String isReturnApplicable;

    /**
     * The key is matched exactly as written, so the annotation must keep that spelling for the
     * value to be read.
     */
    @SerializedName("retrun_text")
    @Expose
    private String retrunText;

    @SerializedName("awbNo")
    @Expose
    private String awbNo="";


    @SerializedName("order_type")
    @Expose
    private String orderType="";

    /**
     * Rating is held as a string, so any numeric use requires parsing.
     */
    @SerializedName("rating")
    @Expose
    private String rating="";

    @SerializedName("comment")
    @Expose
    private String comment="";


    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIsReturnApplicable() {
        return isReturnApplicable;
    }

    public void setIsReturnApplicable(String isReturnApplicable) {
        this.isReturnApplicable = isReturnApplicable;
    }

    public String getRetrunText() {
        return retrunText;
    }

    public void setRetrunText(String retrunText) {
        this.retrunText = retrunText;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }



    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }


    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public String getTrackMsg() {
        return trackMsg;
    }

    public void setTrackMsg(String trackMsg) {
        this.trackMsg = trackMsg;
    }

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    public OrderModel getProduct() {
        return product;
    }

    public void setProduct(OrderModel product) {
        this.product = product;
    }

    public Buyer getBuyer() {
        return buyer;
    }

    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
    }

    public String getSupport_no() {
        return support_no;
    }

    public void setSupport_no(String support_no) {
        this.support_no = support_no;
    }

    public String getSupport_msg() {
        return support_msg;
    }

    public void setSupport_msg(String support_msg) {
        this.support_msg = support_msg;
    }

    public Integer getAddress_count() {
        return address_count;
    }

    public void setAddress_count(Integer address_count) {
        this.address_count = address_count;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order's addresses.
     */
    public List<AddressModelSupplier> getAddress() {
        return address;
    }

    public void setAddress(List<AddressModelSupplier> address) {
        this.address = address;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
