/*
 * Gson reply with a Boolean status, a message, and data parsed as a DeliveryAddress list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DeliveryAddListResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<DeliveryAddress>,
    @SerializedName("msg")
    val msg: String
)
