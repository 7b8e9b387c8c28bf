/*
 * Holds one seller manifest record as Gson reads it from JSON, with each field bound to its JSON
 * key by @SerializedName. It has no logic of its own, and every field stays null until Gson or a
 * setter fills it.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerManifest {

    /**
     * Bound to the key "mainfest_pdf" exactly as spelled there; renaming the Java field does not
     * change the mapping.
     */
    @SerializedName("mainfest_pdf")
    @Expose
    private String mainfestPdf;
    @SerializedName("manifestID")
    @Expose
    private String manifestID;
    @SerializedName("carrierName")
    @Expose
    private String carrierName;
    @SerializedName("add_utc")
    @Expose
    private String addUtc;
    /**
     * A boxed Integer, so it stays null rather than 0 when the key is missing.
     */
    @SerializedName("shipment")
    @Expose
    private Integer shipment;

    public String getMainfestPdf() {
        return mainfestPdf;
    }

    public void setMainfestPdf(String mainfestPdf) {
        this.mainfestPdf = mainfestPdf;
    }

    public String getManifestID() {
        return manifestID;
    }

    public void setManifestID(String manifestID) {
        this.manifestID = manifestID;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getAddUtc() {
        return addUtc;
    }

    public void setAddUtc(String addUtc) {
        this.addUtc = addUtc;
    }

    public Integer getShipment() {
        return shipment;
    }

    public void setShipment(Integer shipment) {
        this.shipment = shipment;
    }

}
