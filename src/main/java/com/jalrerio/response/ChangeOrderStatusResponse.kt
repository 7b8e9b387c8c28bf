package com.jalrerio.response

import com.google.gson.annotations.SerializedName
import com.jalrerio.models.OrderModel

/**
 * Answer of changeorderstatus; detail is the order as it stands after the change.
 */
data class ChangeOrderStatusResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("detail") val detail: OrderModel
)
