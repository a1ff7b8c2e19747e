/*
 * Holds package and ship order ids together with a customs fee and quantity, both kept as strings.
 */
package com.pelredor.tpe.data.source.remote.entity.input

data class UpdateInsuranceFeeEntity(
        val packageId: String,
        val shipOrderId: String,
        val customsFee: String,
        val customsQuantity: String
)
