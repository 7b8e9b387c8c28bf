/*
 * Holds one credit entry, with its name, licence, link and licence detail read by Gson from
 * matching JSON keys.
 */
package com.jalrerio.models

import com.google.gson.annotations.SerializedName

data class Credits(
    @SerializedName("name")
    var name: String,
    @SerializedName("licence")
    var licence: String,
    @SerializedName("link")
    var link: String,
    @SerializedName("licenceDetail")
    var licenceDetail: String,
)
