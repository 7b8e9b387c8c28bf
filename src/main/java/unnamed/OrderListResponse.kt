/*
 * Gson model wrapping an order list; the JSON key data is read into the property list.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.jalrerio.models.OrderModel

data class OrderListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val list: List<OrderModel>,
    @SerializedName("msg") val msg:String
)
