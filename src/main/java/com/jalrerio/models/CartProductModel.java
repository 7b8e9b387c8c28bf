/*
 * Holds one cart line as Gson maps it from JSON, and moves it between Android components as a
 * Parcelable. Gson fills the annotated fields through the public no-arg constructor, so keys
 * missing from the JSON keep their initial values, mostly empty strings. For parcelling,
 * writeToParcel writes the fields in a fixed sequence. The protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that sequence. Prices and amounts stay strings
 * throughout, while qty and my_earning are boxed integers preceded by a presence byte.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProductModel implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances, and it delegates to the
     * Parcel constructor. newArray returns an array whose slots are all null.
     */
    public static final Creator<CartProductModel> CREATOR = new Creator<CartProductModel>() {
        @Override
        public CartProductModel createFromParcel(Parcel in) {
            return new CartProductModel(in);
        }

        @Override
        public CartProductModel[] newArray(int size) {
            return new CartProductModel[size];
        }
    };

    @SerializedName("item_id")
    public String item_id = "";
    @SerializedName("name")
    public String name = "";
    /**
     * Unlike its neighbours, pic has no initializer, so it stays null when the JSON has no
     * thumbnail key.
     */
    @SerializedName("thumbnail")
    public String pic;
    @SerializedName("primary_price")
    public String primary_price = "";
    @SerializedName("selling_price")
    public String selling_price = "";
    @SerializedName("amount")
    public String amount = "";
    @SerializedName("product_id")
    public String product_id = "";
    @SerializedName("base_price")
    public String base_price = "";
    /**
     * Defaults to 0 when the JSON has no qty. It can still become null after unparcelling or
     * through setQty, so callers that unbox it must check first.
     */
    @SerializedName("qty")
    public Integer qty = 0;
    /**
     * Boxed; the parcel code writes a null marker before it, as for qty.
     */
    @SerializedName("my_earning")
    public Integer my_earning = 0;

    /**
     * off, offer and market_price start as null. The other private fields start empty, and all of
     * them are reached only through their accessors.
     */
    @Expose
    @SerializedName("off")

    private String off;
    @Expose
    @SerializedName("extra_text")

    private String extra_text = "";
    @Expose
    @SerializedName("cod_text")

    private String cod_text = "";
    @Expose
    @SerializedName("market_string")

    private String market_string = "";

    @Expose
    @SerializedName("ship_available")

    private String ship_available = "";

    @Expose
    @SerializedName("ship_msg")

    private String ship_msg = "";
    @Expose
    @SerializedName("offer")

    private String offer;

    @Expose
    @SerializedName("market_price")
    private String market_price;
    @Expose
    @SerializedName("size")
    private String size = "";

    @Expose
    @SerializedName("cod_status")
    private String cod_status = "";

    @Expose
    @SerializedName("shipping_charges")
    private String shipping_charges = "";

    @Expose
    @SerializedName("premium_status")
    private String premium_status = "";


    /**
     * Gson uses this constructor, so the field initializers run before JSON values are applied.
     * Without it, Gson would allocate instances without running a constructor, and the "" and 0
     * defaults would be lost.
     */
    public CartProductModel() {
    }

    /**
     * Reads in the same order writeToParcel writes. Adding, removing or reordering a field on only
     * one side shifts every later read and yields wrong values. readString returns null where null
     * was written, so the "" defaults do not survive a null round trip.
     */
    protected CartProductModel(Parcel in) {
        item_id = in.readString();
        name = in.readString();
        pic = in.readString();
        primary_price = in.readString();
        selling_price = in.readString();
        amount = in.readString();
        product_id = in.readString();
        base_price = in.readString();
        // Presence byte: 0 means null, and anything else means an int follows. For example, qty 3
        // was written as byte 1 followed by int 3.
        if (in.readByte() == 0) {
            qty = null;
        } else {
            qty = in.readInt();
        }
        if (in.readByte() == 0) {
            my_earning = null;
        } else {
            my_earning = in.readInt();
        }
        // cod_status is read right after cod_text, which differs from declaration order. Only the
        // match with writeToParcel matters.
        off = in.readString();
        extra_text = in.readString();
        cod_text = in.readString();
        cod_status = in.readString();
        offer = in.readString();
        market_price = in.readString();
        market_string = in.readString();

        ship_available = in.readString();
        ship_msg = in.readString();
        size = in.readString();
        // These two are the last reads. A new field must be appended at this same point here and
        // in writeToParcel.
        shipping_charges=in.readString();
        premium_status=in.readString();

    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }


    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrimary_price() {
        return primary_price;
    }

    public void setPrimary_price(String primary_price) {
        this.primary_price = primary_price;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getBase_price() {
        return base_price;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    /**
     * May return null after unparcelling, even though the field starts at 0.
     */
    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getExtra_text() {
        return extra_text;
    }

    public void setExtra_text(String extra_text) {
        this.extra_text = extra_text;
    }

    public String getCod_text() {
        return cod_text;
    }

    public void setCod_text(String cod_text) {
        this.cod_text = cod_text;
    }

    public String getMarket_string() {
        return market_string;
    }

    public void setMarket_string(String market_string) {
        this.market_string = market_string;
    }

    public String getShip_available() {
        return ship_available;
    }

    public void setShip_available(String ship_available) {
        this.ship_available = ship_available;
    }

    public String getShip_msg() {
        return ship_msg;
    }

    public void setShip_msg(String ship_msg) {
        this.ship_msg = ship_msg;
    }

    public Integer getMy_earning() {
        return my_earning;
    }

    public void setMy_earning(Integer my_earning) {
        this.my_earning = my_earning;
    }

    public String getCod_status() {
        return cod_status;
    }

    public void setCod_status(String cod_status) {
        this.cod_status = cod_status;
    }

    public String getShipping_charges() {
        return shipping_charges;
    }

    public void setShipping_charges(String shipping_charges) {
        this.shipping_charges = shipping_charges;
    }


    public String getPremium_status() {
        return premium_status;
    }

    public void setPremium_status(String premium_status) {
        this.premium_status = premium_status;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(item_id);
        parcel.writeString(name);
        parcel.writeString(pic);
        parcel.writeString(primary_price);
        parcel.writeString(selling_price);
        parcel.writeString(amount);
        parcel.writeString(product_id);
        parcel.writeString(base_price);
        // A null Integer cannot be passed to writeInt, since unboxing it would throw. A 0/1 marker
        // byte records whether a value follows.
        if (qty == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(qty);
        }
        if (my_earning == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(my_earning);
        }
        // Strings follow with cod_status directly after cod_text, mirroring the order the Parcel
        // constructor reads.
        parcel.writeString(off);
        parcel.writeString(extra_text);
        parcel.writeString(cod_text);
        parcel.writeString(cod_status);
        parcel.writeString(offer);
        parcel.writeString(market_price);
        parcel.writeString(market_string);
        parcel.writeString(ship_available);
        parcel.writeString(ship_msg);
        parcel.writeString(size);
        parcel.writeString(shipping_charges);
        parcel.writeString(premium_status);
    }
}
