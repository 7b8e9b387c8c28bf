/*
 * Carries a cart checkout as JSON: quote id, item count, grand total, supplier, catelog and
 * customer ids, an Address, a booking date string and the CartItem list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CartCheckoutData(
    @SerializedName("quote_id") val quote_id: Int,
    @SerializedName("items_count") val items_count: Int,
    @SerializedName("supplier_id") val supplier_id: Int,
    @SerializedName("catelog_id") val catelog_id: Int,
    @SerializedName("grand_total") val grand_total: Int,
    @SerializedName("customer_id") val customer_id: Int,
    @SerializedName("address") val address: Address,
    @SerializedName("booking_date") val booking_date: String,
    @SerializedName("cart_item") val cart_item: List<CartItem>
)
