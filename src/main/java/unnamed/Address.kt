package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each property mirrors one JSON key from SerializedName. Contact is text, as a mobile number is
 * beyond the Int range; zipcode is Int, so a value with a leading zero loses it. Flags like
 * is_default arrive as String, while is_active is Int.
 */
data class Address(
    @SerializedName("entity_id")
    val entity_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("address2")
    val address2: String,
    @SerializedName("contact")
    val contact: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("zipcode")
    val zipcode: Int,
    @SerializedName("state")
    val state: String,
    @SerializedName("alternate_contact")
    val alternate_contact: String,
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("is_active")
    val is_active: Int,
    @SerializedName("address_for")
    val address_for: String,
    @SerializedName("sellerAddressId")
    val sellerAddressId: Int,
    @SerializedName("address_status")
    val address_status: String,
    @SerializedName("add_address_prof")
    val add_address_prof: String,
    @SerializedName("is_default")
    val is_default: String
)
