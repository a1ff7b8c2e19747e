/*
 * Loads and prices one purchasing-agent package for a detail screen, and exposes the results as
 * LiveData. A refresh runs three requests in a chain: the member record, the package's order
 * trace, then the special-service price list for the first product's country. Fee totals are
 * computed in the first product's currency, and their sum is converted with its exchange rate.
 * `init` must set the package id before any refresh, and every resume of the observed lifecycle
 * starts a new refresh. Toggling direct packing and remitting the ship order are separate server
 * calls that report back through the same LiveData.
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
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements DefaultLifecycleObserver only for onResume, so it must be added as an observer to a
 * lifecycle for resumes to trigger refreshes.
 */
class PurchasingAgentDetailOrderViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the package being shown; a refresh or `updateIsDirectlyPack` call before `init` throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packageId: String
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Gets the server's message when a request fails, and null when a call errors or
     * special-service pricing fails without a message.
     */
    val failedMessage: MutableLiveData<String?> = MutableLiveData()
    val purchasingAgentOrderStateType: MutableLiveData<PurchasingAgentOrderStateType?> = MutableLiveData()
    val orderInformation: MutableLiveData<OrderInformation?> = MutableLiveData()
    val domesticFee: MutableLiveData<PriceData> = MutableLiveData()
    val remittanceFee: MutableLiveData<PriceData> = MutableLiveData()
    val saleTax: MutableLiveData<PriceData> = MutableLiveData()
    val specialServiceCost: MutableLiveData<PriceData> = MutableLiveData()
    /**
     * Sum of domestic, remittance, tax and special-service fees, multiplied by the first product's
     * exchange rate.
     */
    val secondPayNtd: MutableLiveData<Double?> = MutableLiveData()
    val operatingCostDiscount: MutableLiveData<Double?> = MutableLiveData()
    val remitShipOrderState: MutableLiveData<RemitShipOrderState?> = MutableLiveData()

    companion object {
        const val OPERATING_COST_ORIGINAL_PRICE = 250
    }

    /**
     * Refreshes on every resume, so returning to the screen always reloads member, order and fee
     * data.
     */
    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    fun init(packageId: String, purchasingAgentOrderStateType: PurchasingAgentOrderStateType) {
        this.packageId = packageId
        this.purchasingAgentOrderStateType.value = purchasingAgentOrderStateType
    }

    /**
     * Starts the chain getMember → getOrderTraceInformation → getSpecialService; each step runs
     * only after the previous one succeeds.
     */
    fun onRefresh() {
        getMember()
    }

    /**
     * Flips the first product's direct-packing flag on the server, only when loaded order info has
     * a product that allows the change; otherwise it only logs a warning and leaves isLoading
     * unchanged.
     */
    fun updateIsDirectlyPack() {
        val firstProduct = orderInformation.value?.orderInformationOnPurchaseOrderEntity?.products?.firstOrNull()
        if (firstProduct != null) {
            if (firstProduct.enableUpdateDirectlyPack) {
                isLoading.value = true
                val newIsDirectlyPack = !firstProduct.isDirectlyPack
                // The trailing lambda returns the listener object that the repository calls back.
                serverApiRepository.updateIsDirectlyPack(packageId, newIsDirectlyPack) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // Leaves isLoading true, because the refresh it starts sets isLoading
                            // again and shows the new flag.
                            onRefresh()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.value = message
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            failedMessage.value = null
                            isLoading.value = false
                        }

                    }
                }
            }
            else {
                Timber.w("enableUpdateDirectlyPack is false.")
            }
        }
        else {
            Timber.w("firstProduct is null.")
        }
    }

    /**
     * Needs loaded order info whose product list is not empty, because `first()` throws on an
     * empty list; only the first product's ship order id is sent.
     */
    fun remitShipOrder() {
        isLoading.value = true
        orderInformation.value?.let {
            val firstProduct = it.orderInformationOnPurchaseOrderEntity.products.first()
            serverApiRepository.remitShipOrder(AuthInfo.id, firstProduct.shipOrderId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoading.value = false
                        // Success carries no message, and onError carries a null message, so the
                        // UI tells the cases apart by isSuccess and message.
                        remitShipOrderState.value = RemitShipOrderState(true, null)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        remitShipOrderState.value = RemitShipOrderState(false, message)
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        remitShipOrderState.value = RemitShipOrderState(false, null)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the user is not logged in. Otherwise it hands the member JSON to
     * EntityGetMember, then moves on to the order trace.
     */
    private fun getMember() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getMember(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        EntityGetMember(result)
                        getOrderTraceInformation()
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
    }

    /**
     * Sets isLoading again, because it can also be reached directly after getMember has already
     * set it.
     */
    private fun getOrderTraceInformation() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getOrderTraceInformationOnPurchaseOrder(AuthInfo.id, packageId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Parsing and the awaited special-service request run on the IO
                        // dispatcher; LiveData values are then set on Main, since `.value` must be
                        // set on the main thread.
                        viewModelScope.launch(Dispatchers.IO) {
                            val orderInformationOnPurchaseOrderEntity = OrderInformationOnPurchaseOrderEntity(result)
                            val firstProduct = orderInformationOnPurchaseOrderEntity.products.firstOrNull()
                            // With no products, countryType is null, so the special-service state
                            // comes back unsuccessful with a null message.
                            val specialServiceState = getSpecialService(firstProduct?.countryType)

                            withContext(Dispatchers.Main) {
                                if (specialServiceState.isSuccess) {
                                    try {
                                        // getSpecialService reports isSuccess true only together
                                        // with a non-null entity.
                                        val specialServiceEntity = specialServiceState.specialServiceEntity!!
                                        val firstProduct = orderInformationOnPurchaseOrderEntity.products.first()
                                        // payAmount is the goods price converted and rounded up in
                                        // Float, for example 12.5 × 30.2 = 377.5 → 378; the
                                        // account balance is truncated by toInt.
                                        orderInformation.value = OrderInformation(orderInformationOnPurchaseOrderEntity,
                                            ceil(firstProduct.completeGoodsPriceCurrency.toFloat() *  firstProduct.exchangeRate.toFloat()).toInt(),
                                            MemberInfo.member_accountbalance.toInt())

                                        val sumOfExpressCharge = orderInformationOnPurchaseOrderEntity.products.sumOf { it.expressCharge.toDouble() }
                                        // Every total uses the first product's currency, so
                                        // products are treated as sharing one currency.
                                        domesticFee.value =
                                            PriceData(sumOfExpressCharge, firstProduct.currency, CurrencyType.getCurrencyType(firstProduct.currency))

                                        val sumOfRemittanceCharge = orderInformationOnPurchaseOrderEntity.products.sumOf { it.remittanceCharge.toDouble() }
                                        remittanceFee.value =
                                            PriceData(sumOfRemittanceCharge, firstProduct.currency, CurrencyType.getCurrencyType(firstProduct.currency))

                                        val sumOfTaxCharge = orderInformationOnPurchaseOrderEntity.products.sumOf { it.taxCharge.toDouble() }
                                        saleTax.value = PriceData(sumOfTaxCharge, firstProduct.currency, CurrencyType.getCurrencyType(firstProduct.currency))

                                        // Each ordered special service is priced from the service list; unknown ones count as 0
                                        val sumOfSpecialServiceCost = orderInformationOnPurchaseOrderEntity.products.sumOf { purchasingAgentProductEntity ->
                                            purchasingAgentProductEntity.specialServices.sumOf { specialService ->
                                                val price = specialServiceEntity.specialServices.firstOrNull { it.id == specialService.id }?.price?.value?.toDouble() ?: 0.0
                                                max(0.0, price)
                                            }
                                        }
                                        specialServiceCost.value =
                                            PriceData(sumOfSpecialServiceCost, firstProduct.currency, CurrencyType.getCurrencyType(firstProduct.currency))

                                        val exchangeRate = firstProduct.exchangeRate.toDouble()
                                        // Example: (10 + 2 + 3 + 5) × 4.5 = 90.0.
                                        val secondPayNtd = (sumOfExpressCharge + sumOfRemittanceCharge + sumOfTaxCharge + sumOfSpecialServiceCost) * exchangeRate
                                        Timber.d("sumOfExpressCharge: $sumOfExpressCharge, sumOfRemittanceCharge: $sumOfRemittanceCharge, sumOfTaxCharge: $sumOfTaxCharge, sumOfSpecialServiceCost: $sumOfSpecialServiceCost, exchangeRate: $exchangeRate = $secondPayNtd")
                                        this@PurchasingAgentDetailOrderViewModel.secondPayNtd.value = secondPayNtd

                                        // Unlike secondPayNtd, the discount total is summed as-is
                                        // and not converted by the exchange rate.
                                        val sumOfOperatingCostDiscount = orderInformationOnPurchaseOrderEntity.products.sumOf { it.discountServiceFee.toDouble() }
                                        operatingCostDiscount.value = sumOfOperatingCostDiscount
                                        Timber.d("sumOfOperatingCostDiscount: $sumOfOperatingCostDiscount")
                                    }
                                    catch (exception: Exception) {
                                        // Any exception while building the data clears
                                        // orderInformation, but fee LiveData set before the
                                        // exception keep their new values.
                                        orderInformation.value = null
                                        Timber.e(exception)
                                    }
                                }
                                else {
                                    // This message is null when countryType was null or the
                                    // special-service call errored.
                                    failedMessage.value = specialServiceState.failedMessage
                                }
                            }
                        }

                        // Runs right after the coroutine is launched, not after it finishes, so
                        // isLoading turns false while special-service pricing may still be in
                        // progress.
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
        }
    }

    /**
     * Turns the callback API into a suspend call. Each path, including a null country, resumes the
     * continuation exactly once.
     */
    private suspend fun getSpecialService(countryType: CountryType?) = suspendCoroutine<SpecialServiceState> { continuation ->
        countryType?.let { countryType ->
            serverApiRepository.getSpecialService(countryType) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val specialServiceEntity = SpecialServiceEntity(result)
                        continuation.resume(SpecialServiceState(true, specialServiceEntity, null))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(SpecialServiceState(false, null, message))
                    }

                    override fun onError(message: String) {
                        continuation.resume(SpecialServiceState(false, null, null))
                    }
                }
            }
        } ?: run {
            continuation.resume(SpecialServiceState(false, null, null))
            Timber.w("countryType is null.")
        }
    }

    private data class SpecialServiceState(val isSuccess: Boolean, val specialServiceEntity: SpecialServiceEntity?, val failedMessage: String?)

    /**
     * payAmount is in the converted currency and rounded up; balanceAmount is the member balance
     * truncated to Int.
     */
    data class OrderInformation(val orderInformationOnPurchaseOrderEntity: OrderInformationOnPurchaseOrderEntity, val payAmount: Int, val balanceAmount: Int)

    /**
     * currencyType is nullable, and the amounts are kept in the product's own currency,
     * unconverted.
     */
    data class PriceData(val price: Double, val currency: String, val currencyType: CurrencyType?)

    data class RemitShipOrderState(val isSuccess: Boolean, val message: String?)
}
