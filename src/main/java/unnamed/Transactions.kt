/*
 * Holds one transaction row that Gson fills from JSON, each property bound to its key by
 * @SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * order_ids arrives as one String rather than a list, and utr_no must be a JSON number within Int
 * range or parsing fails; status here is a String, unlike the wrappers' Boolean.
 */
data class Transactions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("txn_id")
    val txn_id: String,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("user_type")
    val user_type: Int,
    @SerializedName("order_ids")
    val order_ids: String,
    @SerializedName("approve_date")
    val approve_date: String,
    @SerializedName("pay_date")
    val pay_date: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("gst")
    val gst: Int,
    @SerializedName("commission")
    val commission: Int,
    @SerializedName("tcs")
    val tcs: Int,
    @SerializedName("penalty")
    val penalty: Int,
    @SerializedName("utr_no")
    val utr_no: Int,
    @SerializedName("txn_bank_name")
    val txn_bank_name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("updated_date")
    val updated_date: String
)
