/*
 * Holds one cart line as read from JSON by Gson. Each SerializedName fixes the JSON key, so
 * renaming a property keeps the key, as with paymentMethod read from payment_method. Amounts
 * arrive as Int, text as String, and delivery_address as a nested DeliveryAddress.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * my_earning is the only var and can be reassigned after parsing. Because the data class equals
 * and hashCode cover it, such a change alters how the item compares and hashes.
 */
data class CartItem(
    @SerializedName("premium_status")
    val premium_status: String,
    @SerializedName("cod_status")
    val cod_status: String,
    @SerializedName("item_id")
    val item_id: Int,
    @SerializedName("seller_id")
    val seller_id: Int,
    @SerializedName("product_id")
    val product_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("primary_price")
    val primary_price: Int,
    @SerializedName("base_price")
    val base_price: Int,
    @SerializedName("selling_price")
    val selling_price: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("size")
    val size: String,
    @SerializedName("off")
    val off: Int,
    @SerializedName("extra_text")
    val extra_text: String,
    @SerializedName("cod_text")
    val cod_text: String,
    @SerializedName("share_text")
    val share_text: String,
    @SerializedName("market_price")
    val market_price: Int,
    @SerializedName("my_earning")
    var my_earning: Int,
    @SerializedName("market_string")
    val market_string: String,
    @SerializedName("delivery_from_name")
    val delivery_from_name: String,
    @SerializedName("delivery_from_mobile")
    val delivery_from_mobile: String,
    @SerializedName("expected_date")
    val expected_date: String,
    @SerializedName("min_range")
    val min_range: Int,
    @SerializedName("max_range")
    val max_range: Int,
    @SerializedName("shipping_charges")
    val shipping_charges: Int,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("payment_method")
    val paymentMethod: Int,
    @SerializedName("delivery_address")
    val delivery_address: DeliveryAddress
)
