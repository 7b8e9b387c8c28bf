/*
 * Wraps a sales reply: a status flag, the user id, a message and the SalesSummary entries under
 * data.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SalesSummaryResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: List<SalesSummary>
)
