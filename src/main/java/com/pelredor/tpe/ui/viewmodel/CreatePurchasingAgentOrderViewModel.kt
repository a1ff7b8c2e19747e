/*
 * Runs a two-page flow for placing one purchase-agent order for a single seller. It loads the
 * member and the seller's products through repository callbacks, then exposes the user's choices
 * as LiveData: transport method, out-of-stock handling, special services and payment method.
 * Several of these LiveData hold lists whose items are changed in place and then re-posted so that
 * observers refresh. init must run before anything else, because sellerId gates onResume, product
 * loading and order checks. checkNextStep re-derives step1ToNextStep after each choice, and
 * checkCreatePurchaseOrderData must pass before any order request is sent.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.CreatePurchasingAgentOrderEntity
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.data.source.remote.entity.ProductsBySellerOnPurchaseOrderEntity
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.data.source.remote.entity.input.SpecialServiceDataEntity
import com.pelredor.tpe.enumeration.AfteeFeeType
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI
import com.pelredor.tpe.enumeration.CreateOrderType.MANUAL
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PromotionType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderStepPage.FIRST_PAGE
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Also acts as a lifecycle observer: onResume reloads the data and onDestroy clears cached
 * special-service data, so it only reacts once it is registered with a lifecycle.
 */
class CreatePurchasingAgentOrderViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {
    //region LiveData
    val recordStepPages = MutableLiveData<List<CreatePurchasingAgentOrderStepPage>>()
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    /**
     * Starts empty and is rebuilt in full by setTransportMethod. Its items are mutable, and at
     * most one of them is meant to have isSelected set.
     */
    val transportMethodDataList = MutableLiveData<List<TransportMethodData>>(emptyList())
    /**
     * Starts as UNKNOWN, which checkNextStep and checkCreatePurchaseOrderData both treat as "not
     * chosen yet".
     */
    val outOfStockMethod = MutableLiveData<PurchaseAgentOutOfStockMethodType>(PurchaseAgentOutOfStockMethodType.UNKNOWN)
    val ezwayState = MutableLiveData<EzwayState>()
    /**
     * Holds true only when a known transport method is selected and the out-of-stock handling is
     * not UNKNOWN.
     */
    val step1ToNextStep = MutableLiveData(false)
    val purchasingAgentOrderInfo = MutableLiveData<PurchasingAgentOrderInfo>()
    val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    val canUseCreateOrderTypeData = MutableLiveData<CanUseCreateOrderTypeData>()
    /**
     * Starts with no services and a price of 0, so observers get a value before specialServiceCost
     * first runs.
     */
    val specialServiceFee = MutableLiveData(SpecialServiceFee())
    val operatingCost = MutableLiveData<OperatingCost>()
    val createPurchasingAgentOrderState = MutableLiveData<CreatePurchasingAgentOrderState>()
    val createdOrder = MutableLiveData<CreatedOrder>()
    val isBusinessHoursEntity = MutableLiveData<IsBusinessHoursEntity>()
    //endregion

    internal val updateSpecialService = HashMap<String,  SpecialServiceData>()
    /**
     * Acts as a back stack of visited pages, starting with FIRST_PAGE. onNext pushes onto it,
     * onBack pops from it, and each change posts the same list instance to recordStepPages.
     */
    private val recordPages = arrayListOf(FIRST_PAGE)
    /**
     * Stays null until init runs. While it is null, onResume does nothing, product loading stops,
     * and checkCreatePurchaseOrderData returns null.
     */
    private var sellerId: String? = null

    /**
     * Reloads on every resume once init has run, so returning to the screen refreshes the member
     * and product data.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (this.sellerId != null) retry()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        CacheData.extraBySpecialService = ""//清除特殊服務的暫存資料
    }

    /**
     * Posts the initial page stack so the UI starts on FIRST_PAGE. It does not fetch any data
     * itself; loading starts from onResume through retry.
     */
    fun init(sellerId: String) {
        this.sellerId = sellerId
        recordStepPages.value = recordPages
    }
    //region Retry
    fun retry() {
        // Restarts the whole load chain from the member request. What follows depends on
        // GetMemberListener.
        getMember()
    }
    //endregion

    //region Set 設定參數
    /**
     * 設定特殊服務。
     *
     * @param position 商品。
     * @param enableSpecialServiceId 開啟哪幾個特殊服務。
     * @param noteBySpecialService 特殊服務的備註。
     */
    fun updateSpecialService(position: Int, enableSpecialServiceId: List<String>, noteBySpecialService: String) {
        // position must be a valid index into the loaded products list, or the indexing below
        // throws. If no order info is loaded yet, the method returns without doing anything.
        Timber.d("position: $position, enableSpecialServiceId: $enableSpecialServiceId, noteBySpecialService: $noteBySpecialService")
        // Updates three things for the product's cartId: the updateSpecialService map entry (a
        // later call replaces the earlier one), the isSelected flags in the product's cached
        // service list, and the cached note. It then recomputes the fee. For example, calling it
        // with an empty id list and the note "fragile" stores an empty list with an empty note and
        // unselects every service of that product.
        val productsBySellerOnPurchaseOrderEntity = purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity ?: return
        val product = productsBySellerOnPurchaseOrderEntity.products[position]
        val cartId = product.cartId
        val note = if (enableSpecialServiceId.isEmpty()) "" else noteBySpecialService//沒有開啟任何特殊服務時，備註清空
        this.updateSpecialService[cartId] = SpecialServiceData(enableSpecialServiceId, note)
        for (item in product.cacheBySpecialServiceData.specialServiceIds) item.isSelected = enableSpecialServiceId.any { it == item.id }//修改特殊服務UI
        product.cacheBySpecialServiceData.specialServiceNote = note//特殊服務的備註。
        specialServiceCost(productsBySellerOnPurchaseOrderEntity)//特殊服務收費計算
    }

    /**
     * 選擇商品購物運輸方式。
     */
    fun setTransportMethod(transportMethodType: TransportMethodType) {
        Timber.d("transportMethodType: $transportMethodType")

        // Matches the requested type against the loaded country type. Only the matched result
        // decides the branch; the selection below compares against the type that was passed in.
        val thisTransportMethodType = TransportMethodType.getTransportMethodTypeByMatchCountry(transportMethodType, purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.countryType)
        // Builds a fresh list for the country with nothing selected. Any earlier selection and
        // direct-pack flag are therefore dropped on every call.
        val newTransportMethodDataList = TransportMethodType.getTransportMethodTypeByCountry(purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.countryType).map { TransportMethodData(it) }
        when (thisTransportMethodType) {
            TransportMethodType.AIR_TRANSPORT,
            TransportMethodType.ECONOMY_OCEAN_SM,
            TransportMethodType.JAPAN_EMS -> if (!MemberInfo.member_ezway) {
                ezwayState.value = EzwayState(true, MemberInfo.member_name, MemberInfo.member_mphone)
            } else {
                ezwayState.value = EzwayState(false, null, null)
                for (item in newTransportMethodDataList) item.isSelected = item.transportMethodType == transportMethodType
            }
            else -> {
                Timber.w("Not define. transportMethodType: $transportMethodType")
            }
        }
        // Posted in both branches so the UI always shows the country's options, even when nothing
        // ended up selected.
        transportMethodDataList.value = newTransportMethodDataList
        //region 判斷是否進入下一步
        checkNextStep()//判斷流程是否可以往下一步
        //endregion
    }

    /**
     * 「打包快運直送」的可選欄位。
     */
    fun setDirectlyPack() {
        // Toggles the direct-pack flag on the selected item only. It does nothing when the list is
        // null, when nothing is selected, or when the selected type does not allow direct pack.
        val transportMethodDataList = transportMethodDataList.value
        if (transportMethodDataList == null) {
            Timber.w("transportMethodDataList is null")
        } else {
            val selectTransportMethodData = transportMethodDataList.firstOrNull { it.isSelected }
            if (selectTransportMethodData != null) {
                val transportMethodType = selectTransportMethodData.transportMethodType
                if (transportMethodType.optionalDirectlyPack) {
                    // The item is changed in place, so the same list is posted again below just to
                    // notify observers.
                    selectTransportMethodData.isDirectlyPack = !selectTransportMethodData.isDirectlyPack
                    this.transportMethodDataList.value = transportMethodDataList//觸發刷新 UI
                } else Timber.w("optionalDirectlyPack is false. transportMethodType: $transportMethodType")
            } else Timber.w("selectTransportMethodData is null.")
        }
        //region 判斷是否進入下一步
        checkNextStep()//判斷流程是否可以往下一步
        //endregion
    }

    /**
     * 設定缺貨的處理方式。
     */
    fun setOutOfStockMethod(purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType) {
        Timber.d("purchaseAgentOutOfStockMethodType: $purchaseAgentOutOfStockMethodType")
        // The country-matched value decides whether the choice is accepted, but the value stored
        // is the one passed in.
        val thisPurchaseAgentOutOfStockMethodType = PurchaseAgentOutOfStockMethodType.getOutOfStockMethodTypeByMatchCountry(purchaseAgentOutOfStockMethodType, purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.countryType)
        when (thisPurchaseAgentOutOfStockMethodType) {
            // Only these two values count as a real choice. Anything else is stored as UNKNOWN,
            // which blocks the next step.
            PurchaseAgentOutOfStockMethodType.KEEP_BUYING,
            PurchaseAgentOutOfStockMethodType.CANCEL_ALL -> outOfStockMethod.value = purchaseAgentOutOfStockMethodType
            else -> {
                Timber.w("Not define. purchaseAgentOutOfStockMethodType: $purchaseAgentOutOfStockMethodType")
                outOfStockMethod.value = PurchaseAgentOutOfStockMethodType.UNKNOWN
            }
        }
        //region 判斷是否進入下一步
        checkNextStep()//判斷流程是否可以往下一步
        //endregion
    }

    /**
     * 選擇付款方式。
     */
    fun selectPaymentMethod(position: Int) {
        (paymentMethods.value ?: run {
            // Any position outside the list leaves every method unselected, and
            // checkCreatePurchaseOrderData then returns null.
            Timber.w("paymentMethods is null.")
            return
        }).forEachIndexed { index, paymentMethod ->
            paymentMethod.isSelected = index == position
        }
        paymentMethods.value = paymentMethods.value//強制刷新畫面
    }

    /**
     * 建立單據類型，有可能會取決於付款方式而有所不同。
     */
    fun canUseCreateOrderType() {
        // Returns without posting anything when order info or a selected payment method is
        // missing.
        val purchasingAgentOrderInfo = this.purchasingAgentOrderInfo.value ?: run {
            Timber.w("purchasingAgentOrderInfo is null.")
            return
        }
        val selectedPaymentMethod = paymentMethods.value?.firstOrNull { it.isSelected } ?: run {
            Timber.w("selectedPaymentMethod is null.")
            return
        }
        // This `when` has no else, so it covers every PaymentType value. Only the two card-type
        // payments can offer the second order type, and only when the loaded products enable it.
        val useCreateOrderTypeList = when (selectedPaymentMethod.paymentType) {
            // A ZERO_CARD payment can only use MANUAL.
            PaymentType.ZERO_CARD -> arrayListOf(
                MANUAL
            )
            PaymentType.VALUE_CARD,
            PaymentType.AFTEE -> arrayListOf(
                MANUAL
            ).apply {
                if (checkPaymentOnMercari()) add(DIRECTLY_PURCHASE_BY_MERCARI)//mercari 付款類型
            }
        }
        canUseCreateOrderTypeData.value = CanUseCreateOrderTypeData(
            selectedPaymentMethod,
            useCreateOrderTypeList,
            purchasingAgentOrderInfo.payAmount,
            purchasingAgentOrderInfo.accountBalance
        )
    }

    /**
     * Pages are only pushed here, never checked for duplicates, so calling it twice with the same
     * page stacks that page twice.
     */
    fun onNext(createPurchasingAgentOrderStepPage: CreatePurchasingAgentOrderStepPage) {
        clearCreatePurchasingAgentOrderState()//清空最後的單據狀態，避免影響下一步。
        recordPages.add(createPurchasingAgentOrderStepPage)
        recordStepPages.value = recordPages
    }

    /**
     * Resets every field to null with isLoading false. Screens that read the state therefore see
     * "no pending or finished order".
     */
    fun clearCreatePurchasingAgentOrderState() {
        createPurchasingAgentOrderState.value = CreatePurchasingAgentOrderState(
            isLoading = false,
            null,
            null,
            statusCode = null,
            selectedPaymentType = null,
            createOrderType = null
        )
    }

    /**
     * Pops the newest page. removeLast throws on an empty list, so every call must match an
     * earlier push, or the starting FIRST_PAGE.
     */
    fun onBack() {
        // Removing FIRST_PAGE leaves an empty stack, and the next onBack would throw.
        recordPages.removeLast()
        recordStepPages.value = recordPages
    }

    /**
     * MANUAL goes through the business-hours check first. The other type sends the order at once.
     */
    fun prepareCreatePurchaseOrder(createOrderType: CreateOrderType) {
        when (createOrderType) {
            MANUAL -> prepareCreatePurchaseOrderOnManualCreateOrder()
            DIRECTLY_PURCHASE_BY_MERCARI -> createPurchaseOrder(createOrderType)
        }
    }

    /**
     * Sends a MANUAL order without the business-hours check. It is the path the screen uses after
     * asking the user.
     */
    fun createPurchaseOrderOnManual() {
        createPurchaseOrder(MANUAL)
    }

    /**
     * 建立採購代下單。
     */
    internal fun createPurchaseOrder(createOrderType: CreateOrderType) {
        // Stops silently when the user is not logged in or when any required choice is missing.
        if (!AuthInfo.isLogin()) return
        val data = checkCreatePurchaseOrderData(createOrderType) ?: run {
            Timber.w("createPurchaseOrderData is null.")
            return
        }
        isLoading.value = true
        // The payment type and order type are captured before the request, so the state and the
        // listener both report which combination is in flight.
        val selectedPaymentType = data.selectedPaymentMethods.paymentType
        createPurchasingAgentOrderState.value = CreatePurchasingAgentOrderState(isLoading = true, null, null, statusCode = null, selectedPaymentType, createOrderType)
        // The special-service map is copied into a HashMap with nullable values to match the
        // repository's parameter type. The result is handled by CreatePurchaseOrderListener.
        serverApiRepository.createPurchaseOrder(
            AuthInfo.id,
            data.sellerId,
            data.transportMethodData.transportMethodType,
            data.transportMethodData.isDirectlyPack,
            data.purchaseAgentOutOfStockMethodType,
            HashMap<String, SpecialServiceDataEntity?>(data.serviceType),
            data.selectedPaymentMethods,
            data.isDirectlyPurchaseByMercari
        ) { CreatePurchaseOrderListener(this, selectedPaymentType, createOrderType) }
    }

    /**
     * 準備採購代下單。
     */
    private fun prepareCreatePurchaseOrderOnManualCreateOrder() {
        // Validates the data before the network round trip, so a business-hours request is only
        // made when an order could actually be sent.
        if (!AuthInfo.isLogin()) return
        val data = checkCreatePurchaseOrderData(MANUAL) ?: run {
            Timber.w("createPurchaseOrderData is null.")
            return
        }
        Timber.w(data.toString())
        // Set on the main thread before launching. Clearing it is left to code outside this
        // method.
        isLoading.value = true
        // Within business hours the order is sent at once; outside them the screen asks first and
        // sends it through createPurchaseOrderOnManual.
        viewModelScope.launch(Dispatchers.IO) {
            // Suspends until the business-hours listener resumes the continuation.
            val isBusinessHoursState = getIsBusinessHours()
            // Switches back to Main because the handler writes LiveData through setValue, which
            // requires the main thread.
            withContext(Dispatchers.Main) { handleManualCreateOrderBusinessHours(isBusinessHoursState) }
        }
    }

    //endregion

    //region Get
    private fun getMember() {
        // Does nothing when the user is logged out, so isLoading stays untouched in that case.
        if (!AuthInfo.isLogin()) return
        isLoading.value = true
        serverApiRepository.getMember(AuthInfo.id) { GetMemberListener(this) }
    }

    /**
     * 取得代下單的實際商品。
     */
    internal fun getProductsOnPurchaseOrder() {
        // Copies sellerId into a local so the null check and the listener both use the same value.
        if (!AuthInfo.isLogin()) return
        val sellerId = this.sellerId
        if (sellerId == null) {
            Timber.w("sellerId is null.")
            return
        }
        isLoading.value = true
        // Passes sellerId to the listener so the response can be tied to the seller that was asked
        // for.
        serverApiRepository.getProductsOnPurchaseOrder(AuthInfo.id, sellerId) { ProductsOnPurchaseOrderListener(this, sellerId) }
    }
    //endregion

    internal suspend fun getSpecialService(countryType: CountryType?) = suspendCoroutine<SpecialServiceState> { continuation ->
        if (countryType != null) serverApiRepository.getSpecialService(countryType, SpecialServiceListenerFactory(continuation))
        else {
            // Without a country, this resumes at once with a failed state and no message, and
            // never calls the repository.
            continuation.resume(SpecialServiceState(false, null, null))
            Timber.w("countryType is null.")
        }
    }

    /**
     * Wraps the callback API as a suspend call. The coroutine stays suspended until the factory's
     * listener resumes the continuation.
     */
    private suspend fun getIsBusinessHours() = suspendCoroutine<IsBusinessHoursState> { continuation ->
        serverApiRepository.getIsBusinessHours(IsBusinessHoursListenerFactory(continuation))
    }

    /**
     * 取得 Aftee 的撥款資訊，例如手續費。
     *
     * @param sellerId 賣家 id。
     * @param productsBySellerOnPurchaseOrderEntity 實際商品資料。
     */
    internal fun getSystemServiceFeeForAftee(sellerId: String, productsBySellerOnPurchaseOrderEntity: ProductsBySellerOnPurchaseOrderEntity) {
        // Any exception thrown by the computation or the request call is logged, and isLoading is
        // set back to false.
        try {
            // Sums price × quantity in Double, then does the currency conversion in Float. For
            // example, 100.0×2 + 55.5×1 = 255.5, and at a rate of 0.22 that gives about 56.21,
            // which is rounded up to 57.
            var totalPrice = 0.0
            for (product in productsBySellerOnPurchaseOrderEntity.products) totalPrice += product.auditPrice.toDouble() * product.auditQuantity.toInt()
            val originalTotalPrice = totalPrice.toFloat()
            val exchangeRate = productsBySellerOnPurchaseOrderEntity.exchangeRate.toFloat()
            val localTotalPrice = originalTotalPrice * exchangeRate
            val localTotalPriceByCeil = ceil(localTotalPrice).toInt()//無條件進位
            // Reads the member's account balance as an Int and passes it to the listener along
            // with the rounded total.
            val balanceAmount = MemberInfo.member_accountbalance.toInt()
            Timber.d("originalTotalPrice: $originalTotalPrice, exchangeRate:$exchangeRate, localTotalPrice: $localTotalPrice, localTotalPriceByCeil: $localTotalPriceByCeil, balanceAmount: $balanceAmount")
            // isLoading is set to true only after the computation succeeds. A failure before this
            // line still reaches the catch, which sets it to false.
            isLoading.value = true
            serverApiRepository.getSystemServiceFeeForAftee(localTotalPriceByCeil.toString(), sellerId, AfteeFeeType.SHOPPING_FOR_CREATE_SHIP_ORDER) {
                AfteeSystemServiceFeeListener(this, productsBySellerOnPurchaseOrderEntity, localTotalPriceByCeil, balanceAmount, originalTotalPrice)
            }
        } catch (e: Exception) {
            // Clearing isLoading here matters because the listener never gets created when an
            // exception is thrown.
            Timber.e(e)
            isLoading.value = false
        }
    }


    /**
     * 檢查建立採購代下單的必要資料是否存在。
     *
     * @return 若內部有任一資料為 null，就不往下繼續。
     */
    private fun checkCreatePurchaseOrderData(createOrderType: CreateOrderType): CreatePurchaseOrderData? {
        // Checks run in a fixed order: seller, order info, transport, out-of-stock handling,
        // special services, then payment. The first missing item makes the method return null.
        val sellerId = this.sellerId
        if (sellerId == null) {
            Timber.w("sellerId is null.")
            return null
        }
        val purchasingAgentOrderInfo = this.purchasingAgentOrderInfo.value ?: run {
            Timber.w("purchasingAgentOrderInfo is null.")
            return null
        }
        val productsBySellerOnPurchaseOrderEntity = purchasingAgentOrderInfo.productsBySellerOnPurchaseOrderEntity
        // Takes the first selected transport item. A selected item of type UNKNOWN is rejected the
        // same way as no selection.
        val transportMethodData = transportMethodDataList.value?.firstOrNull { it.isSelected }
        if (transportMethodData == null || transportMethodData.transportMethodType == TransportMethodType.UNKNOWN) {
            Timber.w("transportMethodData is null or UNKNOWN, transportMethodData.transportMethodType: $transportMethodData")
            return null
        }
        val purchaseAgentOutOfStockMethodType = outOfStockMethod.value
        if (purchaseAgentOutOfStockMethodType == null || purchaseAgentOutOfStockMethodType == PurchaseAgentOutOfStockMethodType.UNKNOWN) {
            Timber.w("remind is null or UNKNOWN, remind: $purchaseAgentOutOfStockMethodType")
            return null
        }
        //只送出有開啟特殊服務的商品，以 cartId 對應
        val serviceType = HashMap<String, SpecialServiceDataEntity>()
        // Builds the request's services from the products' cached flags, not from the
        // updateSpecialService map. Products with no selected service are left out. If two
        // products share a cartId, the later one overwrites the earlier.
        for (product in productsBySellerOnPurchaseOrderEntity.products.filter { it.cacheBySpecialServiceData.specialServiceIds.any { it.isSelected } }) {
            val cartId = product.cartId
            // For example, a product with services s1 selected and s2 unselected and the note "x"
            // yields the entry cartId → (["s1"], "x").
            val enableSpecialServiceId = product.cacheBySpecialServiceData.specialServiceIds.filter { it.isSelected }.map { it.id }
            val note = product.cacheBySpecialServiceData.specialServiceNote
            serviceType[cartId] = SpecialServiceDataEntity(enableSpecialServiceId, note)
        }
        val selectedPaymentMethod = paymentMethods.value?.firstOrNull { it.isSelected } ?: run {
            Timber.w("Not find selectedPaymentMethods.")
            return null
        }
        // For card-type payments, the order type decides whether this is a manual or a direct
        // order. ZERO_CARD always builds a manual order.
        val createPurchaseOrderData: CreatePurchaseOrderData? = when(selectedPaymentMethod.paymentType) {
            PaymentType.VALUE_CARD,
            PaymentType.AFTEE -> when (createOrderType) {        //付款方式為卡片類才要透過建單類型判斷是否是手動下單或快速下單。
                MANUAL -> CreatePurchaseOrderData(
                    sellerId = sellerId,
                    transportMethodData,
                    purchaseAgentOutOfStockMethodType,
                    serviceType,
                    selectedPaymentMethod,
                    isDirectlyPurchaseByMercari = false
                )
                // The direct type is allowed only while the loaded products enable it. Otherwise
                // the method returns null and no request is sent.
                DIRECTLY_PURCHASE_BY_MERCARI -> if (checkPaymentOnMercari()) CreatePurchaseOrderData(
                    sellerId = sellerId,
                    transportMethodData,
                    purchaseAgentOutOfStockMethodType,
                    serviceType,
                    selectedPaymentMethod,
                    isDirectlyPurchaseByMercari = createOrderType == DIRECTLY_PURCHASE_BY_MERCARI
                ) else {
                    null
                }
            }
            // ZERO_CARD ignores the createOrderType argument and always builds a manual order.
            PaymentType.ZERO_CARD -> CreatePurchaseOrderData(
                sellerId = sellerId,
                transportMethodData,
                purchaseAgentOutOfStockMethodType,
                serviceType,
                selectedPaymentMethod,
                isDirectlyPurchaseByMercari = false
            )
        }
        return createPurchaseOrderData
    }

    /**
     * 檢查是否有 Mercari 付款功能（enableByMercariPay）。
     *
     * @return 若為ture代表可以有「立即付款」。
     */
    private fun checkPaymentOnMercari(): Boolean {
        // Returns false when no order info is loaded, so the direct type is never offered before
        // the products arrive.
        return purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.enableByMercariPay ?: run {
            Timber.w("purchasingAgentOrderInfo is null.")
            false
        }
    }

    /**
     * 檢查是否可以進入下步驟。
     */
    private fun checkNextStep() {
        // Runs after each transport or out-of-stock change. A null out-of-stock value is treated
        // as UNKNOWN.
        val selectedTransportMethodData = transportMethodDataList.value?.firstOrNull { it.isSelected }
        // Becomes false whenever setTransportMethod leaves nothing selected, for example while
        // authorization is still needed.
        step1ToNextStep.value = selectedTransportMethodData != null
                && selectedTransportMethodData.transportMethodType != TransportMethodType.UNKNOWN
                && (outOfStockMethod.value ?: PurchaseAgentOutOfStockMethodType.UNKNOWN) != PurchaseAgentOutOfStockMethodType.UNKNOWN
    }

    /**
     * 計算代下單的即時活動銷售價。
     *
     * @param productsBySellerOnPurchaseOrderEntity 實際商品資料。
     */
    internal fun operatingCost(productsBySellerOnPurchaseOrderEntity: ProductsBySellerOnPurchaseOrderEntity) {
        // Any exception here, such as an empty product list or a discount date that does not
        // convert, is logged, and operatingCost keeps its previous value.
        try {
            var operatingCost: OperatingCost? = null
            // first() throws on an empty list. Only the first product's service fee and discount
            // date are shown.
            val product = productsBySellerOnPurchaseOrderEntity.products.first()//只圍繞第一個商品。
            val promotionType = product.serviceFee.promotionType
            val originalPrice = product.serviceFee.price
            val discountPrice = product.serviceFee.discountFee
            val memo = product.serviceFee.memo
            val discountDate = product.discountDate
            // The !! turns a failed date conversion into an exception, which the catch block
            // handles.
            val date = discountDate.iso8601FormatConvertToDate()!!
            // Formats the date as month/day without padding, followed by 24-hour time, using the
            // device's default locale.
            val dateFormat = SimpleDateFormat("M/d HH:mm", Locale.getDefault())
            operatingCost = OperatingCost(
                promotionType,
                discountDate = dateFormat.format(date),
                originalPrice,
                discountPrice,
                memo
            )
            this.operatingCost.value = operatingCost
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * 特殊服務收費計算。
     *
     * @param productsBySellerOnPurchaseOrderEntity 實際商品資料。
     */
    internal fun specialServiceCost(productsBySellerOnPurchaseOrderEntity: ProductsBySellerOnPurchaseOrderEntity) {
        // Sums the prices of the selected services across all products, counting negative prices
        // as 0. For example, selected prices of 50, -10 and 30 give 80.
        val useSpecialServiceProducts = productsBySellerOnPurchaseOrderEntity.products.filter {
            it.cacheBySpecialServiceData.specialServiceIds.any { specialServiceId ->
                specialServiceId.isSelected
            }
        }
        var price = 0
        // Each product adds the clamped sum of only its selected services.
        useSpecialServiceProducts.forEach { products ->
            price += products.cacheBySpecialServiceData.specialServiceIds.filter { specialService -> specialService.isSelected }.sumOf { specialService -> max(0, specialService.price.value.toInt()) }
        }
        // hasSpecialService is true whenever any product has a selection, even if the total comes
        // to 0.
        specialServiceFee.value = SpecialServiceFee(useSpecialServiceProducts.isNotEmpty(), price)
    }

    //region Set
    enum class CreatePurchasingAgentOrderStepPage {
        /**
         * These are the two pages pushed to and popped from recordPages.
         */
        FIRST_PAGE,
        SECOND_PAGE
    }
    //endregion
    
    //region entity
    data class CreatedOrder(val selectedPaymentType: PaymentType, val createOrderType: CreateOrderType, val createPurchasingAgentOrderEntity: CreatePurchasingAgentOrderEntity)
    //endregion

    //region Entity
    data class CanUseCreateOrderTypeData(val selectedPaymentMethod: PaymentMethod, val useCreateOrderTypeList: List<CreateOrderType>, val payAmount: Int, val balanceAmount: Int)
    /**
     * Holds one validated order request. It is only built by checkCreatePurchaseOrderData, after
     * every required choice has been checked.
     */
    private data class CreatePurchaseOrderData(val sellerId: String, val transportMethodData: TransportMethodData, val purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType, val serviceType: Map<String, SpecialServiceDataEntity>, val selectedPaymentMethods: PaymentMethod, val isDirectlyPurchaseByMercari: Boolean)
    /**
     * isSuccess and message stay null while a request is pending or after the state has been
     * cleared.
     */
    data class CreatePurchasingAgentOrderState(val isLoading: Boolean, val isSuccess: Boolean?, val message: String?, val statusCode: StatusCode?, val selectedPaymentType: PaymentType?, val createOrderType: CreateOrderType?)
    /**
     * Wraps the business-hours callback result so the suspend call can return it as a single
     * value.
     */
    internal data class IsBusinessHoursState(val isSuccess: Boolean, val isBusinessHoursEntity: IsBusinessHoursEntity?, val failedMessage: String?)
    /**
     * needAuth is true only when a transport type that needs it was chosen and the member lacks
     * member_ezway.
     */
    data class EzwayState(val needAuth: Boolean, val name: String?, val mobilePhone: String?)
    /**
     * The flags are vars and are changed in place. Code that changes them posts the list again to
     * notify observers.
     */
    data class TransportMethodData(val transportMethodType: TransportMethodType, var isDirectlyPack: Boolean = false, var isSelected: Boolean = false)
    /**
     * Created with isSuccess false and no entity when no country type is available.
     */
    internal data class SpecialServiceState(val isSuccess: Boolean, val specialServiceEntity: SpecialServiceEntity?, val failedMessage: String?)
    /**
     * Stores the entry kept per cartId in updateSpecialService. The note is empty whenever no
     * service is enabled.
     */
    internal data class SpecialServiceData(val enableSpecialServiceId: List<String>, val note: String)
    /**
     * Defaults to no services and a price of 0, the value shown before any calculation runs.
     */
    data class SpecialServiceFee(val hasSpecialService: Boolean = false, val price: Int = 0)
    /**
     * Holds the loaded products together with the pay amount and account balance that
     * canUseCreateOrderType passes on.
     */
    data class PurchasingAgentOrderInfo(val productsBySellerOnPurchaseOrderEntity: ProductsBySellerOnPurchaseOrderEntity, val payAmount: Int, val accountBalance: Int, val originalTotalPrice: Double)
    /**
     * discountDate holds the already formatted string, not a date.
     */
    data class OperatingCost(val promotionType: PromotionType = PromotionType.NO_DISCOUNT, val discountDate: String, val originalPrice: Int = 0, val discountPrice: Int = 0, val memo: String = "")
    //endregion
}
