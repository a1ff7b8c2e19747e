/*
 * Loads the logged-in user's complete quote orders, keeps the one belonging to a chosen seller,
 * and deletes the selected products from it. setSellerId stores the seller and starts the fetch,
 * and the matching order lands in completeQuoteOrder. deleteProduct reads that LiveData, so it
 * acts only after a fetch has posted an order. Both server calls share isLoading, and they report
 * problems through failedMessage and deleteProductState.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class EditPurchasingAgentOrderViewModel(val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Must be set through setSellerId before a fetch succeeds, because reading an uninitialized
     * lateinit property in onSuccessful throws UninitializedPropertyAccessException.
     */
    private lateinit var sellerId: String

    fun setSellerId(sellerId: String) {
        this.sellerId = sellerId
        // Every call starts a new fetch, so changing the seller reloads the order straight away.
        getCompleteQuoteOrders()
    }

    /*
        Data
     */

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val completeQuoteOrder = MutableLiveData<CompleteQuoteOrderEntity.CompleteQuoteOrder>()
    val deleteProductState = MutableLiveData<DeleteProductState>()

    /*
        Action
     */

    fun getCompleteQuoteOrders() {
        // When no user is logged in, nothing is requested and none of the LiveData values change.
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getCompleteQuoteOrders(
                    AuthInfo.id,
                    { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // If no order matches, null is posted and a warning is logged. For
                            // example, with orders for sellers A and B and sellerId C, observers
                            // receive null.
                            completeQuoteOrder.value =
                                    CompleteQuoteOrderEntity(result).completeQuoteOrders.find {
                                        it.sellerId == sellerId
                                    }
                                            ?: let {
                                                Timber.w("No find completeQuoteOrder by sellerId: $sellerId")
                                                null
                                            }
                            // Loading is cleared only after the order has been posted, so
                            // observers see the new data before the spinner stops.
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            failedMessage.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            // Posts null rather than the message, so observers of failedMessage
                            // must accept a null value.
                            failedMessage.value = null
                        }
                    } }
            )
        }
    }

    fun deleteProduct() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // Deletion works on the order currently held in the LiveData, and the block runs only
            // when one has been loaded.
            completeQuoteOrder.value?.also { completeQuoteOrder ->
                val cartIds =
                        completeQuoteOrder.products.filter { it.isSelected }.map { it.id }
                serverApiRepository.deleteProductByQuoteOrder(
                        AuthInfo.id,
                        cartIds,
                        { object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                isLoading.value = false
                                val entity = BaseEntity(result)
                                // Counted locally rather than read from the server. For example,
                                // with 5 products and 2 selected, remainingCount is 3 and the
                                // order is fetched again. At 0 there is no refetch, and
                                // completeQuoteOrder keeps its old product list.
                                val remainingCount =
                                        completeQuoteOrder.products.size - cartIds.size
                                deleteProductState.value =
                                        DeleteProductState(true, entity.message, remainingCount)
                                if (remainingCount > 0) {
                                    getCompleteQuoteOrders()
                                }
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                isLoading.value = false
                                // On failure, remainingCount is the full product count, because no
                                // product is treated as removed.
                                deleteProductState.value =
                                        DeleteProductState(
                                                false,
                                                message,
                                                completeQuoteOrder.products.size
                                        )
                            }

                            override fun onError(message: String) {
                                isLoading.value = false
                                deleteProductState.value =
                                        DeleteProductState(
                                                false,
                                                null,
                                                completeQuoteOrder.products.size
                                        )
                            }
                        } }
                )
            }
        }
    }

    /**
     * Carries the outcome of a delete: whether it succeeded, the server's message (null on error)
     * and how many products are counted as left.
     */
    data class DeleteProductState(
            val isSuccess: Boolean,
            val message: String?,
            val remainingCount: Int
    )
}
