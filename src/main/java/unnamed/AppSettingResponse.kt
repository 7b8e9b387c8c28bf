/*
 * Carries a status flag, a mobile number kept as text, and a numeric code from the settings reply.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppSettingResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("mobile")
    val mobile : String,
    @SerializedName("code")
    val code : Int
)
