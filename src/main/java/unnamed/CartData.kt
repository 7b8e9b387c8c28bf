/*
 * Cart contents from JSON; CartCheckoutData has these same fields plus supplier, catelog, address
 * and booking date.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CartData(
    @SerializedName("quote_id") val quote_id: Int,
    @SerializedName("items_count") val items_count: Int,
    @SerializedName("grand_total") val grand_total: Int,
    @SerializedName("customer_id") val customer_id: Int,
    @SerializedName("cart_item") val cart_item: List<CartItem>
)
