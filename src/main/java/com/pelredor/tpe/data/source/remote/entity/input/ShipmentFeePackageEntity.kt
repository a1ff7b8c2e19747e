/*
 * Groups one package's shipping choices as immutable values: address, ship type, expected date and
 * time id, insurance flag, quotation id, receiver and phone.
 */
package com.pelredor.tpe.data.source.remote.entity.input

data class ShipmentFeePackageEntity(
        val packageId: String,
        val addressId: String,
        val completeAddress: String,
        val shipType: String,
        val expectDate: String,
        val idByExpectTime: String,
        val isInsurance: Boolean,
        val quotationId: String,
        val receiver: String,
        val phone: String
)
