/*
 * Carries a visual search reply: a status flag, a list of Catalog_model results and a message.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.jalrerio.models.Catalog_model

data class VisualSearchResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<Catalog_model>,
    @SerializedName("msg")
    val msg: String
)
