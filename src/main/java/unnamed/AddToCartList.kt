/*
 * Describes the cart as a quote with its item count, whole-number total and customer, plus the
 * CartItem entries read from the cart_item key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddToCartList(
    @SerializedName("quote_id")
    val quote_id: Int,
    @SerializedName("items_count")
    val items_count: Int,
    @SerializedName("grand_total")
    val grand_total: Int,
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("cart_item")
    val cart_item: List<CartItem>
)
