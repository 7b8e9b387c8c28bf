/*
 * Invoice body read by Gson: the ids, the grand total and the CartItem list. items_count is a
 * separate field and is not computed from the list's size.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InvoiceDetailData(@SerializedName("quote_id") val quote_id:Int,
                             @SerializedName("items_count") val items_count:Int,
                             @SerializedName("grand_total") val grand_total:Int,
                             @SerializedName("customer_id") val customer_id:Int,
                             @SerializedName("cart_item") val cart_item:List<CartItem>
)
