package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the tracking answer: AWB number, courier and its tracking events.
 */
public class Carrier_Model {

    @SerializedName("awb")
    @Expose
    private String awb;
    @SerializedName("carrier")
    @Expose
    private String carrier;
    /**
     * There is no default list, so when "track" is absent getTrack() returns null. Check before
     * iterating.
     */
    @SerializedName("track")
    @Expose
    private List<Track> track;

    public String getAwb() {
        return awb;
    }

    public String getCarrier() {
        return carrier;
    }

    public List<Track> getTrack() {
        return track;
    }
}
