package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target of one entry of the category screen's "record" list; its rows are shown by
 * SubCategoryMultiAdapter as a title over a horizontal list of its catalogs.
 */
public class CategoryPOJO {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Starts empty, so a missing "data" key still gives a list. An explicit JSON null replaces it
     * with null.
     */
    @SerializedName("data")
    @Expose
    private List<Catalog_model> data = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Catalog_model> getData() {
        return data;
    }
}
