/*
 * Applies the server reply about the Aftee system service fee to the purchase order view model. On
 * success it publishes the order summary. It then publishes a payment list with a preselected
 * value card option at the ceiled local total and, only when the reply enables it, an Aftee
 * option. Every outcome ends by clearing isLoading.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.remote.entity.AfteeForSystemServiceFeeEntity
import com.pelredor.tpe.data.source.remote.entity.ProductsBySellerOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

/**
 * localTotalPriceByCeil serves as both the summary pay amount and the value card price, while
 * originalTotalPrice is only widened to Double for the summary.
 */
class AfteeSystemServiceFeeListener(
    private val model: CreatePurchasingAgentOrderViewModel,
    private val productsBySellerOnPurchaseOrderEntity: ProductsBySellerOnPurchaseOrderEntity,
    private val localTotalPriceByCeil: Int,
    private val balanceAmount: Int,
    private val originalTotalPrice: Float,
) : OnCallServerListener {

    override fun onSuccessful(result: JSONObject) {
        val afteeForSystemFeeServiceEntity = AfteeForSystemServiceFeeEntity(result)

        model.purchasingAgentOrderInfo.value = CreatePurchasingAgentOrderViewModel.PurchasingAgentOrderInfo(
            productsBySellerOnPurchaseOrderEntity = productsBySellerOnPurchaseOrderEntity,
            payAmount = localTotalPriceByCeil,
            accountBalance = balanceAmount,
            originalTotalPrice = originalTotalPrice.toDouble()
        )

        val paymentMethods = model.paymentMethods
        val paymentMethodList = arrayListOf<PaymentMethod>()
        paymentMethodList.add(
            PaymentMethod(
                paymentType = PaymentType.VALUE_CARD,
                bundleItem = PaymentMethod.BundleItem(totalPrice = localTotalPriceByCeil),
                isSelected = true
            )
        )
        // The Aftee entry takes its total, event text and fee message from the reply, and is added
        // without an isSelected argument.
        if (afteeForSystemFeeServiceEntity.isEnable) {
            paymentMethodList.add(
                PaymentMethod(
                    paymentType = PaymentType.AFTEE,
                    bundleItem = PaymentMethod.BundleItem(
                        totalPrice = afteeForSystemFeeServiceEntity.totalAmount,
                        event = afteeForSystemFeeServiceEntity.eventMessage,
                        systemServiceFeeMessage = afteeForSystemFeeServiceEntity.systemServiceFeeMessage
                    )
                )
            )
        }
        paymentMethods.value = paymentMethodList
        model.isLoading.value = false
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        model.failedMessage.value = message
        model.isLoading.value = false
    }

    override fun onError(message: String) {
        // The error text is dropped and failedMessage becomes null, while onFailed passes the
        // server message through.
        model.failedMessage.value = null
        model.isLoading.value = false
    }
}
