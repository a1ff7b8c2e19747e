/*
 * Receives the outcome of a retry-payment server call and writes it into the LiveData of
 * PurchasingAgentDetailOrderOnWaitingPaymentViewModel. Each callback first clears isLoading, then
 * posts a RetryPaymentState and a RetryPaymentPurchasingAgentOrderState. The second state always
 * carries the payment type and order type fixed at construction. Because the callbacks set
 * LiveData values directly, they must arrive on the main thread.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.source.remote.entity.RetryPaymentEntity
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import org.json.JSONObject

class RetryPaymentListener(private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel,
                           private val selectedPaymentType: PaymentType,
                           private val createOrderType: CreateOrderType
                           ) : OnCallServerListener {

    override fun onSuccessful(result: JSONObject) {
        viewModel.isLoading.value = false
        // Only the success path wraps the response JSON in a RetryPaymentEntity.
        viewModel.retryPaymentState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentState(true, null, RetryPaymentEntity(result))
        viewModel.retryPaymentPurchasingAgentOrderState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentPurchasingAgentOrderState(false, true, null, null, selectedPaymentType, createOrderType)
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.isLoading.value = false
        viewModel.retryPaymentState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentState(false, message, null)
        viewModel.retryPaymentPurchasingAgentOrderState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentPurchasingAgentOrderState(false, false, message, statusCode, selectedPaymentType, createOrderType)
    }

    /**
     * Unlike onFailed, this forwards no message or status code, so both states get null for them.
     */
    override fun onError(message: String) {
        viewModel.isLoading.value = false
        viewModel.retryPaymentState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentState(false, null, null)
        viewModel.retryPaymentPurchasingAgentOrderState.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentPurchasingAgentOrderState(false, false, null, null, selectedPaymentType, createOrderType)
    }

}
