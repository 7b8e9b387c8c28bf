/*
 * Like BasicResponse, but Gson fills msg from the JSON key "message".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BasicResponseCI(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val msg: String
)
