/*
 * Shows the details of one ship order. The order's item arrives as JSON, either from the cache on
 * first launch or from the saved instance state on recreation. It is parsed into an
 * AucShipOrderItem and passed to ShipOrderDetailViewModel.init, and the activity then reacts to
 * the view model's LiveData for loading, errors, ship order info and a description. When ship
 * order info arrives, setViews fills the header from the parsed item and the rest from the info's
 * first listed item, its totals and one inflated row per service case. Swipe-to-refresh and the
 * error retry button both call getShipOrderByAuction, and tapping the declare text requests a
 * description that opens in a full-screen dialog.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.AucShipOrderItem
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.databinding.ActivityAuctionDetailOrderBinding
import com.pelredor.tpe.enumeration.PaymentStatus
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.viewmodel.ShipOrderDetailViewModel
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShipOrderDetailActivity : BaseBidingActivity() {

    /**
     * Koin provides the view model, scoped to this activity, so it outlives configuration changes
     * while the activity is recreated.
     */
    private val shipOrderDetailViewModel by viewModel<ShipOrderDetailViewModel>()
    private lateinit var binding: ActivityAuctionDetailOrderBinding
    /**
     * Assigned only in showDeclareDialog, and a new dialog replaces it on every description
     * emission; the cancel button reads it only after it has been created.
     */
    private lateinit var declareDialog: AlertDialog
    /**
     * Raw JSON of the item, kept so onSaveInstanceState can write it back; it stays empty until
     * onCreate reads a value.
     */
    private var itemJson: String = ""
    private val analyticsRepository: AnalyticsRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuctionDetailOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // The blank title keeps the toolbar from showing the activity label.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }


        // Every setup step sits inside the try, so if parsing fails no observer is registered and
        // init is never called, leaving the layout as inflated with only a log entry.
        try {
            // Saved state is checked first because the cached value is cleared below, so a
            // recreated activity must use the copy it saved itself.
            itemJson = savedInstanceState?.getString("STATE_ITEM_JSON")
                ?: CacheData.extraByAucShipOrderItem
            val item = AucShipOrderItem(JSONObject(itemJson))
            Timber.d("item: $item")
            // The cached JSON is cleared right after parsing, so the item is handed over exactly
            // once; a recreated activity reads it back from the saved instance state instead.
            CacheData.extraByAucShipOrderItem = ""

            binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
            binding.swipeRefreshLayout.setOnRefreshListener {
                // The pull indicator is stopped at once; progress during the reload is shown by
                // the overlay driven by isLoadingObserver.
                binding.swipeRefreshLayout.isRefreshing = false
                shipOrderDetailViewModel.getShipOrderByAuction()
            }

            // Observers use this activity as lifecycle owner, so their callbacks stop once it is
            // destroyed.
            shipOrderDetailViewModel.isLoading.observe(this, isLoadingObserver)
            shipOrderDetailViewModel.failedMessage.observe(this, failedMessageObserver)
            shipOrderDetailViewModel.entityShipOrderInfo.observe(
                this,
                entityShipOrderInfoObserver
            )
            shipOrderDetailViewModel.entityDescription.observe(this, entityDescriptionObserver)
            shipOrderDetailViewModel.failedMessageOfDescription.observe(
                this,
                failedMessageOfDescriptionObserver
            )


            // The view model keeps this item; setViews later reads it back from
            // shipOrderDetailViewModel.item instead of the local variable.
            shipOrderDetailViewModel.init(item)
        } catch (e: Exception) {
            Timber.e(e)
        }


    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back from another screen logs this page again.
        analyticsRepository.setScreen(ScreenPage.SHIP_ORDER_DETAIL, javaClass.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the same JSON that onCreate reads under this key, so a recreated activity
        // re-parses the identical item.
        outState.putString("STATE_ITEM_JSON", itemJson)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // Up behaves like back, returning to whatever screen launched this one.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Only the loading overlay is toggled; content and error views are left as they are.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.viewLoading.root.visibility = View.VISIBLE
        } else {
            binding.viewLoading.root.visibility = View.GONE
        }
    }

    /**
     * A failure hides all content and shows the error view; a null message falls back to the
     * generic system error string.
     */
    private val failedMessageObserver = Observer<String> { msg ->
        binding.scrollView.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = msg ?: getString(R.string.common_system_err)

        // The listener is set again on every failure, and retry reloads through the same view
        // model call as swipe-to-refresh.
        binding.viewError.btnDoRetry.setOnClickListener {
            shipOrderDetailViewModel.getShipOrderByAuction()
        }
    }

    /**
     * Clears any earlier error; setViews makes the scroll view visible again.
     */
    private val entityShipOrderInfoObserver = Observer<EntityShipOrderInfo> {
        binding.viewError.root.visibility = View.GONE
        setViews(it, shipOrderDetailViewModel.item)
    }


    /**
     * Each description emission builds and shows a fresh dialog.
     */
    private val entityDescriptionObserver = Observer<EntityDescription> {
        showDeclareDialog(it)
    }


    /**
     * Description failures only show a snackbar, leaving the order content on screen.
     */
    private val failedMessageOfDescriptionObserver = Observer<String> { msg ->
        Snackbar.make(
            binding.viewRoot,
            msg ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        ).showDefault()
    }

    /**
     * Header fields come from the locally parsed item, while prices, payment, totals and cases
     * come from the fetched ship order info.
     */
    private fun setViews(entityShipOrderInfo: EntityShipOrderInfo, item: AucShipOrderItem) {
        binding.apply {
            scrollView.visibility = View.VISIBLE
            viewItemBidedCreateShiporder.apply {
                sdvImage.setImageFromUri(item.imageUrl)
            }

            tvShipOrderNum.text =
                String.format(
                    getString(R.string.value_order_id),
                    item.aucshiporder_packingid
                )

            viewItemBidedCreateShiporder.tvAucorderPlatform.platformTag(
                PlatformType.getPlatformType(
                    item.aucshiporder_platform_id
                )
            )
            viewItemBidedCreateShiporder.tvAucorderTitle.text =
                item.aucorder_title

            viewItemBidedCreateShiporder.textViewAucorderId.visibility = View.GONE

            // Tapping opens an item detail screen only for platforms in the auction category; an
            // unknown platform id does nothing and other categories only log a warning.
            viewItemBidedCreateShiporder.rlContainer.setOnClickListener {
                PlatformType.getPlatformType(item.aucshiporder_platform_id)?.let { platformType ->
                    when (platformType.platformCategory) {
                        PlatformCategory.AUCTION -> {
                            // sent id and type to next
                            val intent = Intent(this@ShipOrderDetailActivity, ActivityShopItemDetail::class.java)
                            intent.putExtra("EXTRA_ITEM_ID", item.aucorder_itemid)
                            intent.putExtra("EXTRA_PLATFORM_ID", item.aucshiporder_platform_id)
                            intent.putExtra("EXTRA_IS_SHOW_ACTIONS", false)
                            intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                            intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                            startActivity(intent)
                        }

                        else -> {
                            Timber.w("Not define action.")
                        }
                    }
                }
            }


            // With no listed items this returns from apply early, so the header shows but prices,
            // totals, case rows and the declare tap listener are not set.
            if (entityShipOrderInfo.listItems.isEmpty()) {
                return@apply
            }

            // Only the first listed item feeds the price, date, delivery and payment fields.
            entityShipOrderInfo.listItems.firstOrNull()?.let {
                // The won price is formatted with the locale of the item's currency type, which is
                // null when that type is missing, then joined with the currency code through the
                // two-value template.
                viewItemBidedCreateShiporder.textViewAucorderMaxBid.text =
                    String.format(
                        getString(R.string.common_two_value),
                        it.aucshiporder_wonprice.numberFormat(it.currencyType?.locale),
                        it.currency
                    )
                viewItemBidedCreateShiporder.tvItemEndTime.text =
                    String.format(
                        getString(R.string.value_ship_order_won_date),
                        it.aucorder_wontimeLocal.split(" ")[0]
                    )

                tvWonPrice.text =
                    String.format(
                        getString(R.string.common_two_value),
                        it.aucshiporder_wonprice.numberFormat(it.currencyType?.locale),
                        it.currency
                    )
                tvWonQuantity.text = it.aucorder_quantity

                tvExchangeRate.text = it.aucshiporder_exchangerate.formatByPrice()

                textViewNormalDeliverMethod.apply {
                    // The directly-packed layout stays hidden either way; a directly packed item
                    // instead gets the ship-to text wrapped in the HTML template.
                    viewDirectlyPack.visibility = View.GONE
                    text = if (it.isDirectlyPack) {
                        HtmlCompat.fromHtml(
                            String.format(
                                getString(R.string.ship_order_directly_pack),
                                it.aucshiporder_shiptolocaltext
                            ), 0
                        )
                    } else {
                        it.aucshiporder_shiptolocaltext
                    }
                    visibility = View.VISIBLE
                }

                tvDelayPayment.visibility = View.GONE
                tvDelayPayment.text = if (it.aucshiporder_paydelay)
                    getString(R.string.ok)
                else
                    getString(R.string.no)

                // The payment status picks the method label; only ZERO_CARD also shows a colored
                // description with the creation date and installment count, and any unlisted
                // status hides both views.
                when (it.paymentStatus) {
                    PaymentStatus.VALUE_CARD -> {
                        viewPaymentMethod.visibility = View.VISIBLE
                        textViewPaymentMethod.text =
                            getString(R.string.create_purchasing_agent_order_payment_method_0_title)
                        textViewPaymentMethodDescriptionOnZeroCard.visibility = View.GONE
                    }

                    PaymentStatus.ZERO_CARD -> {
                        viewPaymentMethod.visibility = View.VISIBLE
                        textViewPaymentMethod.text = String.format(
                            getString(R.string.create_purchasing_agent_order_payment_method_1_title),
                            it.installmentByZeroCard.toString()
                        )

                        textViewPaymentMethodDescriptionOnZeroCard.apply {
                            visibility = View.VISIBLE
                            text =
                                String.format(
                                    getString(R.string.auction_detail_order_zero_card_transaction_completed),
                                    it.aucshiporder_createdate,
                                    it.installmentByZeroCard.toString()
                                )
                            setTextColor(
                                ContextCompat.getColor(
                                    this@ShipOrderDetailActivity,
                                    R.color.color_0A7CEB
                                )
                            )
                        }
                    }

                    PaymentStatus.AFTEE -> {
                        viewPaymentMethod.visibility = View.VISIBLE
                        textViewPaymentMethod.text =
                            getString(R.string.create_purchasing_agent_order_payment_method_by_aftee)
                        textViewPaymentMethodDescriptionOnZeroCard.visibility = View.GONE
                    }

                    else -> {
                        Timber.w("Not define action. paymentStatus: ${it.paymentStatus}")

                        viewPaymentMethod.visibility = View.GONE
                        textViewPaymentMethodDescriptionOnZeroCard.visibility = View.GONE
                    }
                }


            }

            // One formatted amount feeds both the top summary and the section field, so the two
            // always match.
            val total = entityShipOrderInfo.step1shouldpay.numberFormat()
            tvSection1Payment.text = total
            tvSection1PaymentTop.text = total

            // The case heading appears only when there is at least one service case row to show
            // below it.
            llCaseTitleLayout.visibility =
                if (entityShipOrderInfo.mServiceTypeStatusList.isNotEmpty())
                    View.VISIBLE
                else
                    View.GONE

            addCases(entityShipOrderInfo)

            // The result arrives asynchronously through entityDescriptionObserver, or through
            // failedMessageOfDescriptionObserver on failure.
            tvDeclare.setOnClickListener {
                shipOrderDetailViewModel.getDescription()
            }
        }
    }

    /**
     * Rows from an earlier load are removed first, so each refresh rebuilds the list instead of
     * appending duplicates.
     */
    private fun addCases(entityShipOrderInfo: EntityShipOrderInfo) {
        binding.llCaseContainer.removeAllViews()

        entityShipOrderInfo.mServiceTypeStatusList.forEach {
            val itemView = View.inflate(this, R.layout.item_case_info, null)

            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)

            tvTitle.text = it.servicetype_name
            // App text is parsed as HTML, so markup in it renders as styled text rather than as
            // literal tags.
            tvContent.text = HtmlCompat.fromHtml(it.apptext, 0)

            // Rows without images get no click listener, so their text is not tappable.
            if (it.imgs.isNotEmpty()) {
                // The click parameter is ignored, so the it inside refers to the current service
                // case from forEach, whose images open in the photo viewer.
                tvContent.setOnClickListener { _ ->
                    PhotosActivityStarter.start(
                        this@ShipOrderDetailActivity,
                        it.imgs,
                        ArrayList(),
                        getString(R.string.special_pics)
                    )
                }
            }

            binding.llCaseContainer.addView(itemView)
        }
    }

    private fun showDeclareDialog(entityDescription: EntityDescription) {
        val mView = View.inflate(this, R.layout.dialog_declare, null)
        mView.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.declare)
        mView.findViewById<TextView>(R.id.tvContent).apply {
            // Newlines become br tags before parsing because HTML parsing collapses plain newlines
            // into spaces.
            text = HtmlCompat.fromHtml(entityDescription.impontant_content.replace("\n", "<br>"), 0)
            // The scrolling movement method lets long content scroll inside the text view itself.
            movementMethod = ScrollingMovementMethod()
        }
        // The field is read at tap time, by which point it holds the dialog created just below.
        mView.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            declareDialog.dismiss()
        }

        val alertDialog = AlertDialog.Builder(
            this,
            R.style.FullScreenDialog2
        )
        alertDialog.setView(mView)
        declareDialog = alertDialog.create()
        // The window is only touched after create, and the slide animation is set before show so
        // it applies to the opening transition.
        declareDialog.window!!.attributes.windowAnimations = R.style.DialogAnimSlideRightToLeft
        declareDialog.show()
    }

}
