/*
 * Gson shape of the cart reply. Its status is a String, not a Boolean as in the FAQ reply, and
 * data holds CartData.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetCartResponse(@SerializedName("status") val status:String,
                           @SerializedName("data") val data: CartData,
                           @SerializedName("msg") val msg:String
)
