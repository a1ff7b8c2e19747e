/*
 * Request input pairing an order id with per-package shipment fees.
 */
package com.pelredor.tpe.data.source.remote.entity.input

data class UpdateShipmentFeeOnSecondPaymentEntity(
    val orderId: String,
    val shipmentFeePackageList: List<ShipmentFeePackageEntity>
)
