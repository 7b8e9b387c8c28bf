/*
 * Models the reply holding one selected address, along with a status flag and message.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SelectedAddressResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("address")
    val address: SelectedAddressData
)
