/*
 * Turns the server's reply to an order-creation call into view model state. Every callback clears
 * isLoading and publishes a CreatePurchasingAgentOrderState that carries the payment type and
 * order type fixed when the listener was built, so observers know which choice the result belongs
 * to. On success, createdOrder is assigned before the state, so it is already set when the success
 * state changes.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.CreatePurchasingAgentOrderEntity
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

/**
 * One instance serves one order request, because the payment type and order type are captured at
 * construction and copied into every state it emits.
 */
class CreatePurchaseOrderListener (
    private val viewModel: CreatePurchasingAgentOrderViewModel,
    private val selectedPaymentType: PaymentType,
    private val createOrderType: CreateOrderType
): OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        viewModel.isLoading.value = false
        // The server's JSON is parsed into CreatePurchasingAgentOrderEntity here, on the
        // callback's thread, before any success state is published.
        viewModel.createdOrder.value =
            CreatePurchasingAgentOrderViewModel.CreatedOrder(
                selectedPaymentType,
                createOrderType,
                CreatePurchasingAgentOrderEntity(result)
            )

        // The unnamed first argument is false in all three callbacks, and only isSuccess tells
        // success apart from failure.
        viewModel.createPurchasingAgentOrderState.value =
            CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderState(
                false,
                isSuccess = true,
                message = null,
                statusCode = null,
                selectedPaymentType = selectedPaymentType,
                createOrderType = createOrderType
            )
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.isLoading.value = false
        viewModel.createPurchasingAgentOrderState.value =
            CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderState(
                false,
                isSuccess = false,
                message = message,
                statusCode = statusCode,
                selectedPaymentType = selectedPaymentType,
                createOrderType = createOrderType
            )
    }

    /**
     * Unlike onFailed, this drops both the message and the status code, so observers see a failure
     * with nulls in both.
     */
    override fun onError(message: String) {
        viewModel.isLoading.value = false
        viewModel.createPurchasingAgentOrderState.value =
            CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderState(
                false,
                isSuccess = false,
                message = null,
                statusCode = null,
                selectedPaymentType = selectedPaymentType,
                createOrderType = createOrderType
            )
    }
}
