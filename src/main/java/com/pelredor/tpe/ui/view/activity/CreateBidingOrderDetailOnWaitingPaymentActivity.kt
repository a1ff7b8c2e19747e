/*
 * Shows a won auction order that is waiting for payment, and lets the user pay it from the stored
 * balance or through a third-party method, toggle direct packing, and edit special services.
 * onCreate parses the item JSON, taken from saved state or from a cache that is read once, then
 * registers observers on the view model's LiveData and calls init. The view model then sends back
 * order info, payment methods, loading flags, errors and payment results, and each observer
 * redraws its own section. Click and checked listeners are attached or removed as each section is
 * drawn, so a button responds only while its section applies. Every payment ends in retryPayment,
 * and its result decides whether the screen finishes, opens a payment link or shows a message.
 */
package com.pelredor.tpe.ui.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.databinding.ActivityCreateBidingOrderDetailOnWaitingPaymentBinding
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.paymentMethodText
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.selectPaymentMethodText
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.ui.viewmodel.CreateBindingOrderDetailOnWaitingPaymentViewModel
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.math.absoluteValue

/**
 * The screen state lives in the view model; this activity renders it and forwards user actions
 * back to it.
 */
class CreateBidingOrderDetailOnWaitingPaymentActivity : BaseBidingActivity(){
    private lateinit var binding: ActivityCreateBidingOrderDetailOnWaitingPaymentBinding
    /**
     * Koin's viewModel() scopes the instance to this activity, so it survives configuration
     * changes while the activity is recreated around it.
     */
    private val createBindingOrderDetailOnWaitingPaymentViewModel: CreateBindingOrderDetailOnWaitingPaymentViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Raw JSON of the item, kept so that onSaveInstanceState can write it out again; it is set
     * only after the JSON parses, so a failed parse leaves it empty.
     */
    private var extraByItemJson = ""

    /**
     * Registered in a field initializer, that is, during construction, which is before the
     * activity is started, as the result API requires.
     */
    private val specialServiceActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            if (result.resultCode == RESULT_OK) {
                result.data?.run {
                    val specialServiceIds = getStringArrayListExtra(EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS)
                    val note = getStringExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE)
                    Timber.d("specialServiceIds: $specialServiceIds, note: $note")

                    // Both extras must be present; if either is missing, the view model is not
                    // updated and the previous special service selection stays as it was.
                    if (specialServiceIds == null || note == null) {
                        Timber.w("specialServiceIds or note is null.")
                    } else {
                        createBindingOrderDetailOnWaitingPaymentViewModel.updateSpecialService(specialServiceIds, note)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBidingOrderDetailOnWaitingPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // An empty title keeps the activity label out of the toolbar; the order title is drawn in
        // textViewTitle instead.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }

        // If the JSON cannot be parsed, the exception is only logged and no observers are attached
        // and init is not called, so the screen keeps its layout defaults.
        try {
            // Saved state wins over the cache because the cache is cleared after its first read,
            // and a recreated activity has only the saved copy.
            val extraByItem = savedInstanceState?.getString(STATE_EXTRA_BY_ITEM) ?: CacheData.extraByItemOfMyAuctionDetail
            val item = EntityMyAuctionDetail.ListItem(JSONObject(extraByItem))
            Timber.d("item: $item")
            extraByItemJson = extraByItem
            // The cached item is cleared right after it is parsed, so it is read only once. If
            // this activity is recreated, the item is read back from the saved instance state.
            CacheData.extraByItemOfMyAuctionDetail = ""

            // The view model is added as a lifecycle observer before the LiveData observers and
            // init, so it receives this activity's lifecycle events from here on.
            lifecycle.addObserver(createBindingOrderDetailOnWaitingPaymentViewModel)
            // Observers are bound to this activity, so they receive values only while it is
            // started and are removed when it is destroyed.
            createBindingOrderDetailOnWaitingPaymentViewModel.isLoading.observe(this, isLoadingObserver)
            createBindingOrderDetailOnWaitingPaymentViewModel.failedMessage.observe(this, failedMessageObserver)
            createBindingOrderDetailOnWaitingPaymentViewModel.bindingOrderInfo.observe(this, bindingOrderInfoObserver)
            createBindingOrderDetailOnWaitingPaymentViewModel.paymentMethods.observe(this, paymentMethodsObserver)
            createBindingOrderDetailOnWaitingPaymentViewModel.retryPaymentState.observe(this, retryPaymentStateObserver)

            // The view model keeps this item as item, which the click listener and
            // bindingOrderInfoObserver read back later.
            createBindingOrderDetailOnWaitingPaymentViewModel.init(item)

            val ordernumber = item.aucshiporder_packingid
            // The packing ID of the item fills the placeholder in the title format.
            binding.textViewTitle.text = String.format(getString(R.string.purchasing_agent_detail_order_on_waiting_payment_title), ordernumber)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a child screen reports this screen again.
        analyticsRepository.setScreen(ScreenPage.CREATE_BIDING_ORDER_DETAIL_ON_WAITING_PAYMENT, javaClass.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the raw item JSON so that onCreate can rebuild the screen after recreation
        // without the one-shot cache.
        outState.putString(STATE_EXTRA_BY_ITEM, extraByItemJson)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same confirmation dialog as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always asks first; only the positive button calls the superclass onBackPressed, which
     * leaves the screen, and cancel keeps the user here.
     */
    override fun onBackPressed() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(R.string.create_purchasing_agent_exit_message)
        alertDialog.setPositiveButton(R.string.common_str_ok) { _, _ -> super@CreateBidingOrderDetailOnWaitingPaymentActivity.onBackPressed() }
        alertDialog.setNegativeButton(R.string.cancel, null)
        alertDialog.show()
    }

    /**
     * One listener serves every clickable view and dispatches on view identity; because listeners
     * are attached only while their section applies, each branch can run only when its view is
     * wired.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // Opens the item detail with the item and platform IDs from the view model's item, and
            // turns off the detail's actions and its related-item flags.
            binding.viewItemBidedCreateShipOrder.rlContainer -> {
                val intent = Intent(this, ActivityShopItemDetail::class.java)
                intent.putExtra("EXTRA_ITEM_ID", createBindingOrderDetailOnWaitingPaymentViewModel.item.aucorder_itemid)
                intent.putExtra("EXTRA_PLATFORM_ID", createBindingOrderDetailOnWaitingPaymentViewModel.item.aucorder_platform_id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                startActivity(intent)
            }
            binding.viewItemBidedCreateShipOrder.buttonSpecialService -> {
                changeSpecialService()
            }
            // The current direct-pack state comes from the first order line, so the dialog offers
            // the opposite action.
            binding.buttonDirectlyPack -> {
                val product = createBindingOrderDetailOnWaitingPaymentViewModel.bindingOrderInfo.value?.entityShipOrderInfo?.listItems?.firstOrNull()
                if (product == null) {
                    Timber.w("product is null.")
                } else {
                    showDirectlyPackDialog(product.isDirectlyPack)
                }
            }
            // Paying needs both MemberInfo.member_mphoneisauth and MemberInfo.member_ezway;
            // otherwise EzwayVerifyActivity.showAuthDialog gets both flags. The confirmation shows
            // the already formatted text of tvCanPayPayable as the amount.
            binding.viewPaymentAction.btnValueCardPay -> {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    showCheckDialog(binding.viewPaymentAction.tvCanPayPayable.text.toString())
                } else {
                    EzwayVerifyActivity.showAuthDialog(
                        view.context,
                        MemberInfo.member_mphoneisauth,
                        MemberInfo.member_ezway
                    )
                }
            }

            binding.viewPaymentAction.buttonValueCardDeposit -> {
                startActivity(Intent(this, BankTransferActivity::class.java))
            }
            binding.viewPaymentMethodChoice.textViewPaymentMethod -> {
                showPaymentMethodsDialog()
            }
            // Opens a help page in WebActivity, titled with the payment method string.
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide -> {
                WebActivity.startIntent(
                    this,
                    getString(R.string.auction_detail_order_payment_method_title),
                    "https://www.shop.example/zh-tw/help/expense?gID=54"
                )
            }
            // Same check as the value card branch, but the amount shown is the third-party total
            // drawn by updatePaymentActionContent.
            binding.viewPaymentAction.buttonThirdPartyPay -> {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    showCheckDialog(binding.viewPaymentAction.textViewThirdPartyPayByTotalPrice.text.toString())
                } else {
                    EzwayVerifyActivity.showAuthDialog(view.context, MemberInfo.member_mphoneisauth, MemberInfo.member_ezway)
                }
            }
        }
    }

    /**
     * Reveals the content, hides the loading view, fills the header from the auction item, then
     * fills the order lines from the first entry of entityShipOrderInfo.listItems.
     */
    private fun setViews(
        entityShipOrderInfo: EntityShipOrderInfo,
        item: EntityMyAuctionDetail.ListItem
    ) {
        binding.scrollView.visibility = View.VISIBLE
        binding.viewLoading.root.visibility = View.GONE

        //region view_item_bided_create_ship_order
        binding.viewItemBidedCreateShipOrder.sdvImage.setImageFromUri(item.imageUrl)
        binding.viewItemBidedCreateShipOrder.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))
        binding.viewItemBidedCreateShipOrder.tvAucorderTitle.text = item.aucorder_title
        binding.viewItemBidedCreateShipOrder.textViewAucorderId.text = String.format(
            getString(R.string.aucorder_id),
            item.aucorder_itemid
        )
        binding.viewItemBidedCreateShipOrder.textViewAucorderMaxBid.text = String.format(
            getString(R.string.common_two_value),
            item.aucorder_currency,
            item.wonprice.numberFormat(item.currencyType?.locale)
        )
        binding.viewItemBidedCreateShipOrder.textViewCurrentPriceLocal.text = String.format(
            getString(R.string.common_about_ntd_format_02),
            item.wonpriceLocal.numberFormat()
        )
        // split(" ")[0] keeps only the text before the first space, so a value like "2020-01-02
        // 10:00" shows as "2020-01-02"; a value with no space is shown whole.
        binding.viewItemBidedCreateShipOrder.tvItemEndTime.text = String.format(
            getString(R.string.value_ship_order_won_date),
            item.aucorder_wontimeLocal.split(" ")[0]
        )
        binding.viewItemBidedCreateShipOrder.rlContainer.setOnClickListener(onClickListener)
        //endregion

        if (entityShipOrderInfo.listItems.isEmpty()) {
            Timber.e(Exception("items is empty."))
            return
        }
        // Only the first order line is shown; any further lines are ignored.
        entityShipOrderInfo.listItems.firstOrNull()?.run {
            binding.tvWonPriceJPY.text = aucshiporder_wonprice.numberFormat(currencyType?.locale)
            binding.tvWonQuantity.text = aucorder_quantity
            binding.tvExchangeRate.text = aucshiporder_exchangerate.formatByPrice()

            // When direct packing can be changed, the panel is shown and its button text follows
            // the current state, apply when off and cancel when on.
            if (entityShipOrderInfo.enableUpdateDirectlyPack) {
                binding.viewDirectlyPack.visibility = View.VISIBLE
                binding.buttonDirectlyPack.setOnClickListener(onClickListener)
                if (isDirectlyPack) {
                    binding.textViewDirectlyPack.text = HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.ship_order_directly_pack),
                            aucshiporder_shiptolocaltext
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_cancel_directly_pack)
                } else {
                    binding.textViewDirectlyPack.text = aucshiporder_shiptolocaltext
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_apply_directly_pack)
                }
                // The delivery text is set even while hidden, because showCheckDialog reads
                // textViewNormalDeliverMethod.text for its confirmation message.
                binding.textViewNormalDeliverMethod.run {
                    text = aucshiporder_shiptolocaltext
                    visibility = View.GONE
                }
            } else {
                binding.viewDirectlyPack.visibility = View.GONE
                // Clearing the listener keeps a stale one from an earlier draw from opening the
                // direct-pack dialog.
                binding.buttonDirectlyPack.setOnClickListener(null)
                binding.textViewNormalDeliverMethod.run {
                    text = aucshiporder_shiptolocaltext
                    visibility = View.VISIBLE
                }
            }


            // The pay-delay flag is shown with the ok and no strings rather than as a raw boolean.
            binding.tvDelayPayment.text = if (aucshiporder_paydelay) getString(R.string.ok) else getString(R.string.no)

        }

        binding.tvSection1Payment.text = entityShipOrderInfo.step1shouldpay.numberFormat()

        // Service
        binding.viewItemBidedCreateShipOrder.viewSpecialService.visibility = View.VISIBLE
        // The button label carries the number of entries in mServiceTypeStatusList; for example,
        // two entries give "2" in the format.
        binding.viewItemBidedCreateShipOrder.buttonSpecialService.run {
            text = String.format(
                getString(R.string.create_purchasing_agent_order_special_service),
                entityShipOrderInfo.mServiceTypeStatusList.size.toString()
            )
            setOnClickListener(onClickListener)
        }
    }

    /**
     * Sends the current order info, the list of enabled service IDs and the note to
     * SpecialServiceFromBindingActivity, whose result comes back through
     * specialServiceActivityResult. Before any order info has arrived, nothing is launched.
     */
    private fun changeSpecialService() {
        val bindingOrderInfo = createBindingOrderDetailOnWaitingPaymentViewModel.bindingOrderInfo.value
        if (bindingOrderInfo != null) {
            val intent = Intent(this@CreateBidingOrderDetailOnWaitingPaymentActivity, SpecialServiceFromBindingActivity::class.java)

            val entityShipOrderInfo = bindingOrderInfo.entityShipOrderInfo
            intent.putExtra(EXTRA_ENTITY_SHIP_ORDER_INFO, entityShipOrderInfo)
            intent.putStringArrayListExtra(
                EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS,
                ArrayList(entityShipOrderInfo.mServiceTypeStatusList.map { it.serviceid })
            )

            // Only the first service entry's note is sent, and an empty string is sent when there
            // are no entries.
            val noted = entityShipOrderInfo.mServiceTypeStatusList.firstOrNull()?.note.orEmpty()
            intent.putExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE, noted)

            specialServiceActivityResult.launch(intent)
        } else {
            Timber.w("bindingOrderInfo is null.")
        }
    }

    /**
     * The confirmation message combines the delivery method text and the amount passed in.
     * Confirming calls retryPayment, and the outcome arrives later through
     * retryPaymentStateObserver, not here.
     */
    private fun showCheckDialog(payable: String) {
        val alertDialog = AlertDialog.Builder(this).apply {
            val view = View.inflate(context, R.layout.dialog_message, null)
            view.findViewById<TextView>(R.id.tvMsgTitle).text = getString(R.string.create_ship_order_confirm_title)
            view.findViewById<TextView>(R.id.tvMsgContent).text = String.format(
                getString(R.string.create_ship_order_confirm_content),
                binding.textViewNormalDeliverMethod.text,
                payable
            )

            setView(view)
            setPositiveButton(R.string.create_ship_order_confirm_pay) { dialog, _ ->
                createBindingOrderDetailOnWaitingPaymentViewModel.retryPayment()
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }
        alertDialog.show()
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error string.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        val snackbar = Snackbar.make(binding.root, message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
        snackbar.showDefault()
    }

    /**
     * Each new order info redraws the whole detail, and the header is drawn from the view model's
     * item rather than from the emitted data.
     */
    private val bindingOrderInfoObserver = Observer<CreateBindingOrderDetailOnWaitingPaymentViewModel.BindingOrderInfo> { data ->
        setViews(
            entityShipOrderInfo = data.entityShipOrderInfo,
            item = createBindingOrderDetailOnWaitingPaymentViewModel.item
        )
    }

    /**
     * Each new list redraws both the method choice panel and the pay action panel, in that order.
     */
    private val paymentMethodsObserver = Observer<List<PaymentMethod>> { paymentMethodList ->
        Timber.d("paymentMethod: ${paymentMethodList.joinToString()}")
        updatePaymentView(paymentMethodList)
        updatePaymentAction(paymentMethodList)
    }

    /**
     * The whole handler is wrapped in try, so any exception thrown while handling the result,
     * including one from the !! below, is logged and the screen stays open.
     */
    private val retryPaymentStateObserver = Observer<CreateBindingOrderDetailOnWaitingPaymentViewModel.RetryPaymentState> { state ->
        try {
            if (state.isSuccess) {
                val entity = state.retryPaymentEntity!!
                when (val paymentType = entity.getPaymentType()) {
                    // A balance payment is complete at this point, so the caller gets RESULT_OK
                    // and the screen closes.
                    PaymentType.VALUE_CARD -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    // The payment link is opened with ACTION_VIEW; if no app can open it, the
                    // error is logged and the screen still finishes.
                    PaymentType.AFTEE -> {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entity.getPaymentLink()))
                            startActivity(intent)
                        } catch (exception: Exception) {
                            Timber.e(exception)
                        }
                        finish()
                    }
                    else -> {
                        Timber.w("Not define action. paymentType: $paymentType")
                    }
                }
            } else {
                val snackbar = Snackbar.make(binding.root, state.message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
                snackbar.showDefault()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * Builds one radio button per payment method and tags it with its index in the list. Selection
     * is tracked through each button's click listener rather than through the RadioGroup, so
     * pressing OK without tapping any button changes nothing.
     */
    @SuppressLint("InflateParams")
    private fun showPaymentMethodsDialog() {
        val context = this
        var selectedRadioButton: RadioButton? = null
        val view = View.inflate(context, R.layout.dialog_select_template, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.create_purchasing_agent_order_payment_method_title)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        createBindingOrderDetailOnWaitingPaymentViewModel.paymentMethods.value?.forEachIndexed { index, paymentMethod ->
            val radioButton = RadioButton(context).apply {
                selectPaymentMethodText(paymentMethod)
                tag = index
                setPadding(0, 10.toPx(), 0, 10.toPx())
                setOnClickListener { selectedRadioButton = this }
            }
            radioGroup.addView(radioButton)
        }
        val alertDialog = AlertDialog.Builder(context).apply {
            setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                selectedRadioButton?.let {
                    // The tag holds the Int index, recovered through toString().toInt(); for
                    // example, tapping the third button sends selectPaymentMethod(2).
                    createBindingOrderDetailOnWaitingPaymentViewModel.selectPaymentMethod(it.tag.toString().toInt())
                }
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setView(view)
        }
        alertDialog.create().show()
    }

    /**
     * The choice panel appears only when PaymentType.containsOtherPayment accepts the list's
     * types. When it is hidden, all of its listeners are cleared, including the one on the
     * third-party pay button.
     */
    private fun updatePaymentView(paymentMethodList: List<PaymentMethod>) {
        if (PaymentType.containsOtherPayment(paymentMethodList.map { it.paymentType })) {
            binding.viewPaymentMethodChoice.root.visibility = View.VISIBLE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(onClickListener)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(onClickListener)
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(onCheckedChangeListener)
            binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(onClickListener)
        } else {
            binding.viewPaymentMethodChoice.root.visibility = View.GONE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(null)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(null)
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(null)
            binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(null)
        }
    }

    /**
     * The third-party pay button is enabled only while the agreement box is checked.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView) {
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed -> {
                Timber.d("PaymentAgreed isChecked: $isChecked")
                binding.viewPaymentAction.buttonThirdPartyPay.isEnabled = isChecked
            }
        }
    }

    private fun updatePaymentAction(paymentMethodList: List<PaymentMethod>) {
        // Only the first method flagged isSelected is used; with none selected, nothing is redrawn
        // and only a warning is logged.
        val selectedPaymentMethod = paymentMethodList.firstOrNull { it.isSelected }
        if (selectedPaymentMethod != null) {
            binding.viewPaymentAction.root.visibility = View.VISIBLE

            // draw view
            binding.viewPaymentMethodChoice.textViewPaymentMethod.paymentMethodText(selectedPaymentMethod)
            binding.viewPaymentMethodChoice.textViewEvent.run {
                // The event line is shown only when the event text is not empty.
                selectedPaymentMethod.bundleItem.event.takeIf { it.isNotEmpty() }?.let {
                    text = it
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
            when (val paymentType = selectedPaymentMethod.paymentType) {
                PaymentType.VALUE_CARD -> {
                    binding.viewPaymentMethodChoice.run {
                        // Unchecking the box also fires onCheckedChangeListener when the state
                        // actually changes and the listener is attached, which disables the
                        // third-party pay button.
                        checkBoxPaymentAgreed.isChecked = false
                        viewPaymentIcon.visibility = View.GONE
                        viewPaymentDescription.visibility = View.GONE
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.VISIBLE
                        viewThirdPartyPay.visibility = View.GONE
                        // The balance is converted through Double and then truncated, so "1234.9"
                        // becomes 1234 before it is compared with the amount due.
                        createBindingOrderDetailOnWaitingPaymentViewModel.bindingOrderInfo.value?.entityShipOrderInfo?.run {
                            updateValueCardPayView(
                                payAmount = step1shouldpay.toInt(),
                                balanceAmount = member_accountbalance.toDouble().toInt()
                            )
                        }
                    }
                }
                PaymentType.AFTEE -> {
                    binding.viewPaymentMethodChoice.run {
                        viewPaymentIcon.visibility = View.VISIBLE
                        imageViewPaymentLogo.setImageResource(R.drawable.aftee_tw)
                        viewPaymentDescription.visibility = View.VISIBLE
                        textViewPaymentAgreedDescription.text = getString(R.string.create_biding_order_detail_third_party_pay_by_aftee_description)
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.GONE
                        viewThirdPartyPay.visibility = View.VISIBLE
                    }
                    updatePaymentActionContent(selectedPaymentMethod)
                }
                PaymentType.ZERO_CARD -> {
                    binding.viewPaymentMethodChoice.run {
                        viewPaymentIcon.visibility = View.VISIBLE
                        imageViewPaymentLogo.setImageResource(R.drawable.zingala_icon)
                        viewPaymentDescription.visibility = View.VISIBLE
                        textViewPaymentAgreedDescription.text = getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_description)
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.GONE
                        viewThirdPartyPay.visibility = View.VISIBLE
                    }
                    updatePaymentActionContent(selectedPaymentMethod)
                }
            }
        } else {
            Timber.w("selectedPaymentMethod is null.")
        }
    }

    /**
     * Compares the balance with the amount due. With pay 3000 and balance 5000, the result is
     * 2000, so pay is enabled and the deposit hint is hidden. With pay 3000 and balance 2000, the
     * result is -1000, so pay is disabled and the hint asks for a deposit of 1000.
     */
    private fun updateValueCardPayView(payAmount: Int, balanceAmount: Int) {
        binding.viewPaymentAction.run {
            tvCanPayPayable.text = payAmount.toString().numberFormat()
            tvCanPayAccountBalance.text = balanceAmount.toString().numberFormat()
            val result = balanceAmount - payAmount
            if (result >= 0) {
                btnValueCardPay.run {
                    setOnClickListener(onClickListener)
                    isEnabled = true
                }
                // The deposit button stops responding when the balance already covers the payment.
                buttonValueCardDeposit.setOnClickListener(null)

                viewValueCardByNotEnough.visibility = View.GONE
            } else {
                btnValueCardPay.run {
                    setOnClickListener(null)
                    isEnabled = false
                }
                buttonValueCardDeposit.setOnClickListener(onClickListener)
                textViewValueCardDeposit.text = String.format(
                    getString(R.string.ship_order_deposit_price),
                    (result.absoluteValue).toString().numberFormat()
                )

                viewValueCardByNotEnough.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the third-party action panel: first the step-1 amount from the current order info,
     * then the fee, installment and total rows for the selected type.
     */
    private fun updatePaymentActionContent(paymentMethod: PaymentMethod) {
        binding.viewPaymentAction.run {
            createBindingOrderDetailOnWaitingPaymentViewModel.bindingOrderInfo.value?.run {
                textViewThirdPartyPayByFirstPayment.text = entityShipOrderInfo.step1shouldpay.numberFormat()
            } ?: Timber.w("bindingOrderInfo is null.")

            when (val paymentType = paymentMethod.paymentType) {
                PaymentType.AFTEE -> {
                    viewThirdPartyPayByInstallment.visibility = View.GONE
                    // The system service fee row is shown only when its message is not empty.
                    val systemServiceFeeMessage = paymentMethod.bundleItem.systemServiceFeeMessage
                    if (systemServiceFeeMessage.isNotEmpty()) {
                        viewThirdPartyPayBySystemServiceFee.visibility = View.VISIBLE
                        textViewThirdPartyPayBySystemServiceFee.text = systemServiceFeeMessage
                    } else {
                        viewThirdPartyPayBySystemServiceFee.visibility = View.GONE
                        Timber.w("installment is null.")
                    }
                    // For this type the total is the bundle's totalPrice alone, with no fee added.
                    textViewThirdPartyPayByTotalPrice.text = paymentMethod.bundleItem.totalPrice.toString().numberFormat()
                }
                PaymentType.ZERO_CARD -> {
                    viewThirdPartyPayBySystemServiceFee.visibility = View.GONE
                    val installment = paymentMethod.bundleItem.installment
                    val fee = paymentMethod.bundleItem.fee
                    // The installment row needs both values above zero; for example, 6
                    // installments with a fee of 0 hide it.
                    if (installment > 0 && fee > 0) {
                        viewThirdPartyPayByInstallment.visibility = View.VISIBLE

                        textViewThirdPartyPayByInstallmentTitle.text = String.format(
                            getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_installment_title),
                            installment.toString()
                        )

                        textViewThirdPartyPayByInstallment.text = fee.toString()
                    } else {
                        viewThirdPartyPayByInstallment.visibility = View.GONE
                        Timber.w("installment is null.")
                    }
                    // The total adds the fee, so totalPrice 10000 and fee 300 show as 10300; this
                    // text is also the amount that showCheckDialog displays.
                    textViewThirdPartyPayByTotalPrice.text = (paymentMethod.bundleItem.totalPrice + paymentMethod.bundleItem.fee).toString().numberFormat()
                }
                else -> {
                    // An unknown type hides the whole action panel, so no pay button is shown.
                    root.visibility = View.GONE
                    Timber.w("Not define action. paymentType: $paymentType")
                }
            }
        }
    }

    /**
     * Both confirm buttons call the same updateIsDirectlyPack with no argument; only the wording
     * and button labels change with the current state.
     */
    private fun showDirectlyPackDialog(isDirectlyPack: Boolean) {
        val alertDialog = AlertDialog.Builder(this)
        if (isDirectlyPack) {
            alertDialog.setMessage(R.string.ship_order_cancel_directly_pack_title)
            alertDialog.setNegativeButton(R.string.common_close, null)
            alertDialog.setPositiveButton(R.string.str_confirm) { dialog, _ ->
                createBindingOrderDetailOnWaitingPaymentViewModel.updateIsDirectlyPack()
                dialog.dismiss()
            }
        } else {
            alertDialog.setTitle(R.string.ship_order_apply_directly_pack_title)
            alertDialog.setMessage(R.string.ship_order_apply_directly_pack_description)
            alertDialog.setNegativeButton(R.string.cancel, null)
            alertDialog.setPositiveButton(R.string.common_apply) { dialog, _ ->
                createBindingOrderDetailOnWaitingPaymentViewModel.updateIsDirectlyPack()
                dialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * The three public keys name the extras sent to SpecialServiceFromBindingActivity and are also
     * read from its result. STATE_EXTRA_BY_ITEM is used only for saving and restoring the item
     * JSON.
     */
    companion object {
        const val EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS = "EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS"
        const val EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE = "EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE"
        const val EXTRA_ENTITY_SHIP_ORDER_INFO = "EXTRA_ENTITY_SHIP_ORDER_INFO"
        private const val STATE_EXTRA_BY_ITEM = "STATE_EXTRA_BY_ITEM"
    }
}
