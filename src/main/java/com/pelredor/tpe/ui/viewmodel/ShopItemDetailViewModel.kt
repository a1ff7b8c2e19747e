/*
 * Loads one shop item's detail from the server through ServerApiRepository and publishes the
 * result, the loading flag, the seller's favorite and block status, and shipping information as
 * LiveData for a screen to observe. init must run before the first onResume, because retry reads
 * itemId and platformType, which are lateinit. Each detail response with a non-empty auction id
 * records the seller id, logs a view-history entry for logged-in users, and then starts the
 * favorite-list, block-list and shipping requests, each of which answers into its own LiveData.
 * Toggling favorite or block state picks add or remove from the last fetched flag, and a
 * successful change re-reads both lists so the flags match the server.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.DeliveryWayOnShippingEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemRelated
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.enumeration.ChargeForShippingType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ProductShippingType
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.ShippingFeeInstructionRecyclerViewAdapter

import org.json.JSONObject

import timber.log.Timber

/**
 * Shares one repository across all requests; all results arrive through listener objects that the
 * view model returns from lambdas, and those listeners write straight into the LiveData fields
 * below.
 */
class ShopItemDetailViewModel(val serverApiRepository: ServerApiRepository)
    : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by init; reading it earlier, as retry does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemId: String
        private set
    /**
     * Stays null until a detail response with a non-empty auction id arrives; every seller
     * favorite or block operation logs a warning and returns while it is null.
     */
    var sellerId: String? = null
        private set
    /**
     * Set to true when a detail request starts and back to false in each of that request's
     * callbacks.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Receives the server message on onFailed and null on onError, so observers see null for the
     * error case.
     */
    val shopItemDetailFailedMessage = MutableLiveData<String>()
    /**
     * Set to null when the response's auction id is empty, which the view can treat as no item.
     */
    val entityShopItemDetail = MutableLiveData<EntityShopItemDetail>()
    val entityShopItemRelated = MutableLiveData<EntityShopItemRelated>()
    /**
     * isAdd is true when the seller appears in the fetched favorites list, and item is that
     * matching entry.
     */
    val isAddSellerFavoritesData = MutableLiveData<IsAddSellerFavoritesData>()
    val isAddSellerBlackListData = MutableLiveData<IsAddSellerBlackListData>()
    val addSellerFavoritesState = MutableLiveData<AddSellerFavoritesState>()
    val addSellerBlackListState = MutableLiveData<AddSellerBlackListState>()
    val shippingState = MutableLiveData<ShippingState>()
    /**
     * Shared by the seller list, favorite and block requests; onError paths post null here instead
     * of a message.
     */
    val failedMessageUseSnackbar = MutableLiveData<String>()

    /**
     * These three flags are only stored by init and read back through the getters below; nothing
     * in this class acts on them.
     */
    private var _isFromSellerShop = false
    private var _isShowActions = false
    private var _isFormRelated = false

    /**
     * Sent with every seller-list, block-list and delivery-way request, so it must be set by init
     * first.
     */
    lateinit var platformType: PlatformType
        private set

    val isFormRelated get() = _isFormRelated
    val isFromSellerShop get() = _isFromSellerShop
    val isShowActions get() = _isShowActions

    /**
     * Reloads the whole detail each time the owner resumes, so data changed on other screens is
     * re-read on return.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    /**
     * Only stores arguments and starts no request; loading begins on the next retry or onResume.
     */
    fun init(platformType: PlatformType, itemId: String, isShowActions: Boolean,
             isFromSellerShop: Boolean, isFormRelated: Boolean) {
        this.platformType = platformType
        this.itemId = itemId
        this._isShowActions = isShowActions
        this._isFromSellerShop = isFromSellerShop
        this._isFormRelated = isFormRelated
    }

    fun retry() {
        getShopItemDetail()
    }

    /**
     * Fetches related items for a category using the current user id; only the success case is
     * handled, so failures leave entityShopItemRelated unchanged.
     */
    fun getShopItemRelated(categoryId: String) {
        val authInfo = AuthInfo

        serverApiRepository.getRelated(authInfo.id, categoryId, {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityShopItemRelated = EntityShopItemRelated(result)
                    this@ShopItemDetailViewModel.entityShopItemRelated.value = entityShopItemRelated
                }
            }
        })
    }

    /**
     * Logged-out users are skipped; the empty listener means the outcome of the history request is
     * ignored.
     */
    fun createHistoryViewProduct(itemId: String, title: String,  imageUrl: String,
                         categoryId: String, endTime: String, bidCount: String, currentPrice: String) {
        if (AuthInfo.isLogin().not()) {
            return
        }

        serverApiRepository.createHistoryViewProduct(AuthInfo.id, itemId, title, imageUrl,
            categoryId, endTime, bidCount, currentPrice
        , { object : OnCallServerListener {} })
    }

    /**
     * Acts as a toggle: an existing favorite is removed, a missing one added. It returns silently
     * while the favorite status is still unknown, for example when the user is logged out or the
     * list request failed.
     */
    fun setSellerByFavorites() {
        val isAddSellerFavorites = isAddSellerFavoritesData.value?.isAdd ?: return

        if (isAddSellerFavorites) {
            removeSellerByFavorites()
        } else {
            addSellerByFavorites()
        }
    }

    /**
     * memo is used only when adding to the block list and is ignored when removing.
     */
    fun setSellerByBlackList(memo: String = "") {
        val isAddSellerBlackList = isAddSellerBlackListData.value?.isAdd
            ?: run {
                Timber.w("isAddSellerBlackList is null.")
                return
            }

        if (isAddSellerBlackList) {
            removeSellerByBlackList()
        } else {
            addSellerByBlackList(memo)
        }
    }

    /**
     * Returns the last fetched block status, or null with a warning when no block list has been
     * loaded yet.
     */
    fun getIsAddSellerBlackListData(): IsAddSellerBlackListData? {
        return isAddSellerBlackListData.value ?: run {
            Timber.w("isAddSellerBlackList is null.")
            return@getIsAddSellerBlackListData null
        }
    }

    /**
     * Removes only this one seller on the current platform, then refreshes both the favorite and
     * block flags.
     */
    fun removeSellerByBlackList() {
        val sellerId = sellerId ?: run {
            Timber.w("sellerId is null.")
            return
        }

        serverApiRepository.removeSellerByBlackList(AuthInfo.id, listOf(sellerId), listOf(platformType), {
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
        })
    }

    /**
     * Shows the loading flag, requests the item, and on success fans out to the seller and
     * shipping requests before publishing the detail.
     */
    private fun getShopItemDetail() {
        isLoading.value = true
        serverApiRepository.getItem(AuthInfo.id, itemId, {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityShopItemDetail = EntityShopItemDetail(result)
                    val entityShop = this@ShopItemDetailViewModel.entityShopItemDetail

                    // An empty auction id counts as no item: no follow-up requests run, and
                    // sellerId keeps any value from an earlier load.
                    if (entityShopItemDetail.item.auctionID.isNotEmpty()) {
                        sellerId = entityShopItemDetail.item.seller.id
                        // The first image is sent to view history, or an empty string when the
                        // item has no images.
                        createHistoryViewProduct(
                            entityShopItemDetail.item.auctionID, entityShopItemDetail.item.title,
                            entityShopItemDetail.item.img.firstOrNull() ?: "" ,
                            entityShopItemDetail.item.categoryID, entityShopItemDetail.item.endTimeLocal,
                            entityShopItemDetail.item.bids, entityShopItemDetail.item.currentPrice)
                        // These requests start before entityShopItemDetail is posted. For
                        // seller-paid shipping, getShippingData sets shippingState immediately, so
                        // that observer fires before the detail observer.
                        getSellerList()
                        getSellerByBlackList()
                        getShippingData(entityShopItemDetail)
                        entityShop.value = entityShopItemDetail
                    } else {
                        entityShop.value = null
                    }

                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    shopItemDetailFailedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    shopItemDetailFailedMessage.value = null
                    isLoading.value = false
                }


            }
        })
    }

    /**
     * Requires both a seller id and a logged-in user. It fetches the user's whole favorites list
     * for platformType, sorted by platform type ascending, and checks whether it contains this
     * seller.
     */
    private fun getSellerList() {
        if (sellerId == null) {
            Timber.w("sellerId is null.")
            return
        }

        if (AuthInfo.isLogin().not()) {
            return
        }

        serverApiRepository.getSellerList(AuthInfo.id, platformType, SellerSortType.PLATFORM_TYPE, SellerOrderType.ASC, {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val sellerListEntity = SellerListEntity(result)
                    // Two scans of the same list keep item null exactly when isAdd is false.
                    val isAdd = sellerListEntity.getSellerItems().any {
                        it.id == sellerId
                    }
                    isAddSellerFavoritesData.value = IsAddSellerFavoritesData(isAdd = isAdd,
                        item = sellerListEntity.getSellerItems()
                            .firstOrNull { it.id == sellerId })
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessageUseSnackbar.value = message
                }

                override fun onError(message: String) {
                    failedMessageUseSnackbar.value = null
                }
            }
        }
        )
    }

    /**
     * Posts a success state and then re-reads both lists. On failure the server message goes both
     * to the state object and to the snackbar message.
     */
    private fun addSellerByFavorites() {
        val sellerId = sellerId ?: run {
            Timber.w("sellerId is null.")
            return
        }

        serverApiRepository.createSellerList(AuthInfo.id, sellerId, platformType
            ,{ object : OnCallServerListener {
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
            } })
    }

    /**
     * Mirrors getSellerList against the block list: same guards and sort order, with the result
     * written to isAddSellerBlackListData.
     */
    private fun getSellerByBlackList() {
        if (sellerId == null) {
            Timber.w("sellerId is null.")
            return
        }

        if (AuthInfo.isLogin().not()) {
            return
        }

        serverApiRepository.getSellerByBlockList(AuthInfo.id, platformType, SellerSortType.PLATFORM_TYPE, SellerOrderType.ASC, {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val sellerListEntity = SellerListEntity(result)
                    val isAdd = sellerListEntity.getSellerItems().any {
                        it.id == sellerId
                    }
                    isAddSellerBlackListData.value = IsAddSellerBlackListData(isAdd = isAdd,
                        item = sellerListEntity.getSellerItems()
                            .firstOrNull { it.id == sellerId })
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessageUseSnackbar.value = message
                }

                override fun onError(message: String) {
                    failedMessageUseSnackbar.value = null
                }
            }
        }
        )
    }

    /**
     * Sends single-element lists for the seller and platform; on success both flags are re-read,
     * because the server can change either list.
     */
    private fun removeSellerByFavorites() {
        val sellerId = sellerId ?: run {
            Timber.w("sellerId is null.")
            return
        }

        serverApiRepository.removeSeller(AuthInfo.id, listOf(sellerId), listOf(platformType), {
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
        })
    }

    /**
     * Like addSellerByFavorites, but also passes the memo. A success re-reads both lists, so the
     * favorite flag reflects any change the server makes to it.
     */
    private fun addSellerByBlackList(memo: String) {
        val sellerId = sellerId ?: run {
            Timber.w("sellerId is null.")
            return
        }

        serverApiRepository.createSellerByBlackList(AuthInfo.id, sellerId, platformType, memo, {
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
        })
    }

    /**
     * Seller-paid shipping needs no request: the state gets the free-shipping type and no method
     * item. Any other charge type asks the server for delivery ways.
     */
    private fun getShippingData(entityShopItemDetail: EntityShopItemDetail) {
        if (entityShopItemDetail.item.chargeForShippingType == ChargeForShippingType.SELLER) {
            shippingState.value = ShippingState(ProductShippingType.IS_FREE_SHIPPING_ON_SELLER_PAY,
                entityShopItemDetail.shipFee, null, entityShopItemDetail.item.location,
                entityShopItemDetail.item.locationImage)
        } else {
            getDeliveryWayOnShipping(entityShopItemDetail)
        }
    }

    /**
     * Builds the shipping state from the first delivery method the server returns, and derives the
     * shipping type from that method's price with the adapter's getProductShippingType.
     */
    private fun getDeliveryWayOnShipping(entityShopItemDetail: EntityShopItemDetail) {
        serverApiRepository.getDeliveryWayOnShipping(platformType, itemId
            ,{ object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val deliveryWayOnShippingEntity = DeliveryWayOnShippingEntity(result)
                    val firstDeliveryWay = deliveryWayOnShippingEntity.methodItems.firstOrNull()
                    // An empty method list, a failure and an error all produce the same fallback:
                    // PUBLIC_VERSION with a null methodItem.
                    val state = if (firstDeliveryWay != null) {
                        ShippingState(ShippingFeeInstructionRecyclerViewAdapter.getProductShippingType(firstDeliveryWay.price),
                            entityShopItemDetail.shipFee, firstDeliveryWay,
                            entityShopItemDetail.item.location, entityShopItemDetail.item.locationImage)
                    } else {
                        // The exception is only logged, not thrown, so the screen still receives
                        // the fallback state below.
                        Timber.e(Exception("firstDeliveryWay is null. platformType: $platformType, itemId: $itemId"))
                        ShippingState(ProductShippingType.PUBLIC_VERSION,
                            entityShopItemDetail.shipFee,
                            methodItem = null, entityShopItemDetail.item.location,
                            entityShopItemDetail.item.locationImage)
                    }

                    shippingState.value = state
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    shippingState.value = ShippingState(ProductShippingType.PUBLIC_VERSION,
                        entityShopItemDetail.shipFee,
                        methodItem = null, entityShopItemDetail.item.location,
                        entityShopItemDetail.item.locationImage)
                }

                override fun onError(message: String) {
                    shippingState.value = ShippingState(ProductShippingType.PUBLIC_VERSION,
                        entityShopItemDetail.shipFee,
                        methodItem = null, entityShopItemDetail.item.location,
                        entityShopItemDetail.item.locationImage)
                }
            } })
    }

    /**
     * isAdd comes from the favorites list; item is the matching list entry, or null when isAdd is
     * false.
     */
    data class IsAddSellerFavoritesData(val isAdd: Boolean,
                                        val item: SellerListEntity.SellerItem?)

    /**
     * Has the same shape as the favorites data but is filled from the block list.
     */
    data class IsAddSellerBlackListData(val isAdd: Boolean,
                                        val item: SellerListEntity.SellerItem?)

    /**
     * message holds the server text on failure and is null on success or on error.
     */
    data class AddSellerFavoritesState(val isSuccess: Boolean, val message: String?)

    /**
     * Posted only from addSellerByBlackList; removals update the block flag without posting this
     * state.
     */
    data class AddSellerBlackListState(val isSuccess: Boolean, val message: String?)

    /**
     * shipFeeOnPublicVersion is always the detail's shipFee, methodItem is set only when a
     * delivery method was found, and locationUrl comes from the item's locationImage.
     */
    data class ShippingState(val productShippingType: ProductShippingType,
                             val shipFeeOnPublicVersion: EntityShopItemDetail.ShipFee,
                             val methodItem: DeliveryWayOnShippingEntity.MethodItem?,
                             val location: String, val locationUrl: String)
}
