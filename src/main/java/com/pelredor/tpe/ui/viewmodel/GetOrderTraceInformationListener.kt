/*
 * Handles the server's reply for an order waiting for payment and fills
 * PurchasingAgentDetailOrderOnWaitingPaymentViewModel from it. onSuccessful parses the JSON and
 * checks the first product. It then fetches special services for that product's country type and,
 * on the main thread, writes the special service cost and the summed discount service fee.
 * onFailed and onError only turn loading off and post a failure message. A missing entity or a
 * non-numeric value inside the main block clears orderInformation instead of filling in costs.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity.Product
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Its callbacks write the view model's fields directly. Only the work inside onSuccessful's
 * coroutine switches threads explicitly.
 */
class GetOrderTraceInformationListener(
    private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel
) : OnCallServerListener {

    override fun onSuccessful(result: JSONObject) {
        // Parsing and the special service lookup run on the IO dispatcher; every LiveData write
        // inside is switched back to Main.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Parsing happens here on the IO dispatcher, outside the try below.
            val orderInformationOnPurchaseOrderEntity = OrderInformationOnPurchaseOrderEntity(result)
            val firstProductOfOrder: Product? = orderInformationOnPurchaseOrderEntity.products.firstOrNull()

            // Orders with no product, or whose first product cannot retry payment, clear the order
            // information and stop before any cost is computed.
            if (firstProductOfOrder == null || !firstProductOfOrder.canRetryPaymentForAfteePay()) {
                Timber.w("firstProduct is null or can not retry payment for AFTEE pay. canRetryPaymentForAfteePay(): ${firstProductOfOrder?.canRetryPaymentForAfteePay()}")
                withContext(Dispatchers.Main) {
                    viewModel.orderInformation.value = null
                }
                return@launch
            }

            val countryTypeOfProduct = firstProductOfOrder.countryType
            // The special service lookup uses only the first product's country type for every
            // product in the order.
            val resultGetSpecialService = viewModel.getSpecialService(countryTypeOfProduct)

            withContext(Dispatchers.Main) {
                if (resultGetSpecialService.isSuccess) {
                    try {
                        // A successful result is assumed to carry an entity; a null here throws
                        // and is caught below, clearing the order information.
                        val specialServiceEntity: SpecialServiceEntity = resultGetSpecialService.specialServiceEntity!!

                        if (firstProductOfOrder != null) {
                            // Called with the whole order before the costs are summed. It runs on
                            // the main thread because it is inside this withContext.
                            viewModel.getSystemServiceFeeForAftee(orderInformationOnPurchaseOrderEntity)
                            // Each product's special services are priced by id from the lookup;
                            // unknown ids and negative prices add zero. Example: prices 300 and
                            // -50 across two products give 300.0.
                            val specialServiceCost: Double = orderInformationOnPurchaseOrderEntity.products.sumByDouble { product ->
                                val amountOfSpecialServicePrice = product.specialServices.sumByDouble { specialServiceOfProduct ->
                                    val priceFromAPI: String? = specialServiceEntity.specialServices.firstOrNull { it.id == specialServiceOfProduct.id }?.price?.value

                                    // Negative prices are not counted
                                    max(0.0, priceFromAPI?.toDouble() ?: 0.0)
                                }

                                return@sumByDouble amountOfSpecialServicePrice
                            }

                            // The total is labelled with the first product's currency, on the
                            // assumption that all products share it.
                            viewModel.specialServiceCost.value = PurchasingAgentDetailOrderOnWaitingPaymentViewModel.PriceData(
                                price = specialServiceCost,
                                currency = firstProductOfOrder.currency,
                                currencyType = CurrencyType.getCurrencyType(firstProductOfOrder.currency)
                            )

                            // Sums each product's discounted service fee; a non-numeric value
                            // throws and is caught below.
                            val operatingCostDiscount: Double = orderInformationOnPurchaseOrderEntity.products.sumByDouble { productHasInPurchaseOrder ->
                                productHasInPurchaseOrder.discountServiceFee.toDouble()
                            }

                            // Written after specialServiceCost, so if the discount sum throws,
                            // specialServiceCost keeps its new value while orderInformation is
                            // cleared.
                            viewModel.operatingCostDiscount.value = operatingCostDiscount
                            Timber.d("sumOfOperatingCostDiscount: $operatingCostDiscount")
                        } else {
                            Timber.w("productByFirst is null.")
                        }
                    } catch (exp: Exception) {
                        // Clears only orderInformation and leaves any cost already written in
                        // place.
                        viewModel.orderInformation.value = null
                        Timber.e(exp)
                    }
                } else {
                    // A failed lookup leaves the costs and orderInformation untouched and only
                    // posts the message.
                    viewModel.failedMessage.value = resultGetSpecialService.failedMessage
                }
            }
        }
        // This runs right after the launch, not after it finishes, so loading turns off before the
        // costs are filled in.
        viewModel.isLoading.value = false
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        // The status code is not used; every failure posts its message as given.
        viewModel.isLoading.value = false
        viewModel.failedMessage.value = message
    }

    override fun onError(message: String) {
        viewModel.isLoading.value = false
        // The error text is not passed on. A null failure message is posted, and its meaning is
        // left to the observers.
        viewModel.failedMessage.value = null
    }

}
