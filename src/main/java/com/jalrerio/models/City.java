package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one city; position is the index picked in the city chooser.
 */
public class City {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Not mapped from JSON. It stays 0 until setPosition is called.
     */
    private int position;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
