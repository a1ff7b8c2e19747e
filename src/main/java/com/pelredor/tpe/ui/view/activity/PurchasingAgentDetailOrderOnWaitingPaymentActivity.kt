/*
 * Shows a purchasing-agent order that is still waiting for payment, and lets the user pick a
 * payment method and retry the payment. onCreate reads the seller and package ids from the intent,
 * attaches an observer to every LiveData of the view model, and then calls init. Each observer
 * redraws one part of the screen: the order and its products, the payment methods, the
 * create-order options, the fees, and the retry result. Clicks and dialogs call back into the view
 * model. Payment-method updates ask the view model for create-order options, and the answer then
 * rebuilds the payment buttons, so those two redraws always run in that order.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.PurchaseAgentTransportMethodTypeByCustomerService
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.extension.selectPaymentMethodText
import com.pelredor.tpe.extension.paymentMethodText
import com.pelredor.tpe.ui.view.adapter.PurchasingAgentDetailOrderOnProductRecyclerViewAdapter
import com.pelredor.tpe.ui.view.fragment.CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment
import com.pelredor.tpe.ui.view.fragment.CreatePurchasingAgentOrderOnMercariPayDialogFragment
import com.pelredor.tpe.ui.view.fragment.PurchasingAgentOrderOnWaitingPaymentForMercariPayDialogFragment
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderOnWaitingPaymentViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.math.absoluteValue

/**
 * Keeps no order state of its own. Every value shown is read from the view model's LiveData,
 * either inside the observers or through `.value` when a click is handled.
 */
class PurchasingAgentDetailOrderOnWaitingPaymentActivity : BaseActivity() {
    companion object {
        /**
         * Both extras are required. If either is missing, onCreate returns after setting up the
         * toolbar, so no observer is attached and init is never called.
         */
        const val EXTRA_SELLER_ID = "EXTRA_SELLER_ID"
        const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
    }

    /**
     * The view model is resolved through Koin and is also registered as a lifecycle observer of
     * this activity in onCreate.
     */
    private val purchasingAgentDetailOrderOnWaitingPaymentViewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialogs that the system restored with this screen get their listeners again.
        (supportFragmentManager.findFragmentByTag("MercariPay") as? PurchasingAgentOrderOnWaitingPaymentForMercariPayDialogFragment)?.setOnActionListener(onActionListenerByMercariPay)
        (supportFragmentManager.findFragmentByTag("MercariOrderOnline") as? CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment)?.setOnActionListener(onActionListenerByMercariOrderOnline)
        binding = ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Clears the default activity title so the toolbar shows nothing. The package id is shown
        // in textViewTitle instead.
        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val sellerId = intent.getStringExtra(EXTRA_SELLER_ID)
        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)

        Timber.d("sellerId: $sellerId, packageId: $packageId")

        // An early return here leaves an empty screen with only a working Up button, because
        // nothing below it has run.
        if (sellerId == null || packageId == null) {
            Timber.w("sellerId or packageId is null. sellerId: $sellerId, packageId: $packageId")
            return
        }

        // The format string gets the package id as its only argument.
        binding.textViewTitle.text = String.format(
            getString(R.string.purchasing_agent_detail_order_on_waiting_payment_title),
            packageId
        )

        binding.viewShowingMoreProducts.setOnClickListener(onClickListener)

        // Passes this activity's lifecycle events to the view model. addObserver only accepts a
        // LifecycleObserver, so the view model must implement that interface.
        lifecycle.addObserver(purchasingAgentDetailOrderOnWaitingPaymentViewModel)
        // Each observer uses this activity as its owner. It only gets values while the activity is
        // started, and it gets the latest value again on restart. Older values that were replaced
        // in the meantime are not replayed.
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.isLoading.observe(this, isLoadingObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.failedMessage.observe(this, failedMessageObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.orderInformation.observe(this, orderInformationObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.paymentMethods.observe(this, paymentMethodsObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.canUseCreateOrderTypeData.observe(this, canUseCreateOrderTypeDataObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.specialServiceCost.observe(this, specialServiceCostObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.operatingCostDiscount.observe(this, operatingCostDiscountObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.retryPaymentState.observe(this, retryPaymentStateObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.isBusinessHoursEntity.observe(this, isBusinessHoursEntityObserver)
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.showMoreProducts.observe(this, showMoreProductsObserver)

        // Runs after every observer is attached. Whatever init or its follow-up loads then reaches
        // the observers above.
        purchasingAgentDetailOrderOnWaitingPaymentViewModel.init(sellerId, packageId)
    }

    override fun onResume() {
        super.onResume()

        // Reports the screen on every resume, so returning from the payment or web pages counts as
        // another view.
        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_DETAIL_ORDER_ON_WAITING_PAYMENT, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up arrow behaves exactly like the system back action.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * One listener is shared by many views, and it dispatches by comparing the clicked view with
     * the binding fields. A view only reaches this listener while an update method has set it as
     * that view's listener. Those methods attach it or pass null depending on state, so a detached
     * view never gets here.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.viewShowingMoreProducts -> {
                purchasingAgentDetailOrderOnWaitingPaymentViewModel.setExpandForShowMoreProducts()
            }
            binding.buttonDirectlyPack -> {
                // Only the first product's isDirectlyPack decides which dialog appears.
                // orderInformationObserver uses the same first product to draw the directly-pack
                // block.
                val product = purchasingAgentDetailOrderOnWaitingPaymentViewModel.orderInformation.value
                    ?.orderInformationOnPurchaseOrderEntity?.products
                    ?.firstOrNull()

                if (product != null) showDirectlyPackDialog(product.isDirectlyPack)
                else Timber.w("product is null.")
            }
            // This button only has this listener while the value-card balance is smaller than the
            // amount to pay.
            binding.viewPaymentAction.buttonValueCardDeposit -> {
                startActivity(Intent(view.context, BankTransferActivity::class.java))
            }
            // Opens the payment-method help page inside WebActivity, using the payment-method
            // title as its heading.
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide -> {
                WebActivity.startIntent(
                    view.context,
                    getString(R.string.auction_detail_order_payment_method_title),
                    "https://www.shop.example/zh-tw/help/expense?gID=54"
                )
            }
            // Opens the radio-button picker. The chosen index goes to selectPaymentMethod, which
            // leads to a new paymentMethods value.
            binding.viewPaymentMethodChoice.textViewPaymentMethod -> {
                showPaymentMethodsDialog()
            }
            // The value-card pay button and the third-party pay button both start a manual retry.
            // The outcome comes back later through retryPaymentStateObserver, not here.
            binding.viewPaymentAction.btnValueCardPay -> {
                purchasingAgentDetailOrderOnWaitingPaymentViewModel.prepareRetryPaymentOrder(CreateOrderType.MANUAL)
            }
            // The dialog cannot be dismissed by tapping outside it. It is shown under the tag that
            // onCreate looks up, so its listener is set again after the activity is recreated.
            binding.viewPaymentAction.buttonValueCardByMercariPay -> {
                Timber.w("Not define action.")
                PurchasingAgentOrderOnWaitingPaymentForMercariPayDialogFragment()
                    .apply { isCancelable = false }
                    .also { it.setOnActionListener(onActionListenerByMercariPay) }
                    .show(supportFragmentManager, "MercariPay")
            }
            binding.viewPaymentAction.buttonThirdPartyPay -> {
                purchasingAgentDetailOrderOnWaitingPaymentViewModel.prepareRetryPaymentOrder(CreateOrderType.MANUAL)
            }
            // Shown under the second tag checked in onCreate. Submitting it calls
            // prepareRetryPaymentOrder with the direct-purchase create-order type.
            binding.viewPaymentAction.buttonThirdPartyPayByMercariPay -> {
                Timber.w("Not define action.")
                CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment()
                    .apply { isCancelable = false }
                    .also { it.setOnActionListener(onActionListenerByMercariOrderOnline) }
                    .show(supportFragmentManager, "MercariOrderOnline")
            }
        }
    }

    /**
     * Both callbacks get an adapter position and use it directly as an index into the products
     * list of the current order.
     */
    private val onItemListener = object : PurchasingAgentDetailOrderOnProductRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")

            // Does nothing if no order has loaded. The position must be inside the products list,
            // because it is used as an index without any bounds check.
            val orderInformationOnPurchaseOrderEntity = purchasingAgentDetailOrderOnWaitingPaymentViewModel.orderInformation.value?.orderInformationOnPurchaseOrderEntity ?: return
            WebActivity.startIntent(
                this@PurchasingAgentDetailOrderOnWaitingPaymentActivity,
                null,
                orderInformationOnPurchaseOrderEntity.products[position].auditUrl
            )
        }

        override fun onEditSpecialService(position: Int) {
            Timber.d("position: $position")

            val orderInformationOnPurchaseOrderEntity = purchasingAgentDetailOrderOnWaitingPaymentViewModel.orderInformation.value
                ?.orderInformationOnPurchaseOrderEntity ?: return

            // Passes the package id held by the view model and the ship order id of the tapped
            // product. This is the same EXTRA_PACKAGE_ID key this screen reads in onCreate.
            val intent = Intent(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity, EditSpecialServiceByPurchasingAgentOrderActivity::class.java)
                .apply { putExtra(EXTRA_PACKAGE_ID, purchasingAgentDetailOrderOnWaitingPaymentViewModel.packageId) }
                .apply { putExtra("EXTRA_SHIP_ORDER_ID", orderInformationOnPurchaseOrderEntity.products[position].shipOrderId) }

            // Started with request code 2000.
            startActivityForResult(intent, 2000)
        }
    }

    /**
     * Only the payment-agreement checkbox is handled. It is given this listener only while a
     * third-party payment is supported, in updatePaymentView.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView) {
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed -> {
                Timber.d("PaymentAgreed isChecked: $isChecked")

                // The agreement checkbox gates both third-party pay buttons and the label under
                // them. Unchecking it disables all three again.
                binding.viewPaymentAction.buttonThirdPartyPay.isEnabled = isChecked
                binding.viewPaymentAction.buttonThirdPartyPayByMercariPay.apply {
                    this.isEnabled = isChecked
                }
                binding.viewPaymentAction.textViewThirdPartyPayByMercariPay.apply {
                    this.isEnabled = isChecked
                }

                // The icon and label text follow the checkbox too. Checking it shows the enabled
                // wording and the icon; unchecking it hides the icon and shows the disabled
                // wording.
                if (isChecked) {
                    binding.viewPaymentAction.imageViewThirdPartyPayByMercariPay.visibility = View.VISIBLE
                    binding.viewPaymentAction.textViewThirdPartyPayByMercariPay.text = getString(R.string.create_purchasing_agent_order_mercari_pay_enable)
                } else {
                    binding.viewPaymentAction.imageViewThirdPartyPayByMercariPay.visibility = View.GONE
                    binding.viewPaymentAction.textViewThirdPartyPayByMercariPay.text = getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                }
            }
        }
    }

    /**
     * On success, opens the order list with the paid order type and a success message, then closes
     * this screen through onFinish.
     */
    private val onActionListenerByMercariPay = object : CreatePurchasingAgentOrderOnMercariPayDialogFragment.OnActionListener {
        override fun onPaymentSucceed() {
            Intent(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity, PurchasingAgentOrderActivity::class.java)
                .apply {
                    putExtra(
                        "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                        PurchasingAgentOrderActivity.PurchasingAgentOrderType.OVER_SEA_PAID
                    )
                }
                .apply {
                    putExtra(
                        "EXTRA_PAYMENT_MESSAGE_TYPE",
                        PurchasingAgentOrderActivity.PaymentMessageType.PAYMENT_AND_DIRECT_ORDER_SUCCESS
                    )
                }
                .also { startActivity(it) }

            // Finishing after starting the next activity means back does not return to this unpaid
            // order.
            onFinish()
        }

        override fun onFinish() {
            finish()
        }
    }

    private val onActionListenerByMercariOrderOnline = object : CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment.OnActionListener {
        override fun onSubmit() {
            Timber.d("onSubmit()")
            // The create-order type sent here is the direct-purchase one. The manual type is used
            // by the plain pay buttons.
            purchasingAgentDetailOrderOnWaitingPaymentViewModel.prepareRetryPaymentOrder(CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI)
        }
    }

    /**
     * Only toggles the loading overlay. It does not block clicks on the views underneath.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel with a retry button that calls onRefresh. The panel stays visible
     * until orderInformationObserver hides it when the next order value arrives.
     */
    private val failedMessageObserver = Observer<String> { failedMessage ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.run {
            tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { purchasingAgentDetailOrderOnWaitingPaymentViewModel.onRefresh() }
        }
    }

    /**
     * A null order shows the no-data view and stops before any other view is touched, so values
     * from the previous order stay on screen behind it.
     */
    private val orderInformationObserver = Observer<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.OrderInformation> { orderInformation ->
        binding.viewError.root.visibility = View.GONE

        if (orderInformation == null) {
            binding.viewNoData.root.visibility = View.VISIBLE
            return@Observer
        }

        binding.viewNoData.root.visibility = View.GONE

        val orderInformationOnPurchaseOrderEntity = orderInformation.orderInformationOnPurchaseOrderEntity

        // 商品
        binding.recyclerView.run {
            // Every order update creates a new layout manager and a new adapter. Any expand state
            // held by the old adapter is lost until showMoreProductsObserver calls setExpand
            // again. An empty list only shows the no-data view and continues.
            if (orderInformationOnPurchaseOrderEntity.products.isNotEmpty()) {
                layoutManager = LinearLayoutManager(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity, LinearLayoutManager.VERTICAL, false)
                adapter = PurchasingAgentDetailOrderOnProductRecyclerViewAdapter(orderInformationOnPurchaseOrderEntity.products, onItemListener)
                binding.viewNoData.root.visibility = View.GONE
            } else {
                binding.viewNoData.root.visibility = View.VISIBLE
            }
        }

        // 物流資訊
        val product = orderInformationOnPurchaseOrderEntity.products.firstOrNull() ?: return@Observer

        // 配送方式
        val transportMethod = when (product.purchaseAgentTransportMethodTypeByCustomerService) {
            // The transport label comes first from the customer-service method. Only when that is
            // UNKNOWN does the product's transportMethodType decide it. Air transport picks the
            // label by country, and any country other than Japan or the United States falls back
            // to the Japan label. For example, UNKNOWN with AIR_TRANSPORT and UNITED_STATES gives
            // the US air label.
            PurchaseAgentTransportMethodTypeByCustomerService.JAPAN_LOCAL -> getString(R.string.create_purchasing_agent_order_transport_0_title)
            PurchaseAgentTransportMethodTypeByCustomerService.AIR_TRANSPORT -> {
                when (product.countryType) {
                    CountryType.JAPAN -> getString(R.string.create_purchasing_agent_order_transport_1_JP_title)
                    CountryType.UNITED_STATES -> getString(R.string.create_purchasing_agent_order_transport_1_US_title)
                    else -> {
                        Timber.w("Not define action. countryType: ${product.countryType}")
                        getString(R.string.create_purchasing_agent_order_transport_1_JP_title)
                    }
                }
            }
            PurchaseAgentTransportMethodTypeByCustomerService.ECONOMY_OCEAN_SM -> getString(R.string.create_purchasing_agent_order_transport_2_title)
            PurchaseAgentTransportMethodTypeByCustomerService.JAPAN_EMS -> getString(R.string.create_purchasing_agent_order_transport_3_title)
            // This fallback mirrors the branches above for the same method names. The one addition
            // is its own UNKNOWN value, which gives the empty-string resource.
            PurchaseAgentTransportMethodTypeByCustomerService.UNKNOWN -> {
                when (product.transportMethodType) {
                    TransportMethodType.JAPAN_EMS -> getString(R.string.create_purchasing_agent_order_transport_3_title)
                    TransportMethodType.AIR_TRANSPORT -> {
                        when (product.countryType) {
                            CountryType.JAPAN -> getString(R.string.create_purchasing_agent_order_transport_1_JP_title)
                            CountryType.UNITED_STATES -> getString(R.string.create_purchasing_agent_order_transport_1_US_title)
                            else -> {
                                Timber.w("Not define action. countryType: ${product.countryType}")
                                getString(R.string.create_purchasing_agent_order_transport_1_JP_title)
                            }
                        }
                    }
                    TransportMethodType.ECONOMY_OCEAN_SM -> getString(R.string.create_purchasing_agent_order_transport_2_title)
                    TransportMethodType.UNKNOWN -> getString(R.string.empty)
                }
            }
        }

        // When the directly-pack setting can be changed, the block and its button are shown and
        // the plain delivery label is hidden. Otherwise the button's listener is removed and only
        // the plain label is shown. Either way the label text comes from transportMethod.
        if (product.enableUpdateDirectlyPack) {
            binding.viewDirectlyPack.visibility = View.VISIBLE
            binding.buttonDirectlyPack.setOnClickListener(onClickListener)

            // Already directly packed: the transport name is placed inside a formatted resource
            // that is read as legacy HTML, and the button offers cancelling. Not yet: the plain
            // name is shown and the button offers applying.
            if (product.isDirectlyPack) {
                binding.textViewDirectlyPack.text = HtmlCompat.fromHtml(
                    String.format(getString(R.string.ship_order_directly_pack), transportMethod),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.buttonDirectlyPack.text = getString(R.string.ship_order_cancel_directly_pack)
            } else {
                binding.textViewDirectlyPack.text = transportMethod
                binding.buttonDirectlyPack.text = getString(R.string.ship_order_apply_directly_pack)
            }

            binding.textViewNormalDeliverMethod.visibility = View.GONE
        } else {
            binding.viewDirectlyPack.visibility = View.GONE
            binding.buttonDirectlyPack.setOnClickListener(null)

            binding.textViewNormalDeliverMethod.run {
                this.text = transportMethod
                this.visibility = View.VISIBLE
            }
        }

        // The out-of-stock choice comes from the first product only. UNKNOWN puts the empty-string
        // resource into the format.
        val outOfStockMethod = when (product.purchaseAgentOutOfStockMethodType) {
            PurchaseAgentOutOfStockMethodType.KEEP_BUYING -> getString(R.string.create_purchasing_agent_order_out_of_stock_method_1_title)
            PurchaseAgentOutOfStockMethodType.CANCEL_ALL -> getString(R.string.create_purchasing_agent_order_out_of_stock_method_2_title)
            PurchaseAgentOutOfStockMethodType.INQUIRE_ME -> getString(R.string.create_purchasing_agent_order_out_of_stock_method_3_title)
            PurchaseAgentOutOfStockMethodType.UNKNOWN -> getString(R.string.string_empty)
        }
        binding.textViewOutOfStock.text = String.format(getString(R.string.purchasing_agent_detail_order_on_waiting_payment_out_of_stock), outOfStockMethod)

        // 購物清單
        binding.textViewProductQuantity.text = orderInformationOnPurchaseOrderEntity.products.size.toString()
        // The product price line uses the first product's currency symbol and goods price. The
        // price is formatted with that currency's locale, and if currencyType is null a null
        // locale is passed.
        binding.textViewFirstTotalPrice.text = String.format(
            getString(R.string.common_two_value),
            product.currency,
            product.completeGoodsPriceCurrency.numberFormat(product.currencyType?.locale)
        )
        // The exchange rate also comes from the first product. The same value is shown again in
        // textViewAverageExchangeRate below.
        binding.textViewExchangeRate.text = product.exchangeRate.formatByPrice()
        // The converted total and the first-payment amount both show orderInformation.payAmount.
        // It is turned into a string and then run through numberFormat with no locale.
        binding.textViewFirstTotalPriceNtd.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), orderInformation.payAmount.toString().numberFormat())

        binding.textViewFirstPaymentPriceNtd.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), orderInformation.payAmount.toString().numberFormat())

        binding.textViewAverageExchangeRate.run {
            this.text = product.exchangeRate.formatByPrice()

            ContextCompat.getColor(this.context, android.R.color.black)
                .also { this.setTextColor(it) }
        }

        // The operating cost is the fixed string "250", formatted, not a value from the order.
        // operatingCostDiscountObserver later decides whether this figure is struck through.
        binding.textViewOperatingCost.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), "250".numberFormat())
    }

    /**
     * Redraws the method panel first, then the payment action, then asks the view model for
     * create-order options. The answer arrives in canUseCreateOrderTypeDataObserver, so every
     * payment-method change also rebuilds the pay buttons.
     */
    private val paymentMethodsObserver = Observer<List<PaymentMethod>> { paymentMethodList ->
        Timber.d("paymentMethod: ${paymentMethodList.joinToString()}")

        updatePaymentView(paymentMethodList)
        updatePaymentAction(paymentMethodList)

        purchasingAgentDetailOrderOnWaitingPaymentViewModel.canUseCreateOrderType()
    }

    private val canUseCreateOrderTypeDataObserver = Observer<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.CanUseCreateOrderTypeData> { useCreateOrderTypeData ->
        updateCreateOrderTypeView(useCreateOrderTypeData)
    }

    /**
     * Shows the special-service fee in its own currency and locale, and resets the text color to
     * black each time.
     */
    private val specialServiceCostObserver = Observer<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.PriceData> { priceData ->
        binding.textViewSpecialServiceFee.run {
            text = String.format(this.context.getString(R.string.common_two_value), priceData.currency, priceData.price.toString().numberFormat(priceData.currencyType?.locale))

            ContextCompat.getColor(this.context, android.R.color.black)
                .also { this.setTextColor(it) }
        }
    }

    /**
     * The discount is compared with the same 250 figure shown as the operating cost. For example,
     * 200 shows the discount line and turns the 250 gray and struck through. A value of 250 or
     * more hides the line and restores black text. paintFlags is assigned outright, so 0 clears
     * every paint flag on that view.
     */
    private val operatingCostDiscountObserver = Observer<Double> { discount ->
        if (discount < 250) {
            binding.textViewOperatingCostDiscount.visibility = View.VISIBLE

            binding.textViewOperatingCost.run {
                ContextCompat.getColor(this.context, R.color.color_8e8e93)
                    .also { this.setTextColor(it) }

                this.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding.textViewOperatingCostDiscount.visibility = View.GONE

            binding.textViewOperatingCost.run {
                ContextCompat.getColor(this.context, android.R.color.black)
                    .also { this.setTextColor(it) }

                this.paintFlags = 0
            }
        }

        // The discount text is set in both branches, even when its view is hidden.
        binding.textViewOperatingCostDiscount.text = String.format(getString(R.string.create_purchasing_agent_order_operating_cost), discount.toString().numberFormat())
    }

    /**
     * On success, VALUE_CARD returns RESULT_OK and closes the screen. AFTEE opens the payment link
     * in an external viewer and closes the screen even if that launch fails. Any other payment
     * type is only logged, and the screen stays open. On failure, a snackbar shows the message or
     * a generic system error.
     */
    private val retryPaymentStateObserver = Observer<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.RetryPaymentState> { retryPaymentState ->
        try {
            if (retryPaymentState.isSuccess) {
                // A success without an entity throws here. The outer catch only logs it, so the
                // user sees no change.
                val retryPaymentEntity = retryPaymentState.retryPaymentEntity!!

                when (retryPaymentEntity.getPaymentType()) {
                    PaymentType.VALUE_CARD -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    PaymentType.AFTEE -> {
                        try {
                            // An unparsable link or a missing handler activity ends up in this
                            // catch. finish still runs afterwards.
                            Intent(Intent.ACTION_VIEW, Uri.parse(retryPaymentEntity.getPaymentLink()))
                                .also { startActivity(it) }
                        } catch (e: java.lang.Exception) {
                            Timber.e(e)
                        }
                        finish()
                    }
                    else -> {
                        Timber.w("Not define action. paymentType: ${retryPaymentEntity.getPaymentType()}")
                    }
                }
            } else {
                Snackbar.make(binding.viewRoot, retryPaymentState.message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
                    .also { it.showDefault() }
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * A dialog appears only outside business hours. Confirming it starts retryPaymentOnManual
     * instead of the usual prepare step.
     */
    private val isBusinessHoursEntityObserver = Observer<IsBusinessHoursEntity> { isBusinessHoursEntity ->
        if (!isBusinessHoursEntity.isBusinessHours) showNonBusinessHoursDialog(isBusinessHoursEntity)
    }

    /**
     * The toggle row's visibility follows isVisibility. Its label and end arrow follow isExpand:
     * an up arrow with the close text when expanded, a down arrow with the show-more text when
     * collapsed.
     */
    private val showMoreProductsObserver = Observer<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.ShowMoreProducts> { showMoreProducts ->
        binding.viewShowingMoreProducts.visibility = if (showMoreProducts.isVisibility) View.VISIBLE else View.GONE
        binding.textViewShowingMoreProducts.run {
            if (showMoreProducts.isExpand) {
                text = this.context.getString(R.string.purchasing_agent_detail_order_on_waiting_payment_close_showing_more_products)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity, R.drawable.arrow_up),
                    null
                )
            } else {
                text = this.context.getString(R.string.purchasing_agent_detail_order_on_waiting_payment_showing_more_products)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity, R.drawable.arrow_down),
                    null
                )
            }
        }

        // A null adapter is skipped by the safe call, and any other adapter type is skipped by the
        // type check. Only the product adapter receives setExpand.
        binding.recyclerView.adapter?.also {
            if (it is PurchasingAgentDetailOrderOnProductRecyclerViewAdapter) it.setExpand(showMoreProducts.isExpand)
        }
    }

    /**
     * Builds one radio button for each current payment method, with the method's list index stored
     * in its tag. The choice is tracked through each button's click listener, not the RadioGroup's
     * checked id. For example, tapping the third button and pressing OK calls
     * selectPaymentMethod(2). Pressing OK without tapping anything selects nothing.
     */
    private fun showPaymentMethodsDialog() {
        val view = View.inflate(this, R.layout.dialog_select_template, null)
        view.findViewById<TextView>(R.id.textViewTitle).run {
            this.text = getString(R.string.create_purchasing_agent_order_payment_method_title)
        }

        var choiceRadioButton: RadioButton? = null
        view.findViewById<RadioGroup>(R.id.radioGroup).run {
            // If paymentMethods has no value yet, the group stays empty and OK has nothing to
            // select.
            purchasingAgentDetailOrderOnWaitingPaymentViewModel.paymentMethods.value?.forEachIndexed { index, paymentMethod ->
                RadioButton(this@PurchasingAgentDetailOrderOnWaitingPaymentActivity).apply {
                    this.selectPaymentMethodText(paymentMethod)
                    this.tag = index
                    // The padding is 10 converted with toPx, applied to the top and bottom only.
                    this.setPadding(0, 10.toPx(), 0, 10.toPx())
                    this.setOnClickListener { choiceRadioButton = this }
                }.also { this.addView(it) }
            }
        }

        // The dialog is built on the inflated view's context. The negative button only dismisses
        // it.
        AlertDialog.Builder(view.context)
            .setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                choiceRadioButton?.also { purchasingAgentDetailOrderOnWaitingPaymentViewModel.selectPaymentMethod(it.tag.toString().toInt()) }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setView(view)
            .create()
            .show()
    }

    /**
     * Third-party support is decided over the types of every listed method, not only the selected
     * one. When supported, the choice panel and its listeners are attached. When not, they are
     * hidden and set to null, so these views cannot reach onClickListener or
     * onCheckedChangeListener.
     */
    private fun updatePaymentView(paymentMethodList: List<PaymentMethod>) {
        // 是否支援第三方付款
        val isSupportThirdPartyPay = PaymentType.containsOtherPayment(paymentMethodList.map { it.paymentType })

        // 付款方式
        if (isSupportThirdPartyPay) {
            binding.viewPaymentMethodChoice.root.visibility = View.VISIBLE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(onClickListener)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(onClickListener)
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(onCheckedChangeListener)
            // 第三方付款
            binding.viewPaymentAction.buttonThirdPartyPay.run {
                this.text = this.context.getString(R.string.payment_result_for_aftee_confirm_retry_payment)
                this.setOnClickListener(onClickListener)
            }
        } else {
            binding.viewPaymentMethodChoice.root.visibility = View.GONE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(null)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(null)
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(null)
            // 第三方付款
            binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(null)
        }
    }

    /**
     * Uses the first method marked as selected. If none is selected, the action panel is left as
     * it was and only a warning is logged.
     */
    private fun updatePaymentAction(paymentMethodList: List<PaymentMethod>) {
        val selectedPaymentMethod = paymentMethodList.firstOrNull { it.isSelected }

        if (selectedPaymentMethod != null) {
            // 付款內容
            binding.viewPaymentAction.root.visibility = View.VISIBLE

            // 付款方式
            binding.viewPaymentMethodChoice.textViewPaymentMethod.apply { this.paymentMethodText(selectedPaymentMethod) }

            // Event
            binding.viewPaymentMethodChoice.textViewEvent.run {
                // An empty event string hides the event line instead of showing blank text.
                if (selectedPaymentMethod.bundleItem.event.isNotEmpty()) {
                    text = selectedPaymentMethod.bundleItem.event
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // VALUE_CARD clears the agreement checkbox and shows the value-card area. ZERO_CARD
            // and AFTEE show their logo and description, show the third-party area, and fill it
            // through updatePaymentActionContent. Any other type matches no branch, so only the
            // method label and event line change.
            when (selectedPaymentMethod.paymentType) {
                PaymentType.VALUE_CARD -> {
                    binding.viewPaymentMethodChoice.run {
                        // Unchecking fires onCheckedChangeListener if the state changes and the
                        // listener is attached. That disables the third-party pay buttons before
                        // the value-card area takes over.
                        this.checkBoxPaymentAgreed.isChecked = false
                        this.viewPaymentIcon.visibility = View.GONE
                        this.viewPaymentDescription.visibility = View.GONE
                    }
                    binding.viewPaymentAction.run {
                        this.viewValueCard.visibility = View.VISIBLE
                        this.viewThirdPartyPay.visibility = View.GONE
                    }
                }
                PaymentType.ZERO_CARD -> {
                    binding.viewPaymentMethodChoice.run {
                        this.viewPaymentIcon.visibility = View.VISIBLE
                        this.imageViewPaymentLogo.setImageResource(R.drawable.zingala_icon)
                        this.viewPaymentDescription.visibility = View.VISIBLE
                        this.textViewPaymentAgreedDescription.text = getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_description)
                    }
                    binding.viewPaymentAction.run {
                        this.viewValueCard.visibility = View.GONE
                        this.viewThirdPartyPay.visibility = View.VISIBLE
                    }

                    updatePaymentActionContent(selectedPaymentMethod)
                }
                PaymentType.AFTEE -> {
                    binding.viewPaymentMethodChoice.run {
                        this.viewPaymentIcon.visibility = View.VISIBLE
                        this.imageViewPaymentLogo.setImageResource(R.drawable.aftee_tw)
                        this.viewPaymentDescription.visibility = View.VISIBLE
                        this.textViewPaymentAgreedDescription.text = getString(R.string.create_biding_order_detail_third_party_pay_by_aftee_description)
                    }
                    binding.viewPaymentAction.run {
                        this.viewValueCard.visibility = View.GONE
                        this.viewThirdPartyPay.visibility = View.VISIBLE
                    }

                    updatePaymentActionContent(selectedPaymentMethod)
                }
            }
        } else {
            Timber.w("selectedPaymentMethod is null.")
        }
    }

    /**
     * Works only from the selected method's type. VALUE_CARD shows the payable amount and balance
     * and enables or disables pay by comparing them. AFTEE only sets up the direct-purchase row.
     * ZERO_CARD and any other type fall into the logging branch and leave these views unchanged.
     */
    private fun updateCreateOrderTypeView(useCreateOrderTypeData: PurchasingAgentDetailOrderOnWaitingPaymentViewModel.CanUseCreateOrderTypeData) {
        binding.viewPaymentAction.run {
            when (useCreateOrderTypeData.selectedPaymentMethod.paymentType) {
                PaymentType.VALUE_CARD -> {
                    this.tvCanPayPayable.text = useCreateOrderTypeData.payAmount.toString().numberFormat()
                    this.tvCanPayAccountBalance.text = useCreateOrderTypeData.balanceAmount.toString().numberFormat()

                    // Mercari 代付
                    this.viewValueCardByMercariPay.visibility = useCreateOrderTypeData.useCreateOrderTypeList
                        .firstOrNull { it == CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI }
                        ?.let { View.VISIBLE }
                        ?: View.GONE

                    // For example, balance 800 and payable 1000 give -200. Both pay buttons are
                    // then disabled and lose their listeners, and the deposit prompt shows 200
                    // formatted. A balance exactly equal to the payable amount gives 0 and counts
                    // as enough.
                    val canPayBalance = useCreateOrderTypeData.balanceAmount - useCreateOrderTypeData.payAmount
                    if (canPayBalance < 0) {
                        this.btnValueCardPay.run {
                            this.setOnClickListener(null)
                            this.isEnabled = false
                        }

                        this.buttonValueCardByMercariPay.run {
                            this.setOnClickListener(null)
                            this.isEnabled = false
                        }
                        this.imageViewValueCardByMercariPay.visibility = View.GONE
                        this.textViewValueCardByMercariPay.run {
                            this.text = getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                            this.isEnabled = false
                        }

                        this.buttonValueCardDeposit.setOnClickListener(onClickListener)
                        this.textViewValueCardDeposit.text = String.format(
                            getString(R.string.ship_order_deposit_price),
                            canPayBalance.absoluteValue.toString().numberFormat()
                        )
                        this.viewValueCardByNotEnough.visibility = View.VISIBLE
                    } else {
                        // With enough balance, the pay buttons get their listener back, are
                        // enabled, and the deposit prompt is hidden.
                        this.btnValueCardPay.run {
                            this.text = this.context.getString(R.string.payment_result_for_aftee_confirm_retry_payment)
                            this.setOnClickListener(onClickListener)
                            this.isEnabled = true
                        }

                        this.buttonValueCardByMercariPay.run {
                            this.setOnClickListener(onClickListener)
                            this.isEnabled = true
                        }
                        this.imageViewValueCardByMercariPay.visibility = View.VISIBLE
                        this.textViewValueCardByMercariPay.run {
                            this.text = getString(R.string.create_purchasing_agent_order_mercari_pay_enable)
                            this.isEnabled = true
                        }

                        this.buttonValueCardDeposit.setOnClickListener(null)
                        this.viewValueCardByNotEnough.visibility = View.GONE
                    }
                }
                PaymentType.AFTEE -> {
                    // Mercari 代付
                    this.viewThirdPartyPayByMercariPay.visibility = useCreateOrderTypeData.useCreateOrderTypeList
                        .firstOrNull { it == CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI }
                        ?.let { View.VISIBLE }
                        ?: View.GONE

                    // The listener is attached but the button starts disabled. Only checking the
                    // agreement checkbox enables it, through onCheckedChangeListener.
                    this.buttonThirdPartyPayByMercariPay.run {
                        this.setOnClickListener(onClickListener)
                        this.isEnabled = false
                    }
                    this.imageViewThirdPartyPayByMercariPay.visibility = View.GONE
                    this.textViewThirdPartyPayByMercariPay.run {
                        this.text = getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                        this.isEnabled = false
                    }
                }
                else -> {
                    Timber.w("Not define action. paymentMethod: ${useCreateOrderTypeData.selectedPaymentMethod.paymentType}")
                }
            }
        }
    }

    /**
     * First fills the first-payment amount from the loaded order's payAmount. Then it fills the
     * installment, fee and total views for the given type. Any type other than ZERO_CARD or AFTEE
     * hides the whole payment action panel.
     */
    private fun updatePaymentActionContent(paymentMethod: PaymentMethod) {
        binding.viewPaymentAction.run {
            this@PurchasingAgentDetailOrderOnWaitingPaymentActivity.purchasingAgentDetailOrderOnWaitingPaymentViewModel.orderInformation.value
                ?.also { this.textViewThirdPartyPayByFirstPayment.text = it.payAmount.toString().numberFormat() }
                ?: Timber.w("purchasingAgentOrderInfo is null.")

            when (paymentMethod.paymentType) {
                PaymentType.ZERO_CARD -> {
                    this.viewThirdPartyPayBySystemServiceFee.visibility = View.GONE
                    val installment = paymentMethod.bundleItem.installment
                    val fee = paymentMethod.bundleItem.fee
                    // The installment row needs both an installment count and a fee greater than
                    // zero. An installment of 0 or a fee of 0 hides it.
                    if (installment > 0 && fee > 0) {
                        this.viewThirdPartyPayByInstallment.visibility = View.VISIBLE
                        this.textViewThirdPartyPayByInstallmentTitle.text = String.format(
                            getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_installment_title),
                            installment.toString()
                        )
                        this.textViewThirdPartyPayByInstallment.text = fee.toString()
                    } else {
                        this.viewThirdPartyPayByInstallment.visibility = View.GONE
                        Timber.w("installment is null.")
                    }

                    // The fee is added to the total even when the installment row is hidden. For
                    // example, totalPrice 3000 and fee 150 show 3150, and a fee of 0 leaves 3000.
                    val totalPrice = paymentMethod.bundleItem.totalPrice + paymentMethod.bundleItem.fee
                    this.textViewThirdPartyPayByTotalPrice.text = totalPrice.toString().numberFormat()
                }
                PaymentType.AFTEE -> {
                    this.viewThirdPartyPayByInstallment.visibility = View.GONE
                    val systemServiceFeeMessage = paymentMethod.bundleItem.systemServiceFeeMessage
                    // An empty fee message hides its row. The total shown is the bundle's
                    // totalPrice with nothing added.
                    if (systemServiceFeeMessage.isNotEmpty()) {
                        this.viewThirdPartyPayBySystemServiceFee.visibility = View.VISIBLE
                        this.textViewThirdPartyPayBySystemServiceFee.text = systemServiceFeeMessage
                    } else {
                        this.viewThirdPartyPayBySystemServiceFee.visibility = View.GONE
                        Timber.w("installment is null.")
                    }

                    this.textViewThirdPartyPayByTotalPrice.text = paymentMethod.bundleItem.totalPrice.toString().numberFormat()
                }
                else -> {
                    this.root.visibility = View.GONE

                    Timber.w("Not define action. paymentType: ${paymentMethod.paymentType}")
                }
            }
        }
    }

    /**
     * Fills the custom view's description with the entity's open and close times, in that order,
     * as the two format arguments. Cancel only dismisses the dialog, while the confirm button
     * calls retryPaymentOnManual.
     */
    private fun showNonBusinessHoursDialog(isBusinessHoursEntity: IsBusinessHoursEntity) {
        AlertDialog.Builder(this)
            .let { builder ->
                val inflater = LayoutInflater.from(builder.context)
                inflater.inflate(R.layout.view_non_business_hours, null).also { view ->
                    view.findViewById<TextView>(R.id.textViewDescription).run {
                        this.text = String.format(getString(R.string.non_business_hours_description), isBusinessHoursEntity.openTime, isBusinessHoursEntity.closeTime)
                    }

                    builder.setView(view)
                }

                builder.setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
                builder.setPositiveButton(R.string.non_business_hours_confirm_submit) { di, _ ->
                    purchasingAgentDetailOrderOnWaitingPaymentViewModel.retryPaymentOnManual()
                    di.dismiss()
                }
            }
            .show()
    }

    /**
     * Both variants call updateIsDirectlyPack with no argument, so this dialog only asks for
     * confirmation. The cancel variant sets a message only, while the apply variant sets a title
     * and a description. A null listener on the negative button still closes the dialog.
     */
    private fun showDirectlyPackDialog(isDirectlyPack: Boolean) {
        AlertDialog.Builder(this)
            .apply {
                if (isDirectlyPack) {
                    // 取消直接打包
                    this.setMessage(R.string.ship_order_cancel_directly_pack_title)
                    this.setNegativeButton(R.string.common_close, null)
                    this.setPositiveButton(R.string.str_confirm) { dialog, _ ->
                        purchasingAgentDetailOrderOnWaitingPaymentViewModel.updateIsDirectlyPack()
                        dialog.dismiss()
                    }
                } else {
                    // 申請直接打包
                    this.setTitle(R.string.ship_order_apply_directly_pack_title)
                    this.setMessage(R.string.ship_order_apply_directly_pack_description)
                    this.setNegativeButton(R.string.cancel, null)
                    this.setPositiveButton(R.string.common_apply) { dialog, _ ->
                        purchasingAgentDetailOrderOnWaitingPaymentViewModel.updateIsDirectlyPack()
                        dialog.dismiss()
                    }
                }
            }
            .show()
    }
}
