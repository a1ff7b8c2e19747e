/*
 * Shows the last confirmation step of a second payment for one ship order, and submits that
 * payment. The view model is started with the order id and the optional self-pickup appointment
 * from the launch arguments. When its ship order arrives, setViews builds the detail fragment, one
 * card per package, the payable amount and the invoice row. Coupon results and invoice results
 * overwrite couponParams and invoiceParams on the view model, and the payable and invoice rows are
 * then redrawn. Pay checks the invoice data when an invoice is required, asks for confirmation and
 * calls confirmSecondPayment; a success state returns RESULT_OK and finishes.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.input.AppointmentOnSelfPickupEntity
import com.pelredor.tpe.databinding.ActivitySecondPaymentStep3Binding
import com.pelredor.tpe.enumeration.InvoiceType
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.ui.view.fragment.FragmentSecondPaymentDetail
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep3ViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.play.core.review.ReviewManagerFactory
import com.marcinmoskala.activitystarter.argExtra
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
/**
 * 二次付款 step 3
 */
class ActivitySecondPaymentStep3 : BaseActivity(),
        FragmentSecondPaymentDetail.OnFragmentInteractionListener {
    /**
     * Assigned in onCreate before any observer is attached, so every observer and helper can use
     * it.
     */
    private lateinit var binding: ActivitySecondPaymentStep3Binding
    /**
     * Holds entityShipOrder, couponParams and invoiceParams, which this activity reads and
     * overwrites. It is also added as a lifecycle observer in onCreate.
     */
    private val secondPaymentStep3ViewModel: SecondPaymentStep3ViewModel by viewModel()

    /**
     * Ship order id; it goes into the title, into init and into the InvoiceActivity intent.
     */
    @get:Arg
    var aucshiporder_oocid: String by argExtra()
    /**
     * Picks the rule that decides whether an invoice is required, and which rows each package card
     * shows.
     */
    @get:Arg
    var secondPaymentType: SecondPaymentType by argExtra()
    /**
     * Null when there is no self-pickup appointment; the self-pickup block on each card then stays
     * hidden.
     */
    @get:Arg
    var appointmentOnSelfPickupEntity: AppointmentOnSelfPickupEntity? by argExtra()

    /**
     * Set only in setViews, so a coupon result must not be handled before the ship order has
     * arrived; until then, reading it throws for an uninitialised lateinit.
     */
    private lateinit var fragmentSecondPaymentDetail: FragmentSecondPaymentDetail
    /**
     * Launched by the invoice row click; its callback stores the chosen invoice and redraws the
     * invoice row.
     */
    private lateinit var invoiceDataActivityResult: ActivityResultLauncher<Intent>

    private val analyticsRepository: AnalyticsRepository by inject()

    companion object {
        const val REQUEST_CODE_STEP_FINISH = 200
    }

    /**
     * Order matters: the binding is inflated, the launcher is registered, the observers are
     * attached, and only then is the view model started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondPaymentStep3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // An empty title keeps the toolbar from showing the activity label; textViewTitle carries
        // the order id instead.
        title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(false)
            supportActionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        // Only RESULT_OK is handled; a cancelled invoice screen leaves invoiceParams and the row
        // unchanged.
        invoiceDataActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.d("resultCode: ${it.resultCode}")
            if (it.resultCode == Activity.RESULT_OK) {
                try {
                    // There are no request codes
                    val data: Intent? = it.data
                    // A missing extra keeps the previous invoiceParams. A value of another type
                    // makes the cast throw, and the catch logs it.
                    val returnInvoiceParams = data?.getSerializableExtra("EXTRA_INVOICE_PARAMS_DATA")
                    if (returnInvoiceParams != null) {
                        secondPaymentStep3ViewModel.invoiceParams = returnInvoiceParams as InvoiceViewModel.InvoiceParams
                        Timber.d("invoiceParams: ${secondPaymentStep3ViewModel.invoiceParams}")
                    } else {
                        Timber.w("returnInvoiceParams is null.")
                    }
                    // The row is redrawn even when the extra was missing, without the reminder
                    // dialog, because showAlertDialog defaults to false.
                    setInvoiceLayout()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        Timber.d("aucshiporder_oocid: $aucshiporder_oocid, secondPaymentType: $secondPaymentType, appointmentOnSelfPickupEntity: $appointmentOnSelfPickupEntity")

        binding.textViewTitle.apply {
            // Example: order id "A123" gives the order id, a space, then the pay_confirm string.
            text = "$aucshiporder_oocid ${getString(R.string.pay_confirm)}"
            isSelected = true
        }

        // Registers the view model for this activity's lifecycle events.
        lifecycle.addObserver(secondPaymentStep3ViewModel)

        secondPaymentStep3ViewModel.let {
            it.isLoading.observe(this, isLoadingObserver)
            it.failedMessage.observe(this, failedMessageObserver)
            it.entityShipOrder.observe(this, entityShipOrderObserver)
            it.secondPaymentState.observe(this, secondPaymentStateObserver)

            // Called after the observers are attached; values it posts reach them while the
            // activity is at least started.
            it.init(aucshiporder_oocid, appointmentOnSelfPickupEntity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the invoice, coupon or bank transfer screen
        // records this screen again.
        analyticsRepository.setScreen(ScreenPage.SECOND_PAYMENT_STEP3, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Only RESULT_OK with the coupon request code has an effect; every other result is only
     * logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ActivityCoupon.REQUEST_CODE_GET_COUPON_FINISH -> {
                    if (data != null) {
                        // This request code carries the coupon result. A missing extra makes the
                        // cast throw, because null cannot cast to the non-null CouponParams.
                        secondPaymentStep3ViewModel.couponParams = data.extras?.get("RETURN_COUPON_PARAMS") as ActivityCoupon.CouponParams
                        // The returned couponParams replaces the object whose isShowInvoiceLayout
                        // setViews computed. The fragment, the payable amount and the invoice row
                        // are all redrawn from the new object's couponPriceTotal and flag.
                        fragmentSecondPaymentDetail.updateCoupon(couponParams = secondPaymentStep3ViewModel.couponParams)
                        setPayLayout(secondPaymentStep3ViewModel.couponParams.couponPriceTotal)
                        setInvoiceLayout()
                    } else {
                        Timber.d("data is null.")
                    }
                }
            }
        }
    }

    /**
     * Called by the detail fragment with its discount total; only the payable amounts are
     * recomputed, and the invoice row is left as it was.
     */
    override fun updateCouponDiscountTotalPrice(couponDiscountTotalPrice: Double) {
        setPayLayout(couponDiscountTotalPrice)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Shows the loading overlay while the view model reports work in progress, and removes it from
     * layout otherwise.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.apply {
            if (it) {
                viewLoading.root.visibility = View.VISIBLE
            } else {
                viewLoading.root.visibility = View.GONE
            }
        }
    }

    private val failedMessageObserver = Observer<String> {
        // A null message falls back to the generic system error text.
        Toast.makeText(this, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    private val entityShipOrderObserver = Observer<EntityShipOrder> {
        // Null emissions are ignored; each non-null ship order rebuilds the screen through
        // setViews.
        it?.let { entityShipOrder ->
            setViews(entityShipOrder)
        }
    }

    /**
     * Outcome of confirmSecondPayment.
     */
    private val secondPaymentStateObserver = Observer<SecondPaymentStep3ViewModel.SecondPaymentState> {
        if (it.isSuccess) {
            // The review flow is only started here; it runs on its own while this activity
            // finishes.
            inAppReviews()

            // 顯示成功 Toast
            Toast.makeText(this, getString(R.string.ship_order_done_title), Toast.LENGTH_SHORT).show()

            // An empty intent carries RESULT_OK back to the caller.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            // A failure with a message gets a dialog; a failure without one gets only the generic
            // toast.
            if (it.message != null) {
                showFailDialog(it.message!!)
            } else {
                Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds every order-dependent part of the screen. Besides filling views, it sets
     * couponParams.isShowInvoiceLayout, which both setInvoiceLayout and the pay button depend on.
     */
    private fun setViews(entityShipOrder: EntityShipOrder) {
        binding.apply {
            btnDeposit.setOnClickListener {
                // Opens BankTransferActivity with no extras.
                ToolsUtil.changeActivity(this@ActivitySecondPaymentStep3, BankTransferActivity::class.java, null)
            }

            rlInvoiceSelectionLayout.setOnClickListener {
                // Passes the current invoiceParams, the payment type and the order id. The
                // reminder dialogs reach this same listener through performClick.
                val intent = Intent(this@ActivitySecondPaymentStep3, InvoiceActivity::class.java)
                intent.putExtra("EXTRA_SELECT_INVOICE_PARAMS", secondPaymentStep3ViewModel.invoiceParams)
                intent.putExtra("EXTRA_SECOND_PAYMENT_TYPE", secondPaymentType)
                intent.putExtra("EXTRA_SHIP_ORDER_ID", aucshiporder_oocid)
                invoiceDataActivityResult.launch(intent)
            }

            // Reads the first package and the first item, so an order with an empty package or
            // item list throws here.
            fragmentSecondPaymentDetail = FragmentSecondPaymentDetail.newInstance(
                    aucshiporder_oocid = entityShipOrder.listPackages.first().aucshippackage_aucshiporderoocid,
                    aucshiporder_receivertransportoversea = entityShipOrder.listItems[0].aucshiporder_receivertransportoversea,
                    couponParams = secondPaymentStep3ViewModel.couponParams,
                    secondPaymentType = secondPaymentType
            )
            // replace swaps any fragment already in the container. commitAllowingStateLoss lets
            // the commit go through even if the activity state has already been saved.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.rlSecondPayDetailContainer, fragmentSecondPaymentDetail)
                    .commitAllowingStateLoss()

            setPackageView(entityShipOrder)

            // A discount of 0.0 makes the payable start at the full secpaytotalLocal until a
            // coupon arrives.
            setPayLayout(0.0)

            // The fee strings are compared as exact text, so only "0.00" counts as no fee.
            // Example: HOME_DELIVERY_IN_TAIWAN with servicefee_total "0.00", twShippingFeeTotal 0
            // and custom fee "150.00" requires an invoice. A type not listed here leaves the flag
            // as it was.
            when (secondPaymentType) {
                SecondPaymentType.JP_DIRECT_DELIVERY -> {
                    secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout = (entityShipOrder.servicefee_total != "0.00")
                }
                SecondPaymentType.HOME_DELIVERY_IN_TAIWAN -> {
                    secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout = (entityShipOrder.servicefee_total != "0.00") || (entityShipOrder.twShippingFeeTotal != 0) || (entityShipOrder.listItems[0].aucshiporder_custom_servicefee != "0.00")
                }
                SecondPaymentType.SELF_TAKE_IN_TAIWAN -> {
                    secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout = (entityShipOrder.servicefee_total != "0.00") || (entityShipOrder.listItems[0].aucshiporder_custom_servicefee != "0.00")
                }
            }
            // This must run after the row's click listener is set, because setOnClickListener
            // makes the view clickable and setInvoiceLayout may turn that off. It also prompts
            // once if the invoice is required but no receipt type has been chosen.
            setInvoiceLayout(showAlertDialog = true)

            buttonPay.setOnClickListener {
                Timber.d("entityShipOrder.servicefee_total: ${entityShipOrder.servicefee_total}, entityShipOrder.twShippingFeeTotal: ${entityShipOrder.twShippingFeeTotal}, entityShipOrder.listItems[0].aucshiporder_custom_servicefee: ${entityShipOrder.listItems[0].aucshiporder_custom_servicefee}")
                Timber.d("secondPaymentType: $secondPaymentType, couponParams.isShowInvoiceLayout: ${secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout}")

                Timber.d("invoiceParams: ${secondPaymentStep3ViewModel.invoiceParams}")
                // The result only matters when an invoice is required; otherwise payment goes
                // ahead whatever it returns.
                val isCheckDataOK = secondPaymentStep3ViewModel.invoiceParams.checkData()
                Timber.d("invoiceParams.checkData(): $isCheckDataOK}")

                // Reads the amount setPayLayout last wrote, so the confirmation shows the price
                // after any coupon discount.
                val payAmount = tvCanPayPayable.text.toString()
                if (secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout) {
                    if (isCheckDataOK) {
                        showCheckAlert(payAmount)
                    } else {
                        showInvoiceIncorrectDialog()
                    }
                } else {
                    showCheckAlert(payAmount)
                }
            }
        }
    }

    /**
     * Appends one card per package to llPackageContainer without clearing it first. Rows that
     * depend on the payment type or the delivery code are shown or hidden on each card.
     */
    private fun setPackageView(entityShipOrder: EntityShipOrder) {
        binding.apply {
            entityShipOrder.listPackages.forEachIndexed { index, entityPackage ->
                val newPackageView = View.inflate(this@ActivitySecondPaymentStep3, R.layout.item_package_detail, null)
                newPackageView.apply {
                    findViewById<TextView>(R.id.tvPackageNumber).apply {
                        // The 1-based position is passed to ToolsUtil.numToChinese; the first card
                        // uses "1".
                        text = String.format(getString(R.string.second_payment_box_number), ToolsUtil.numToChinese((index + 1).toString()))
                    }
                    findViewById<TextView>(R.id.tvPackageId).text = entityPackage.aucshippackage_packageid
                    findViewById<TextView>(R.id.tvPackageWeight).apply {
                        // When aucshiporder_receivertransportoversea is "12", the weight row is
                        // hidden and its text is never set.
                        visibility = if (entityPackage.aucshiporder_receivertransportoversea == "12") {
                            View.GONE
                        } else {
                            text = String.format(getString(R.string.second_payment_box_size), entityPackage.aucshippackage_volume, entityPackage.aucshippackage_weight)
                            View.VISIBLE
                        }
                    }
                    findViewById<LinearLayout>(R.id.llAucshippackageShipmentnoLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llReceiveDateLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llTotalMoneyLayout).apply {
                        // An empty customs value leaves the row at its layout default visibility.
                        // Example: "3500.00" displays as "3500".
                        if (entityPackage.aucshippackage_customs != "") {
                            visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvTotalMoney).text = entityPackage.aucshippackage_customs.replace(".00", "")
                        }
                    }
                    findViewById<LinearLayout>(R.id.llProductDetailLayout).apply {
                        visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvProductDetail).text = String.format(getString(R.string.value_item), entityPackage.itemCount.toString())
                        setOnClickListener {
                            // The whole order is handed over through CacheData as JSON; only the
                            // card position travels in the intent.
                            CacheData.extraByShipOrder = entityShipOrder.jsonString
                            val intent = Intent(it.context, ActivityShowBoxItem::class.java)
                            intent.putExtra("EXTRA_POSITION", index)
                            it.context.startActivity(intent)
                        }
                    }
                    // Self-pickup cards drop the address block and show the appointment only if
                    // one was passed in.
                    if (secondPaymentType == SecondPaymentType.SELF_TAKE_IN_TAIWAN) {
                        // 預約自取
                        findViewById<LinearLayout>(R.id.llAddressAndDeliverWayLayout).visibility = View.GONE
                        val isAppointmentSuccess = appointmentOnSelfPickupEntity != null
                        findViewById<View>(R.id.viewSelfPickup).apply {
                            visibility = if (isAppointmentSuccess) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        if (isAppointmentSuccess) {
                            val selfValue = if (appointmentOnSelfPickupEntity!!.isSelf) {
                                getString(R.string.second_payment_item_self_pickup_self)
                            } else {
                                getString(R.string.second_payment_item_self_pickup_non_self)
                            }
                            findViewById<TextView>(R.id.textViewSelfPickupIsSelf).text = String.format(getString(R.string.second_payment_item_self_pickup_is_self), selfValue)
                            findViewById<TextView>(R.id.textViewSelfPickupDate).text = appointmentOnSelfPickupEntity!!.date
                            findViewById<TextView>(R.id.textViewSelfPickupTime).text = appointmentOnSelfPickupEntity!!.time
                        } else {
                            Timber.d("appointmentOnSelfPickupEntity is null.")
                        }
                    } else {
                        // 宅配 | 超商取貨
                        findViewById<LinearLayout>(R.id.llAddressAndDeliverWayLayout).visibility = View.VISIBLE
                        findViewById<View>(R.id.viewSelfPickup).visibility = View.GONE
                        // Packages with SUPER_STORE_PICKUP_FROM_TAIWAN show the store block; every
                        // other code shows the home-delivery block.
                        if (entityPackage.shipCodeType == ShipCodeType.SUPER_STORE_PICKUP_FROM_TAIWAN) {
                            // 超級商店取貨
                            findViewById<View>(R.id.viewStorePickup).visibility = View.VISIBLE
                            findViewById<View>(R.id.viewDeliverHome).visibility = View.GONE
                            findViewById<TextView>(R.id.textViewTransportWay).text = entityPackage.transportLocalText
                            findViewById<TextView>(R.id.textViewSuperStoreId).text = entityPackage.receiveAddressId
                            findViewById<TextView>(R.id.textViewSuperStoreName).text = entityPackage.receiveAddress
                            findViewById<TextView>(R.id.textViewReceiveName).text = entityPackage.receiveReceiver
                            findViewById<TextView>(R.id.textViewPhoneNumber).text = entityPackage.receiveContactPhone
                        } else {
                            // 宅配
                            findViewById<View>(R.id.viewStorePickup).visibility = View.GONE
                            findViewById<View>(R.id.viewDeliverHome).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvReceiver).text = entityPackage.receiveReceiver
                            // The address parts are joined with no separators, starting with the
                            // zip code.
                            findViewById<TextView>(R.id.tvReceiveAddress).text = "${entityPackage.receiveZipCode}${entityPackage.receiveCountryName}${entityPackage.receiveProvinceName}${entityPackage.receiveCityName}${entityPackage.receiveAddress}"
                            findViewById<TextView>(R.id.tvContactPhone).text = entityPackage.receiveContactPhone
                            findViewById<TextView>(R.id.tvDeliverWay).text = entityPackage.transportLocalText
                            val llInsurance = findViewById<LinearLayout>(R.id.llInsurance)
                            findViewById<TextView>(R.id.tvInsurance).apply {
                                // The insurance row is hidden for HOME_DELIVERY_IN_TAIWAN and
                                // shown for other types.
                                if (secondPaymentType == SecondPaymentType.HOME_DELIVERY_IN_TAIWAN) {
                                    llInsurance.visibility = View.GONE
                                } else {
                                    llInsurance.visibility = View.VISIBLE
                                    // Only the exact string "1" shows the ok text; any other value
                                    // shows no.
                                    if (entityPackage.aucshippackage_isinsurance == "1") {
                                        // 勾選
                                        setTextColor(ContextCompat.getColor(this@ActivitySecondPaymentStep3, R.color.color_303030))
                                        text = getString(R.string.ok)
                                        isSelected = true
                                    } else {
                                        setTextColor(ContextCompat.getColor(this@ActivitySecondPaymentStep3, R.color.color_303030))
                                        textSize = 14f
                                        text = getString(R.string.no)
                                        isSelected = false
                                    }
                                }
                            }
                            findViewById<TextView>(R.id.tvHopeShipTime).text = entityPackage.aucshippackage_hopeshiptimeText
                            // The hoped-for ship time is hidden only for JP_DIRECT_DELIVERY.
                            if (secondPaymentType == SecondPaymentType.JP_DIRECT_DELIVERY) {
                                findViewById<LinearLayout>(R.id.llHopeShipTimeLayout).visibility = View.GONE
                            }
                        }
                    }
                    // 預定出貨日期
                    findViewById<LinearLayout>(R.id.llDeliverDateLayout).apply {
                        // The planned ship date is shown on every card, whatever the delivery way.
                        visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvDeliverDate).text = entityPackage.aucshippackage_hopeshipdate
                    }
                }
                // Adding the card is the last step, after all its rows are set.
                llPackageContainer.addView(newPackageView)
            }
        }
    }

    private fun setPayLayout(couponDiscountTotalPrice: Double) {
        secondPaymentStep3ViewModel.entityShipOrder.value?.let { entityShipOrder ->
            val secondPayTotalLocal = entityShipOrder.secpaytotalLocal.toDouble()
            var price = secondPayTotalLocal - couponDiscountTotalPrice
            // A discount larger than the total clamps the payable to 0.0, which is shown as "0".
            if (price < 0) price = 0.0

            Timber.d("price: $price, secpaytotalLocal: ${entityShipOrder.secpaytotalLocal}, couponDiscountTotalPrice: $couponDiscountTotalPrice")

            val accountBalance = entityShipOrder.member_accountbalance.toDouble()
            // A balance equal to the payable counts as enough.
            if (accountBalance >= price) {
                binding.rvCanPay.visibility = View.VISIBLE
                binding.rvNotEnough.visibility = View.GONE
            } else {
                binding.rvCanPay.visibility = View.GONE
                binding.rvNotEnough.visibility = View.VISIBLE
            }

            // Every ".00" is stripped, so "1000.00" shows as "1000".
            binding.tvNotEnoughAccountBalance.text = entityShipOrder.member_accountbalance.replace(".00", "")
            binding.tvCanPayAccountBalance.text = entityShipOrder.member_accountbalance.replace(".00", "")
            // 整數金額去掉尾端的 ".0"
            binding.tvCanPayPayable.text = price.toString().removeSuffix(".0")
            binding.tvNotEnoughPayable.text = price.toString().removeSuffix(".0")
        } ?: run { Timber.w("entityShipOrder is null.") }
    }

    /**
     * 設定發票欄位
     */
    private fun setInvoiceLayout(showAlertDialog: Boolean = false) {
        // Reads couponParams.isShowInvoiceLayout, so setViews or a coupon result must have set it
        // first.
        Timber.d("isShowInvoiceLayout: ${secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout}, receiptType: ${secondPaymentStep3ViewModel.invoiceParams.receiptType}")

        if (secondPaymentStep3ViewModel.couponParams.isShowInvoiceLayout) {
            // A chosen receipt type shows its payment label and the record checkbox. With none
            // chosen, the row asks the user to choose and hides the checkbox.
            secondPaymentStep3ViewModel.invoiceParams.receiptType?.let {
                binding.tvInvoiceSelection.text = getString(it.textResourceByPayment)
                binding.checkBoxInvoiceRecord.visibility = View.VISIBLE
            } ?: kotlin.run {
                Timber.w("receiptType is null.")
                // 沒有選過，要特別跳窗提醒一次
                binding.tvInvoiceSelection.text = getString(R.string.common_choose)
                binding.checkBoxInvoiceRecord.visibility = View.GONE
                // Only the first draw from setViews passes true, so the reminder appears once per
                // loaded order and not after coupon or invoice results.
                if (showAlertDialog) {
                    showSelectInvoiceDialog()
                }
            }
            binding.tvInvoiceSelection.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding.rlInvoiceSelectionLayout.isClickable = true
        } else {
            // 不顯示發票，就要把原本的資料清掉
            secondPaymentStep3ViewModel.invoiceParams.reset(InvoiceType.FREE)

            binding.tvInvoiceSelection.text = getString(R.string.invoice_type_fee)
            binding.tvInvoiceSelection.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            // The row stays grey and cannot be clicked while no invoice is needed; invoiceParams
            // has just been reset to FREE.
            binding.rlInvoiceSelectionLayout.isClickable = false
        }
    }

    /**
     * payAmount is inserted into the confirmation text as is.
     */
    private fun showCheckAlert(payAmount: String) {
        val messageView = View.inflate(this, R.layout.dialog_message, null)
        val alertBuilder = AlertDialog.Builder(this)
        messageView.findViewById<TextView>(R.id.tvMsgTitle).text = getString(R.string.create_ship_order_confirm_title)
        messageView.findViewById<TextView>(R.id.tvMsgContent).text = String.format(getString(R.string.second_pay_confirm_msg), payAmount)
        alertBuilder.setPositiveButton(R.string.create_ship_order_confirm_pay) { dialog, _ ->
            val isInvoiceRecord = binding.checkBoxInvoiceRecord.isChecked

            // The record checkbox state is read when the user confirms, not when the dialog opens.
            // The outcome comes back through secondPaymentState.
            secondPaymentStep3ViewModel.confirmSecondPayment(isInvoiceRecord)

            dialog.dismiss()
        }.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }.setView(messageView)
        alertBuilder.show()
    }

    /**
     * Shows the server message under the payment-fail title with a single dismiss button.
     */
    private fun showFailDialog(errorMessage: String) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle(getString(R.string.payment_fail).toString())
        alertBuilder.setMessage(errorMessage)
        alertBuilder.setPositiveButton(R.string.str_confirm) { dialog, _ ->
            dialog.dismiss()
        }
        alertBuilder.show()
    }

    /**
     * Confirming reopens the invoice screen by clicking the invoice row, so it reuses that row's
     * intent extras.
     */
    private fun showSelectInvoiceDialog() {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder
            .setMessage(R.string.second_payment_step03_invoice_select)
            .setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                binding.rlInvoiceSelectionLayout.performClick()
                dialog.dismiss()
            }
        alertBuilder.show()
    }

    /**
     * Shown when an invoice is required but checkData fails; confirming sends the user to the
     * invoice screen to correct it.
     */
    private fun showInvoiceIncorrectDialog() {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder
            .setMessage(R.string.second_payment_step03_invoice_incorrect)
            .setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                binding.rlInvoiceSelectionLayout.performClick()
                dialog.dismiss()
            }
        alertBuilder.show()
    }

    /**
     * InAppReview 評論模式
     */
    private fun inAppReviews() {
        // Failures while starting the review flow are only logged and never block the success
        // path.
        try {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                        Timber.d("launchReviewFlow: ${flow.isSuccessful}")
                        if (!flow.isSuccessful) {
                            flow.exception?.let {
                                Timber.e(it)
                            }
                        }
                    }
                } else {
                    // There was some problem, continue regardless of the result.
                    Timber.e(task.exception)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
