/*
 * Uses the result of the business-hours check to choose what the waiting-payment screen does once
 * a manual retry is asked for. It either retries the payment, publishes that it is outside
 * business hours, or shows the check's failure. It writes only into the given view model's
 * LiveData and calls the view model's retryPayment.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.enumeration.CreateOrderType

class PrepareRetryPaymentOnManualCreateOrderAction(private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel,
                                 private val isBusinessHoursState: PurchasingAgentDetailOrderOnWaitingPaymentViewModel.IsBusinessHoursState)
{

    /**
     * Loading is cleared first on every path, including the one that starts a manual retry.
     */
    fun handle(){
        viewModel.isLoading.value = false
        if (isBusinessHoursState.isSuccess){
            // When isSuccess is true the entity is expected to be present; a null entity throws
            // here.
            val entity: IsBusinessHoursEntity = isBusinessHoursState.isBusinessHoursEntity!!
            if (entity.isBusinessHours){
                viewModel.retryPayment(CreateOrderType.MANUAL)
            }else {
                // Outside business hours no retry happens; the entity is published so the screen
                // can react.
                viewModel.isBusinessHoursEntity.value = entity
            }
        } else {
            // A null failedMessage, which the listener factory passes for transport errors, is
            // posted unchanged.
            viewModel.failedMessage.value = isBusinessHoursState.failedMessage
        }

    }
}
