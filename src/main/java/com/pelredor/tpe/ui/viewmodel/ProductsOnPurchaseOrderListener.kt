/*
 * After the products for a purchase order arrive, fetches the special services for the order's
 * country type off the main thread. Then, on the main thread, it attaches copies of those services
 * to each product and restores each product's saved selections and note from updateSpecialService,
 * keyed by cart id. It also publishes the transport methods for the country and asks the view
 * model for the special-service cost, the operating cost and the seller's system service fee.
 * isLoading is cleared only once this work finishes, or when a step fails.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.ProductsBySellerOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.enumeration.TransportMethodType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductsOnPurchaseOrderListener(
    private val viewModel: CreatePurchasingAgentOrderViewModel,
    private val sellerId: String,
) : OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        // Parsing and getSpecialService run on the IO dispatcher, and the special-service state is
        // in hand before any view model value is touched.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val productsBySellerOnPurchaseOrderEntity =
                ProductsBySellerOnPurchaseOrderEntity(result)

            val countryType = productsBySellerOnPurchaseOrderEntity.countryType
            val specialServiceState = viewModel.getSpecialService(
                countryType = countryType,
            )
            // Every view model value below is assigned on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (specialServiceState.isSuccess) {
                    // The !! relies on a successful state always carrying its entity.
                    val specialServiceEntity = specialServiceState.specialServiceEntity!!
                    productsBySellerOnPurchaseOrderEntity.products.forEach { orderProductData ->
                        orderProductData.cacheBySpecialServiceData.specialServiceIds.addAll(
                            specialServiceEntity.specialServices.map
                                {
                                    // Each product gets its own copies, so setting isSelected on
                                    // one product's services leaves other products and the entity
                                    // untouched; addAll appends to whatever the list already
                                    // holds.
                                    it.copy()
                                }
                        )
                        viewModel.updateSpecialService[orderProductData.cartId]?.let {
                            // A service is selected only if its id appears in
                            // enableSpecialServiceId; with ids 1, 2 and 3 and enabled ids [2],
                            // only service 2 ends up selected.
                            orderProductData.cacheBySpecialServiceData.specialServiceIds.forEach { specialService ->
                                specialService.isSelected =
                                    it.enableSpecialServiceId.find { id -> id == specialService.id } != null

                            }
                            // The saved note is kept only when the product has at least one
                            // service; otherwise the note is reset to an empty string.
                            orderProductData.cacheBySpecialServiceData.specialServiceNote =
                                if (orderProductData.cacheBySpecialServiceData.specialServiceIds.isNotEmpty()) {
                                    it.note
                                } else {
                                    ""
                                }
                        }
                    }
                    // One TransportMethodData is published for each transport type that the
                    // country type allows.
                    viewModel.transportMethodDataList.value =
                        TransportMethodType.getTransportMethodTypeByCountry(countryType)
                            .map { transportMethodType ->
                                CreatePurchasingAgentOrderViewModel.TransportMethodData(
                                    transportMethodType
                                )
                            }
                    // These run after every product has been updated, so the cost calculations see
                    // the restored selections.
                    viewModel.specialServiceCost(productsBySellerOnPurchaseOrderEntity)
                    viewModel.operatingCost(productsBySellerOnPurchaseOrderEntity)
                    viewModel.getSystemServiceFeeForAftee(
                        sellerId,
                        productsBySellerOnPurchaseOrderEntity,
                    )
                } else {
                    // When the special-service lookup fails, its message is published and none of
                    // the product, transport or cost updates above happen.
                    viewModel.failedMessage.value = specialServiceState.failedMessage
                }
                viewModel.isLoading.value = false
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    override fun onError(message: String) {
        // As in GetMemberListener, an error publishes a null failedMessage rather than the message
        // it received.
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }
}
