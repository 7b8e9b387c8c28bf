/*
 * Maps one catalog entry from JSON through Gson, with each field bound to the key named in its
 * SerializedName annotation, and exposes every field through a plain getter and setter pair.
 * Identity rests on the id alone: equals compares ids, so an instance made with only an id can
 * stand in for a full entry when searching a list. Several fields start with a non-null default,
 * so an entry built without those keys still reads as zero, an empty string or an empty list. The
 * class is Serializable and keeps no state beyond its fields.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Catalog_model implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Bound to the JSON key selling_price, not to a key matching the field name; getSellamount and
     * setSellamount follow the field name, so renaming the field alone does not change the JSON
     * mapping.
     */
    @SerializedName("selling_price")
    @Expose
    private String sellamount;
    /**
     * Prices, offers and ranges in this class are kept as the strings the payload sends, so any
     * comparison or arithmetic has to parse them first and handle a null or non-numeric value.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("off")
    @Expose
    private String off;
    @SerializedName("offer")
    @Expose
    private String offer;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("min_range")
    @Expose
    private String min_range;
    @SerializedName("max_range")
    @Expose
    private String max_range;
    @SerializedName("share_text")
    @Expose
    private String share_text;
    @SerializedName("my_earning")
    @Expose
    private String my_earning;
    /**
     * Starts at 0, so an entry deserialized without is_shared, or built with either constructor,
     * reads 0 rather than null; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("is_shared")
    @Expose
    private Integer is_shared = 0;
    @SerializedName("product_count")
    @Expose
    private Integer product_count = 0;


    /**
     * Defaults to an empty string, as do cod_text, market_string and offer_image, so text built
     * from them shows nothing instead of the word null when the key is absent.
     */
    @SerializedName("extra_text")
    @Expose
    private String extra_text = "";

    @SerializedName("cod_text")
    @Expose
    private String cod_text = "";

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    /**
     * Starts as an empty list, so callers can iterate the slider images without a null check
     * unless the payload sends null or setSlider is given null.
     */
    @SerializedName("slider")
    @Expose
    private List<ShareImage> slider = new ArrayList<ShareImage>();
    @SerializedName("search_keyword_1")
    @Expose
    private String searchKeyword1;
    @SerializedName("search_keyword_2")
    @Expose
    private String searchKeyword2;
    @SerializedName("market_price")
    @Expose
    private String market_price;
    @SerializedName("market_string")
    @Expose
    private String market_string = "";
    @SerializedName("offer_image")
    @Expose
    private String offerimage = "";
    @SerializedName("c_ratting")
    @Expose
    private String c_ratting;
    @SerializedName("h_message")
    @Expose
    private String h_message;

    public String getMarket_string() {
        return market_string;
    }

    public void setMarket_string(String market_string) {
        this.market_string = market_string;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }


    /**
     * Gson creates instances through this constructor, which lets the field initializers above run
     * before JSON values are applied.
     */
    public Catalog_model() {
    }

    /**
     * Builds an entry that carries only an id; because equals looks at ids alone, such an instance
     * matches any full entry with the same id, for example in List.contains or indexOf.
     */
    public Catalog_model(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSellamount() {
        return sellamount;
    }

    public void setSellamount(String sellamount) {
        this.sellamount = sellamount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMin_range() {
        return min_range;
    }

    public void setMin_range(String min_range) {
        this.min_range = min_range;
    }

    public String getMax_range() {
        return max_range;
    }

    public void setMax_range(String max_range) {
        this.max_range = max_range;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getMy_earning() {
        return my_earning;
    }

    public void setMy_earning(String my_earning) {
        this.my_earning = my_earning;
    }

    public Integer getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(Integer is_shared) {
        this.is_shared = is_shared;
    }

    public Integer getProduct_count() {
        return product_count;
    }

    public void setProduct_count(Integer product_count) {
        this.product_count = product_count;
    }



    /**
     * Returns the live list, not a copy, so adding or removing images through the result changes
     * this entry.
     */
    public List<ShareImage> getSlider() {
        return slider;
    }

    public void setSlider(List<ShareImage> slider) {
        this.slider = slider;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public String getSearchKeyword1() {
        return searchKeyword1;
    }

    public void setSearchKeyword1(String searchKeyword1) {
        this.searchKeyword1 = searchKeyword1;
    }

    public String getSearchKeyword2() {
        return searchKeyword2;
    }

    public void setSearchKeyword2(String searchKeyword2) {
        this.searchKeyword2 = searchKeyword2;
    }

    public String getOfferimage() {
        return offerimage;
    }

    public void setOfferimage(String offerimage) {
        this.offerimage = offerimage;
    }

    public String getC_ratting() {
        return c_ratting;
    }

    public void setC_ratting(String c_ratting) {
        this.c_ratting = c_ratting;
    }

    public String getH_message() {
        return h_message;
    }

    public void setH_message(String h_message) {
        this.h_message = h_message;
    }

    /**
     * Prints only id, title, share_text and is_shared; the other fields are left out of log
     * output.
     */
    @Override
    public String toString() {
        return "Catalog_model{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", share_text='" + share_text + '\'' +
                ", is_shared=" + is_shared +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Another type, or an entry without an id, is never equal; a null id on this object
        // gives false as well.
        if (!(obj instanceof Catalog_model) || ((Catalog_model) obj).getId() == null) {
            return false;
        }
        // Compares ids with case-sensitive String.equals: two entries with id "7" and different
        // titles are equal, while "7" and " 7" are not.
        if (((Catalog_model) obj).getId().equals(this.getId())) {
            return true;
        } else {

            return false;
        }


    }
}
