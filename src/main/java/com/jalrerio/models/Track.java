/*
 * Holds one tracking entry deserialized by Gson. The JSON keys "lable_name" and "comments" map to
 * lableName and comment, so the Java names and the keys differ.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Track {

    @SerializedName("lable_name")
    @Expose
    private String lableName;
    @SerializedName("label_address")
    @Expose
    private String labelAddress;
    @SerializedName("label_date")
    @Expose
    private String labelDate;
    /**
     * Filled from the plural key "comments", although the field and its accessors use the singular
     * name.
     */
    @SerializedName("comments")
    @Expose
    private String comment;

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getLabelAddress() {
        return labelAddress;
    }

    public void setLabelAddress(String labelAddress) {
        this.labelAddress = labelAddress;
    }

    public String getLabelDate() {
        return labelDate;
    }

    public void setLabelDate(String labelDate) {
        this.labelDate = labelDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
