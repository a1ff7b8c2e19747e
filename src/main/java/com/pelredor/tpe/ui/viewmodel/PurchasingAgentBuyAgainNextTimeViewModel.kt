/*
 * Loads, re-adds and deletes the signed-in member's buy-again-next-time purchase-order products,
 * and publishes the results through LiveData fields. The loaded entity is the shared state: add
 * and delete both read the user's selected products from it, and both reload it when they finish.
 * Adding sends one suspended request per selected product, in order. Deleting sends all selected
 * cart ids in a single request. Each result is a Pair of a success flag and an optional message,
 * where null means an error that came with no message.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.PurchaseOrderType
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

/**
 * onResume only fires once this object is added as an observer to a lifecycle. After that, every
 * resume reloads the list.
 */
class PurchasingAgentBuyAgainNextTimeViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val productOnPurchaseOrderEntity = MutableLiveData<ProductOnPurchaseOrderEntity?>()
    /**
     * The second value is the server's message. It is null when onError was called.
     */
    val addProductState = MutableLiveData<Pair<Boolean, String?>>()
    val deleteProductState = MutableLiveData<Pair<Boolean, String?>>()

    override fun onResume(owner: LifecycleOwner) {
        getCartsOnPurchaseOrder()
    }

    /**
     * Does nothing when no one is logged in, so isLoading keeps its old value. onError clears
     * failedMessage to null, while onFailed passes the server's message on.
     */
    fun getCartsOnPurchaseOrder() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true

            serverApiRepository.getCartsOnPurchaseOrder(
                AuthInfo.id, PurchaseOrderType.BUY_AGAIN_NEXT_TIME,
                {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // The new entity is stored before isLoading turns false.
                            productOnPurchaseOrderEntity.value = ProductOnPurchaseOrderEntity(result)
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            failedMessage.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            failedMessage.value = null
                        }
                    }
                }
            )
        }
    }

    /**
     * The requests run on the IO dispatcher, and each LiveData write switches to Main. Only the
     * last product's success or the first failure is published. With no selected products, nothing
     * is published and the list is not reloaded. Example: with three selected products where the
     * second fails, the state becomes (false, message), the list reloads, and the third product is
     * never sent.
     */
    fun addProductOnShopCart() {
        viewModelScope.launch(Dispatchers.IO) {
            if (AuthInfo.isLogin()) {
                productOnPurchaseOrderEntity.value?.let { productOnPurchase ->
                    val products = productOnPurchase.products.filter { it.isSelected }
                    products.forEach { product ->
                        val addProductState = addProductOnShopCart(AuthInfo.id, product.cartId)
                        // Intermediate successes publish nothing. Only the success of the final
                        // selected product reports and triggers a reload.
                        if (addProductState.first && product == products.last()) {
                            withContext(Dispatchers.Main) {
                                this@PurchasingAgentBuyAgainNextTimeViewModel.addProductState.value = addProductState
                                getCartsOnPurchaseOrder()
                            }
                        } else if (!addProductState.first) { //addProductState is false
                            withContext(Dispatchers.Main) {
                                this@PurchasingAgentBuyAgainNextTimeViewModel.addProductState.value = addProductState
                                getCartsOnPurchaseOrder()
                            }
                            // Ends the whole coroutine, so no later products are sent after a
                            // failure.
                            return@launch
                        }
                    }
                }
            }
        }
    }

    /**
     * If no products are selected, the request is still sent with an empty id list. A null entity
     * only logs a warning, and isLoading stays unchanged.
     */
    fun deleteProduct() {
        if (AuthInfo.isLogin()) {
            productOnPurchaseOrderEntity.value?.let { productOnPurchase ->
                val products = productOnPurchase.products
                    .filter { it.isSelected }
                    .map { it.cartId }

                isLoading.value = true
                serverApiRepository.deleteProductByQuoteOrder(
                    AuthInfo.id,
                    products,
                    {
                        object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                // isLoading is left true here. The reload started by
                                // getCartsOnPurchaseOrder clears it once its own callback runs.
                                deleteProductState.value =
                                    Pair(true, BaseEntity(result).originMessage)
                                getCartsOnPurchaseOrder()
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                deleteProductState.value = Pair(false, message)
                                isLoading.value = false
                            }

                            override fun onError(message: String) {
                                deleteProductState.value = Pair(false, null)
                                isLoading.value = false
                            }
                        }
                    }
                )
            } ?: Timber.w("productOnPurchaseOrderEntity is null.")
        }
    }

    /**
     * Turns the callback-based call into a suspending one. Each listener method resumes the
     * continuation with a Pair in the same format as addProductState. The caller therefore
     * continues only after the server answers.
     */
    private suspend fun addProductOnShopCart(memberId: String, cartId: String): Pair<Boolean, String?> =
        suspendCoroutine { continuation ->
            serverApiRepository.addProductAgainOnShopCart(
                memberId, cartId,
                {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            continuation.resume(Pair(true, BaseEntity(result).originMessage))
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            continuation.resume(Pair(false, message))
                        }

                        override fun onError(message: String) {
                            continuation.resume(Pair(false, null))
                        }
                    }
                }
            )
        }
}
