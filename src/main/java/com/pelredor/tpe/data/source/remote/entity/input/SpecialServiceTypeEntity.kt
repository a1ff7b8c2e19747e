/*
 * Ties an order id to a list of special service type strings and a note.
 */
package com.pelredor.tpe.data.source.remote.entity.input

data class SpecialServiceTypeEntity(
        val orderId: String,
        val type: List<String>,
        val note: String
)
