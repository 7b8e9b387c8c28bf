/*
 * Holds a promo code, picture, discount and message read by Gson, and can be written to and
 * rebuilt from a Parcel. The Parcel constructor reads the four fields in the order writeToParcel
 * writes them.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a promo code, handed back from PromoActivity as the "model" extra.
 */
public class PromoModel implements Parcelable {

    @SerializedName("coupon_code")
    @Expose
    private String coupon_code;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Empty constructor for building an instance without a parcel; all fields start as null or 0.
     */
    public PromoModel() {
    }

    /**
     * The order must match writeToParcel: coupon_code, pic, discount, msg. A swap would put
     * strings in the wrong fields or misread the int.
     */
    protected PromoModel(Parcel in) {
        coupon_code = in.readString();
        pic = in.readString();
        discount = in.readInt();
        msg = in.readString();
    }

    public static final Creator<PromoModel> CREATOR = new Creator<PromoModel>() {
        @Override
        public PromoModel createFromParcel(Parcel in) {
            return new PromoModel(in);
        }

        @Override
        public PromoModel[] newArray(int size) {
            return new PromoModel[size];
        }
    };

    public String getCoupon_code() {
        return coupon_code;
    }

    /**
     * This is the only setter, so the code is the one field a caller can change after parsing.
     */
    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getPic() {
        return pic;
    }

    public int getDiscount() {
        return discount;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coupon_code);
        dest.writeString(pic);
        dest.writeInt(discount);
        dest.writeString(msg);
    }
}
