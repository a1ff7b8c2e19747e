/*
 * Gson model of the full response, mapping "data" and "status_code" onto Kotlin property names.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class EzwayProductEntity(
    @SerializedName("data")
    val ezwayProductData: EzwayProductData,
    val message: String,
    val result: Int,
    @SerializedName("status_code")
    val statusCode: String
)
