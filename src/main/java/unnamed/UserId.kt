/*
 * Wraps a user id that Gson reads from the JSON key id as an Int.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserId(
    @SerializedName("id")
    val id: Int
)
