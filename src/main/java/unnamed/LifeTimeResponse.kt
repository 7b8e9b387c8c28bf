/*
 * Gson model for a reply carrying a success flag, user id data and basic user details.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LifeTimeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: UserId,
    @SerializedName("basic") val basic: UserDetail,
)
