/*
 * Holds a supplier's name and rating as read by Gson.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an order's supplier.
 */
public class Supplier {

    @SerializedName("supplier_name")
    @Expose
    private String supplierName;
    /**
     * The rating is a float, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("supplier_rating")
    @Expose
    private float supplierRating;

    public String getSupplierName() {
        return supplierName;
    }

    public float getSupplierRating() {
        return supplierRating;
    }
}
