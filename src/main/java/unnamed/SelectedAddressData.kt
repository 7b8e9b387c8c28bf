/*
 * Carries one address record parsed by Gson, with recipient and sender contact details;
 * SelectedAddressResponse nests it under the address key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SelectedAddressData(
    @SerializedName("entity_id")
    val entity_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("contact")
    val contact: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("address2")
    val address2: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("zipcode")
    val zipcode: String,
    @SerializedName("is_active")
    val is_active: Int,
    @SerializedName("customer_id")
    val customer_id: Int,
    @SerializedName("delivery_from_name")
    val delivery_from_name: String,
    @SerializedName("delivery_from_mobile")
    val delivery_from_mobile: String

)
