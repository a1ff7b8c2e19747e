/*
 * Gson wrapper holding the product list under the key "list".
 */
package com.pelredor.tpe.data.source.remote.entity

data class EzwayProductData(
    val list: List<EzwayProduct>
)
