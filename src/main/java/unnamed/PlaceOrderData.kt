/*
 * Gson model of a placed order summary with its id, totals, discount and product name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Price, count and discount are whole Int values, each read from its snake_case key.
 */
data class PlaceOrderData(@SerializedName("order_id") val order_id:Int,
                          @SerializedName("total_price") val total_price:Int,
                          @SerializedName("total_count") val total_count:Int,
                          @SerializedName("offer_discount") val offer_discount:Int,
                          @SerializedName("product_name") val product_name:String)
