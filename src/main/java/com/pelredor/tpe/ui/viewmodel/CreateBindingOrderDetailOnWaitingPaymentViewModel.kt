/*
 * Loads the shipping order of one auction item that is waiting for payment, builds the list of
 * payment methods for it, and lets the screen change special services, toggle direct packing and
 * retry the payment. The load is a two-step chain: getShipOrderByAuction fetches the order, then
 * getSystemServiceFeeForAftee fetches AFTEE fee data and publishes bindingOrderInfo and
 * paymentMethods together. Both update calls rerun this chain on success, so the published data is
 * refreshed from the server. retryPayment reads both LiveData values, so it only works after a
 * load has finished. init must run before anything else, because the chain reads item.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AfteeForSystemServiceFeeEntity
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.data.source.remote.entity.RetryPaymentEntity
import com.pelredor.tpe.data.source.remote.entity.input.SpecialServiceTypeEntity
import com.pelredor.tpe.enumeration.AfteeFeeType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

/**
 * Holds screen state in LiveData fields. isLoading is set to true before each server call.
 * failedMessage receives the server message on failure, or null on a transport error.
 */
class CreateBindingOrderDetailOnWaitingPaymentViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val bindingOrderInfo = MutableLiveData<BindingOrderInfo>()
    val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val retryPaymentState = MutableLiveData<RetryPaymentState>()

    /**
     * Is lateinit, so calling retry, or any path that reaches getShipOrderByAuction, before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var item: EntityMyAuctionDetail.ListItem

    fun init(item: EntityMyAuctionDetail.ListItem) {
        this.item = item
        retry()
    }

    fun retry() {
        getShipOrderByAuction()
    }

    /**
     * Marks only the entry at position as selected, so a position outside the list clears every
     * selection; for example, position 1 on [value card, AFTEE] selects AFTEE. forEachIndexed
     * returns Unit, so the also block runs whenever the list exists, and reassigning the same list
     * notifies observers of the in-place change.
     */
    fun selectPaymentMethod(position: Int) {
        paymentMethods.value?.forEachIndexed { index, it ->
            it.isSelected = index == position
        }?.also {
            paymentMethods.value = paymentMethods.value
        }
    }

    fun updateSpecialService(specialServiceIds: List<String>, note: String) {
        if (AuthInfo.isLogin()) {
            val orderInfo = bindingOrderInfo.value
            if (orderInfo == null) {
                Timber.w("bindingOrderInfo is null.")
                return
            }
            // The special service is always applied to the first shipping item; an empty item list
            // only logs.
            val shipOrderId = orderInfo.entityShipOrderInfo.listItems.firstOrNull()?.aucShipOrderId
            if (shipOrderId == null) {
                Timber.w("shipOrderId is null.")
            } else {
                // The note is kept only when at least one service is chosen and the trimmed note
                // is non-blank; for example, ids ["a"] with "  hi " sends "hi", while an empty id
                // list with "hi" sends "".
                val resultNote = if (specialServiceIds.isNotEmpty() && note.trim().isNotEmpty()) {
                    note.trim()
                } else {
                    ""
                }
                val requestSpecialServiceItem = SpecialServiceTypeEntity(shipOrderId, specialServiceIds, resultNote)
                val requestSpecialServiceItems = listOf(requestSpecialServiceItem)
                isLoading.value = true
                // On success, isLoading is left true because the reload chain clears it when it
                // finishes.
                serverApiRepository.changeSpecialService(AuthInfo.id, requestSpecialServiceItems, { object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        getShipOrderByAuction()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        failedMessage.value = message
                    }

                    /**
                     * A transport error posts null, so observers must handle a null message.
                     */
                    override fun onError(message: String) {
                        isLoading.value = false
                        failedMessage.value = null
                    }
                } })
            }
        }
    }

    /**
     * Only runs when the order allows changing direct packing and has a first item. Otherwise it
     * logs and leaves isLoading untouched.
     */
    fun updateIsDirectlyPack() {
        val entityShipOrderInfo = bindingOrderInfo.value?.entityShipOrderInfo
        if (entityShipOrderInfo == null) {
            Timber.w("entityShipOrderInfo is null.")
        } else {
            if (!entityShipOrderInfo.enableUpdateDirectlyPack) {
                Timber.w("enableUpdateDirectlyPack is false.")
            } else {
                val firstItem = entityShipOrderInfo.listItems.firstOrNull()
                if (firstItem == null) {
                    Timber.w("firstItem is null")
                } else {
                    isLoading.value = true
                    // Sends the negation of the first item's current isDirectlyPack, so each call
                    // flips the flag for that packing.
                    serverApiRepository.updateIsDirectlyPack(firstItem.packingId, !firstItem.isDirectlyPack, { object: OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            retry()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.value = message
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            failedMessage.value = null
                            isLoading.value = false
                        }
                    } })
                }
            }
        }
    }

    /**
     * Does nothing at all, not even logging, when the user is not logged in.
     */
    fun retryPayment() {
        if (AuthInfo.isLogin()) {
            checkRetryPaymentData()?.also {
                isLoading.value = true
                serverApiRepository.retryPayment(it.packageId, it.selectedPaymentMethods.paymentType, false, { object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoading.value = false
                        // Success wraps the raw response JSON; failure carries the server message;
                        // a transport error carries neither, so observers can tell the three cases
                        // apart.
                        retryPaymentState.value = RetryPaymentState(true, null, RetryPaymentEntity(result))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        retryPaymentState.value = RetryPaymentState(false, message, null)
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        retryPaymentState.value = RetryPaymentState(false, null, null)
                    }
                } })
            } ?: also {
                Timber.w("retryPaymentData is null.")
            }
        }
    }

    private fun getShipOrderByAuction() {
        isLoading.value = true
        serverApiRepository.getMyShipOrderByAuctionId(
            AuthInfo.id,
            item.aucorder_id,
            { object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityAuctionOrder = EntityShipOrderInfo(result)
                    val itemByFirst = entityAuctionOrder.listItems.firstOrNull()
                    // When there is no first item, or it cannot be retried with AFTEE, the chain
                    // stops here. bindingOrderInfo and paymentMethods keep their earlier values,
                    // and a null failure message is posted.
                    if (itemByFirst == null || !itemByFirst.canRetryPaymentForAfteePay()) {
                        Timber.w("itemByFirst is null or can not retry payment for AFTEE pay. canRetryPaymentForAfteePay(): ${itemByFirst?.canRetryPaymentForAfteePay()}")
                        failedMessage.value = null
                        isLoading.value = false
                    } else {
                        getSystemServiceFeeForAftee(entityAuctionOrder)
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            } }
        )
    }

    /**
     * Expects a non-empty listItems, which the caller has already checked, so first() does not
     * fail on that path.
     */
    private fun getSystemServiceFeeForAftee(entityShipOrderInfo: EntityShipOrderInfo) {
        try {
            // Any exception thrown in this block before the request is sent, such as from this
            // conversion, is caught below and only logged.
            val shouldPay = entityShipOrderInfo.step1shouldpay.toInt()
            val aucShipOrderId = entityShipOrderInfo.listItems.first().aucshiporder_aucorderid
            val afteeFeeType = AfteeFeeType.AUCTION
            serverApiRepository.getSystemServiceFeeForAftee(shouldPay.toString(), aucShipOrderId, afteeFeeType, { object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val afteeForSystemServiceFeeEntity = AfteeForSystemServiceFeeEntity(result)
                    // The order is published only after the fee call succeeds, so bindingOrderInfo
                    // and paymentMethods change in the same callback.
                    bindingOrderInfo.value = BindingOrderInfo(entityShipOrderInfo)

                    val paymentMethodsWorker = arrayListOf<PaymentMethod>()

                    // add card.
                    val valueCard = PaymentMethod(
                        PaymentType.VALUE_CARD,
                        PaymentMethod.BundleItem(
                            shouldPay
                        ),
                        true
                    )
                    paymentMethodsWorker.add(valueCard)

                    // add AFTEE
                    if (afteeForSystemServiceFeeEntity.isEnable) {
                        // The AFTEE entry is priced at the fee response's totalAmount, not at
                        // shouldPay, and carries its event and fee messages. It is only added when
                        // the response reports AFTEE as enabled.
                        val bundle = PaymentMethod.BundleItem(
                            afteeForSystemServiceFeeEntity.totalAmount,
                            event = afteeForSystemServiceFeeEntity.eventMessage,
                            systemServiceFeeMessage = afteeForSystemServiceFeeEntity.systemServiceFeeMessage,
                        )
                        paymentMethodsWorker.add(PaymentMethod(PaymentType.AFTEE, bundle))
                    }

                    paymentMethods.value = paymentMethodsWorker
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    isLoading.value = false
                }
            } })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Walks bindingOrderInfo, then the first shipping item, then the first selected payment
     * method, and logs whichever link is missing first. Each of the three listed payment types
     * yields the same packing id and method, while a type outside these branches leaves the result
     * null.
     */
    private fun checkRetryPaymentData(): RetryPaymentData? {
        var retryPaymentData: RetryPaymentData? = null

        bindingOrderInfo.value?.also { bindingOrderInfo ->
            bindingOrderInfo.entityShipOrderInfo.listItems.firstOrNull()?.also { packageItem ->
                paymentMethods.value?.firstOrNull() { item -> item.isSelected }?.also { selectPaymentMethod ->
                    when (selectPaymentMethod.paymentType) {
                        PaymentType.VALUE_CARD -> {
                            retryPaymentData = RetryPaymentData(packageItem.packingId, selectPaymentMethod)
                        }
                        PaymentType.ZERO_CARD -> {
                            retryPaymentData = RetryPaymentData(packageItem.packingId, selectPaymentMethod)
                        }
                        PaymentType.AFTEE -> {
                            retryPaymentData = RetryPaymentData(packageItem.packingId, selectPaymentMethod)
                        }
                    }
                } ?: also {
                    Timber.w("Not find selectedPaymentMethods.")
                }
            } ?: also {
                Timber.w("firstItem is null.")
            }
        } ?: also {
            Timber.w("bindingOrderInfo is null.")
        }

        return retryPaymentData
    }

    /**
     * Wraps the loaded order so that observers get one object per successful load.
     */
    data class BindingOrderInfo(
        val entityShipOrderInfo: EntityShipOrderInfo,
    )

    /**
     * Holds what retryPayment sends: the first item's packing id and the chosen method.
     */
    private data class RetryPaymentData(
        val packageId: String,
        val selectedPaymentMethods: PaymentMethod
    )

    /**
     * Reports one retryPayment outcome. retryPaymentEntity is set only when isSuccess is true, and
     * message is set only on a server failure.
     */
    data class RetryPaymentState(
        val isSuccess: Boolean,
        val message: String?,
        val retryPaymentEntity: RetryPaymentEntity?
    )
}
