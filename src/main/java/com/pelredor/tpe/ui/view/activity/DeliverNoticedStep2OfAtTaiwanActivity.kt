/*
 * Lets the user pick a transport way and type a memo for the selected packings, then sends a ship
 * notice and returns the outcome to the calling screen. onCreate links the view model's LiveData
 * streams to observers. Packing data builds one card per packing in setViews, and the transfer way
 * state fills a flexbox list in setTransferWay. Choosing an adapter item sets mSelectedTransport,
 * and checkInformShipData enables the confirm button only while that id is non-empty. A successful
 * inform state puts the ship code type and ship number in the result intent with RESULT_OK and
 * finishes; the campaign states show or hide two banners.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.MakeActivityStarter
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.NoticePackingData
import com.pelredor.tpe.data.source.remote.entity.ShipTransferWayEntity
import com.pelredor.tpe.databinding.ActivityDeliverNoticedStep2OfAtTaiwanBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.ui.view.adapter.ShipTransportWayRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedStep2OfAtTaiwanViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * RequestCode:[REQUEST_CODE_AT_TAIWAN]
 *
 * ResultCode:[android.app.Activity.RESULT_OK]
 *
 * Return:
 *   [EXTRA_SHIP_CODE_TYPE], ShipCodeType
 *   [EXTRA_SHIP_NUMBER], shipNumber
 */
@MakeActivityStarter(includeStartForResult = true)
class DeliverNoticedStep2OfAtTaiwanActivity : BaseActivity() {

    companion object {
        /**
         * Callers start this screen for a result with this request code; the two extras are the
         * keys read back from the returned intent.
         */
        const val REQUEST_CODE_AT_TAIWAN = 4000
        const val EXTRA_SHIP_CODE_TYPE = "EXTRA_SHIP_CODE_TYPE"
        const val EXTRA_SHIP_NUMBER = "EXTRA_SHIP_NUMBER"
    }

    private val deliverNoticedStep2OfAtTaiwanViewModel: DeliverNoticedStep2OfAtTaiwanViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Id of the chosen transport way; empty means nothing is chosen. It is set by preselection in
     * setTransferWay and by adapter taps, sent to informShip, and mapped to a ShipCodeType on
     * success.
     */
    private var mSelectedTransport: String = ""
    /**
     * Packing ids in first-seen order with no duplicates. The list is a field, so ids from earlier
     * setViews calls stay in it.
     */
    private var packingIds: ArrayList<String> = ArrayList()

    private lateinit var binding: ActivityDeliverNoticedStep2OfAtTaiwanBinding

    /**
     * A single listener serves the campaign rule view, the three delivery description texts and
     * the confirm button. It picks the branch by comparing the clicked view with each binding
     * view.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.viewCampaign.viewActivityRule) {
            // The rule page opens only if the latest campaign state holds an entity; otherwise a
            // warning is logged and nothing opens.
            val campaignEntity = deliverNoticedStep2OfAtTaiwanViewModel.campaignState.value?.campaignEntity
            if (campaignEntity != null) {
                WebActivity.startIntent(it.context, getString(R.string.shipping_order_of_at_taiwan_activity_rule), campaignEntity.url)
            } else {
                Timber.w("campaignEntity is null.")
            }
        } else if (it == binding.textViewHomeDeliveryDescription) {
            WebActivity.startIntent(this, getString(R.string.home_delivery_description), "   https://shop.example/zh-tw/help/expense?gID=41")
        } else if (it == binding.textViewSelfTakeDepiction) {
            WebActivity.startIntent(this, getString(R.string.selftake_tips), "https://shop.example/zh-tw/help/serviceprocess?gID=38")
        } else if (it == binding.textViewSuperStorePickupDepiction) {
            WebActivity.startIntent(this, getString(R.string.super_store_pickup_title), "https://shop.example/zh-tw/help/expense?gID=66")
        } else if (it == binding.buttonConfirmInform) {
            // The confirm button is enabled only when mSelectedTransport is non-empty, so a click
            // here sends a chosen transport id together with the memo as typed.
            val memo = binding.etDeliverMemo.text.toString()
            deliverNoticedStep2OfAtTaiwanViewModel.informShip(mSelectedTransport, memo)
        }
    }

    private val onItemSelectedListener = object : ShipTransportWayRecyclerViewAdapter.OnItemSelectedListener {
        // The way's info is rendered as HTML when present. Empty info hides the view, so text from
        // an earlier selection does not stay on screen.
        override fun onItemSelected(position: Int, shipTransferWay: ShipTransferWayEntity.ShipTransferWay) {
            Timber.d("position: $position, shipTransferWay: $shipTransferWay")
            val description = shipTransferWay.info
            if (description.isNotEmpty()) {
                binding.textViewSelectedTransportWayDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.textViewSelectedTransportWayDescription.visibility = View.VISIBLE
            } else {
                binding.textViewSelectedTransportWayDescription.visibility = View.GONE
            }
            // Storing the id and then re-checking enables the confirm button as soon as any way is
            // picked.
            mSelectedTransport = shipTransferWay.id
            checkInformShipData()
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val noticePackingDataObserver = Observer<NoticePackingData> {
        setViews(it)
    }

    private val campaignStateObserver = Observer<DeliverNoticedStep2OfAtTaiwanViewModel.CampaignState> {
        binding.viewCampaign.let { view ->
            if (it.isSuccess) {
                // campaignEntity is asserted non-null whenever isSuccess is true. Color.parseColor
                // throws IllegalArgumentException on a malformed color string, and the catch then
                // hides the whole banner instead of leaving it partly styled.
                with(it.campaignEntity!!) {
                    try {
                        // Even on success, the banner is visible only when the entity's isActivity
                        // flag is set.
                        view.root.visibility = if (isActivity) View.VISIBLE else View.GONE
                        view.cardViewTitle.setCardBackgroundColor(Color.parseColor(backgroundColor))
                        view.imageViewTitle.setColorFilter(Color.parseColor(backgroundColor))
                        view.textViewTitle.text = title
                        view.textViewTitle.setTextColor(Color.parseColor(titleColor))
                        view.textViewTitleActivityRule.setTextColor(Color.parseColor(titleColor))
                        view.viewActivityRule.setOnClickListener(onClickListener)
                        view.textViewContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    } catch (e: Exception) {
                        view.root.visibility = View.GONE
                        Timber.e(e)
                    }
                }
            } else {
                view.root.visibility = View.GONE
            }
        }
    }

    private val conformCampaignStateObserver = Observer<DeliverNoticedStep2OfAtTaiwanViewModel.ConformCampaignState> {
        // The banner is hidden first, so it stays hidden unless the state succeeded and the entity
        // is enabled.
        binding.viewCampaignByFreeDomesticShippingContent.visibility = View.GONE
        if (it.isSuccess) {
            it.conformCampaignEntity!!.let { conformCampaignEntity ->
                if (conformCampaignEntity.isEnable) {
                    // The banner text comes from a fixed string resource; the entity only decides
                    // whether the banner is shown.
                    binding.viewCampaignByFreeDomesticShipping.textViewContent.text =
                        HtmlCompat.fromHtml(
                            getString(R.string.shipping_order_of_at_taiwan_campaign_by_free_domestic_shipping),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    binding.viewCampaignByFreeDomesticShippingContent.visibility = View.VISIBLE
                }
            }
        }
    }

    private val shipTransferWayStateObserver =
        Observer<DeliverNoticedStep2OfAtTaiwanViewModel.ShipTransferWayState> {
            if (it.isSuccess) {
                // On success the entity is asserted non-null. On failure a toast shows the server
                // message or a generic error, and any list that is already shown stays as it was.
                val shipTransferWayEntity = it.shipTransferWayEntity!!
                setTransferWay(shipTransferWayEntity)
            } else {
                val message = it.failedMessage ?: getString(R.string.common_system_err)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

    private val informShipStateObserver = Observer<DeliverNoticedStep2OfAtTaiwanViewModel.InformShipState> {
        if (it.isSuccess) {
            val informShipEntity = it.informShipEntity!!
            // The ship code type is derived from the current mSelectedTransport, which is the id
            // sent to informShip unless the selection changed while the request was in progress.
            val shipCodeType = ShipCodeType.getShipCodeType(mSelectedTransport)
            val intent = Intent()
            intent.putExtra(EXTRA_SHIP_CODE_TYPE, shipCodeType)
            intent.putExtra(EXTRA_SHIP_NUMBER, informShipEntity.shipNumber)
            setResult(Activity.RESULT_OK, intent)
            Toast.makeText(this, getString(R.string.deliver_successful), Toast.LENGTH_SHORT).show()
            finish()
        } else {
            // A server message goes in a dialog so the user stays on this screen and can retry;
            // with no message, only a generic toast appears.
            it.failedMessage?.let { message ->
                showFailDialog(message)
            } ?: Toast.makeText(this, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before the observers below are registered, because each of them
        // reads binding when LiveData delivers a value.
        binding = ActivityDeliverNoticedStep2OfAtTaiwanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }
        binding.etDeliverMemo.setInputFilter()
        // The view model is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(deliverNoticedStep2OfAtTaiwanViewModel)
        deliverNoticedStep2OfAtTaiwanViewModel.isLoading.observe(this, isLoadingObserver)
        deliverNoticedStep2OfAtTaiwanViewModel.noticePackingData.observe(this, noticePackingDataObserver)
        deliverNoticedStep2OfAtTaiwanViewModel.campaignState.observe(this, campaignStateObserver)
        deliverNoticedStep2OfAtTaiwanViewModel.conformCampaignState.observe(this, conformCampaignStateObserver)
        deliverNoticedStep2OfAtTaiwanViewModel.shipTransferWayState.observe(this, shipTransferWayStateObserver)
        deliverNoticedStep2OfAtTaiwanViewModel.informShipState.observe(this, informShipStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported on every resume, including a return from one of the WebActivity
        // pages.
        analyticsRepository.setScreen(ScreenPage.DELIVER_NOTICED_STEP2_TAIWAN, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like back. No result is set on this path, so the
                // caller receives RESULT_CANCELED.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds one card per packing id and places in each card the rows of the selected items that
     * share that id.
     */
    private fun setViews(noticePackingData: NoticePackingData) {
        val selectedPackingItems = noticePackingData.selectedPackingItems
        selectedPackingItems.forEach { item ->
            if (!packingIds.contains(item.aucshiporder_packingid)) {
                packingIds.add(item.aucshiporder_packingid)
            }
        }

        // Example: items A(p1), B(p2), C(p1) give packingIds [p1, p2]. Card p1 holds rows A and C
        // with an item count of 2, and card p2 holds row B with a count of 1.
        packingIds.forEach { packingId ->
            val packingView = View.inflate(this, R.layout.item_deliver_noticed_japan_v2, null)
            val content = packingView.findViewById<LinearLayout>(R.id.viewItemContent)
            // weight is overwritten by each matching item, so the card shows the weight of the
            // last matching item. packageAndItem counts the rows added to the card.
            var weight = 0.0
            var packageAndItem = 0
            selectedPackingItems.forEach { item ->
                if (item.aucshiporder_packingid == packingId) {
                    val itemView = View.inflate(packingView.context, R.layout.item_package_v2, null)
                    itemView.findViewById<SimpleDraweeView>(R.id.simpleDraweeView).setImageFromUri(item.image1)
                    itemView.findViewById<TextView>(R.id.textViewPlatform).platformTag(PlatformType.getPlatformType(item.aucshiporder_platform_id))
                    val shipmentFromSecondPaymentType = item.shipmentFromSecondPaymentType
                    itemView.findViewById<TextView>(R.id.textViewShipStatus).apply {
                        // The status text is set only when the second payment type is non-null;
                        // otherwise the layout's own text stays.
                        if (shipmentFromSecondPaymentType != null) {
                            text = getString(shipmentFromSecondPaymentType.textResource)
                        }
                    }
                    itemView.findViewById<TextView>(R.id.textViewItemTitle).text = item.aucorder_title
                    // The won price is formatted with the item's currency locale when currencyType
                    // is non-null; the local price line uses numberFormat with no locale argument.
                    itemView.findViewById<TextView>(R.id.textViewAucshiporderWonprice).text =
                        String.format(
                            getString(R.string.common_two_value), item.currency,
                            item.aucshiporder_wonprice.numberFormat(item.currencyType?.locale)
                        )

                    itemView.findViewById<TextView>(R.id.textViewCurrentPriceLocal).text =
                        String.format(
                            getString(R.string.common_about_ntd_format_02),
                            item.aucshiporder_wonpriceLocal.numberFormat()
                        )

                    itemView.findViewById<TextView>(R.id.textViewShipOrderNumber).text =
                        String.format(getString(R.string.value_order_id), item.aucshiporder_packingid)
                    //分類
                    itemView.findViewById<TextView>(R.id.textViewCategory).apply {
                        // An empty category or seller store id hides its row instead of showing a
                        // label with no value.
                        if (item.aucorder_category.isNotEmpty()) {
                            text = String.format(getString(R.string.deliver_noticed_taiwan_on_japan_category), item.aucorder_category)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    itemView.findViewById<TextView>(R.id.textViewSellerStoreId).apply {
                        if (item.aucshiporder_seller_storeid.isNotEmpty()) {
                            text = HtmlCompat.fromHtml(String.format(getString(R.string.deliver_noticed_taiwan_on_japan_seller_store_id), item.aucshiporder_seller_storeid), HtmlCompat.FROM_HTML_MODE_LEGACY)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    if (itemView.parent != null) {
                        val parentView = itemView.parent as ViewGroup
                        parentView.removeView(itemView)
                    }
                    content.addView(itemView)
                    packageAndItem++
                    weight = item.aucshiporder_weight.toDouble()
                }
            }
            packingView.findViewById<TextView>(R.id.textViewWeight).text =
                String.format(getString(R.string.value_kg), weight.toString())
            packingView.findViewById<TextView>(R.id.textPackageAndItem).text =
                String.format(getString(R.string.value_item2), 1.toString(), packageAndItem.toString())
            binding.viewItemContainer.addView(packingView)
        }

        // Listeners are attached here, so the links and the confirm button respond only after
        // packing data has arrived.
        binding.textViewHomeDeliveryDescription.setOnClickListener(onClickListener)
        binding.textViewSelfTakeDepiction.setOnClickListener(onClickListener)
        binding.textViewSuperStorePickupDepiction.setOnClickListener(onClickListener)

        binding.buttonConfirmInform.setOnClickListener(onClickListener)
        // The tip shows the group size, the number of selected items and the total weight.
        binding.textViewDeliverNoticedTip.text = String.format(
            getString(R.string.deliver_noticed_tip),
            noticePackingData.groupSize,
            noticePackingData.selectedPackingItems.size.toString(),
            noticePackingData.totalWeight
        )
    }

    /**
     * The selection is first cleared, then preset from the entity, so a new transfer way state
     * replaces any earlier pick.
     */
    private fun setTransferWay(shipTransferWayEntity: ShipTransferWayEntity) {
        binding.textViewTransportWayDescription.visibility = View.GONE
        val shippingInfo = shipTransferWayEntity.getShippingInfo()
        if (shippingInfo.isNotEmpty()) {
            binding.textViewTransportWayDescription.text = HtmlCompat.fromHtml(
                shippingInfo,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.textViewTransportWayDescription.visibility = View.VISIBLE
        }
        mSelectedTransport = ""
        // The list needs the packing data's total weight, so it is built only if noticePackingData
        // already holds a value when this state arrives.
        val noticePackingData = deliverNoticedStep2OfAtTaiwanViewModel.noticePackingData.value
        if (noticePackingData != null) {
            val totalWeight = noticePackingData.totalWeight
            // The first way flagged isSelected becomes the preselection; for example, [a(false),
            // b(true), c(true)] preselects b. If none is flagged, the id stays empty.
            val selectedShipTransferWay = shipTransferWayEntity.getShipTransferWayList().firstOrNull { it.isSelected }
            if (selectedShipTransferWay != null) {
                mSelectedTransport = selectedShipTransferWay.id
            }
            checkInformShipData()
            val manager = FlexboxLayoutManager(this).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
            binding.recyclerView.apply {
                this.layoutManager = manager
                // Each successful state installs a new layout manager and adapter, and the adapter
                // receives the total weight as a float.
                adapter = ShipTransportWayRecyclerViewAdapter(shipTransferWayEntity, totalWeight.toFloat(), onItemSelectedListener)
            }
        } else {
            // Without packing data the transport list is not built and the button is not
            // re-checked.
            Timber.w("noticePackingData is null.")
        }
    }

    private fun showFailDialog(errorMessage: String) {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.deliver_fail))
        dialog.setMessage(errorMessage)
        // The button only closes the dialog; the activity stays open so the user can try again.
        dialog.setPositiveButton(R.string.str_confirm) { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog.show()
    }

    private fun checkInformShipData() {
        // This is the only place that enables the confirm button, and it is called after
        // preselection and after every adapter selection.
        binding.buttonConfirmInform.isEnabled = mSelectedTransport.isNotEmpty()
    }
}
