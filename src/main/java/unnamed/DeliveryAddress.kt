/*
 * Holds one saved delivery address, filled from JSON by Gson, where each @SerializedName ties a
 * JSON key to the property beside it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property except isSelected is a val and is fixed once built. isSelected is a var, so it
 * can be changed in place, and it is false unless a value is passed.
 */
data class DeliveryAddress(@SerializedName("entity_id") val entity_id:Int,
                           @SerializedName("name") val name:String,
                           @SerializedName("contact") val contact:String,
                           @SerializedName("address") val address:String,
                           @SerializedName("address2") val address2:String,
                           @SerializedName("state") val state:String,
                           @SerializedName("city") val city:String,
                           @SerializedName("zipcode") val zipcode:String,
                           @SerializedName("landmark") val landmark:String,
                           @SerializedName("is_active") val is_active:Int,
                           @SerializedName("customer_id") val customer_id:String,@SerializedName("is_selected")
                           var isSelected:Boolean=false)
