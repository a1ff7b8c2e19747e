/*
 * Shows one won auction shipment order. The listing item is read once from a JSON string cached in
 * CacheData, parsed, and passed to the view model's init. The view model's LiveData streams then
 * drive the screen through observers. A successful ship-order state fills every section through
 * setViews and addCases. The declare link and the directly-pack button call back into the view
 * model, and the results come back through the same observers. In onCreate all observers are
 * attached before init runs, so no state the view model emits is missed.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.databinding.ActivityAuctionDetailOrderBinding
import com.pelredor.tpe.enumeration.PaymentFinal
import com.pelredor.tpe.enumeration.PaymentStatus
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.TransportTrackingNumberOnSellerRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.AuctionDetailOrderViewModel
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * A single screen whose content depends entirely on shipOrderInfoState. Taps on links and buttons
 * never change the views directly; they go through the view model.
 */
class AuctionDetailOrderActivity : BaseBidingActivity() {
    private lateinit var binding: ActivityAuctionDetailOrderBinding

    /**
     * Obtained through Koin's viewModel delegate, so the same instance outlives a configuration
     * change. onCreate relies on this when it reuses the view model's item instead of parsing the
     * cache again.
     */
    private val auctionDetailOrderViewModel: AuctionDetailOrderViewModel by viewModel()
    /**
     * Reassigned on every showDeclareDialog call. The cancel icon dismisses whichever dialog was
     * built last.
     */
    private lateinit var declareDialog: AlertDialog

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * One listener is shared by the tracking-title text and the directly-pack button, and the view
     * is picked by identity. Both branches read the first ship-order entry from the current state
     * rather than a captured copy. If no state or entry exists yet, they only log.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.textViewTransportTrackingOnSellerByTitleValue -> {
                val product = auctionDetailOrderViewModel.shipOrderInfoState.value?.entityShipOrderInfo?.listItems?.firstOrNull()
                if (product != null) {
                    try {
                        val url = product.transport.url
                        // Any failure in parsing the URL or starting a viewer, such as no app able
                        // to open it, is caught and logged. The screen stays open.
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(i)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                } else {
                    Timber.w("product is null.")
                }
            }
            binding.buttonDirectlyPack -> {
                val product = auctionDetailOrderViewModel.shipOrderInfoState.value?.entityShipOrderInfo?.listItems?.firstOrNull()
                if (product != null) {
                    // The dialog's wording depends on the entry's current isDirectlyPack flag.
                    showDirectlyPackDialog(product.isDirectlyPack)
                } else {
                    Timber.w("product is null.")
                }
            }
        }
    }

    private val onItemListenerByTransportTrackingNumberOnSellerRecyclerViewAdapter = object : TransportTrackingNumberOnSellerRecyclerViewAdapter.OnItemListener {
        // A copy tap on a tracking number is only logged here.
        override fun onItemClickByCopy(position: Int, trackingNumber: String) {
            Timber.d("position: $position, trackingNumber: $trackingNumber")
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        // Drives the full-screen loading overlay, not the swipe-refresh spinner.
        binding.viewLoading.root.isVisible = it
    }

    private val failedMessageObserver = Observer<String?> {
        // A null message falls back to the generic system error text.
        Snackbar.make(binding.viewRoot, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val shipOrderInfoStateObserver = Observer<AuctionDetailOrderViewModel.ShipOrderInfoState> {
        if (it.isSuccess) {
            binding.viewError.root.isVisible = false

            // A success state is assumed to carry a non-null entityShipOrderInfo; the !! throws
            // otherwise. The item comes from the view model so that a recreated activity shows the
            // same listing.
            setViews(it.entityShipOrderInfo!!, auctionDetailOrderViewModel.item)
        } else {
            val failedMessage = it.failedMessage

            binding.viewError.root.isVisible = true

            binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)

            // The retry listener is set again on every failure, replacing the previous one.
            binding.viewError.btnDoRetry.setOnClickListener {
                auctionDetailOrderViewModel.retry()
            }
        }
    }

    private val entityDescriptionObserver = Observer<EntityDescription> {
        // Each new description value opens a fresh declare dialog.
        showDeclareDialog(it)
    }

    private val failedMessageOfDescriptionObserver = Observer<String?> {
        // Same behaviour as failedMessageObserver, applied to failures of the description request.
        Snackbar.make(binding.viewRoot, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuctionDetailOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // An empty title keeps the toolbar free of the activity label.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
        }

        try {
            // Recreation is assumed only when a saved state exists and the cache is empty. If a
            // saved state exists but a new item has been cached, that item is parsed and shown.
            val isRecreated = savedInstanceState != null && CacheData.extraByItemOfMyAuctionDetail.isEmpty()
            // An empty or malformed string makes JSONObject throw. Control then jumps to the
            // catch, so no refresh handler or observers are set up and init is not called.
            val item = if (isRecreated) auctionDetailOrderViewModel.item else EntityMyAuctionDetail.ListItem(JSONObject(CacheData.extraByItemOfMyAuctionDetail))
            Timber.d("item: $item")
            // Clearing the cached string right after parsing means a second onCreate, such as
            // after recreation, finds it empty and reuses the item held by the view model
            // instead of re-showing a stale item.
            CacheData.extraByItemOfMyAuctionDetail = ""

            binding.swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The spinner is hidden at once; progress for the retried request shows
                    // through the isLoading overlay instead.
                    isRefreshing = false
                    auctionDetailOrderViewModel.retry()
                }
            }

            auctionDetailOrderViewModel.apply {
                isLoading.observe(this@AuctionDetailOrderActivity, isLoadingObserver)
                failedMessage.observe(this@AuctionDetailOrderActivity, failedMessageObserver)
                shipOrderInfoState.observe(this@AuctionDetailOrderActivity, shipOrderInfoStateObserver)
                entityDescription.observe(this@AuctionDetailOrderActivity, entityDescriptionObserver)
                failedMessageOfDescription.observe(this@AuctionDetailOrderActivity, failedMessageOfDescriptionObserver)

                // On recreation the view model already holds its data. The observers above receive
                // the current values, so init is skipped.
                if (!isRecreated) {
                    init(item)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the item detail screen reports the screen again.
        analyticsRepository.setScreen(ScreenPage.AUCTION_DETAIL_ORDER, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves exactly like the back key.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Always fills the product header from the listing item. The item's won time is cut at its
     * first space, so "A B" shows "A", and a value with no space shows whole. If the ship-order
     * list is empty it returns right after the header, so totals, service cases and the declare
     * link are left unset. The method may run many times, once per successful state.
     */
    fun setViews(entityShipOrderInfo: EntityShipOrderInfo, item: EntityMyAuctionDetail.ListItem) {
        binding.scrollView.isVisible = true

        // ────────────────────────────────────────────────────────────────────────
        // Product

        binding.viewItemBidedCreateShiporder.apply {
            // cover image
            sdvImage.setImageFromUri(item.imageUrl)

            // This field lies outside the product block but is set here from the listing's packing
            // id.
            binding.tvShipOrderNum.text = getString(R.string.value_order_id).format(item.aucshiporder_packingid)

            // platform
            tvAucorderPlatform.platformTag(PlatformType.getPlatformType(item.aucorder_platform_id))

            // title
            tvAucorderTitle.text = item.aucorder_title

            // item end date
            tvItemEndTime.text = getString(R.string.value_ship_order_won_date).format(item.aucorder_wontimeLocal.split(" ")[0])

            // click
            rlContainer.setOnClickListener {
                // Opens the item detail screen for this listing's item and platform ids. The three
                // false flags are passed along unchanged.
                startActivity(Intent(this@AuctionDetailOrderActivity, ActivityShopItemDetail::class.java).apply {
                    putExtra("EXTRA_ITEM_ID", item.aucorder_itemid)
                    putExtra("EXTRA_PLATFORM_ID", item.aucorder_platform_id)
                    putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                    putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                    putExtra("EXTRA_IS_FORM_RELATED", false)
                })
            }
        }

        // Logged as an exception so the empty list shows up in error logs, while the header filled
        // above stays on screen.
        if (entityShipOrderInfo.listItems.isEmpty()) {
            Timber.e(Exception("items is empty."))
            return
        }

        // Only the first ship-order entry is displayed; any further entries are ignored.
        entityShipOrderInfo.listItems.firstOrNull()?.also { itemShipOrder ->
            binding.viewItemBidedCreateShiporder.apply {
                textViewAucorderId.text = getString(R.string.aucorder_id).format(item.aucorder_itemid)

                // The maximum bid uses the currency and locale of the listing item, while
                // tvWonPrice below formats the same won price with the ship-order entry's locale.
                textViewAucorderMaxBid.text = getString(R.string.common_two_value).format(item.aucorder_currency, itemShipOrder.aucshiporder_wonprice.numberFormat(item.currencyType?.locale))

                textViewCurrentPriceLocal.text = getString(R.string.common_about_ntd_format_02).format(item.wonpriceLocal.numberFormat())
            }

            binding.tvWonPrice.text = itemShipOrder.aucshiporder_wonprice.numberFormat(itemShipOrder.currencyType?.locale)

            binding.tvWonQuantity.text = itemShipOrder.aucorder_quantity

            binding.tvExchangeRate.text = itemShipOrder.aucshiporder_exchangerate

            // Exactly one of the two delivery displays is shown. When updating is disabled, the
            // button's listener is also cleared, so a hidden button cannot trigger the dialog.
            if (entityShipOrderInfo.enableUpdateDirectlyPack) {
                binding.viewDirectlyPack.isVisible = true
                binding.buttonDirectlyPack.setOnClickListener(onClickListener)

                if (itemShipOrder.isDirectlyPack) {
                    // The local shipping text is put into the format string before HTML parsing,
                    // so any markup inside it is rendered as well.
                    binding.textViewDirectlyPack.text = HtmlCompat.fromHtml(getString(R.string.ship_order_directly_pack).format(itemShipOrder.aucshiporder_shiptolocaltext), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_cancel_directly_pack)
                } else {
                    binding.textViewDirectlyPack.text = itemShipOrder.aucshiporder_shiptolocaltext
                    binding.buttonDirectlyPack.text = getString(R.string.ship_order_apply_directly_pack)
                }

                binding.textViewNormalDeliverMethod.isVisible = false
            } else {
                binding.viewDirectlyPack.isVisible = false
                binding.buttonDirectlyPack.setOnClickListener(null)

                binding.textViewNormalDeliverMethod.text = itemShipOrder.aucshiporder_shiptolocaltext
                binding.textViewNormalDeliverMethod.isVisible = true
            }

            // The boolean pay-delay flag is shown as the localized yes or no string.
            binding.tvDelayPayment.text = if (itemShipOrder.aucshiporder_paydelay) {
                getString(R.string.ok)
            } else {
                getString(R.string.no)
            }

            // transportation
            val transportationName = itemShipOrder.transport.name
            // The whole tracking section depends on a carrier name. Inside it, the name becomes a
            // link (blue and clickable) only when a URL exists, and the number list appears only
            // when it has entries. The if expressions' results set each container's visibility.
            binding.viewTransportTrackingOnSeller.isVisible = if (transportationName.isNotEmpty()) {
                binding.textViewTransportTrackingOnSellerByTitleValue.apply {
                    text = transportationName

                    val url = itemShipOrder.transport.url
                    if (url.isNotEmpty()) {
                        setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                        setOnClickListener(onClickListener)
                    } else {
                        setTextColor(ContextCompat.getColor(context, android.R.color.black))
                        setOnClickListener(null)
                    }
                }
                // 物流編號列表
                binding.viewTransportTrackingOnSellerByNumber.isVisible = if (itemShipOrder.transport.numberList.isNotEmpty()) {
                    binding.recyclerViewTransportTrackingOnSellerByNumber.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // A new adapter is created on each call. It gets the number list, the copy
                        // listener, and whether a tracking URL exists.
                        adapter = TransportTrackingNumberOnSellerRecyclerViewAdapter(itemShipOrder.transport.numberList, onItemListenerByTransportTrackingNumberOnSellerRecyclerViewAdapter, itemShipOrder.transport.url.isNotEmpty())
                    }
                    true
                } else {
                    false
                }
                true
            } else {
                false
            }

            // 付款方式
            when (itemShipOrder.paymentStatus) {
                PaymentStatus.VALUE_CARD -> {
                    binding.viewPaymentMethod.isVisible = true
                    binding.textViewPaymentMethod.text = getString(R.string.create_purchasing_agent_order_payment_method_0_title)
                    binding.textViewPaymentMethodDescriptionOnZeroCard.isVisible = false
                }
                PaymentStatus.ZERO_CARD -> {
                    binding.viewPaymentMethod.isVisible = true
                    // The installment count is put into the title as a string.
                    binding.textViewPaymentMethod.text = getString(R.string.create_purchasing_agent_order_payment_method_1_title).format(itemShipOrder.installmentByZeroCard.toString())

                    // The final payment state is checked only for ZERO_CARD orders. Completed
                    // orders show the creation date and count in blue, unpaid ones a review notice
                    // in red, and any other state hides the notice.
                    when (itemShipOrder.paymentFinal) {
                        PaymentFinal.ZERO_CARD -> {
                            binding.textViewPaymentMethodDescriptionOnZeroCard.apply {
                                isVisible = true
                                text = getString(R.string.auction_detail_order_zero_card_transaction_completed).format(itemShipOrder.aucshiporder_createdate, itemShipOrder.installmentByZeroCard.toString())
                                setTextColor(ContextCompat.getColor(this@AuctionDetailOrderActivity, R.color.color_0A7CEB))
                            }
                        }
                        PaymentFinal.UNPAID -> {
                            binding.textViewPaymentMethodDescriptionOnZeroCard.apply {
                                isVisible = true
                                text = getString(R.string.auction_detail_order_zero_card_transaction_review).format(itemShipOrder.installmentByZeroCard.toString())
                                setTextColor(ContextCompat.getColor(this@AuctionDetailOrderActivity, R.color.color_ff0000))
                            }
                        }
                        else -> {
                            binding.textViewPaymentMethodDescriptionOnZeroCard.isVisible = false
                        }
                    }
                }
                PaymentStatus.ZERO_CARD_FAILED -> {
                    binding.viewPaymentMethod.isVisible = true
                    binding.textViewPaymentMethod.text = getString(R.string.create_purchasing_agent_order_payment_method_1_title).format(itemShipOrder.installmentByZeroCard.toString())

                    binding.textViewPaymentMethodDescriptionOnZeroCard.apply {
                        isVisible = true
                        text = getString(R.string.auction_detail_order_zero_card_transaction_failed)
                        setTextColor(ContextCompat.getColor(this@AuctionDetailOrderActivity, R.color.color_ff0000))
                    }
                }
                PaymentStatus.AFTEE -> {
                    binding.viewPaymentMethod.isVisible = true
                    binding.textViewPaymentMethod.text = getString(R.string.create_purchasing_agent_order_payment_method_by_aftee)
                    binding.textViewPaymentMethodDescriptionOnZeroCard.isVisible = false
                }
                else -> {
                    // Any other status hides the payment section and logs the value.
                    Timber.w("Unknown paymentStatus: ${itemShipOrder.paymentStatus}")
                    binding.viewPaymentMethod.isVisible = false
                }
            }


        }

        // The same first-step amount fills both the summary at the top and the section value.
        binding.tvSection1Payment.text = entityShipOrderInfo.step1shouldpay.numberFormat()

        binding.tvSection1PaymentTop.text = entityShipOrderInfo.step1shouldpay.numberFormat()

        // The case header is shown only when service cases exist.
        if (entityShipOrderInfo.mServiceTypeStatusList.isNotEmpty()) {
            binding.llCaseTitleLayout.isVisible = true
        } else {
            binding.llCaseTitleLayout.isVisible = false
        }

        addCases(entityShipOrderInfo)

        // Tapping the declare link requests the description. The result arrives through
        // entityDescriptionObserver, or through failedMessageOfDescriptionObserver on failure.
        binding.tvDeclare.setOnClickListener {
            auctionDetailOrderViewModel.getDescription()
        }
    }

    private fun addCases(entityShipOrderInfo: EntityShipOrderInfo) {
        // Existing rows are removed first, so repeated setViews calls do not stack duplicate
        // cases.
        binding.llCaseContainer.removeAllViews()

        entityShipOrderInfo.mServiceTypeStatusList.forEach {
            (View.inflate(this, R.layout.item_case_info, null)).apply {
                val tvTitle = this.findViewById<TextView>(R.id.tvTitle)
                val tvContent = this.findViewById<TextView>(R.id.tvContent)

                tvTitle.text = it.servicetype_name
                tvContent.text = it.apptext

                binding.llCaseContainer.addView(this)
            }
        }
    }

    private fun showDeclareDialog(entityDescription: EntityDescription) {
        val view = View.inflate(this, R.layout.dialog_declare, null)

        val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.declare)

        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // Newlines are turned into <br> before HTML parsing, because HTML parsing would otherwise
        // collapse them into spaces.
        tvContent.text = HtmlCompat.fromHtml((entityDescription.impontant_content.replace("\n", "<br>")), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Lets the long declaration text scroll inside its TextView.
        tvContent.movementMethod = ScrollingMovementMethod()

        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
        ivCancel.setOnClickListener {
            declareDialog.dismiss()
        }

        val builder = AlertDialog.Builder(this, R.style.FullScreenDialog2)
        builder.setView(view)
        declareDialog = builder.create()
        // The slide animation must be set on the window before show() for it to apply.
        declareDialog.window!!.attributes!!.windowAnimations = R.style.DialogAnimSlideRightToLeft
        declareDialog.show()
    }

    /**
     * Only the message and button labels differ between the two cases. Both confirm buttons make
     * the same argument-free updateIsDirectlyPack call, and the negative buttons only close the
     * dialog.
     */
    private fun showDirectlyPackDialog(isDirectlyPack: Boolean) {
        val builder = AlertDialog.Builder(this)
        if (isDirectlyPack) {
            builder.setMessage(R.string.ship_order_cancel_directly_pack_title)
            builder.setNegativeButton(R.string.common_close, null)
            builder.setPositiveButton(R.string.str_confirm) { dialog, _ ->
                auctionDetailOrderViewModel.updateIsDirectlyPack()
                dialog.dismiss()
            }
        } else {
            builder.setTitle(R.string.ship_order_apply_directly_pack_title)
            builder.setMessage(R.string.ship_order_apply_directly_pack_description)
            builder.setNegativeButton(R.string.cancel, null)
            builder.setPositiveButton(R.string.common_apply) { dialog, _ ->
                auctionDetailOrderViewModel.updateIsDirectlyPack()
                dialog.dismiss()
            }
        }
        builder.show()
    }

}
