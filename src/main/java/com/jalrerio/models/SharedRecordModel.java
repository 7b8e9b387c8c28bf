package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one day of the shared list: its date and the catalogs shared that day.
 */
public class SharedRecordModel {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Empty by default, so a day without a "data" key still iterates. date stays the server's
     * string.
     */
    @SerializedName("data")
    @Expose
    private List<Catalog_model> data = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<Catalog_model> getData() {
        return data;
    }
}
