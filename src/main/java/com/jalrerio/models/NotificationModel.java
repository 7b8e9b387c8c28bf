/*
 * Holds a notification's title, description and image, each a string read by Gson and null when
 * its key is absent.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification.
 */
public class NotificationModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * The image value is kept as given, and nothing here checks its form.
     */
    @SerializedName("img")
    @Expose
    private String img;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
