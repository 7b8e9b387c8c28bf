package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one slider image; defaults to "" because callers test it with isEmpty().
 */
public class Slider {

    /**
     * An explicit JSON null still overrides this default.
     */
    @SerializedName("image")
    @Expose
    private String image = "";

    public String getImage() {
        return image;
    }
}
