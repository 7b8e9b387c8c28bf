/*
 * Holds two Int counts, which Gson reads from the grand_total and items_count keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClearCartData(
    @SerializedName("grand_total")
    val grand_total: Int,
    @SerializedName("items_count")
    val items_count: Int
)
