package com.jalrerio.response.check_phone_verified

import com.google.gson.annotations.SerializedName

/**
 * Answer of isPhoneAuthAllowed; isExistingUser 1 means the number may log in by OTP.
 */
data class CheckVerifiedResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("isExistingUser") val isExistingUser: Int,
    @SerializedName("email") val email: String
)
