/*
 * Gson wrapper for the invoice reply, pairing a String status and message with InvoiceDetailData
 * under the data key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvoiceDetailResponse(@SerializedName("status") val status:String,
                                 @SerializedName("data") val data:InvoiceDetailData,
                                 @SerializedName("msg") val msg:String)
