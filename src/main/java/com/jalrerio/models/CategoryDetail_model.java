/*
 * Holds one category's details as deserialized by Gson: an id plus four lists, for sub-categories,
 * records, top catalog entries and offer sliders. Each list starts empty, so a payload missing one
 * of those keys still yields an empty list rather than null, though an explicit null or a null
 * passed to a setter replaces it. Getters return the stored lists themselves.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetail_model {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category")
    @Expose
    private List<SubCategory_model> category = new ArrayList<SubCategory_model>();
    @SerializedName("record")
    @Expose
    private List<RecordModel> record = new ArrayList<RecordModel>();

    @SerializedName("top")
    @Expose
    private List<Catalog_model> top = new ArrayList<Catalog_model>();

    /**
     * Here the offer key holds a list of Slider objects, unlike the string stored under the same
     * key in Catalog_model.
     */
    @SerializedName("offer")
    @Expose
    private List<Slider> offer = new ArrayList<Slider>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SubCategory_model> getCategory() {
        return category;
    }

    public void setCategory(List<SubCategory_model> category) {
        this.category = category;
    }


    public List<Catalog_model> getTop() {
        return top;
    }

    public List<RecordModel> getRecord() {
        return record;
    }

    public void setRecord(List<RecordModel> record) {
        this.record = record;
    }

    public void setTop(List<Catalog_model> top) {
        this.top = top;
    }

    public List<Slider> getOffer() {
        return offer;
    }

    public void setOffer(List<Slider> offer) {
        this.offer = offer;
    }

}
