/*
 * Holds one transaction detail record that Gson fills from a JSON object, each property bound to
 * its key by @SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a missing key can leave a declared non-null String null.
 */
data class TransactionDetail(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("item_order_id")
    val item_order_id: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("tcs")
    val tcs: Int,
    @SerializedName("commission")
    val commission: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("created_date")
    val created_date: String,
    @SerializedName("payment_type")
    val payment_type: String
)
