/*
 * Gson shape of the FAQ list reply: a Boolean status, a message and the FAQHeading sections.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FAQListResponse(@SerializedName("status") val status:Boolean,
                           @SerializedName("msg") val msg:String,
                           @SerializedName("data") val data:List<FAQHeading>)
