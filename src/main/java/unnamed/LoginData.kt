/*
 * Holds one user account record as read from a JSON login payload, with Gson filling each property
 * from the key named in its @SerializedName annotation. The class has no behaviour beyond what a
 * Kotlin data class generates, so its equality, hashing, copy and toString span every property,
 * the nested profile included.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each serialized key matches its property name exactly, so spellings such as longitute,
 * referrral_code and carry_forword_balance must stay as they are or the field stops binding. With
 * no no-argument constructor, Gson creates the instance without running the Kotlin constructor, so
 * a key missing from the JSON leaves a String or object property null, an Int at zero and
 * is_suplier false, despite the non-null types. Int properties such as wallet_balance accept a
 * whole number, quoted or not, but a value like 12.5 makes Gson throw a number format error rather
 * than round it.
 */
data class LoginData(
        @SerializedName("id")
        val id: String,
        @SerializedName("refer_id")
        val refer_id: Int,
        @SerializedName("usercode")
        val usercode: String,
        @SerializedName("store_image")
        val store_image: String,
        @SerializedName("profile")
        val profile: LoginProfile,
        @SerializedName("username")
        val username: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("display_name")
        val display_name: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("wallet_balance")
        val wallet_balance: Int,
        @SerializedName("on_the_way_bal")
        val on_the_way_bal: Int,
        @SerializedName("refund_balance")
        val refund_balance: Int,
        @SerializedName("pass")
        val pass: String,
        @SerializedName("role")
        val role: Int,
        @SerializedName("created")
        val created: String,
        @SerializedName("modified")
        val modified: String,
        @SerializedName("dob")
        val dob: String,
        @SerializedName("device_id")
        val device_id: String,
        @SerializedName("player_id")
        val player_id: String,
        @SerializedName("fullname")
        val fullname: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("per_value")
        val per_value: Int,
        @SerializedName("otp_code")
        val otp_code: String,
        @SerializedName("is_suplier")
        val is_suplier: Boolean,
        @SerializedName("latitude")
        val latitude: String,
        @SerializedName("longitute")
        val longitute: String,
        @SerializedName("business")
        val business: String,
        @SerializedName("occupation")
        val occupation: String,
        @SerializedName("pincode")
        val pincode: String,
        @SerializedName("firebase_id")
        val firebase_id: String,
        @SerializedName("google_id")
        val google_id: String,
        @SerializedName("facebook_id")
        val facebook_id: String,
        @SerializedName("referrral_code")
        val referrral_code: String,
        @SerializedName("accept_time")
        val accept_time: Int,
        @SerializedName("user_rating")
        val user_rating: Int,
        @SerializedName("manual_ship")
        val manual_ship: String,
        @SerializedName("rto_penalty")
        val rto_penalty: String,
        @SerializedName("delay_penalty")
        val delay_penalty: Int,
        @SerializedName("last_payment_date")
        val last_payment_date: String,
        @SerializedName("carry_forword_balance")
        val carry_forword_balance: Int,
        @SerializedName("delivery_mode")
        val delivery_mode: String,
        @SerializedName("created_date")
        val created_date: String,
        @SerializedName("created_utc")
        val created_utc: Int,
        @SerializedName("request_utc")
        val request_utc: String,
        @SerializedName("update_status")
        val update_status: String
)
