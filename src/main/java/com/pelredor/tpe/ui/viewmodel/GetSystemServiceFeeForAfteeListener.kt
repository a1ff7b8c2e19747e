/*
 * Turns the server's answer on Aftee's system service fee into the waiting-payment screen's state.
 * The listener is built with the order, its ceiled local total and the account balance, and is
 * handed to a server call. On success it writes the order information, the payment-method list and
 * the show-more toggle into the shared view model's LiveData, then sets isLoading to false. On
 * failure or error it only sets failedMessage and clears loading, so every other field keeps its
 * previous value.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.remote.entity.AfteeForSystemServiceFeeEntity
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

/**
 * The three values besides the view model are only passed through, into OrderInformation and the
 * card's BundleItem; the listener does no arithmetic on them.
 */
class GetSystemServiceFeeForAfteeListener(
    private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel,
    private val orderInformationOnPurchaseOrderEntity: OrderInformationOnPurchaseOrderEntity,
    private val localTotalPriceByCeil: Int,
    private val accountBalance: Int
) : OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        val afteeEntity = AfteeForSystemServiceFeeEntity(result)
        // Order information is published before the payment methods so observers never see methods
        // without the order they price.
        viewModel.orderInformation.value =
            PurchasingAgentDetailOrderOnWaitingPaymentViewModel.OrderInformation(
                orderInformationOnPurchaseOrderEntity,
                localTotalPriceByCeil,
                accountBalance
            )

        viewModel.paymentMethods.value = arrayListOf<PaymentMethod>(
            PaymentMethod(
                PaymentType.VALUE_CARD,
                PaymentMethod.BundleItem(localTotalPriceByCeil),
                true
            )
        ).apply {
            // The card option is always listed first and preselected; Aftee is appended only when
            // the server enables it, priced at its own total rather than localTotalPriceByCeil.
            if (afteeEntity.isEnable) {
                // Example: with localTotalPriceByCeil 1000 and an Aftee totalAmount of 1030, the
                // card is listed at 1000 and Aftee at 1030. Only Aftee's BundleItem carries the
                // event and fee messages.
                val afteeBundleItem =
                    PaymentMethod.BundleItem(
                        afteeEntity.totalAmount,
                        event = afteeEntity.eventMessage,
                        systemServiceFeeMessage = afteeEntity.systemServiceFeeMessage
                    )
                this.add(
                    PaymentMethod(
                        PaymentType.AFTEE, afteeBundleItem
                    )
                )
            }
        }

        // The "show more" toggle appears only when there are two or more products; isNotEmpty()
        // adds nothing beyond size > 1.
        val isShow =
            orderInformationOnPurchaseOrderEntity.products.run {
                // One product gives false, three give true, and an empty list gives false.
                isNotEmpty() && size > 1
            }
        // The second field of ShowMoreProducts is always false after a success.
        viewModel.showMoreProducts.value =
            PurchasingAgentDetailOrderOnWaitingPaymentViewModel.ShowMoreProducts(
                isShow,
                false
            )

        // Loading is cleared last on success, after every field above has been set.
        viewModel.isLoading.value = false
    }

    /**
     * The status code is not used, and the order and methods from an earlier success stay as they
     * were.
     */
    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    override fun onError(message: String) {
        // Null here, unlike the message in onFailed, marks a transport error rather than a server
        // rejection.
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }

}
