/*
 * Gson fills this immutable profile from a JSON object with id, name, email, mobile and city keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LoginProfile(
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name : String,
    @SerializedName("email") val email : String,
    @SerializedName("mobile") val mobile : String,
    @SerializedName("city") val city : String
)
