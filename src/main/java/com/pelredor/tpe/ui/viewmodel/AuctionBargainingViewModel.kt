/*
 * Holds the screen state for offering a bargain price on an auction item. init stores the order id
 * and platform, then loads the item detail from the server. On success it publishes the detail and
 * a rounded-up minimum bargain price. createBargainQuestion uses that detail's auction id and the
 * platform, so it only sends once the detail has loaded. Both requests quit silently when the user
 * is not logged in, and isLoading is set true before each request and false in each listener
 * branch.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CreateBargainEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.ceil

class AuctionBargainingViewModel(
    private val serverApiRepository: ServerApiRepository
) :
    ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Stays empty until init runs; while empty, getShopItemDetail only logs a warning and sends
     * nothing.
     */
    private var aucorderId = ""
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val platformType = MutableLiveData<PlatformType?>()
    val entityShopItemDetail = MutableLiveData<EntityShopItemDetail?>()
    val minimumBargainPrice = MutableLiveData<Double?>()
    val createBargainQuestionState = MutableLiveData<CreateBargainQuestionState?>()

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * A success carries the created entity, onFailed carries the server message, and onError
     * carries neither, so a null message with isSuccess false means an error rather than a
     * rejection.
     */
    data class CreateBargainQuestionState(
        val isSuccess: Boolean,
        val failedMessage: String?,
        val createBargainEntity: CreateBargainEntity? = null
    )

    /**
     * Must run before createBargainQuestion, which needs both the platform set here and the detail
     * loaded by retry.
     */
    fun init(aucorderId: String, platformId: String) {
        this.aucorderId = aucorderId;
        this.platformType.value = PlatformType.getPlatformType(platformId)
        this.retry()
    }

    /**
     * Reloads the detail with the stored order id, for example after failedMessage was posted.
     */
    fun retry() {
        this.getShopItemDetail()
    }

    /**
     * If the user is logged out, or the platform or loaded detail is missing, nothing is posted to
     * createBargainQuestionState, so observers get no result.
     */
    fun createBargainQuestion(bargainPrice: Int) {
        if (AuthInfo.isLogin().not()) {
            return
        }
        val platformType = platformType.value
        // Stays null until getShopItemDetail has succeeded, which sends this call to the warning
        // branch.
        val itemId = entityShopItemDetail.value?.item?.auctionID

        if (platformType != null && itemId != null) {
            isLoading.postValue(true)
            serverApiRepository.createBargainQuestion(
                AuthInfo.id,
                platformType,
                itemId,
                bargainPrice
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val createBargainEntity = CreateBargainEntity(result)
                        createBargainQuestionState
                            .postValue(
                                CreateBargainQuestionState(
                                    true,
                                    null,
                                    createBargainEntity
                                )
                            )
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        createBargainQuestionState.postValue(
                            CreateBargainQuestionState(
                                false,
                                message
                            )
                        )
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        createBargainQuestionState.postValue(
                            CreateBargainQuestionState(
                                false,
                                null
                            )
                        )
                        isLoading.postValue(false)
                    }
                }
            }
        } else {
            Timber.w("platformType or itemId is null.")
        }
    }


    private fun getShopItemDetail() {
        if (AuthInfo.isLogin().not()) {
            return
        }
        if (aucorderId.isNotEmpty()) {
            isLoading.postValue(true)
            serverApiRepository.getItem(AuthInfo.id, aucorderId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entity = EntityShopItemDetail(result)
                        entityShopItemDetail.postValue(entity)
                        // Uses the fresh entity rather than entityShopItemDetail.value, since
                        // postValue applies later and the value may still be the old one.
                        calculateBargainPrice(entity)
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.postValue(message)
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        // A null message tells observers this was an error path rather than a
                        // server rejection with its own text.
                        failedMessage.postValue(null)
                        isLoading.postValue(false)
                    }
                }
            }
        } else {
            Timber.w("aucorderId is empty.")
        }
    }

    /**
     * The purchase price wins over the bid price when both flags are set; with neither set the
     * base stays "0" and the minimum is 0.0. Example: bidorbuy "1000" and minimumBargain 0.85 give
     * 850.0, while currentPrice "999" and 0.5 give 499.5, rounded up to 500.0.
     */
    internal fun calculateBargainPrice(entityShopItemDetail: EntityShopItemDetail) {
        var maxPriceStr = "0"
        if (entityShopItemDetail.enableToBid) {
            maxPriceStr = entityShopItemDetail.item.currentPrice
        }
        if (entityShopItemDetail.enableToPurchase) {
            maxPriceStr = entityShopItemDetail.item.bidorbuy
        }
        // A price string that is not a number throws here and is only logged, leaving
        // minimumBargainPrice at its previous value.
        try {
            val maxPrice = maxPriceStr.toDouble()
            val minPrice = maxPrice * entityShopItemDetail.minimumBargain
            this.minimumBargainPrice.value = ceil(minPrice)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
