/*
 * Drives a screen for a purchasing-agent order that is waiting for payment: it loads member and
 * order data through the server repository, lets the user pick a payment method, works out which
 * order creation types that method allows, and sends a payment retry. Server results come back
 * through listener objects built by factory lambdas passed to each repository call; this class
 * itself writes only loading, selection, expansion, order-type and retry state. Selection lives
 * inside the PaymentMethod objects held by paymentMethods, and both the order-type check and the
 * retry path read whichever one is flagged. init must run before any call that reads packageId or
 * sellerId, and orderInformation must be set before the order-type and retry checks can succeed.
 * Two server calls are wrapped as suspend functions so the manual path can wait for the
 * business-hours answer inside a coroutine.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.data.source.remote.entity.RetryPaymentEntity
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.enumeration.AfteeFeeType
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import timber.log.Timber

class PurchasingAgentDetailOrderOnWaitingPaymentViewModel(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), DefaultLifecycleObserver {

    companion object {
        const val OPERATING_COST_ORIGINAL_PRICE = 250
    }

    /**
     * Set to true before each server call made here; this class never sets it back to false except
     * when the fee request fails before it is sent.
     */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val orderInformation = MutableLiveData<OrderInformation>()
    val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val canUseCreateOrderTypeData = MutableLiveData<CanUseCreateOrderTypeData>()
    val specialServiceCost = MutableLiveData<PriceData>()
    val operatingCostDiscount = MutableLiveData<Double>()
    val retryPaymentPurchasingAgentOrderState =
        MutableLiveData<RetryPaymentPurchasingAgentOrderState>()
    val retryPaymentState = MutableLiveData<RetryPaymentState>()
    val isBusinessHoursEntity = MutableLiveData<IsBusinessHoursEntity>()
    /**
     * Starts non-null with both flags false, so the toggle below has a value to flip even before
     * any products are known.
     */
    val showMoreProducts = MutableLiveData(
        ShowMoreProducts(
            isVisibility = false,
            isExpand = false
        )
    )
    /**
     * Both are lateinit: reading either before init throws UninitializedPropertyAccessException,
     * which affects the order trace, pack update, retry and fee calls.
     */
    lateinit var packageId: String
    lateinit var sellerId: String

    /**
     * Published by canUseCreateOrderType; carries the chosen method, the order types it allows,
     * and the amount to pay and balance copied from orderInformation.
     */
    data class CanUseCreateOrderTypeData(
        val selectedPaymentMethod: PaymentMethod,
        val useCreateOrderTypeList: List<CreateOrderType>,
        val payAmount: Int,
        val balanceAmount: Int
    )

    data class OrderInformation(
        val orderInformationOnPurchaseOrderEntity: OrderInformationOnPurchaseOrderEntity,
        val payAmount: Int,
        val accountBalance: Int
    )

    data class PriceData(
        val price: Double,
        val currency: String,
        val currencyType: CurrencyType?
    )

    /**
     * Nullable fields let the cleared state hold no outcome at all, while the in-flight state
     * records which payment type and order type the pending request used.
     */
    data class RetryPaymentPurchasingAgentOrderState(
        val isLoading: Boolean,
        val isSuccess: Boolean?,
        val message: String?,
        val statusCode: StatusCode?,
        val selectedPaymentType: PaymentType?,
        val createOrderType: CreateOrderType?
    )

    data class RetryPaymentState(
        val isSuccess: Boolean,
        val message: String?,
        val retryPaymentEntity: RetryPaymentEntity?
    )

    data class ShowMoreProducts(
        val isVisibility: Boolean,
        val isExpand: Boolean
    )

    /**
     * Built only by checkRetryPaymentData; a null result there means the current selection may not
     * be retried with the requested order type.
     */
    private data class RetryPaymentData(
        val packageId: String,
        val selectedPaymentMethods: PaymentMethod,
        val isDirectlyPurchaseByMercari: Boolean
    )

    data class SpecialServiceState(
        val isSuccess: Boolean,
        val specialServiceEntity: SpecialServiceEntity?,
        val failedMessage: String?
    )

    data class IsBusinessHoursState(
        val isSuccess: Boolean,
        val isBusinessHoursEntity: IsBusinessHoursEntity?,
        val failedMessage: String?
    )

    /**
     * Each time the observed owner resumes, the member is reloaded, so returning to the screen
     * refreshes the data.
     */
    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    fun init(sellerId: String, packageId: String) {
        this.sellerId = sellerId
        this.packageId = packageId
    }

    fun onRefresh() {
        getMember()
    }

    /**
     * Returns without touching isLoading when nobody is logged in, so a logged-out resume does not
     * start a spinner.
     */
    private fun getMember() {
        if (AuthInfo.isLogin().not()) return

        isLoading.value = true
        serverApiRepository.getMember(
            AuthInfo.id,
            { MemberListener(this) }
        )
    }

    /**
     * The continuation must be resumed exactly once, either by the listener built from it or
     * directly below when no country is known.
     */
    internal suspend fun getSpecialService(
        countryType: CountryType?
    ) = suspendCoroutine { continuation ->
        if (countryType != null) {
            serverApiRepository.getSpecialService(countryType, SpecialServiceListenerFactoryOnWaitingPayment(continuation))
        } else {
            // Resumes straight away with a failed state and no message, so the caller's coroutine
            // does not hang waiting for a server reply.
            continuation.resume(SpecialServiceState(isSuccess = false, null, null))
            Timber.w("countryType is null.")
        }
    }

    /**
     * Suspends until the listener built from the continuation resumes it; the caller below expects
     * an IsBusinessHoursState.
     */
    private suspend fun getIsBusinessHours() = suspendCoroutine { continuation ->
        serverApiRepository.getIsBusinessHours(IsBusinessHoursListenerFactoryOnWaitingPayment(continuation))
    }

    internal fun getOrderTraceInformation() {
        if (AuthInfo.isLogin().not()) return

        isLoading.value = true
        serverApiRepository.getOrderTraceInformationOnPurchaseOrder(
            AuthInfo.id,
            packageId,
            { GetOrderTraceInformationListener(this) }
        )
    }

    /**
     * Only the first product is consulted: its enableUpdateDirectlyPack gates the request and its
     * current isDirectlyPack is inverted, e.g. true is sent as false.
     */
    fun updateIsDirectlyPack() {
        val firstProduct = orderInformation.value?.orderInformationOnPurchaseOrderEntity?.products?.firstOrNull()
        if (firstProduct != null) {
            if (firstProduct.enableUpdateDirectlyPack) {
                isLoading.value = true
                serverApiRepository.updateIsDirectlyPack(
                    packageId,
                    isDirectlyPack = firstProduct.isDirectlyPack.not(),
                    onCallServerListener = { UpdateIsDirectlyPackListener(this) }
                )
            } else {
                Timber.w("enableUpdateDirectlyPack is false.")
                return
            }
        } else {
            Timber.w("firstProduct is null.")
            return
        }
    }

    /**
     * Flips only isExpand; isVisibility is kept by copy.
     */
    fun setExpandForShowMoreProducts() {
        val showMoreProducts = this.showMoreProducts.value
        if (showMoreProducts != null) {
            this.showMoreProducts.value = showMoreProducts.copy(
                isExpand = showMoreProducts.isExpand.not()
            )
        } else {
            Timber.w("showMoreProducts is null.")
            return
        }
    }

    /**
     * A position outside the list range leaves every method unselected, which makes the later
     * order-type and retry checks stop with a warning.
     */
    fun selectPaymentMethod(position: Int) {
        val value = paymentMethods.value
        if (value == null) {
            Timber.w("paymentMethods is null.")
            return
        }

        value.forEachIndexed { index, paymentMethod ->
            paymentMethod.isSelected = index == position
        }
        // The same list instance is reassigned after its elements were changed in place, so
        // observers are notified of the new selection.
        paymentMethods.value = value
    }

    fun canUseCreateOrderType() {
        val orderInformation = orderInformation.value
        if (orderInformation == null) {
            Timber.w("orderInformation is null.")
            return
        }

        val selectedPaymentMethod = paymentMethods.value?.firstOrNull { it.isSelected }
        if (selectedPaymentMethod == null) {
            Timber.w("selectedPaymentMethod is null.")
            return
        }

        // For example, VALUE_CARD with every product allowing official purchase yields [MANUAL,
        // DIRECTLY_PURCHASE_…]; with one product that does not, or with any type outside the first
        // branch, only [MANUAL].
        val useCreateOrderTypeList: MutableList<CreateOrderType> = when (selectedPaymentMethod.paymentType) {
            PaymentType.VALUE_CARD, PaymentType.AFTEE -> {
                arrayListOf<CreateOrderType>().apply {
                    this.add(CreateOrderType.MANUAL)
                    if (checkPaymentOnMercari()) {
                        this.add(CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI)
                    }
                }
            }
            else -> {
                arrayListOf<CreateOrderType>().apply {
                    this.add(CreateOrderType.MANUAL)
                }
            }
        }

        canUseCreateOrderTypeData.value = CanUseCreateOrderTypeData(
            selectedPaymentMethod,
            useCreateOrderTypeList,
            orderInformation.payAmount,
            orderInformation.accountBalance
        )
    }

    /**
     * Resets to a neutral state with no outcome so observers do not act again on a finished retry.
     */
    fun clearCreatePurchasingAgentOrderState() {
        retryPaymentPurchasingAgentOrderState.value = RetryPaymentPurchasingAgentOrderState(
            isLoading = false,
            isSuccess = null,
            message = null,
            statusCode = null,
            selectedPaymentType = null,
            createOrderType = null
        )
    }

    /**
     * The manual type first waits for the business-hours check before anything is sent; the direct
     * type goes straight to the server.
     */
    fun prepareRetryPaymentOrder(createOrderType: CreateOrderType) {
        when (createOrderType) {
            CreateOrderType.MANUAL -> prepareRetryPaymentOnManualCreateOrder()
            CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI -> retryPayment(createOrderType)
        }
    }

    fun retryPaymentOnManual() {
        retryPayment(CreateOrderType.MANUAL)
    }

    /**
     * Stops silently when logged out and with a warning when the selection cannot be retried with
     * this order type.
     */
    internal fun retryPayment(
        createOrderType: CreateOrderType
    ) {
        if (AuthInfo.isLogin().not()) return

        val retryPaymentData = checkRetryPaymentData(createOrderType)
        if (retryPaymentData == null) {
            Timber.w("retryPaymentData is null.")
            return
        }

        isLoading.value = true
        val selectedPaymentType = retryPaymentData.selectedPaymentMethods.paymentType
        // Published before the request so observers see it in flight; the same payment type and
        // order type are handed to the listener for the result.
        retryPaymentPurchasingAgentOrderState.value = RetryPaymentPurchasingAgentOrderState(
            isLoading = true,
            isSuccess = null,
            message = null,
            statusCode = null,
            selectedPaymentType = selectedPaymentType,
            createOrderType = createOrderType
        )
        // The package id, payment type and direct-purchase flag all come from the checked data
        // rather than being read again from the fields.
        serverApiRepository.retryPayment(
            retryPaymentData.packageId,
            retryPaymentData.selectedPaymentMethods.paymentType,
            retryPaymentData.isDirectlyPurchaseByMercari,
            { RetryPaymentListener(this, selectedPaymentType, createOrderType) }
        )
    }

    private fun prepareRetryPaymentOnManualCreateOrder() {
        if (AuthInfo.isLogin().not()) return

        val retryPaymentData = checkRetryPaymentData(CreateOrderType.MANUAL)
        if (retryPaymentData == null) {
            Timber.w("createPurchaseOrderData is null.")
            return
        }

        // Logs the checked data at warning level before the business-hours request.
        Timber.w(retryPaymentData.toString())
        isLoading.value = true
        // The wait runs off the main thread; the action is then run on Main because LiveData.value
        // may only be set there.
        viewModelScope.launch(Dispatchers.IO) {
            val isBusinessHoursState: IsBusinessHoursState = getIsBusinessHours()
            withContext(Dispatchers.Main) {
                PrepareRetryPaymentOnManualCreateOrderAction(this@PurchasingAgentDetailOrderOnWaitingPaymentViewModel,
                    isBusinessHoursState = isBusinessHoursState).handle()
            }
        }
    }

    /**
     * Returns null when order data is missing, nothing is selected, or the direct type is asked
     * for while some product does not allow official purchase.
     */
    private fun checkRetryPaymentData(createOrderType: CreateOrderType): RetryPaymentData? {
        var retryPaymentData: RetryPaymentData? = null
        val orderInformation = orderInformation.value
        if (orderInformation == null) {
            Timber.w("orderInformation is null.")
            return retryPaymentData
        }

        val selectedPaymentMethods = paymentMethods.value?.firstOrNull { it.isSelected }
        if (selectedPaymentMethods == null) {
            Timber.w("Not find selectedPaymentMethods.")
            return retryPaymentData
        }

        // The first two branches share one rule: MANUAL always gives data with the direct flag
        // false, and the direct type gives data with the flag true only if every product allows
        // official purchase.
        when (selectedPaymentMethods.paymentType) {
            PaymentType.VALUE_CARD -> {
                when (createOrderType) {
                    CreateOrderType.MANUAL -> {
                        retryPaymentData = RetryPaymentData(
                            packageId = packageId,
                            selectedPaymentMethods = selectedPaymentMethods,
                            isDirectlyPurchaseByMercari = false
                        )
                    }
                    CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI -> {
                        if (checkPaymentOnMercari()) {
                            retryPaymentData = RetryPaymentData(
                                packageId = packageId,
                                selectedPaymentMethods = selectedPaymentMethods,
                                isDirectlyPurchaseByMercari = true
                            )
                        }
                    }
                }
            }
            PaymentType.AFTEE -> {
                when (createOrderType) {
                    CreateOrderType.MANUAL -> {
                        retryPaymentData = RetryPaymentData(
                            packageId = packageId,
                            selectedPaymentMethods = selectedPaymentMethods,
                            isDirectlyPurchaseByMercari = false
                        )
                    }
                    CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI -> {
                        if (checkPaymentOnMercari()) {
                            retryPaymentData = RetryPaymentData(
                                packageId = packageId,
                                selectedPaymentMethods = selectedPaymentMethods,
                                isDirectlyPurchaseByMercari = true,
                            )
                        }
                    }
                }
            }
            // This type ignores the requested order type and always yields data with the direct
            // flag false.
            PaymentType.ZERO_CARD -> {
                retryPaymentData = RetryPaymentData(
                    packageId = packageId,
                    selectedPaymentMethods = selectedPaymentMethods,
                    isDirectlyPurchaseByMercari = false
                )
            }
        }

        return retryPaymentData
    }

    /**
     * Returns false when no order information is loaded; all() on an empty product list returns
     * true.
     */
    private fun checkPaymentOnMercari(): Boolean {
        val orderInformation = orderInformation.value
        if (orderInformation == null) {
            Timber.w("orderInformation is null.")
            return false
        }

        // Every product has to allow official purchase.
        return orderInformation.orderInformationOnPurchaseOrderEntity.products
            .all { it.enableOfficalPurchase }
    }

    /**
     * Converts the first product's goods price to local currency, rounds it up and asks the server
     * for the service fee, passing the entity, rounded total and member balance on to the
     * listener.
     */
    internal fun getSystemServiceFeeForAftee(orderInformationOnPurchaseOrderEntity: OrderInformationOnPurchaseOrderEntity) {
        try {
            // first() throws on an empty product list; the catch below logs it and clears
            // isLoading instead of crashing.
            val firstProduct = orderInformationOnPurchaseOrderEntity.products.first()
            val completeGoodsPriceCurrency = firstProduct.completeGoodsPriceCurrency.toFloat()
            val exchangeRate = firstProduct.exchangeRate.toFloat()
            val localTotalPrice = completeGoodsPriceCurrency * exchangeRate
            // ceil rounds any fraction up, e.g. a price of 12.5 at rate 4.3 gives 53.75, which is
            // sent as the amount "54".
            val localTotalPriceByCeil = ceil(localTotalPrice).toInt()
            val accountBalance = MemberInfo.member_accountbalance.toInt()
            Timber.d(
                "completeGoodsPriceCurrency: $completeGoodsPriceCurrency, " +
                        "exchangeRate:$exchangeRate, " +
                        "localTotalPrice: $localTotalPrice, " +
                        "localTotalPriceByCeil: $localTotalPriceByCeil, " +
                        "accountBalance: $accountBalance"
            )
            isLoading.value = true
            // isLoading was set just before; once the call is made, clearing it is left to the
            // listener.
            serverApiRepository.getSystemServiceFeeForAftee(
                amount = localTotalPriceByCeil.toString(),
                id = sellerId,
                afteeFeeType = AfteeFeeType.SHOPPING_FOR_CREATE_SHIP_ORDER,
                onCallServerListener = { GetSystemServiceFeeForAfteeListener(
                    this,
                    orderInformationOnPurchaseOrderEntity,
                    localTotalPriceByCeil,
                    accountBalance
                ) }
            )
        } catch (e: Exception) {
            // Any failure before the request is sent ends here, so the loading flag set above is
            // cleared again.
            Timber.e(e)
            isLoading.value = false
        }
    }
}
