/*
 * Gson reads a response envelope here: a status flag, a message and TransactionDetail records.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionDetailResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: List<TransactionDetail>
)
