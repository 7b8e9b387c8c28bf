/*
 * Maps one product's JSON record onto fields through Gson's @SerializedName keys, and carries a
 * subset of those fields between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep, with each handling the same fields in the same order, because
 * a Parcel holds no field names and one shifted read misassigns every later value. Nullable
 * Boolean and Float fields are framed with a leading marker byte. The size list goes through
 * writeTypedList and comes back through SizeModel.CREATOR. The list getters hand back the stored
 * list itself, so a caller that mutates it changes this model.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one product, also passed between Android components as a Parcelable. Only some
 * fields travel through the parcel: amount, img_type, market_string,
 * img_guarantee, img_height, img_width, productOption, slider, min_range, my_earning, is_shared
 * and max_range are neither written nor read, so after unparcelling they hold their field
 * initialisers (or null).
 */
public class Product_model implements Parcelable {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("img_type")
    @Expose
    private String img_type;
    @SerializedName("product_id")
    @Expose
    private String product_id;
    @SerializedName("name_en")
    @Expose
    private String name_en;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("primary_price")
    @Expose
    private String primary_price;
    @SerializedName("selling_price")
    @Expose
    private String selling_price;
    @SerializedName("off")
    @Expose
    private String off;
    @SerializedName("offer")
    @Expose
    private String offer;
    @SerializedName("market_price")
    @Expose
    private String market_price;
    /**
     * Gson builds the object through the public no-arg constructor, so this empty-string default
     * survives when the JSON lacks the key.
     */
    @SerializedName("market_string")
    @Expose
    private String market_string = "";
    /**
     * Defaults to an empty string when the key is missing from the JSON, but the Parcel round trip
     * replaces it with whatever was written, null included.
     */
    @SerializedName("cod_text")
    @Expose
    private String cod_text = "";
    @SerializedName("extra_text")
    @Expose
    private String extra_text = "";
    @SerializedName("img_guarantee")
    @Expose
    private String img_guarantee = "";
    /**
     * Boxed Double defaulting to 0.0, so a JSON record without the key still yields a non-null
     * value here.
     */
    @SerializedName("img_height")
    @Expose
    private Double img_height = 0.0;
    @SerializedName("img_width")
    @Expose
    private Double img_width = 0.0;
    @SerializedName("catelog_id")
    @Expose
    private String catelog_id;
    @SerializedName("sub_title")
    @Expose
    private String sub_title;
    @SerializedName("name_hn")
    @Expose
    private String name_hn;
    @SerializedName("product_code")
    @Expose
    private String product_code;
    /**
     * Defaults to true for JSON without the key. Because the Parcel uses a three-state byte, null
     * is kept distinct from false after unparcelling.
     */
    @SerializedName("checked")
    @Expose
    private Boolean isChecked = true;
    /**
     * Starts as an empty list, but the Parcel round trip can turn it into null: writeTypedList
     * writes a -1 length for a null list and createTypedArrayList returns null for it.
     */
    @SerializedName("size")
    @Expose
    private ArrayList<SizeModel> sizes = new ArrayList<>();
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("shipping_charges")
    @Expose
    private String shippingCharges;
    @SerializedName("cod")
    @Expose
    private String cod;
    /**
     * Boxed Float so that null means absent, which writeToParcel preserves with a presence byte.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("share_text")
    @Expose
    private String shareText;
    @SerializedName("product_option")
    @Expose
    private List<ProductOption> productOption = new ArrayList<>();
    @SerializedName("cod_rule")
    @Expose
    private String codRule;
    @SerializedName("return_rule")
    @Expose
    private String returnRule;
    @SerializedName("youtube_link")
    @Expose
    private String youtubeLink;
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("suplier_name")
    @Expose
    private String suplierName;
    @SerializedName("suplier_rating")
    @Expose
    private Float suplierRating;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = new ArrayList<>();

    @SerializedName("cod_image")
    @Expose
    private String codImage;

    @SerializedName("min_range")
    @Expose
    private String min_range;
    @SerializedName("my_earning")
    @Expose
    private String my_earning;
    @SerializedName("is_shared")
    @Expose
    private Integer is_shared = 0;
    @SerializedName("max_range")
    @Expose
    private String max_range;

    /**
     * Gson instantiates the model through this constructor, which is what lets the field
     * initialisers act as defaults for keys missing from the JSON.
     */
    public Product_model() {

    }

    /**
     * Reads back exactly the sequence that writeToParcel produced. Any field added to or removed
     * from one method must be added to or removed from the other at the same position.
     */
    protected Product_model(Parcel in) {
        catelog_id = in.readString();
        product_id = in.readString();
        name_en = in.readString();
        thumbnail = in.readString();
        primary_price = in.readString();
        selling_price = in.readString();
        off = in.readString();
        offer = in.readString();
        market_price = in.readString();
        sub_title = in.readString();
        name_hn = in.readString();
        cod_text = in.readString();
        extra_text = in.readString();
        product_code = in.readString();
        // Decodes the three-state byte written by writeToParcel: 0 gives null, 1 gives true, and 2
        // gives false, since 2 == 1 is false.
        byte tmpIsChecked = in.readByte();
        isChecked = tmpIsChecked == 0 ? null : tmpIsChecked == 1;
        // A -1 length marker from a null list makes this return null rather than an empty list.
        sizes = in.createTypedArrayList(SizeModel.CREATOR);
        description = in.readString();
        shippingCharges = in.readString();
        cod = in.readString();
        // The marker byte says whether a float follows. Skipping this check would read the next
        // string's bytes as a float and misalign every read after it.
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readFloat();
        }
        shareText = in.readString();
        codRule = in.readString();
        returnRule = in.readString();
        youtubeLink = in.readString();
        videoId = in.readString();
        suplierName = in.readString();
        // Uses the same presence-byte framing as rating: 0 means null and nothing follows, while
        // any other value means a float follows.
        if (in.readByte() == 0) {
            suplierRating = null;
        } else {
            suplierRating = in.readFloat();
        }
        // codImage is the last value written, so it must also be the last one read.
        codImage = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild the object from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<Product_model> CREATOR = new Creator<Product_model>() {
        @Override
        public Product_model createFromParcel(Parcel in) {
            return new Product_model(in);
        }

        @Override
        public Product_model[] newArray(int size) {
            return new Product_model[size];
        }
    };

    public String getImg_guarantee() {
        return img_guarantee;
    }

    public void setImg_guarantee(String img_guarantee) {
        this.img_guarantee = img_guarantee;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public Double getImg_height() {
        return img_height;
    }

    public void setImg_height(Double img_height) {
        this.img_height = img_height;
    }

    public Double getImg_width() {
        return img_width;
    }

    public void setImg_width(Double img_width) {
        this.img_width = img_width;
    }

    public String getMarket_string() {
        return market_string;
    }

    public void setMarket_string(String market_string) {
        this.market_string = market_string;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public String getCod_text() {
        return cod_text;
    }

    public void setCod_text(String cod_text) {
        this.cod_text = cod_text;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getName_hn() {
        return name_hn;
    }

    public void setName_hn(String name_hn) {
        this.name_hn = name_hn;
    }

    /**
     * Can return null after unparcelling if null was written, so callers should not unbox it
     * directly.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the stored list itself rather than a copy, and it may be null after a Parcel round
     * trip.
     */
    public ArrayList<SizeModel> getSizes() {
        return sizes;
    }

    public void setSizes(ArrayList<SizeModel> sizes) {
        this.sizes = sizes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    /**
     * Null when the JSON lacked a rating or the written value was null; unboxing it directly would
     * throw.
     */
    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Never parcelled, so after unparcelling this is the fresh empty list from the initialiser.
     */
    public List<ProductOption> getProductOption() {
        return productOption;
    }

    public void setProductOption(List<ProductOption> productOption) {
        this.productOption = productOption;
    }

    public String getCodRule() {
        return codRule;
    }

    public void setCodRule(String codRule) {
        this.codRule = codRule;
    }

    public String getReturnRule() {
        return returnRule;
    }

    public void setReturnRule(String returnRule) {
        this.returnRule = returnRule;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSuplierName() {
        return suplierName;
    }

    public void setSuplierName(String suplierName) {
        this.suplierName = suplierName;
    }

    /**
     * Null whenever the supplier rating is absent, for the same reason as getRating.
     */
    public Float getSuplierRating() {
        return suplierRating;
    }

    public void setSuplierRating(Float suplierRating) {
        this.suplierRating = suplierRating;
    }

    /**
     * Returns the stored slider list itself; changes to it affect this model.
     */
    public List<Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    public String getCodImage() {
        return codImage;
    }

    public void setCodImage(String codImage) {
        this.codImage = codImage;
    }

    public String getExtra_text() {
        return extra_text;
    }

    public void setExtra_text(String extra_text) {
        this.extra_text = extra_text;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getMin_range() {
        return min_range;
    }

    public void setMin_range(String min_range) {
        this.min_range = min_range;
    }

    public String getMy_earning() {
        return my_earning;
    }

    public void setMy_earning(String my_earning) {
        this.my_earning = my_earning;
    }

    public String getMax_range() {
        return max_range;
    }

    public void setMax_range(String max_range) {
        this.max_range = max_range;
    }

    /**
     * Defaults to 0 when the key is absent from the JSON.
     */
    public Integer getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(Integer is_shared) {
        this.is_shared = is_shared;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getCatelog_id() {
        return catelog_id;
    }

    public void setCatelog_id(String catelog_id) {
        this.catelog_id = catelog_id;
    }

    /**
     * Returns 0, declaring that the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catelog_id);
        dest.writeString(product_id);
        dest.writeString(name_en);
        dest.writeString(thumbnail);
        dest.writeString(primary_price);
        dest.writeString(selling_price);
        dest.writeString(off);
        dest.writeString(offer);
        dest.writeString(market_price);
        dest.writeString(sub_title);
        dest.writeString(name_hn);
        dest.writeString(cod_text);
        dest.writeString(extra_text);
        dest.writeString(product_code);
        // Encodes the Boolean in one byte. For example, true is written as 1, false as 2, and null
        // as 0, so that null survives the round trip.
        dest.writeByte((byte) (isChecked == null ? 0 : isChecked ? 1 : 2));
        // SizeModel must be Parcelable for this call; a null list is written as a -1 length.
        dest.writeTypedList(sizes);
        dest.writeString(description);
        dest.writeString(shippingCharges);
        dest.writeString(cod);
        // Writes a presence byte first, because writeFloat cannot carry null; unboxing a null
        // rating here would throw.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rating);
        }
        dest.writeString(shareText);
        dest.writeString(codRule);
        dest.writeString(returnRule);
        dest.writeString(youtubeLink);
        dest.writeString(videoId);
        dest.writeString(suplierName);
        // suplierRating uses the same presence-byte framing as rating.
        if (suplierRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(suplierRating);
        }
        dest.writeString(codImage);
    }
}
