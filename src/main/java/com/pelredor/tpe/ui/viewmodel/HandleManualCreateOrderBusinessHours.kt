/*
 * Handles the business-hours result for a manual order. Inside hours it places the order at once,
 * outside hours it publishes the entity, and on failure it shows the message. Loading stops first
 * in every case.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.enumeration.CreateOrderType

internal fun CreatePurchasingAgentOrderViewModel.handleManualCreateOrderBusinessHours(isBusinessHoursState: CreatePurchasingAgentOrderViewModel.IsBusinessHoursState) {
    isLoading.value = false
    if (isBusinessHoursState.isSuccess) {
        val isBusinessHoursEntity = isBusinessHoursState.isBusinessHoursEntity!!
        if (isBusinessHoursEntity.isBusinessHours) {
            // 稼働時間内は発注処理を実行する
            createPurchaseOrder(CreateOrderType.MANUAL)
        } else {
            this.isBusinessHoursEntity.value = isBusinessHoursEntity
        }
    } else {
        failedMessage.value = isBusinessHoursState.failedMessage
    }
}
