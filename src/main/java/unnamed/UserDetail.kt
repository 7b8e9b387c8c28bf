/*
 * Holds one user's profile and account totals, which Gson fills from the JSON keys named in each
 * @SerializedName. Because it is a data class, equals, hashCode and copy compare or copy all 21
 * fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * display_name is the only var, so it can be changed after parsing while every other field stays
 * fixed. total_earning is a String while the other totals are Int, so it must be parsed before any
 * arithmetic.
 */
data class UserDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("display_name")
    var display_name: String,
    @SerializedName("occupation")
    val occupation: String,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("ac_name")
    val ac_name: String,
    @SerializedName("product")
    val product: String,
    @SerializedName("contact_name")
    val contact_name: String,
    @SerializedName("contact_number")
    val contact_number: String,
    @SerializedName("pending_amount")
    val pending_amount: Int,
    @SerializedName("payment_done")
    val payment_done: Int,
    @SerializedName("total_order")
    val total_order: Int,
    @SerializedName("total_earning")
    val total_earning: String,
    @SerializedName("total_cashback")
    val total_cashback: Int
)
