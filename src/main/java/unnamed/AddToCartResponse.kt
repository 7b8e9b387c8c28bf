/*
 * Wraps an add-to-cart reply: a status flag and message, the cart summary under data, and the full
 * cart with its items under product_list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddToCartResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: AddToCartData,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("product_list")
    val product_list: AddToCartList
)
