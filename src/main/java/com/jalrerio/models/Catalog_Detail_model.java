/*
 * Carries one catalog's details as Gson maps them from JSON. Names, prices and rules are strings,
 * image sizes are doubles, ratings are floats, and product options, slider entries and products
 * are nested lists. No constructor is declared, so Gson uses the implicit no-arg one. The field
 * initializers then supply defaults for keys absent from the JSON: empty lists, 0.0 image sizes
 * and an empty img_guarantee. An explicit JSON null still overwrites those defaults. Accessors
 * read and replace fields directly, and toString renders a subset of fields.
 */
package com.jalrerio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Catalog_Detail_model {

    @SerializedName("catelog_id")
    @Expose
    private String catelogId;

    @Expose
    @SerializedName("img_guarantee")
    private String img_guarantee = "";
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("name_hn")
    @Expose
    private String nameHn;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("primary_price")
    @Expose
    private String primaryPrice;
    @SerializedName("selling_price")
    @Expose
    private String sellingPrice;
    @SerializedName("shipping_charges")
    @Expose
    private String shippingCharges;

    /**
     * A missing key gives 0.0, but an explicit null leaves null. A ratio such as width 600.0
     * divided by height 0.0 yields Infinity (NaN for 0.0/0.0) rather than an exception.
     */
    @Expose
    @SerializedName("img_height")

    private Double img_height = 0.0;
    @Expose
    @SerializedName("img_width")

    private Double img_width = 0.0;
    @Expose
    @SerializedName("img_type")

    private String img_type;

    @SerializedName("cod")
    @Expose
    private String cod;
    /**
     * Boxed Float with no default, so it is null when the key is absent. Non-numeric text under
     * this key makes Gson's parse throw.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("share_text")
    @Expose
    private String shareText;

    @Expose
    @SerializedName("return_image")
    private String return_image;

    /**
     * productOption, slider and products start as empty lists, so a response without these keys
     * still gives iterable lists.
     */
    @Expose
    @SerializedName("product_option")
    private List<ProductOption> productOption = new ArrayList<ProductOption>();
    @SerializedName("cod_rule")
    @Expose
    private String codRule;
    @SerializedName("return_rule")
    @Expose
    private String returnRule;
    @SerializedName("suplier_name")
    @Expose
    private String suplierName;
    @SerializedName("suplier_rating")
    @Expose
    private Float suplierRating;

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * min_range is a String while max_range and product_count are Integers. Comparing the range
     * needs a parse first, e.g. Integer.parseInt("1") against a max_range of 10.
     */
    @Expose
    @SerializedName("min_range")
    private String min_range;
    @Expose
    @SerializedName("max_range")
    private Integer max_range;
    @Expose
    @SerializedName("product_count")
    private Integer product_count;
    /**
     * Held as a String here, whereas CartProductModel reads the same JSON name into an Integer.
     */
    @Expose
    @SerializedName("my_earning")
    private String my_earning;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = new ArrayList<>();
    @SerializedName("product")
    @Expose
    private List<Product_model> products = new ArrayList<Product_model>();

    @Expose
    @SerializedName("youtube_link")
    private String youtubeLink;

    @Expose
    @SerializedName("video_id")
    private String video_id;

    /**
     * Empty unless the JSON supplies img_guarantee.
     */
    public String getImg_guarantee() {
        return img_guarantee;
    }

    public void setImg_guarantee(String img_guarantee) {
        this.img_guarantee = img_guarantee;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameHn() {
        return nameHn;
    }

    public void setNameHn(String nameHn) {
        this.nameHn = nameHn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrimaryPrice() {
        return primaryPrice;
    }

    public void setPrimaryPrice(String primaryPrice) {
        this.primaryPrice = primaryPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    /**
     * Returns a boxed Double that can be null, and unboxing a null into a double throws
     * NullPointerException.
     */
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

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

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
     * Returns the live list, not a copy, so changes made through it alter this model. It is null
     * after setProductOption(null) or an explicit JSON null.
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

    public String getSuplierName() {
        return suplierName;
    }

    public void setSuplierName(String suplierName) {
        this.suplierName = suplierName;
    }

    public Float getSuplierRating() {
        return suplierRating;
    }

    public void setSuplierRating(Float suplierRating) {
        this.suplierRating = suplierRating;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    /**
     * Like getProductOption, returns the stored list itself.
     */
    public List<Product_model> getProducts() {
        return products;
    }

    public void setProducts(List<Product_model> products) {
        this.products = products;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMin_range() {
        return min_range;
    }

    public void setMin_range(String min_range) {
        this.min_range = min_range;
    }

    /**
     * Null when the JSON has no max_range, since the field has no default.
     */
    public Integer getMax_range() {
        return max_range;
    }

    public void setMax_range(Integer max_range) {
        this.max_range = max_range;
    }

    public Integer getProduct_count() {
        return product_count;
    }

    public void setProduct_count(Integer product_count) {
        this.product_count = product_count;
    }

    public String getMy_earning() {
        return my_earning;
    }

    public void setMy_earning(String my_earning) {
        this.my_earning = my_earning;
    }

    public String getReturn_image() {
        return return_image;
    }

    public void setReturn_image(String return_image) {
        this.return_image = return_image;
    }




    /**
     * Concatenates a fixed subset of fields: the image sizes and type, img_guarantee, amount, the
     * ranges, product_count, my_earning and return_image are not included. String fields are
     * quoted even when null, e.g. a null catelogId prints as catelogId='null'. Lists print through
     * each element's own toString.
     */
    @Override
    public String toString() {
        return "Catalog_Detail_model{" +
                "catelogId='" + catelogId + '\'' +
                ", youtubeLink='" + youtubeLink + '\'' +
                ", video_id='" + video_id + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", nameHn='" + nameHn + '\'' +
                ", description='" + description + '\'' +
                ", primaryPrice='" + primaryPrice + '\'' +
                ", sellingPrice='" + sellingPrice + '\'' +
                ", shippingCharges='" + shippingCharges + '\'' +
                ", cod='" + cod + '\'' +
                ", rating=" + rating +
                ", shareText='" + shareText + '\'' +
                ", productOption=" + productOption +
                ", codRule='" + codRule + '\'' +
                ", returnRule='" + returnRule + '\'' +
                ", suplierName='" + suplierName + '\'' +
                ", suplierRating=" + suplierRating +
                ", slider=" + slider +
                ", products=" + products +
                '}';
    }
}
