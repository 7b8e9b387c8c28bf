/*
 * Checkout reply: a status flag, msg text, and data as a plain string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CartCheckoutResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: String,
    @SerializedName("msg") val msg: String
)
