/*
 * Holds an offer's id, title, subtitle, two images and two search keywords as Gson reads them.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one offer collection. The images default to "" because callers test them with
 * isEmpty().
 */
public class OfferModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * The "" default holds only when the key is absent from the JSON. A key sent with an explicit
     * null replaces it with null.
     */
    @SerializedName("image")
    @Expose
    private String image = "";
    @SerializedName("offer_image")
    @Expose
    private String offerimage = "";
    /**
     * The two keywords are separate fields, and nothing here joins them.
     */
    @SerializedName("search_keyword_1")
    @Expose
    private String search_keyword_1;
    @SerializedName("search_keyword_2")
    @Expose
    private String search_keyword_2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getOfferimage() {
        return offerimage;
    }

    public String getSearch_keyword_1() {
        return search_keyword_1;
    }

    public String getSearch_keyword_2() {
        return search_keyword_2;
    }
}
