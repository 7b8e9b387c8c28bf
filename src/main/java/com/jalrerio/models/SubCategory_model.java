package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sub-category; offer marks one built from an offer.
 */
public class SubCategory_model {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Not mapped from JSON. It is false unless setOffer(true) is called.
     */
    private boolean offer;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer(boolean offer) {
        this.offer = offer;
    }
}
