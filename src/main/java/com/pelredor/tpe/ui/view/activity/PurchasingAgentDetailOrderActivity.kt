/*
 * Shows one purchasing-agent order, identified by a package id and an order state passed as Intent
 * extras. onCreate checks both extras, registers the view model as a lifecycle observer, attaches
 * the field-held Observers to its LiveData and then calls init. The observers redraw separate
 * parts of the screen: loading, error with retry, the state banner, the order details, fee figures
 * and the pay-result callback. One shared click listener dispatches on the clicked view and reads
 * the view model's latest order value when the click happens. Some views get that listener only
 * when the data allows it. A successful pay call sets RESULT_OK and closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityPurchasingAgentDetailOrderBinding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PaymentFinal
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.PurchaseAgentTransportMethodTypeByCustomerService
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.TransportTrackingNumberOnSellerRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PurchasingAgentDetailOrderActivity : BaseActivity() {
    /**
     * Intent extra keys. EXTRA_PACKAGE_ID is also used to pass the package id on to
     * PurchasingAgentDetailProductActivity, so both screens must use the same key.
     */
    companion object {
        const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
        const val EXTRA_PURCHASING_AGENT_ORDER_TYPE = "EXTRA_PURCHASING_AGENT_ORDER_TYPE"
    }

    /**
     * Assigned in onCreate before any observer or listener can run. The field-initialised lambdas
     * below only touch binding when they are invoked, so creating them earlier is fine.
     */
    private lateinit var binding: ActivityPurchasingAgentDetailOrderBinding
    /**
     * Provided by Koin's viewModel(). The same instance is also added as a lifecycle observer in
     * onCreate.
     */
    private val purchasingAgentDetailOrderViewModel: PurchasingAgentDetailOrderViewModel  by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Compares the clicked view by identity against binding views. A view not listed here does
     * nothing even if it carries this listener. Several branches can only fire after
     * orderInformationObserver or updateValueCardPayView has attached the listener.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.textViewTransportTrackingOnSellerByTitleValue -> {
                // Reads the LiveData value at click time. Only the first product's transport link
                // is used.
                val product = purchasingAgentDetailOrderViewModel.orderInformation.value?.orderInformationOnPurchaseOrderEntity?.products?.firstOrNull()
                if (product != null) {
                    // startActivity can throw for a url no activity can handle. The exception is
                    // logged and the click has no visible effect.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(product.transport.url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                } else {
                    Timber.w("product is null.")
                }
            }

            binding.viewProductDetail -> {
                val intent = Intent(this, PurchasingAgentDetailProductActivity::class.java)
                intent.putExtra(EXTRA_PACKAGE_ID, purchasingAgentDetailOrderViewModel.packageId)
                startActivity(intent)
            }
            binding.textViewTransportExplainTitle -> {
                val intent = Intent(this, InstructionActivity::class.java)
                // Title and content are passed as string resource ids, not as text.
                intent.putExtra("EXTRA_TITLE_FROM_STRING_RESOURCE", R.string.instruction_international_shipping_title)
                val currencyType = purchasingAgentDetailOrderViewModel.orderInformation.value?.orderInformationOnPurchaseOrderEntity?.products?.firstOrNull()?.currencyType
                // JPY selects the Japan content and USD the US content. Any other currency,
                // including null when no order has loaded, only logs a warning. The screen still
                // opens, with the title extra alone.
                when (currencyType) {
                    CurrencyType.JPY ->
                        intent.putExtra("EXTRA_CONTENT_FROM_STRING_RESOURCE", R.string.instruction_international_shipping_content_by_japan)
                    CurrencyType.USD ->
                        intent.putExtra("EXTRA_CONTENT_FROM_STRING_RESOURCE", R.string.instruction_international_shipping_content_by_us)
                    else -> Timber.w("Not define. currencyType: $currencyType")
                }
                startActivity(intent)
            }
            binding.buttonDirectlyPack -> {
                val product = purchasingAgentDetailOrderViewModel.orderInformation.value?.orderInformationOnPurchaseOrderEntity?.products?.firstOrNull()
                if (product != null) {
                    // The dialog wording depends on the first product's current directly-pack
                    // flag.
                    showDirectlyPackDialog(product.isDirectlyPack)
                } else {
                    Timber.w("product is null.")
                }
            }
            binding.textViewOutOfStockExplain -> {
                val intent = Intent(this, InstructionActivity::class.java)
                intent.putExtra("EXTRA_TITLE_FROM_STRING_RESOURCE", R.string.instruction_out_of_stock_title)
                intent.putExtra("EXTRA_CONTENT_FROM_STRING_RESOURCE", R.string.instruction_out_of_stock_content)
                startActivity(intent)
            }
            // Gets this listener only from updateValueCardPayView, when the balance is short of
            // the payable amount.
            binding.viewPaymentMethodCategory.buttonValueCardDeposit -> {
                startActivity(Intent(this, BankTransferActivity::class.java))
            }
            // Gets this listener only when the balance covers the amount. The outcome comes back
            // through remitShipOrderState.
            binding.viewPaymentMethodCategory.btnValueCardPay -> {
                purchasingAgentDetailOrderViewModel.remitShipOrder()
            }
        }
    }

    // The adapter only reports copy clicks, which TransportTrackingNumberItemListener logs.
    private val onItemListenerByTransportTrackingNumberOnSellerRecyclerViewAdapter = TransportTrackingNumberItemListener()

    /**
     * Shows or hides the loading overlay for each emitted flag.
     */
    private val isLoadingObserver = Observer<Boolean>{
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel with the message, or a generic text when the message is null. The
     * panel is hidden again only when orderInformation emits next. Retry calls onRefresh.
     */
    private val failedMessageObserver = Observer<String?>{
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.apply{
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                purchasingAgentDetailOrderViewModel.onRefresh()
            }
        }
    }

    /**
     * Picks banner text and background per state. Unlisted states and null get an empty string and
     * resource 0, and setBackgroundResource(0) removes the background.
     */
    private val purchasingAgentOrderStateTypeObserver = Observer<PurchasingAgentOrderStateType?>{
        binding.textViewPurchasingAgentOrderType.text = getString(
            when (it) {
                PurchasingAgentOrderStateType.PAYMENT_DECLINED -> R.string.purchasing_agent_order_by_payment_declined_title
                PurchasingAgentOrderStateType.TRANSACTION_REVIEW -> R.string.purchasing_agent_order_by_transaction_review_title
                PurchasingAgentOrderStateType.CONTACT_SELLER -> R.string.purchasing_agent_order_by_contact_seller_title
                PurchasingAgentOrderStateType.OVERSEAS_REMITTANCE_CONFIRMATION -> R.string.purchasing_agent_order_by_oversea_paid_title
                PurchasingAgentOrderStateType.SELLER_SHIPPED -> R.string.purchasing_agent_order_by_seller_delivered_title
                else -> R.string.string_empty
            }
        )
        binding.viewPurchasingAgentOrderType.setBackgroundResource(
            when (it) {
                PurchasingAgentOrderStateType.PAYMENT_DECLINED -> R.drawable.tdgb_appbanner_payment_declined
                PurchasingAgentOrderStateType.TRANSACTION_REVIEW -> R.drawable.tdgb_appbanner_paywait
                PurchasingAgentOrderStateType.CONTACT_SELLER -> R.drawable.tdgb_appbanner_seller_contact
                PurchasingAgentOrderStateType.OVERSEAS_REMITTANCE_CONFIRMATION -> R.drawable.tdgb_appbanner_oversea_paid
                PurchasingAgentOrderStateType.SELLER_SHIPPED -> R.drawable.tdgb_appbanner_seller_delivered
                else -> 0
            }
        )

        // Only PAYMENT_DECLINED hides these three views. Every other state, and null, shows them.
        val isVisible = it != PurchasingAgentOrderStateType.PAYMENT_DECLINED
        binding.viewPaymentMethod.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.viewSecondPaymentInformation.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.textViewFirstPaid.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null order shows the no-data view and leaves every other view as it was. Any emission
     * hides the error panel first.
     */
    private val orderInformationObserver = Observer<PurchasingAgentDetailOrderViewModel.OrderInformation?>{
        binding.viewError.root.visibility = View.GONE

        val data = it
        if (data == null){
            binding.viewNoData.root.visibility = View.VISIBLE
        }else{
            binding.viewNoData.root.visibility = View.GONE

            val orderInformationEntity = data.orderInformationOnPurchaseOrderEntity

            // 運送追蹤碼（賣家）
            run {
                // The seller tracking section appears only when the transport name is non-empty.
                // Blue link styling and the click handler are added only when a url exists.
                // Otherwise the listener is removed so an earlier one cannot linger.
                val transport = orderInformationEntity.products.first().transport
                if (transport.name.isNotEmpty()) {
                    binding.textViewTransportTrackingOnSellerByTitleValue.apply {
                        text = transport.name
                        if (transport.url.isNotEmpty()){
                            setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                            setOnClickListener(onClickListener)
                        }else {
                            setTextColor(ContextCompat.getColor(context, android.R.color.black))
                            setOnClickListener(null)
                        }
                    }
                    val numberList = transport.numberList
                    if (numberList.isNotEmpty()) {
                        binding.recyclerViewTransportTrackingOnSellerByNumber.apply {
                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            // A new adapter is built on every emission. The last argument tells it
                            // whether a tracking url exists.
                            adapter = TransportTrackingNumberOnSellerRecyclerViewAdapter(numberList, onItemListenerByTransportTrackingNumberOnSellerRecyclerViewAdapter, transport.url.isNotEmpty())
                        }
                        binding.viewTransportTrackingOnSellerByNumber.visibility = View.VISIBLE
                    }else{
                        binding.viewTransportTrackingOnSellerByNumber.visibility = View.GONE
                    }
                    binding.viewTransportTrackingOnSeller.visibility = View.VISIBLE
                } else {
                    binding.viewTransportTrackingOnSeller.visibility = View.GONE
                }

            }

            // 商品明細
            binding.textViewProductDetail.text = String.format(getString(R.string.purchasing_agent_detail_order_product_detail), orderInformationEntity.products.size.toString())
            // 特殊服務圖示
            binding.textViewProductSpecialService.visibility = if (orderInformationEntity.products.any { it.specialServices.isNotEmpty() }) View.VISIBLE else View.GONE

            // 運送方式
            val product = orderInformationEntity.products.first()
            // The customer-service transport choice takes priority. When it is UNKNOWN, the
            // product's own transportMethodType is used. When both are unknown, the empty string
            // resource is used. Air transport titles vary by country through getAirTransportTitle.
            val transportTypeStringResource = when(product.purchaseAgentTransportMethodTypeByCustomerService){
                PurchaseAgentTransportMethodTypeByCustomerService.JAPAN_LOCAL -> R.string.create_purchasing_agent_order_transport_0_title
                PurchaseAgentTransportMethodTypeByCustomerService.JAPAN_EMS -> R.string.create_purchasing_agent_order_transport_3_title
                PurchaseAgentTransportMethodTypeByCustomerService.AIR_TRANSPORT -> getAirTransportTitle(product.countryType)
                PurchaseAgentTransportMethodTypeByCustomerService.ECONOMY_OCEAN_SM -> R.string.create_purchasing_agent_order_transport_2_title
                PurchaseAgentTransportMethodTypeByCustomerService.UNKNOWN ->
                    when(product.transportMethodType){
                        TransportMethodType.JAPAN_EMS -> R.string.create_purchasing_agent_order_transport_3_title
                        TransportMethodType.AIR_TRANSPORT -> getAirTransportTitle(product.countryType)
                        TransportMethodType.ECONOMY_OCEAN_SM -> R.string.create_purchasing_agent_order_transport_2_title
                        TransportMethodType.UNKNOWN -> R.string.empty // 此訂單沒有運送方式。
                    }
            }
            val transportTypeString = getString(transportTypeStringResource)
            // If the directly-pack setting can be changed, the toggle section is shown. When the
            // setting is applied, the transport name is placed into an HTML template. Otherwise
            // the plain delivery line is shown and the toggle listener is cleared.
            if(product.enableUpdateDirectlyPack){
                binding.viewDirectlyPack.visibility = View.VISIBLE
                binding.buttonDirectlyPack.setOnClickListener(onClickListener)
                if (product.isDirectlyPack){
                    binding.textViewDirectlyPack.text = HtmlCompat.fromHtml(
                        String.format(getString(R.string.ship_order_directly_pack), transportTypeString),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_cancel_directly_pack)
                }else{
                    binding.textViewDirectlyPack.text = transportTypeString
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_apply_directly_pack)
                }
                binding.textViewNormalDeliverMethod.visibility = View.GONE
            }else{
                binding.viewDirectlyPack.visibility = View.GONE
                binding.buttonDirectlyPack.setOnClickListener(null)
                binding.textViewNormalDeliverMethod.apply{
                    text = transportTypeString
                    visibility = View.VISIBLE
                }
            }

            // 缺貨時的處理方式
            val outOfStockString = getString(
                when(product.purchaseAgentOutOfStockMethodType) {
                    // Maps the chosen out-of-stock handling to its label. UNKNOWN shows an empty
                    // string.
                    PurchaseAgentOutOfStockMethodType.KEEP_BUYING -> R.string.create_purchasing_agent_order_out_of_stock_method_1_title
                    PurchaseAgentOutOfStockMethodType.CANCEL_ALL -> R.string.create_purchasing_agent_order_out_of_stock_method_2_title
                    PurchaseAgentOutOfStockMethodType.INQUIRE_ME -> R.string.create_purchasing_agent_order_out_of_stock_method_3_title
                    PurchaseAgentOutOfStockMethodType.UNKNOWN -> R.string.string_empty
                }
            )
            binding.textViewOutOfStock.text = outOfStockString

            // 付款方式
            binding.textViewPaymentMethod.text = when (product.paymentFinal) {
                // UNPAID shows payment method 0 unless installmentByZeroCard is above zero. For
                // example, 6 fills the installment template with "6". ZERO_CARD always uses the
                // installment template, even with a count of 0.
                PaymentFinal.UNPAID -> {
                    var result = getString(R.string.create_purchasing_agent_order_payment_method_0_title)
                    if (product.installmentByZeroCard > 0) {
                        result = String.format(getString(R.string.create_purchasing_agent_order_payment_method_1_title), product.installmentByZeroCard.toString())
                    }
                    result
                }
                PaymentFinal.VALUE_CARD -> {
                    getString(R.string.create_purchasing_agent_order_payment_method_0_title)
                }
                PaymentFinal.AFTEE -> {
                    getString(R.string.create_purchasing_agent_order_payment_method_by_aftee)
                }
                PaymentFinal.ZERO_CARD -> {
                    String.format(getString(R.string.create_purchasing_agent_order_payment_method_1_title), product.installmentByZeroCard.toString())
                }
                else -> {
                    // Any other paymentFinal value is logged and shown as an empty string.
                    Timber.w("Unknown paymentFinal: ${product.paymentFinal}")
                    getString(R.string.empty)
                }
            }

            // 下單的付款日期
            val orderCreateDate = product.orderCreateDate
            binding.textViewFirstPaid.apply{
                // With no order-create date, this shows the second-payment notice in normal grey.
                // Otherwise it shows the formatted first-paid time in bold black.
                text = convertString(
                    orderCreateDate,
                    getString(R.string.create_purchasing_agent_order_second_payment_information)
                ){
                    String.format(getString(R.string.purchasing_agent_detail_order_first_paid), ToolsUtil.utcToLocalTime(orderCreateDate).substring(0, orderCreateDate.length - 3))
                }

                if (orderCreateDate.isEmpty()){
                    setTypeface(typeface, Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                }else{
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                }
            }

            // 手續費（總數）
            binding.textViewProductQuantity.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), data.payAmount.toString().numberFormat())

            // 平均匯率(日圓 -> 台幣 或 美金 -> 台幣)
            binding.textViewAverageExchangeRate.apply{
                // Average exchange rate of the first product, formatted with formatByPrice.
                text = product.exchangeRate.formatByPrice()
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            }

            // 操作費
            binding.textViewOperatingCost.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), "250".numberFormat())

            // 確認報價時間
            binding.textViewCompletedQuote.text = convertString(
                product.cartQuotedTime,
                getString(R.string.purchasing_agent_detail_order_not_value)
            ) {
                // Unlike the other timestamps, the quote time is converted from a W3C date-time.
                // An empty value never reaches the converter, because convertString returns the
                // placeholder first.
                ToolsUtil.convertW3cToDeviceTimeZone(product.cartQuotedTime)
            }

            // 確認下單時間
            binding.textViewCreateOrder.text = convertString(
                product.orderCreateDate,
                getString(R.string.purchasing_agent_detail_order_not_value)
            ) {
                // Order-create, remit and seller-ship times are all converted from UTC to local
                // time. Each falls back to the same "no value" text when empty.
                ToolsUtil.utcToLocalTime(product.orderCreateDate)
            }

            // 海外匯款時間
            binding.textViewOverseaPaid.text = convertString(
                product.checkRemitDate,
                getString(R.string.purchasing_agent_detail_order_not_value)
            ) {
                ToolsUtil.utcToLocalTime(product.checkRemitDate)
            }

            // 賣家出貨時間
            binding.textViewSellerDelivered.text = convertString(
                product.sellerShipDate,
                getString(R.string.purchasing_agent_detail_order_not_value)
            ) {
                ToolsUtil.utcToLocalTime(product.sellerShipDate)
            }

            // 處理付款錯誤的情況
            purchasingAgentDetailOrderViewModel.purchasingAgentOrderStateType.value?.let { purchasingAgentOrderStateType ->
                binding.viewPaymentMethodCategory.apply {
                    // Reads the state LiveData's current value directly, not through an observer.
                    // If that value is null, the category's visibility is left unchanged. Only
                    // PAYMENT_DECLINED shows the value-card panel, with the third-party option
                    // hidden.
                    when (purchasingAgentOrderStateType) {
                        PurchasingAgentOrderStateType.PAYMENT_DECLINED -> {
                            viewValueCard.visibility = View.VISIBLE
                            viewThirdPartyPay.visibility = View.GONE
                            // Fills the value-card panel from the order's payable amount and
                            // balance.
                            updateValueCardPayView(data.payAmount, data.balanceAmount)
                            root.visibility = View.VISIBLE
                        }
                        else -> {
                            root.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    /**
     * Formats the price with the locale of its currencyType (null when there is no currencyType).
     * It then joins the price and the currency label through the common_two_value template. The
     * three observers after this one do the same for other fees.
     */
    private val domesticFeeObserver = Observer<PurchasingAgentDetailOrderViewModel.PriceData>{
        binding.textViewDomesticFee.apply {
            text = String.format(context.getString(R.string.common_two_value), it.price.toString().numberFormat(it.currencyType?.locale), it.currency)
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    private val remittanceFeeObserver = Observer<PurchasingAgentDetailOrderViewModel.PriceData>{
        binding.textViewRemittanceFee.apply {
            text = String.format(context.getString(R.string.common_two_value), it.price.toString().numberFormat(it.currencyType?.locale), it.currency)
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    private val saleTaxObserver = Observer<PurchasingAgentDetailOrderViewModel.PriceData>{
        binding.textViewSaleTax.apply {
            text = String.format(context.getString(R.string.common_two_value), it.price.toString().numberFormat(it.currencyType?.locale), it.currency)
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    private val specialServiceCostObserver = Observer<PurchasingAgentDetailOrderViewModel.PriceData>{
        binding.textViewSpecialServiceFee.apply {
            text = String.format(context.getString(R.string.common_two_value), it.price.toString().numberFormat(it.currencyType?.locale), it.currency)
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    /**
     * Null is ignored. The amount is rounded up before formatting: for example, 1234.2 becomes
     * 1235.0.
     */
    private val secondPayNtdObserver = Observer<Double?>{
        it ?: return@Observer
        binding.textViewSecondTotalPriceNtd.apply {
            text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), Math.ceil(it).toString().numberFormat())
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    /**
     * Null is ignored. The threshold matches the fixed 250 operating cost shown by
     * orderInformationObserver. A value of 150, for example, greys and strikes through the 250
     * line and shows 150 as the discount. At 250 or more, the colour is reset, all paint flags are
     * cleared and the discount line is hidden. The text is set in both cases.
     */
    private val operatingCostDiscountObserver = Observer<Double?>{
        it ?: return@Observer
        binding.textViewOperatingCostDiscount.apply {
            if (it < 250){
                // 有折扣
                binding.textViewOperatingCost.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                visibility = View.VISIBLE
            }else{
                // 沒有折扣
                binding.textViewOperatingCost.apply {
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    paintFlags = 0
                }
                visibility = View.GONE
            }
            text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), it.toString().numberFormat())
        }
    }

    /**
     * Null is ignored. Success returns RESULT_OK to the caller and closes the screen. Failure
     * shows a snackbar with the message, or a generic error when the message is null.
     */
    private val remitShipOrderStateObserver = Observer<PurchasingAgentDetailOrderViewModel.RemitShipOrderState?>{
        it ?: return@Observer
        if (it.isSuccess){
            setResult(Activity.RESULT_OK)
            finish()
        }else {
            Snackbar.make(
                binding.viewRoot,
                it.message ?: getString(R.string.common_system_err),
                Snackbar.LENGTH_SHORT
            ).showDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPurchasingAgentDetailOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // The action bar title is blanked because toolbarTitle shows the package id.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)
        // Cast to a nullable type, so a missing extra becomes null rather than throwing.
        val purchasingAgentOrderType = intent.getSerializableExtra(EXTRA_PURCHASING_AGENT_ORDER_TYPE) as PurchasingAgentOrderStateType?
        Timber.d("packageId: $packageId, purchasingAgentOrderType: $purchasingAgentOrderType")

        // Without both extras, this returns before any listener, observer or init call. The screen
        // then stays as inflated.
        if (packageId == null || purchasingAgentOrderType == null){
            return
        }

        binding.toolbarTitle.text = packageId

        // These three listeners are attached unconditionally. The other views get theirs from the
        // observers once data arrives.
        binding.viewProductDetail.setOnClickListener(onClickListener)
        binding.textViewTransportExplainTitle.setOnClickListener(onClickListener)
        binding.textViewOutOfStockExplain.setOnClickListener(onClickListener)

        purchasingAgentDetailOrderViewModel.apply {
            // Every observer is attached before init is called with the checked, non-null extras.
            lifecycle.addObserver(purchasingAgentDetailOrderViewModel)
            isLoading.observe(this@PurchasingAgentDetailOrderActivity, isLoadingObserver)
            failedMessage.observe(this@PurchasingAgentDetailOrderActivity, failedMessageObserver)
            purchasingAgentOrderStateType.observe(this@PurchasingAgentDetailOrderActivity, purchasingAgentOrderStateTypeObserver)
            orderInformation.observe(this@PurchasingAgentDetailOrderActivity, orderInformationObserver)
            domesticFee.observe(this@PurchasingAgentDetailOrderActivity, domesticFeeObserver)
            remittanceFee.observe(this@PurchasingAgentDetailOrderActivity, remittanceFeeObserver)
            saleTax.observe(this@PurchasingAgentDetailOrderActivity, saleTaxObserver)
            specialServiceCost.observe(this@PurchasingAgentDetailOrderActivity, specialServiceCostObserver)
            secondPayNtd.observe(this@PurchasingAgentDetailOrderActivity, secondPayNtdObserver)
            operatingCostDiscount.observe(this@PurchasingAgentDetailOrderActivity, operatingCostDiscountObserver)
            remitShipOrderState.observe(this@PurchasingAgentDetailOrderActivity, remitShipOrderStateObserver)
            init(packageId, purchasingAgentOrderType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not only the first.
        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_DETAIL_ORDER, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns a title for Japan or the United States. Any other country, including null, is logged
     * and falls back to the Japan title.
     */
    private fun getAirTransportTitle(countryType: CountryType?): Int {
        return when(countryType) {
            CountryType.JAPAN -> R.string.create_purchasing_agent_order_transport_1_JP_title
            CountryType.UNITED_STATES -> R.string.create_purchasing_agent_order_transport_1_US_title
            else -> {
                Timber.w("Not define action. countryType: $countryType")
                R.string.create_purchasing_agent_order_transport_1_JP_title
            }
        }
    }

    /**
     * convertFunc runs only when dataString is non-empty. For example, "" returns textByEmpty
     * without calling the converter.
     */
    private fun convertString(dataString: String, textByEmpty: String, convertFunc: () -> String): String {
        if (dataString.isNotEmpty()){
            return convertFunc.invoke()
        }
        return textByEmpty
    }

    /**
     * diff is the balance minus the amount due. Balance 1000 and pay 1000 give 0, which counts as
     * enough and enables pay. Balance 800 and pay 1000 give -200, which disables pay and shows a
     * deposit of 200. The listeners are swapped so only the active button responds.
     */
    private fun updateValueCardPayView(payAmount: Int, balanceAmount: Int) {
        binding.viewPaymentMethodCategory.apply {
            tvCanPayPayable.text = payAmount.toString().numberFormat()
            tvCanPayAccountBalance.text = balanceAmount.toString().numberFormat()
            btnValueCardPay.text = getString(R.string.ship_order_do_pay)

            val diff = balanceAmount - payAmount
            if (diff >= 0) {
                //夠付款
                btnValueCardPay.apply {
                    setOnClickListener(onClickListener)
                    isEnabled = true
                }
                buttonValueCardDeposit.setOnClickListener(null)
                viewValueCardByNotEnough.visibility = View.GONE
            } else {
                //不夠付款
                btnValueCardPay.apply {
                    setOnClickListener(null)
                    isEnabled = false
                }
                buttonValueCardDeposit.setOnClickListener(onClickListener)
                textViewValueCardDeposit.text = String.format(getString(R.string.ship_order_deposit_price), kotlin.math.abs(diff).toString().numberFormat())
                viewValueCardByNotEnough.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The wording depends on the current flag. Both confirm buttons make the same
     * updateIsDirectlyPack call and then dismiss. The negative buttons have no listener and only
     * close the dialog.
     */
    private fun showDirectlyPackDialog(isDirectlyPack: Boolean) {
        val dialog = AlertDialog.Builder(this).apply {
            if (isDirectlyPack){
                setMessage(R.string.ship_order_cancel_directly_pack_title)
                setNegativeButton(R.string.common_close, null)
                setPositiveButton(R.string.str_confirm){ dialogInterface, _ ->
                    purchasingAgentDetailOrderViewModel.updateIsDirectlyPack()
                    dialogInterface.dismiss()
                }
            }else{
                setTitle(R.string.ship_order_apply_directly_pack_title)
                setMessage(R.string.ship_order_apply_directly_pack_description)
                setNegativeButton(R.string.cancel, null)
                setPositiveButton(R.string.common_apply){ dialogInterface, _ ->
                    purchasingAgentDetailOrderViewModel.updateIsDirectlyPack()
                    dialogInterface.dismiss()
                }
            }
        }
        dialog.show()
    }
}
