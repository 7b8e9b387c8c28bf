/*
 * Wraps the "record" array from a JSON response as a list of SharedRecordModel. The list starts
 * empty, so a missing key yields no records rather than null.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SharedModel {

    @SerializedName("record")
    @Expose
    private List<SharedRecordModel> record = new ArrayList<>();

    public List<SharedRecordModel> getRecord() {
        return record;
    }

    public void setRecord(List<SharedRecordModel> record) {
        this.record = record;
    }
}
