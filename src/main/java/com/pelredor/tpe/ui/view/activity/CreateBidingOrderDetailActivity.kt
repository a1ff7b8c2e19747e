/*
 * Builds and submits the commission order for a won auction item. onCreate restores the item JSON,
 * registers observers on CreateBindingOrderDetailViewModel and only then calls its init. From
 * there the view model owns all state, and each observer redraws one section when its LiveData
 * changes. User actions go the other way: the shared click listener and the selection dialogs call
 * view model methods, and the special-service screen returns its choice through an activity-result
 * launcher. Paying opens a confirmation dialog whose confirm button calls createBindingOrder, and
 * the published result decides which screen follows.
 */
package com.pelredor.tpe.ui.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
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
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.data.source.remote.entity.EntityTransferWay
import com.pelredor.tpe.databinding.ActivityCreateBidingOrderDetailBinding
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.paymentMethodText
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.selectPaymentMethodText
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.ui.viewmodel.CreateBindingOrderDetailViewModel
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.math.absoluteValue

/**
 * The commission order for a won auction: the member picks the transport, special services, pay
 * delay and payment method, then pays. The won item comes through
 * CacheData.extraByItemOfMyAuctionDetail, set by the caller just before it starts this screen.
 */
class CreateBidingOrderDetailActivity : BaseActivity() {
    /**
     * Set first thing in onCreate. Every listener and observer below reads it, so none may run
     * before that.
     */
    private lateinit var binding: ActivityCreateBidingOrderDetailBinding
    /**
     * Created lazily by Koin on first access and kept across configuration changes, so its
     * LiveData still holds the last values after recreation.
     */
    private val createBindingOrderDetailViewModel: CreateBindingOrderDetailViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Kept so the close icon inside the dialog's own view can dismiss it; each showDeclareDialog
     * call replaces it.
     */
    private var declareDialog: AlertDialog? = null
    /**
     * Raw JSON of the won item as read in onCreate.
     */
    private var itemJson: String = ""

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. A cancelled screen or any result other than RESULT_OK leaves the current services
     * unchanged.
     */
    private val specialServiceActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            if (result.resultCode == RESULT_OK) {
                result.data?.run {
                    val specialServiceIds = getStringArrayListExtra(EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS)
                    val note = getStringExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE)
                    Timber.d("specialServiceIds: $specialServiceIds, note: $note")
                    // Both extras must be present; if one is missing, the whole result is dropped
                    // rather than half of it applied.
                    if (specialServiceIds == null || note == null) {
                        Timber.w("specialServiceIds or note is null.")
                    } else {
                        createBindingOrderDetailViewModel.updateSpecialService(specialServiceIds, note)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBidingOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // An empty title keeps the activity label off the toolbar, which is set as the action bar
        // next.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }

        // Any failure here, such as text that is not valid JSON, is only logged. The steps after
        // the failing line are skipped, so the observers and init may never run.
        try {
            // Saved state wins over the cache, because after the first read the cache no longer
            // holds the item.
            itemJson = savedInstanceState?.getString("STATE_ITEM_JSON") ?: CacheData.extraByItemOfMyAuctionDetail
            val item = EntityMyAuctionDetail.ListItem(JSONObject(itemJson))
            Timber.d("item: $item")
            // Read once: a recreated screen takes the item from its saved state instead.
            CacheData.extraByItemOfMyAuctionDetail = ""
            // false when the starter did not set the extra; init receives it together with the
            // item.
            val isFromShoppingOfPurchaseType = intent.getBooleanExtra("EXTRA_IS_FROM_SHOPPING_OF_PURCHASE_TYPE", false)

            // Observers go first, so the values init publishes reach the views.
            lifecycle.addObserver(createBindingOrderDetailViewModel)
            // Each observer is tied to this activity's lifecycle, so updates arrive only while it
            // is started and stop when it is destroyed.
            createBindingOrderDetailViewModel.isLoading.observe(this, isLoadingObserver)
            createBindingOrderDetailViewModel.failedMessage.observe(this, failedMessageObserver)
            createBindingOrderDetailViewModel.entityTransferWay.observe(this, entityTransferWayObserver)
            createBindingOrderDetailViewModel.bindingOrderInfo.observe(this, bindingOrderInfoObserver)
            createBindingOrderDetailViewModel.entityDescription.observe(this, entityDescriptionObserver)
            createBindingOrderDetailViewModel.selectPayDelay.observe(this, selectPayDelayObserver)
            createBindingOrderDetailViewModel.specialServiceData.observe(this, specialServiceDataObserver)
            createBindingOrderDetailViewModel.paymentMethods.observe(this, paymentMethodsObserver)
            createBindingOrderDetailViewModel.createBindingOrder.observe(this, createBindingOrderObserver)

            createBindingOrderDetailViewModel.init(isFromShoppingOfPurchaseType, item)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reports this page again.
        analyticsRepository.setScreen(ScreenPage.CREATE_BIDING_ORDER_DETAIL, javaClass.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Together with the read in onCreate, this lets a recreated screen rebuild the same item
        // even though the cache was cleared.
        outState.putString("STATE_ITEM_JSON", itemJson)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the same exit confirmation as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(R.string.create_purchasing_agent_exit_message)
        // super@ reaches the activity's own onBackPressed from inside the lambda; calling
        // onBackPressed here would open this dialog again.
        alertDialog.setPositiveButton(R.string.common_str_ok) { _, _ -> super@CreateBidingOrderDetailActivity.onBackPressed() }
        alertDialog.setNegativeButton(R.string.cancel, null)
        alertDialog.show()
    }

    /**
     * One listener serves every clickable view: when compares the clicked view with each binding
     * view. A view reaches this listener only after one of the update methods has attached it.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.viewItemBidedCreateShipOrder.rlContainer -> {
                // Opens the won item's detail page with its actions hidden; the ids come from the
                // view model's item, set by init.
                val intent = Intent(this, ActivityShopItemDetail::class.java)
                intent.putExtra("EXTRA_ITEM_ID", createBindingOrderDetailViewModel.item.aucorder_itemid)
                intent.putExtra("EXTRA_PLATFORM_ID", createBindingOrderDetailViewModel.item.aucorder_platform_id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                startActivity(intent)
            }
            binding.tvDeliverMethods -> {
                showTransferWaysDialog()
            }
            binding.viewDirectlyPackOnClick -> {
                // The checkbox state is set only by entityTransferWayObserver, from the selected
                // entry's isDirectlyPack.
                createBindingOrderDetailViewModel.setDirectlyPack()
            }
            binding.llPayDelay -> {
                // The pay-later mark follows selectPayDelay, whose observer sets ivDelayPayment.
                createBindingOrderDetailViewModel.changePayDelay()
            }
            binding.rvService -> {
                changeSpecialService()
            }
            binding.tvDeclare -> {
                // Only asks the view model for the text; the dialog opens when entityDescription
                // publishes it.
                createBindingOrderDetailViewModel.getDescription()
            }
            binding.viewPaymentAction.btnValueCardPay -> {
                // Paying needs a verified phone and EZWAY; otherwise the verification dialog
                // shows which one is missing.
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    // The confirmation shows the payable amount exactly as displayed in the
                    // value-card section.
                    showCheckDialog(binding.viewPaymentAction.tvCanPayPayable.text.toString())
                } else {
                    EzwayVerifyActivity.showAuthDialog(view.context, MemberInfo.member_mphoneisauth, MemberInfo.member_ezway)
                }
            }
            binding.viewPaymentAction.buttonValueCardDeposit -> {
                // This listener is attached only while the balance is short; see
                // updateValueCardPayView.
                startActivity(Intent(this, BankTransferActivity::class.java))
            }
            binding.viewPaymentMethodChoice.textViewPaymentMethod -> {
                showPaymentMethodsDialog()
            }
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide -> {
                WebActivity.startIntent(
                    this,
                    getString(R.string.auction_detail_order_payment_method_title),
                    "https://www.shop.example/zh-tw/help/expense?gID=54"
                )
            }
            binding.viewPaymentAction.buttonThirdPartyPay -> {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    // Same checks as the value-card button, but the confirmation shows the
                    // third-party total.
                    showCheckDialog(binding.viewPaymentAction.textViewThirdPartyPayByTotalPrice.text.toString())
                } else {
                    EzwayVerifyActivity.showAuthDialog(view.context, MemberInfo.member_mphoneisauth, MemberInfo.member_ezway)
                }
            }
        }
    }

    /**
     * Runs on every bindingOrderInfo emission and rewrites the item card, price summary and
     * pay-later row from the given data.
     */
    private fun setViews(entityShipOrderInfo: EntityShipOrderInfo, item: EntityMyAuctionDetail.ListItem) {
        binding.scrollView.visibility = View.VISIBLE
        // The loading overlay hidden here is also driven by isLoadingObserver, so a later
        // isLoading value can show it again.
        binding.viewLoading.root.visibility = View.GONE

        binding.viewItemBidedCreateShipOrder.sdvImage.setImageFromUri(item.imageUrl)
        binding.viewItemBidedCreateShipOrder.tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))
        binding.viewItemBidedCreateShipOrder.tvAucorderTitle.text = item.aucorder_title
        binding.viewItemBidedCreateShipOrder.textViewAucorderId.text = String.format(getString(R.string.aucorder_id), item.aucorder_itemid)
        // The won price is formatted with the item's own currency locale and shown next to its
        // currency code.
        binding.viewItemBidedCreateShipOrder.textViewAucorderMaxBid.text = String.format(
            getString(R.string.common_two_value),
            item.aucorder_currency,
            item.wonprice.numberFormat(item.currencyType?.locale)
        )
        binding.viewItemBidedCreateShipOrder.textViewCurrentPriceLocal.text = String.format(
            getString(R.string.common_about_ntd_format_02),
            item.wonpriceLocal.numberFormat()
        )
        // Only the date part of the "date time" value is shown.
        binding.viewItemBidedCreateShipOrder.tvItemEndTime.text = String.format(
            getString(R.string.value_ship_order_won_date),
            item.aucorder_wontimeLocal.split(" ")[0]
        )
        binding.viewItemBidedCreateShipOrder.rlContainer.setOnClickListener(onClickListener)

        // Only the first listed item feeds the won price, quantity and exchange rate. An empty
        // list logs an error and leaves those three views as they were.
        entityShipOrderInfo.listItems.firstOrNull()?.run {
            binding.tvWonPriceJPY.text = aucshiporder_wonprice.numberFormat(currencyType?.locale)
            binding.tvWonQuantity.text = aucorder_quantity
            binding.tvExchangeRate.text = aucshiporder_exchangerate.formatByPrice()
        } ?: Timber.e(Exception("items is empty."))

        // The first-step payable; the same value also feeds the value-card amount and the
        // third-party first payment in updatePaymentAction.
        binding.tvSection1Payment.text = entityShipOrderInfo.step1shouldpay.numberFormat()

        // Paying later is offered only when the server allows it; otherwise its text says why.
        if (entityShipOrderInfo.payDelay.isCanDelayPay) {
            binding.llPayDelay.visibility = View.VISIBLE
            binding.llPayDelay.setOnClickListener(onClickListener)
            binding.textViewDelayPaymentIsOver.visibility = View.GONE
        } else {
            binding.llPayDelay.visibility = View.GONE
            binding.llPayDelay.setOnClickListener(null)
            binding.textViewDelayPaymentIsOver.text = entityShipOrderInfo.payDelay.text
            binding.textViewDelayPaymentIsOver.visibility = View.VISIBLE
        }

        // Special services and the declaration become tappable only once order data has arrived.
        binding.rvService.setOnClickListener(onClickListener)
        binding.tvDeclare.setOnClickListener(onClickListener)
    }

    /**
     * Needs both the order info and the current special-service data; otherwise it only logs. The
     * current ids and note go along so the next screen starts from them, and its result returns
     * through specialServiceActivityResult.
     */
    private fun changeSpecialService() {
        val bindingOrderInfo = createBindingOrderDetailViewModel.bindingOrderInfo.value
        val specialServiceData = createBindingOrderDetailViewModel.specialServiceData.value
        if (bindingOrderInfo != null && specialServiceData != null) {
            val intent = Intent(this, SpecialServiceFromBindingActivity::class.java)
            intent.putExtra(EXTRA_ENTITY_SHIP_ORDER_INFO, bindingOrderInfo.entityShipOrderInfo)
            // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
            intent.putStringArrayListExtra(EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS, ArrayList(specialServiceData.specialServiceIds))
            intent.putExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE, specialServiceData.note)
            specialServiceActivityResult.launch(intent)
        } else {
            Timber.w("bindingOrderInfo or specialServiceData is null.")
        }
    }

    @SuppressLint("InflateParams")
    private fun showTransferWaysDialog() {
        // Before the transport list has loaded, the tap does nothing.
        val listItems = createBindingOrderDetailViewModel.entityTransferWay.value?.listItems ?: return
        // Set by the last radio button tapped; pressing OK without tapping one leaves the
        // transport unchanged.
        var selectedItem: EntityTransferWay.ListItem? = null
        val view = View.inflate(this, R.layout.dialog_select_template, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.second_payment_item_deliver_transport_way)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        listItems.forEach { listItem ->
            radioGroup.addView(RadioButton(this).apply {
                text = listItem.text
                // 10 dp above and below, converted to pixels by toPx.
                setPadding(0, 10.toPx(), 0, 10.toPx())
                setOnClickListener { selectedItem = listItem }
            })
        }
        AlertDialog.Builder(this).apply {
            setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                selectedItem?.let {
                    // Selected by id, so the view model decides which entry becomes selected. The
                    // reminder below only informs; the choice is already applied before it shows.
                    createBindingOrderDetailViewModel.selectTransferWayById(it.id)
                    // Economy ocean takes long and has limits the member must accept first.
                    if (it.transportMethodType == TransportMethodType.ECONOMY_OCEAN_SM) {
                        showSelectedEconomyOceanRemindDialog(this@CreateBidingOrderDetailActivity)
                    }
                }
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            setView(view)
        }.create().show()
    }

    /**
     * The message combines the transport text currently shown with the given payable text. Only
     * the confirm button submits, and the outcome arrives through createBindingOrderObserver.
     */
    private fun showCheckDialog(payable: String) {
        val alertDialog = AlertDialog.Builder(this).apply {
            val view = View.inflate(context, R.layout.dialog_message, null)
            view.findViewById<TextView>(R.id.tvMsgTitle).text = getString(R.string.create_ship_order_confirm_title)
            view.findViewById<TextView>(R.id.tvMsgContent).text = String.format(
                getString(R.string.create_ship_order_confirm_content),
                binding.tvDeliverMethods.text,
                payable
            )
            setView(view)
            setPositiveButton(R.string.create_ship_order_confirm_pay) { dialog, _ ->
                createBindingOrderDetailViewModel.createBindingOrder()
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }
        alertDialog.show()
    }

    /**
     * Each call inflates a fresh view and replaces declareDialog, so the close icon always
     * dismisses the latest dialog.
     */
    private fun showDeclareDialog(entityDescription: EntityDescription) {
        val view = View.inflate(this, R.layout.dialog_declare, null)
        view.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.declare)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // HTML collapses plain line breaks, so they become <br> first.
        tvContent.text = HtmlCompat.fromHtml(entityDescription.impontant_content.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Lets text longer than the view scroll inside it.
        tvContent.movementMethod = ScrollingMovementMethod()
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { declareDialog?.dismiss() }

        declareDialog = AlertDialog.Builder(this, R.style.FullScreenDialog2).setView(view).create().apply {
            // The slide animation is set on the window before show, so it applies to the opening
            // as well.
            window?.attributes?.windowAnimations = R.style.DialogAnimSlideRightToLeft
            show()
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text, so every failure shows some
     * Snackbar.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        Snackbar.make(binding.root, message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val entityTransferWayObserver = Observer<EntityTransferWay> { entity ->
        binding.tvDeliverMethodsTips.text = entity.desc
        // The transport row becomes tappable only once a list exists, which showTransferWaysDialog
        // needs.
        binding.tvDeliverMethods.setOnClickListener(onClickListener)
        val selectedItem = entity.listItems.find { it.isSelected }
        // With no selected entry, the row is blank and the direct-pack option below is hidden.
        binding.tvDeliverMethods.text = selectedItem?.text.orEmpty()
        // Direct packing exists only for the transport that allows it.
        if (selectedItem != null && selectedItem.transportMethodType.optionalDirectlyPack) {
            binding.viewDirectlyPack.visibility = View.VISIBLE
            // The checkbox mirrors isDirectlyPack of the selected entry; taps go to
            // viewDirectlyPackOnClick, not to the checkbox.
            binding.checkboxDirectlyPack.isChecked = selectedItem.isDirectlyPack
            binding.viewDirectlyPackOnClick.setOnClickListener(onClickListener)
        } else {
            binding.viewDirectlyPack.visibility = View.GONE
            binding.viewDirectlyPackOnClick.setOnClickListener(null)
        }
    }

    /**
     * The item comes from the view model, which received it in init, not from the observed data.
     */
    private val bindingOrderInfoObserver = Observer<CreateBindingOrderDetailViewModel.BindingOrderInfo> { data ->
        setViews(data.entityShipOrderInfo, createBindingOrderDetailViewModel.item)
    }

    private val entityDescriptionObserver = Observer<EntityDescription> {
        showDeclareDialog(it)
    }

    private val selectPayDelayObserver = Observer<Boolean> { isSelected ->
        binding.ivDelayPayment.isSelected = isSelected
    }

    /**
     * For example, three chosen services put 3 into the template; the note is not shown here.
     */
    private val specialServiceDataObserver = Observer<CreateBindingOrderDetailViewModel.SpecialServiceData> { data ->
        binding.tvCaseChoose.text = String.format(
            getString(R.string.create_purchasing_agent_order_special_service),
            data.specialServiceIds.size.toString()
        )
    }

    private val paymentMethodsObserver = Observer<List<PaymentMethod>> { paymentMethodList ->
        Timber.d("paymentMethod: ${paymentMethodList.joinToString()}")
        // Section visibility is set first, then the selected method's details and button.
        updatePaymentView(paymentMethodList)
        updatePaymentAction(paymentMethodList)
    }

    private val createBindingOrderObserver = Observer<CreateBindingOrderDetailViewModel.CreateBindingOrder> { createBindingOrder ->
        when (val paymentType = createBindingOrder.selectedPaymentType) {
            // Paid from the account: the order moves on to contacting the seller.
            PaymentType.VALUE_CARD -> {
                startActivity(Intent(this, ActivityContactSeller::class.java))
                // finish takes the paid form off the back stack, so back from the next screen does
                // not return to it.
                finish()
            }
            // AFTEE goes on in its own page; the result comes back through the deep link.
            PaymentType.AFTEE -> {
                try {
                    // A null appUrl, or no app able to open the link, throws. The exception is
                    // logged and the screen still finishes.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(createBindingOrder.createBindingOrderEntity.aftee?.appUrl)))
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
                finish()
            }
            else -> {
                Timber.w("Not define action. paymentType: $paymentType")
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showPaymentMethodsDialog() {
        val context = this
        // Holds the last radio button tapped; OK without a tap leaves the payment method
        // unchanged.
        var selectedRadioButton: RadioButton? = null
        val view = View.inflate(context, R.layout.dialog_select_template, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.create_purchasing_agent_order_payment_method_title)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        createBindingOrderDetailViewModel.paymentMethods.value?.forEachIndexed { index, paymentMethod ->
            val radioButton = RadioButton(context).apply {
                selectPaymentMethodText(paymentMethod)
                // The tag keeps the list index that selectPaymentMethod takes.
                tag = index
                setPadding(0, 10.toPx(), 0, 10.toPx())
                setOnClickListener { selectedRadioButton = this }
            }
            radioGroup.addView(radioButton)
        }
        val alertDialog = AlertDialog.Builder(context).apply {
            setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                selectedRadioButton?.let {
                    // The Int tag is read back through its text. For example, the third method has
                    // tag 2, so selectPaymentMethod(2) is called.
                    createBindingOrderDetailViewModel.selectPaymentMethod(it.tag.toString().toInt())
                }
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            setView(view)
        }
        alertDialog.create().show()
    }

    private fun updatePaymentView(paymentMethodList: List<PaymentMethod>) {
        // The choice section and its listeners come and go together, so hidden controls keep no
        // live handlers.
        if (PaymentType.containsOtherPayment(paymentMethodList.map { it.paymentType })) {
            // Runs when PaymentType.containsOtherPayment returns true for the types of the listed
            // methods.
            binding.viewPaymentMethodChoice.root.visibility = View.VISIBLE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(onClickListener)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(onClickListener)
            // The third-party button's enabled state changes only through this checkbox listener.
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

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView) {
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed -> {
                // Third-party payment needs the member's agreement first.
                binding.viewPaymentAction.buttonThirdPartyPay.isEnabled = isChecked
            }
        }
    }

    private fun updatePaymentAction(paymentMethodList: List<PaymentMethod>) {
        // With no method marked isSelected, the method returns before touching the pay section,
        // which keeps its previous state.
        val selectedPaymentMethod = paymentMethodList.firstOrNull { it.isSelected }
        if (selectedPaymentMethod == null) {
            Timber.w("selectedPaymentMethod is null.")
            return
        }
        binding.viewPaymentAction.root.visibility = View.VISIBLE
        binding.viewPaymentMethodChoice.textViewPaymentMethod.paymentMethodText(selectedPaymentMethod)
        binding.viewPaymentMethodChoice.textViewEvent.run {
            // The event line shows only when the bundle carries non-empty event text.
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
                    // Coming back to a third-party method needs a fresh agreement.
                    checkBoxPaymentAgreed.isChecked = false
                    // The value card needs no logo or agreement text, so both are hidden.
                    viewPaymentIcon.visibility = View.GONE
                    viewPaymentDescription.visibility = View.GONE
                }
                binding.viewPaymentAction.run {
                    viewValueCard.visibility = View.VISIBLE
                    viewThirdPartyPay.visibility = View.GONE
                }
                // Needs bindingOrderInfo already loaded; before that, the amounts and buttons are
                // left untouched. The balance is read as a double and truncated toward zero before
                // it is compared with the payable amount; for example, 1500.75 becomes 1500.
                createBindingOrderDetailViewModel.bindingOrderInfo.value?.entityShipOrderInfo?.run {
                    updateValueCardPayView(
                        payAmount = step1shouldpay.toInt(),
                        balanceAmount = member_accountbalance.toDouble().toInt()
                    )
                }
            }
            PaymentType.AFTEE -> {
                binding.viewPaymentMethodChoice.run {
                    viewPaymentIcon.visibility = View.VISIBLE
                    // Shows the method's logo and its own agreement text above the checkbox wired
                    // in updatePaymentView.
                    imageViewPaymentLogo.setImageResource(R.drawable.aftee_tw)
                    viewPaymentDescription.visibility = View.VISIBLE
                    textViewPaymentAgreedDescription.text = getString(R.string.create_biding_order_detail_third_party_pay_by_aftee_description)
                }
                binding.viewPaymentAction.run {
                    viewValueCard.visibility = View.GONE
                    viewThirdPartyPay.visibility = View.VISIBLE
                    createBindingOrderDetailViewModel.bindingOrderInfo.value?.run {
                        // The first payment under this method is the same step1shouldpay shown in
                        // the price summary.
                        textViewThirdPartyPayByFirstPayment.text = entityShipOrderInfo.step1shouldpay.numberFormat()
                    }
                    val systemServiceFeeMessage = selectedPaymentMethod.bundleItem.systemServiceFeeMessage
                    // The service-fee row appears only when the bundle supplies a non-empty
                    // message.
                    viewThirdPartyPayBySystemServiceFee.visibility = if (systemServiceFeeMessage.isNotEmpty()) View.VISIBLE else View.GONE
                    textViewThirdPartyPayBySystemServiceFee.text = systemServiceFeeMessage
                    // The total comes from the selected method's bundle, not from the order info.
                    textViewThirdPartyPayByTotalPrice.text = selectedPaymentMethod.bundleItem.totalPrice.toString().numberFormat()
                }
            }
            else -> {
                // A payment type without a layout gets no pay button.
                binding.viewPaymentAction.root.visibility = View.GONE
                Timber.w("Not define action. paymentType: $paymentType")
            }
        }
    }

    /**
     * For example, a balance of 800 and a payable of 1000 give result -200: pay is disabled and
     * the deposit row shows 200. A balance of 1000 and a payable of 1000 give 0, which counts as
     * enough.
     */
    private fun updateValueCardPayView(payAmount: Int, balanceAmount: Int) {
        binding.viewPaymentAction.run {
            tvCanPayPayable.text = payAmount.toString().numberFormat()
            tvCanPayAccountBalance.text = balanceAmount.toString().numberFormat()
            // A negative result is the shortfall the member must deposit first.
            val result = balanceAmount - payAmount
            if (result >= 0) {
                btnValueCardPay.run {
                    setOnClickListener(onClickListener)
                    isEnabled = true
                }
                // The deposit button is wired only while it is needed, so it goes inert once the
                // balance covers the payment.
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
                    result.absoluteValue.toString().numberFormat()
                )
                viewValueCardByNotEnough.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Extra keys used both when starting the special-service screen and when reading its
         * result in specialServiceActivityResult.
         */
        const val EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS = "EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS"
        const val EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE = "EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE"
        const val EXTRA_ENTITY_SHIP_ORDER_INFO = "EXTRA_ENTITY_SHIP_ORDER_INFO"

        /**
         * Shown when economy ocean is picked, here and in the purchasing-agent order; the text is
         * the server's seaexpress_warning from the app config.
         */
        fun showSelectedEconomyOceanRemindDialog(context: Context) {
            // Only an OK button: the reminder cannot undo the transport choice, which is already
            // applied when it shows.
            AlertDialog.Builder(context)
                .setMessage(AppConfigInfo.selectEconomyOceanRemindMessage)
                .setPositiveButton(R.string.common_str_ok, null)
                .show()
        }
    }
}
