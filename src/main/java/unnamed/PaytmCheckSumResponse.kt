/*
 * Gson model of a checksum reply; the JSON key payt_STATUS fills the Int property PAYTM_STATUS.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaytmCheckSumResponse(
    @SerializedName("CHECKSUMHASH") val CHECKSUMHASH : String,
    @SerializedName("ORDER_ID") val ORDER_ID : String,
    @SerializedName("payt_STATUS") val PAYTM_STATUS : Int
)
