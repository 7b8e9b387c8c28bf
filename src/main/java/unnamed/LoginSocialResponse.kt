/*
 * Gson model of a social login reply, holding status flags, user identity, an optional OTP and
 * role fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only msg, name, otp and user_role are typed nullable; first_time_login_status, is_supplier and
 * the role and block statuses are strings, not booleans.
 */
data class LoginSocialResponse(
    @SerializedName("first_time_login_status") val first_time_login_status: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: LoginData,
    @SerializedName("id") val id: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("newuser") val newuser: Boolean,
    @SerializedName("is_supplier") val is_supplier: String,
    @SerializedName("user_role_status") val user_role_status: String,
    @SerializedName("user_block_status") val user_block_status: String,
    @SerializedName("user_role") val user_role: String?
)
