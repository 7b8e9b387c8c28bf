/*
 * Holds an address's name, display text and contact as Gson reads them from JSON, and each getter
 * returns null when its key is missing.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one address in an order's "address" list.
 */
public class AddressModelSupplier {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("display_address_new")
    @Expose
    private String displayAddressNew;
    /**
     * The contact is kept as a string exactly as sent, with no format check.
     */
    @SerializedName("contact")
    @Expose
    private String contact;

    public String getName() {
        return name;
    }

    public String getDisplayAddressNew() {
        return displayAddressNew;
    }

    public String getContact() {
        return contact;
    }
}
