/*
 * Holds the single image string that Gson reads from an image key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TambolaImage(
    @SerializedName("image")
    val image: String,
)
