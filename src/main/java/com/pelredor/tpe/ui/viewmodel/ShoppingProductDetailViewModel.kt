/*
 * Drives a product detail screen: it loads one item's detail for a platform, takes the seller id
 * from the response, then asks the server whether that seller is in the user's favorites and block
 * lists and refreshes the cart badge count. Buying straight away is a chain of calls: add one unit
 * to the cart, create a quick quotation from that cart id, then fetch the complete quote orders
 * and pick the one holding that cart. The platform type, item id and seller id are shared by every
 * request. init must run before the first onResume or action. Results reach the view only through
 * MutableLiveData fields.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AddShopCartEntity
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.ItemManageNumberEntity
import com.pelredor.tpe.data.source.remote.entity.QuickQuotationOrderEntity
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.data.source.remote.entity.ShoppingProductDetailEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

/**
 * Because it is a DefaultLifecycleObserver, each onResume of the lifecycle it observes reloads the
 * detail, and that reload sets off the seller and badge lookups again.
 */
class ShoppingProductDetailViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * isAdd is true when the current seller was found in the favorites list; item is that matching
     * entry, or null when it was not found.
     */
    data class IsAddSellerFavoritesData(val isAdd: Boolean, val item: SellerListEntity.SellerItem?)
    data class IsAddSellerBlackListData(val isAdd: Boolean, val item: SellerListEntity.SellerItem?)
    /**
     * Result of the last add-to-favorites call; message is null on success and when onError fired.
     */
    data class AddSellerFavoritesState(val isSuccess: Boolean, val message: String?)
    data class AddSellerBlackListState(val isSuccess: Boolean, val message: String?)

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, so every
     * request needs init first.
     */
    lateinit var platformType: PlatformType
        private set
    private lateinit var itemId: String
    /**
     * Null until a detail response carries a seller. Each seller action and lookup checks it first
     * and only logs when it is null.
     */
    var sellerId: String? = null
        private set

    // UI
    val isLoading = MutableLiveData<Boolean>()
    /**
     * A null value means a failure with no server message, either from onError or from a response
     * that could not be parsed.
     */
    val shippingProductFailedMessage = MutableLiveData<String?>()
    val shippingProductDetailEntity = MutableLiveData<ShoppingProductDetailEntity?>()
    val isAddSellerFavoritesData = MutableLiveData<IsAddSellerFavoritesData>()
    val isAddSellerBlackListData = MutableLiveData<IsAddSellerBlackListData>()
    val addSellerFavoritesState = MutableLiveData<AddSellerFavoritesState>()
    val addSellerBlackListState = MutableLiveData<AddSellerBlackListState>()
    /**
     * Shared by most requests; set to the server message on onFailed and to null on onError.
     */
    val failedMessageUseSnackbar = MutableLiveData<String?>()
    val shopCartBadgeNumber = MutableLiveData<Int>()
    val isLoadingByAddItemInShopCart = MutableLiveData<Boolean>()
    /**
     * First is whether the add succeeded; second is the server message, present only on onFailed.
     */
    val isAddItemInShopCar = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Set only when a complete quote order matching the new cart id is found.
     */
    val completeQuoteOrder = MutableLiveData<CompleteQuoteOrderEntity.CompleteQuoteOrder>()

    // DefaultLifecycleObserver
    override fun onResume(owner: LifecycleOwner) {
        // Reloading here means each return to the screen picks up changes made elsewhere, such as
        // lists edited on another page.
        retry()
    }

    /**
     * Must be called before the lifecycle reaches onResume, since retry reads both lateinit
     * fields.
     */
    fun init(platformType: PlatformType, itemId: String) {
        this.platformType = platformType
        this.itemId = itemId
    }

    // Action
    fun retry() {
        getShoppingProductDetail()
    }

    fun isLogin() = AuthInfo.isLogin()

    /**
     * Toggles the favorite. If the seller is already a favorite it is removed, otherwise it is
     * added. It does nothing until a favorites lookup has posted a value, which never happens when
     * logged out because getSellerList skips the request.
     */
    fun setSellerByFavorites() {
        isAddSellerFavoritesData.value?.let {
            if (it.isAdd) {
                removeSellerByFavorites()
            } else {
                addSellerByFavorites()
            }
        }
    }

    /**
     * memo is sent only when adding to the block list. As with favorites, a null current state,
     * meaning no lookup has finished yet, only logs a warning.
     */
    fun setSellerByBlackList(memo: String = "") {
        val isAddSellerBlackList = isAddSellerBlackListData.value
        if (isAddSellerBlackList != null) {
            if (isAddSellerBlackList.isAdd) {
                removeSellerByBlackList()
            } else {
                addSellerByBlackList(memo)
            }
        } else {
            Timber.w("isAddSellerBlackList is null.")
        }
    }

    /**
     * Returns the latest block-list state for the view, or null with a warning when no lookup has
     * finished.
     */
    fun isAddSellerBlackListData(): IsAddSellerBlackListData? {
        return isAddSellerBlackListData.value.let {
            if (it != null) {
                it
            } else {
                Timber.w("isAddSellerBlackList is null.")
                null
            }
        }
    }

    /**
     * Needs a seller id, otherwise it only logs. The lists are passed as one-element lists of the
     * seller id and the platform.
     */
    fun removeSellerByBlackList() {
        if (sellerId != null) {
            serverApiRepository.removeSellerByBlackList(
                AuthInfo.id,
                listOf(sellerId!!),
                listOf(platformType)
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Both lookups are refreshed so the favorite and block toggles both show
                        // the server's current state after a change.
                        getSellerList()
                        getSellerByBlackList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Adds the item with the chosen quantity, memo and spec. The loading flag is cleared on every
     * outcome, and only success refreshes the cart badge.
     */
    fun addItemByShopCart(quantity: Int, memo: String, productSpec: String) {
        isLoadingByAddItemInShopCart.value = true
        serverApiRepository.addItemByShopCart(
            AuthInfo.id,
            itemId,
            quantity,
            memo,
            productSpec,
            platformType
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    isAddItemInShopCar.value = Pair(true, null)
                    isLoadingByAddItemInShopCart.value = false
                    // The cart count changed, so the badge number is fetched again.
                    getItemManageNumber()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isAddItemInShopCar.value = Pair(false, message)
                    isLoadingByAddItemInShopCart.value = false
                }

                override fun onError(message: String) {
                    isAddItemInShopCar.value = Pair(false, null)
                    isLoadingByAddItemInShopCart.value = false
                }
            }
        }
    }

    /**
     * Buy now: returns silently when there is no seller id or the user is not logged in. Otherwise
     * it adds one unit with an empty memo and an empty spec, then continues to the quotation step
     * with the new cart id.
     */
    fun immediatePayment() {
        if (sellerId == null) {
            Timber.w("Value is null. sellerId: $sellerId")
            return
        }
        if (AuthInfo.isLogin()) {
            isLoadingByAddItemInShopCart.value = true
            serverApiRepository.addItemByShopCart(
                AuthInfo.id,
                itemId,
                1,
                "",
                "",
                platformType
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoadingByAddItemInShopCart.value = false
                        // If the response has no cart, the chain stops here with loading already
                        // cleared and nothing posted.
                        val addShopCartEntity = AddShopCartEntity(result)
                        addShopCartEntity.cart?.let {
                            createQuickQuotation(it.id)
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                        isLoadingByAddItemInShopCart.value = false
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                        isLoadingByAddItemInShopCart.value = false
                    }
                }
            }
        }
    }

    // Private
    private fun getShoppingProductDetail() {
        // Shows the full-screen loading state; every callback clears it before posting anything
        // else.
        isLoading.value = true
        serverApiRepository.getShoppingProductDetail(
            AuthInfo.id,
            platformType,
            itemId
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    isLoading.value = false
                    // A parse exception is caught, so the view receives a null message together
                    // with a null entity instead of the app crashing.
                    val entity: ShoppingProductDetailEntity? = try {
                        ShoppingProductDetailEntity(result).apply {
                            // Keep the previous seller id when the response has no seller
                            this.seller?.let { this@ShoppingProductDetailViewModel.sellerId = it.id }
                        }.also {
                            // This runs after apply, so the lookups read the seller id just taken
                            // from this response. getItemManageNumber runs even when the response
                            // has no seller.
                            getSellerList()
                            getSellerByBlackList()
                            getItemManageNumber()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        shippingProductFailedMessage.value = null
                        null
                    }
                    // Posted on every parse outcome, so the view has to handle a null entity as a
                    // failed load.
                    shippingProductDetailEntity.value = entity
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    shippingProductFailedMessage.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    shippingProductFailedMessage.value = null
                }
            }
        }
    }

    /**
     * Sets the add-to-cart loading flag again because the previous step cleared it; it does
     * nothing if the user has logged out in between.
     */
    private fun createQuickQuotation(cartId: String) {
        if (AuthInfo.isLogin()) {
            isLoadingByAddItemInShopCart.value = true
            serverApiRepository.createQuickQuotation(
                AuthInfo.id,
                listOf(cartId)
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoadingByAddItemInShopCart.value = false
                        val entity = QuickQuotationOrderEntity(result)
                        // The parsed quotation is passed on so its cart ids can be matched against
                        // the complete orders.
                        getCompleteQuoteOrders(entity)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                        isLoadingByAddItemInShopCart.value = false
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                        isLoadingByAddItemInShopCart.value = false
                    }
                }
            }
        }
    }

    /**
     * Finds the complete quote order that holds the new cart. first() needs at least one quotation
     * order and throws NoSuchElementException when there is none. Example: cartIds ["c1"], order A
     * with products [p9], order B with products [c1]; A has no matching id, so B is chosen and
     * posted.
     */
    private fun getCompleteQuoteOrders(quickQuotationOrderEntity: QuickQuotationOrderEntity) {
        if (AuthInfo.isLogin()) {
            serverApiRepository.getCompleteQuoteOrders(
                AuthInfo.id,
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoadingByAddItemInShopCart.value = false
                        val entity = CompleteQuoteOrderEntity(result)
                        val quickQuotationOrder = quickQuotationOrderEntity.quotationOrders.first()
                        // The match compares product ids with the quotation's cart ids, and the
                        // first matching order in server order wins.
                        val completeQuoteOrder = entity.completeQuoteOrders.firstOrNull { complete ->
                            complete.products.any { product ->
                                quickQuotationOrder.cartIds.any { it == product.id }
                            }
                        }
                        if (completeQuoteOrder != null) {
                            this@ShoppingProductDetailViewModel.completeQuoteOrder.value = completeQuoteOrder
                        } else {
                            // When there is no match, only a warning is logged and
                            // completeQuoteOrder keeps its old value.
                            Timber.w("Not find complete quote order from quickQuotationOrder of cartId, quickQuotationOrder: $quickQuotationOrder")
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                        isLoadingByAddItemInShopCart.value = false
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                        isLoadingByAddItemInShopCart.value = false
                    }
                }
            }
        }
    }

    /**
     * Fetches the user's favorite sellers for this platform, sorted by platform type ascending,
     * and checks whether the current seller is among them. When logged out it posts nothing and
     * logs nothing.
     */
    private fun getSellerList() {
        if (sellerId != null) {
            if (isLogin()) {
                serverApiRepository.getSellerList(
                    AuthInfo.id,
                    platformType,
                    SellerSortType.PLATFORM_TYPE,
                    SellerOrderType.ASC
                ) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val sellerListEntity = SellerListEntity(result)
                            val sellerItem =
                                sellerListEntity.getSellerItems().find { it.id == sellerId }
                            // isAdd is derived from whether find returned an entry, so a seller
                            // missing from the list shows as not a favorite.
                            isAddSellerFavoritesData.value =
                                IsAddSellerFavoritesData(sellerItem != null, sellerItem)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessageUseSnackbar.value = message
                        }

                        override fun onError(message: String) {
                            failedMessageUseSnackbar.value = null
                        }
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Adds the current seller to favorites. On success both lookups refresh. Failures post to both
     * the favorites state and the shared snackbar message.
     */
    private fun addSellerByFavorites() {
        if (sellerId != null) {
            serverApiRepository.createSellerList(
                AuthInfo.id,
                sellerId!!,
                platformType
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        addSellerFavoritesState.value = AddSellerFavoritesState(true, null)
                        getSellerList()
                        getSellerByBlackList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        addSellerFavoritesState.value = AddSellerFavoritesState(false, message)
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        addSellerFavoritesState.value = AddSellerFavoritesState(false, null)
                        failedMessageUseSnackbar.value = null
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Removes the current seller from favorites. Only success refreshes the lookups, and no
     * favorites state is posted on any outcome.
     */
    private fun removeSellerByFavorites() {
        if (sellerId != null) {
            serverApiRepository.removeSeller(
                AuthInfo.id,
                listOf(sellerId!!),
                listOf(platformType)
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        getSellerList()
                        getSellerByBlackList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Mirrors getSellerList for the block list: it needs a seller id and a login, and posts
     * whether the seller appears in the returned list.
     */
    private fun getSellerByBlackList() {
        if (sellerId != null) {
            if (isLogin()) {
                serverApiRepository.getSellerByBlockList(
                    AuthInfo.id,
                    platformType,
                    SellerSortType.PLATFORM_TYPE,
                    SellerOrderType.ASC
                ) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val sellerListEntity = SellerListEntity(result)
                            val sellerItem =
                                sellerListEntity.getSellerItems().find { it.id == sellerId }
                            isAddSellerBlackListData.value =
                                IsAddSellerBlackListData(sellerItem != null, sellerItem)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessageUseSnackbar.value = message
                        }

                        override fun onError(message: String) {
                            failedMessageUseSnackbar.value = null
                        }
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Adds the current seller to the block list with the given memo. Success refreshes both
     * lookups, since the server's lists may have changed.
     */
    private fun addSellerByBlackList(memo: String) {
        if (sellerId != null) {
            serverApiRepository.createSellerByBlackList(
                AuthInfo.id,
                sellerId!!,
                platformType,
                memo
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        addSellerBlackListState.value = AddSellerBlackListState(true, null)
                        getSellerList()
                        getSellerByBlackList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        addSellerBlackListState.value = AddSellerBlackListState(false, message)
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        addSellerBlackListState.value = AddSellerBlackListState(false, null)
                        failedMessageUseSnackbar.value = null
                    }
                }
            }
        } else {
            Timber.w("sellerId is null.")
        }
    }

    /**
     * Only onSuccessful is overridden, so the interface's default implementations handle failures
     * and nothing is posted here. A failed request leaves the badge unchanged.
     */
    private fun getItemManageNumber() {
        if (isLogin()) {
            serverApiRepository.getItemManageNumber(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entity = ItemManageNumberEntity(result)
                        shopCartBadgeNumber.value = entity.cart
                    }
                }
            }
        }
    }
}
