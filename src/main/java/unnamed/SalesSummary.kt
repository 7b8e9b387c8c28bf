/*
 * Holds one sales entry as Gson reads it from JSON; SalesSummaryResponse carries a list of these
 * in its data field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SalesSummary(

    @SerializedName("show_status")
    val show_status: String,
    @SerializedName("payment_method")
    val payment_method: String,
    @SerializedName("item_order_id")
    val item_order_id: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("message")
    val message: String

)
