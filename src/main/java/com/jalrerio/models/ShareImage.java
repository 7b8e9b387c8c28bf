package com.jalrerio.models;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image entry for sharing, built either from an image string or from an in-memory Bitmap. It
 * implements Serializable; the Bitmap field is transient, so it is not serialized.
 */
public class ShareImage implements Serializable{
    @SerializedName("image")
    @Expose
    private String image = "";
    @SerializedName("product_code")
    @Expose
    private String product_code="";

    /**
     * Transient, so Gson skips it; it is set only through the constructor or setImage.
     */
    private transient Bitmap bitmap;

    public ShareImage(String image, String product_code) {
        this.image = image;
        this.product_code = product_code;
    }

    public ShareImage(String product_code, Bitmap bitmap) {
        this.product_code = product_code;
        this.bitmap = bitmap;
    }

    /**
     * Accessor names differ from field names: getUrl returns image, getImageCode returns
     * product_code and getImage returns the Bitmap.
     */
    public String getUrl() {
        return image;
    }

    public void setUrl(String image) {
        this.image = image;
    }

    public String getImageCode() {
        return product_code;
    }

    public void setImageCode(String product_code) {
        this.product_code = product_code;
    }

    public Bitmap getImage() {
        return bitmap;
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
