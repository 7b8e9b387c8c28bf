/*
 * Gson reads a response envelope here: status, message, a life_time_amount total and Transactions
 * rows.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only status is var, so it alone can be reassigned after parsing.
 */
data class TransactionListResponse(
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("life_time_amount")
    val life_time_amount: Int,
    @SerializedName("data")
    val data: List<Transactions>
)
