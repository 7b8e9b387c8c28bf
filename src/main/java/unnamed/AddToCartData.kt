/*
 * Holds the cart summary that an add-to-cart reply carries under data: quote, customer, item
 * count, whole-number total, and the reseller's name and phone as text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddToCartData(
    @SerializedName("quote_id")
    val quote_id: Int,
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("items_count")
    val items_count: Int,
    @SerializedName("grand_total")
    val grand_total: Int,
    @SerializedName("reseller_name")
    val reseller_name: String,
    @SerializedName("reseller_phone")
    val reseller_phone: String
)
