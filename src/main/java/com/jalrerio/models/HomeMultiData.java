/*
 * Holds one home row's id, layout type, name, image, link and its list of catalogs, all filled in
 * by Gson.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one row of the home screen; viewType picks the row layout and type 2 makes a
 * banner open its link.
 */
public class HomeMultiData {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as a string, so callers compare text rather than numbers.
     */
    @SerializedName("view_type")
    @Expose
    private String viewType;
    /**
     * A missing "type" key leaves 0, the int default.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * Starts as an empty list, so getData returns that list rather than null when the key is
     * missing.
     */
    @SerializedName("data")
    @Expose
    private List<Catalog_model> data = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getViewType() {
        return viewType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public List<Catalog_model> getData() {
        return data;
    }
}
