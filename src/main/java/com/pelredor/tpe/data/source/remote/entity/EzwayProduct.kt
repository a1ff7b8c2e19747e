/*
 * Gson model of one product, where aucshiporder_id maps to aucshiporderId and other keys match
 * property names.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class EzwayProduct(
    @SerializedName("aucshiporder_id")
    val aucshiporderId: String,
    val image: Image,
    val oocId: String,
    val shipmentTime: String?,
    val title: String?
)
