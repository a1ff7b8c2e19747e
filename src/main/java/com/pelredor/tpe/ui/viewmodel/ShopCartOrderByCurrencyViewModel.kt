/*
 * Drives a shopping-cart screen limited to one currency. It loads the member's cart, keeps the
 * products in the chosen currency, and exposes loading, result and error states through LiveData
 * for the UI to observe. Each server action first checks AuthInfo login and sends the cart ids of
 * the selected products. On success it usually reloads the cart, and the reload then recomputes
 * the selection state. init must run before the first cart load completes, because the load's
 * success callback reads the currency from the lateinit field; as a lifecycle observer it reloads
 * the cart on each onResume.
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
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.data.source.remote.entity.QuickQuotationOrderEntity
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ShopCartActivity

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

class ShopCartOrderByCurrencyViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Platform whose products allow immediate payment; each selected product is compared
         * against it in getProductSelectState_2.
         */
        private val IMMEDIATE_PAYMENT_CAN_USE_PLATFORM_TYPE = PlatformType.MERCARI_JP
    }

    /**
     * Set only through init; reading it before init throws UninitializedPropertyAccessException,
     * and the cart-load success callback reads it.
     */
    lateinit var shopCartOrderByCurrency: ShopCartActivity.ShopCartOrderByCurrency
        private set

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val shopCartData = MutableLiveData<ShopCartData>()
    /**
     * In these result pairs the first element tells success and the second carries the server's
     * message, or null when the call ends in onError.
     */
    val editProductState = MutableLiveData<Pair<Boolean, String?>>()
    val createQuoteOrderState = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Null here means the payment flow ended in onError rather than with a server message.
     */
    val immediatePaymentFailedMessage = MutableLiveData<String?>()
    val completeQuoteOrder = MutableLiveData<CompleteQuoteOrderEntity.CompleteQuoteOrder>()
    val deleteProductState = MutableLiveData<Pair<Boolean, String?>>()

    val productSelectState = MutableLiveData<ProductSelectState>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        retry()
    }

    fun init(shopCartOrderByCurrency: ShopCartActivity.ShopCartOrderByCurrency) {
        this.shopCartOrderByCurrency = shopCartOrderByCurrency
    }

    /**
     * Same as a fresh cart load; isLoading stays true until that request's callback clears it.
     */
    fun retry() {
        getProductsOnShopCart()
    }

    /**
     * Builds the selection state from the currency-filtered list; returns without posting anything
     * when no cart has been loaded yet.
     */
    fun getProductSelectState_2() {
        val products = shopCartData.value
            ?.productsByCurrency
            ?.filter { it.isSelected }
            ?.let {
                // Immediate payment is only offered when every selected product is on the supported platform
                val immediatePaymentProducts = it.filter { it.platformType == IMMEDIATE_PAYMENT_CAN_USE_PLATFORM_TYPE }
                ProductSelectState(
                    selectedProducts = it,
                    selectedProductsAndCanImmediatePayment =
                        if (it.count() == immediatePaymentProducts.count()) {
                            immediatePaymentProducts
                        } else {
                            emptyList()
                        }
                )
            } ?: return

        productSelectState.value = products
    }

    fun editProduct(
        cartId: String,
        name: String,
        spec: String,
        price: String,
        currencyType: CurrencyType,
        quantity: Int,
        memo: String,
    ) {
        // Logged-out calls return silently with no state posted.
        if (!AuthInfo.isLogin()) {
            return
        }

        serverApiRepository.editProductOnShopCart(
            AuthInfo.id,
            cartId,
            name,
            spec,
            price,
            currencyType,
            quantity,
            memo
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(
                    result: JSONObject
                ) {
                    // The reload starts before the result is posted, so observers see
                    // editProductState while the new cart request is still pending.
                    getProductsOnShopCart()

                    BaseEntity(result).let {
                        editProductState.value = Pair(true, it.originMessage)
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    editProductState.value = Pair(false, message)
                }

                override fun onError(message: String) {
                    editProductState.value = Pair(false, null)
                }
            }
        }
    }

    fun createQuoteOrder() {
        // Runs on the IO dispatcher so the suspend wrapper can wait for the server callback;
        // results go back on Main because LiveData.value must be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (!AuthInfo.isLogin()) {
                return@launch
            }

            (shopCartData.value
                ?.let {
                    val productCartIds = it.productsByCurrency
                        .filter { it.isSelected }
                        .map { it.cartId }

                    // Only the selected cart ids are sent, with the literal "selectAll" as the web
                    // argument.
                    createQuoteOrder(AuthInfo.id, "selectAll", productCartIds)
                } ?: run {
                Timber.w("productList is null.")
                // Leaves the whole coroutine, so no state is posted and no reload happens.
                return@launch
            }).let {
                withContext(Dispatchers.Main) {
                    createQuoteOrderState.value = it

                    // The cart is reloaded whether the order succeeded or not.
                    getProductsOnShopCart()
                }
            }
        }
    }

    /**
     * Two-step flow: create a quick quotation for the selected cart ids, then find the matching
     * complete quote order in getCompleteQuoteOrders; isLoading stays true across both requests.
     */
    fun immediatePayment() {
        if (!AuthInfo.isLogin()) {
            return
        }

        (shopCartData.value
            ?.let {
                it.productsByCurrency
                    .filter { it.isSelected }
                    .map { it.cartId }
            } ?: run {
            Timber.w("shopCartData is null.")
            // A return inside run leaves immediatePayment itself, not just the lambda.
            return
        }).let {
            // With nothing selected the method returns before isLoading is set, so no spinner is
            // shown and no request is made.
            if (it.isEmpty()) {
                return
            }

            isLoading.value = true

            serverApiRepository.createQuickQuotation(AuthInfo.id, it) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        QuickQuotationOrderEntity(result).let {
                            getCompleteQuoteOrders(it)
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        immediatePaymentFailedMessage.value = message

                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        immediatePaymentFailedMessage.value = null

                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Deletes every selected product; on success the reload clears isLoading, and on failure it is
     * cleared here.
     */
    fun deleteProduct() {
        if (!AuthInfo.isLogin()) {
            return
        }

        (shopCartData.value
            ?.let {
                it.productsByCurrency
                    .filter { it.isSelected }
                    .map { it.cartId }
            } ?: run {
            Timber.w("shopCartData is null.")
            return
        }).let {
            isLoading.value = true

            serverApiRepository.deleteProductByQuoteOrder(AuthInfo.id, it) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        BaseEntity(result).let {
                            deleteProductState.value = Pair(true, it.originMessage)
                        }

                        // isLoading is left true here; the reload's own callback clears it.
                        getProductsOnShopCart()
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
        }
    }

    fun getProductsOnShopCart() {
        if (!AuthInfo.isLogin()) {
            return
        }

        isLoading.value = true

        serverApiRepository.getProductsOnShopCart(AuthInfo.id, "cart_createdate", "asc") {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    ProductOnShopCartEntity(result).let {
                        val productByCurrency = it.products.filter {
                            // A null currencyType keeps every product; otherwise only products in
                            // that currency are kept, while ShopCartData still holds the
                            // unfiltered entity.
                            shopCartOrderByCurrency.currencyType == null ||
                            it.currencyType == shopCartOrderByCurrency.currencyType
                        }

                        shopCartData.value = ShopCartData(it, productByCurrency)
                    }

                    isLoading.value = false

                    // Runs after shopCartData is set, so the selection is recomputed from the
                    // fresh list.
                    getProductSelectState_2()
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
    }

    /**
     * Matches the first quick quotation against the member's complete quote orders; it expects at
     * least one quotation order, since first() throws on an empty list.
     */
    fun getCompleteQuoteOrders(quickQuotationOrderEntity: QuickQuotationOrderEntity) {
        if (!AuthInfo.isLogin()) {
            return
        }

        serverApiRepository.getCompleteQuoteOrders(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    CompleteQuoteOrderEntity(result).let {
                        val quickQuotationOrder = quickQuotationOrderEntity.quotationOrders.first()
                        // Picks the first complete order that contains any product whose id is
                        // among the quotation's cart ids; for example, cart ids [a, b] match an
                        // order holding product b.
                        val completeQuoteOrder = it.completeQuoteOrders.firstOrNull {
                            it.products.any {
                                quickQuotationOrder.cartIds.contains(it.id)
                            }
                        } ?: run {
                            Timber.w("Not find complete quote order from quickQuotationOrder of cartId, quickQuotationOrder: $quickQuotationOrder")

                            isLoading.value = false

                            // Returns from onSuccessful, which skips both the completeQuoteOrder
                            // post and the reload.
                            return
                        }

                        // The qualifier is needed because the local completeQuoteOrder shadows the
                        // LiveData property.
                        this@ShopCartOrderByCurrencyViewModel.completeQuoteOrder.value = completeQuoteOrder
                    }

                    // This reload's callback clears the isLoading that immediatePayment set.
                    getProductsOnShopCart()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    immediatePaymentFailedMessage.value = message

                    isLoading.value = false
                }

                override fun onError(message: String) {
                    immediatePaymentFailedMessage.value = null

                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Bridges the callback API to a suspend function: the coroutine stays suspended until one
     * listener method resumes it with the same Pair shape the other result states use.
     */
    private suspend fun createQuoteOrder(memberId: String, web: String, cartId: List<String>): Pair<Boolean, String?> =
        suspendCoroutine { coroutine ->
            serverApiRepository.createQuoteOrder(memberId, web, cartId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        BaseEntity(result).let {
                            coroutine.resume(Pair(true, it.originMessage))
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        coroutine.resume(Pair(false, message))
                    }

                    override fun onError(message: String) {
                        coroutine.resume(Pair(false, null))
                    }
                }
            }
        }

    /**
     * Pairs the full server response with the currency-filtered product list that every
     * selection-based action reads.
     */
    data class ShopCartData(
        val productOnShopCartEntity: ProductOnShopCartEntity,
        val productsByCurrency: List<ProductOnShopCartEntity.Product>
    )

    /**
     * The second list is either all selected products or empty, as decided in
     * getProductSelectState_2.
     */
    data class ProductSelectState(
        val selectedProducts: List<ProductOnShopCartEntity.Product>,
        val selectedProductsAndCanImmediatePayment: List<ProductOnShopCartEntity.Product>
    )
}
