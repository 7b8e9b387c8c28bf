/*
 * Models the JSON reply to placing an order, which Gson parses into typed fields including the
 * nested PlaceOrderData.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(
    @SerializedName("total_price")
    val total_price: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: PlaceOrderData,
    @SerializedName("msg")
    val msg: String
)
