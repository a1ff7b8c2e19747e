/*
 * Loads the logged-in member's cart items on NOT_BUY purchase orders and deletes the ones the user
 * has selected, publishing loading, result and error state through LiveData. When this is
 * registered as a lifecycle observer, each resume reloads the list into
 * productOnPurchaseOrderEntity. deleteProduct reads the selection back from that same LiveData, so
 * until one load has succeeded it only logs a warning. A successful delete goes straight into a
 * reload, which keeps isLoading true across both requests, and while no member is logged in
 * neither method does anything.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.PurchaseOrderType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class PurchasingAgentNotBuyViewModel internal constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String?> = MutableLiveData()
    val productOnPurchaseOrderEntity: MutableLiveData<ProductOnPurchaseOrderEntity> = MutableLiveData()
    /**
     * The first value tells whether the delete succeeded. The second holds the message, which is
     * null after an error.
     */
    val deleteProductState: MutableLiveData<Pair<Boolean /* isSuccessful */, String? /* failedMessage */>> = MutableLiveData()

    /**
     * Reloads on every resume, so the list reflects changes made on other screens.
     */
    override fun onResume(owner: LifecycleOwner) {
        getCartsOnPurchaseOrder()
    }

    /**
     * Sets isLoading before the request, and each callback clears it. When nobody is logged in, no
     * request is made and isLoading stays untouched.
     */
    fun getCartsOnPurchaseOrder() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getCartsOnPurchaseOrder(
                    memberId = AuthInfo.id,
                    purchaseOrderType = PurchaseOrderType.NOT_BUY,
                    onCallServerListener = { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val entity: ProductOnPurchaseOrderEntity = ProductOnPurchaseOrderEntity(result)
                            productOnPurchaseOrderEntity.value = entity

                            isLoading.value = false
                        }

                        /**
                         * A server-reported failure carries its message through to observers.
                         */
                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            failedMessage.value = message
                        }

                        /**
                         * A transport error posts null, so observers can tell it apart from a
                         * failure that carries a message.
                         */
                        override fun onError(message: String) {
                            isLoading.value = false
                            failedMessage.value = null
                        }
                    } }
            )
        }
    }

    fun deleteProduct() {
        if (AuthInfo.isLogin()) {
            val purchaseOrderEntity: ProductOnPurchaseOrderEntity? = productOnPurchaseOrderEntity.value
            if (purchaseOrderEntity != null) {
                // Only items the user has ticked are deleted. With none ticked, the request is
                // still sent with an empty cartIds list.
                val selectedProducts: List<ProductOnPurchaseOrderEntity.Product> = purchaseOrderEntity.products.filter { it.isSelected }
                val selectedCartIds: List<String> = selectedProducts.map { it.cartId }

                isLoading.value = true

                serverApiRepository.deleteProductByQuoteOrder(
                        memberId = AuthInfo.id,
                        cartIds = selectedCartIds,
                        onCallServerListener = { object : OnCallServerListener {
                            /**
                             * isLoading is not cleared here: getCartsOnPurchaseOrder sets it true
                             * again, and its own callbacks clear it.
                             */
                            override fun onSuccessful(result: JSONObject) {
                                val baseEntity: BaseEntity = BaseEntity(result)
                                deleteProductState.value = Pair(true, baseEntity.originMessage)

                                getCartsOnPurchaseOrder()
                            }

                            /**
                             * Both failure paths post the outcome before clearing isLoading, so
                             * the delete result is already set when loading ends.
                             */
                            override fun onFailed(message: String, statusCode: StatusCode) {
                                deleteProductState.value = Pair(false, message)
                                isLoading.value = false
                            }

                            override fun onError(message: String) {
                                deleteProductState.value = Pair(false, null)
                                isLoading.value = false
                            }
                        } }
                )
            } else {
                // This is reached when deleteProduct runs before any load has published an entity.
                Timber.w("productOnPurchaseOrderEntity is null.")
            }
        }
    }
}
