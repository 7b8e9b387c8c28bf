/*
 * Gson reply wrapper: status is text, the totals nest as ClearCartData under data, and
 * product_list arrives as one String.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClearCartResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: ClearCartData,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("product_list")
    val product_list: String
)
