/*
 * Holds a wallet's balances and user settings as Gson reads them from JSON. All six fields are
 * Int, so percentage holds whole numbers only.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WalletDetailResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("wallet_balance")
    val wallet_balance: Int,
    @SerializedName("refund_balance")
    val refund_balance: Int,
    @SerializedName("on_the_way_bal")
    val on_the_way_bal: Int,
    @SerializedName("user_type")
    val user_type: Int,
    @SerializedName("percentage")
    val percentage: Int
)
