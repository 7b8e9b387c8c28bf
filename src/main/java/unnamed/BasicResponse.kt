/*
 * Holds a JSON reply's status flag and the text from its "msg" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BasicResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String
)
