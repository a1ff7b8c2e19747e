/*
 * Loads the logged-in user's waiting-quotation purchase-order cart from the server and exposes it,
 * together with a loading flag and per-action results, as LiveData for the screen. As a lifecycle
 * observer it fetches the cart again on every resume. Buying-next and deleting both send the cart
 * IDs of the products currently selected in the last loaded cart, so that cart must be loaded
 * first. On success each action publishes the server message and reloads the cart, and that
 * reload's callback clears the loading flag.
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

class PurchasingAgentWaitingQuotationPriceViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server's message after onFailed, and null after onError.
     */
    val failedMessage = MutableLiveData<String?>()
    val productOnPurchaseOrderEntity = MutableLiveData<ProductOnPurchaseOrderEntity>()
    /**
     * The first value is success; the second is the server message, or null after onError.
     */
    val nextByProductState = MutableLiveData<Pair<Boolean, String?>>()
    val deleteProductState = MutableLiveData<Pair<Boolean, String?>>()


    /**
     * Refetches on every resume, so returning to the screen shows the current cart.
     */
    override fun onResume(owner: LifecycleOwner) {
        getCartsOnPurchaseOrder()
    }

    fun getCartsOnPurchaseOrder() {
        // When the user is not logged in, no request is made and no LiveData changes.
        if (AuthInfo.isLogin()) {
            isLoading.value = true

            // The trailing lambda returns the listener that receives the result; every branch of
            // it clears isLoading.
            serverApiRepository.getCartsOnPurchaseOrder(AuthInfo.id, PurchaseOrderType.WAITING_QUOTATION) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        productOnPurchaseOrderEntity.value = ProductOnPurchaseOrderEntity(response = result)

                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        failedMessage.value = message
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        // onError sets null instead of passing its message, so observers see a
                        // failure without text, while onFailed passes the server message.
                        failedMessage.value = null
                    }

                }
            }
        }
    }

    fun nextBuyProduct() {
        if (AuthInfo.isLogin()) {
            if (productOnPurchaseOrderEntity.value != null) {
                // Only products with isSelected contribute their cartId. For example, three
                // products with only the second selected give a one-element list. With none
                // selected, the list is empty and the request is still sent.
                val productIdList = productOnPurchaseOrderEntity.value!!.products
                    .filter { it.isSelected }
                    .map { product -> product.cartId }


                isLoading.value = true

                serverApiRepository.buyNextProductOnShopCart(AuthInfo.id, productIdList) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val message = BaseEntity(result).originMessage
                            // isLoading stays true here; the reload below sets it again, and the
                            // reload's own callback clears it once the refreshed cart arrives.
                            nextByProductState.value = Pair(true, message)

                            // reload
                            getCartsOnPurchaseOrder()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            nextByProductState.value = Pair(false, message)

                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            // Reports failure with a null message, matching how
                            // getCartsOnPurchaseOrder handles onError.
                            nextByProductState.value = Pair(false, null)

                            isLoading.value = false
                        }

                    }
                }
            } else {
                // With no cart loaded there is no selection to send, so only a warning is logged;
                // neither the loading flag nor the action state changes.
                Timber.w("productOnPurchaseOrderEntity is null.")
            }
        }
    }

    fun deleteProduct() {
        if (AuthInfo.isLogin()) {
            if (productOnPurchaseOrderEntity.value != null) {
                // Uses the same selection rule as nextBuyProduct: the cart IDs of selected
                // products only.
                val productIdList = productOnPurchaseOrderEntity.value!!.products
                    .filter { it.isSelected }
                    .map { product -> product.cartId }


                isLoading.value = true

                serverApiRepository.deleteProductByQuoteOrder(AuthInfo.id, productIdList) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val message = BaseEntity(result).originMessage
                            // As in nextBuyProduct, loading is cleared by the reload rather than
                            // here.
                            deleteProductState.value = Pair(true, message)

                            // reload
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
            } else {
                Timber.w("productOnPurchaseOrderEntity is null.")
            }
        }
    }

}
