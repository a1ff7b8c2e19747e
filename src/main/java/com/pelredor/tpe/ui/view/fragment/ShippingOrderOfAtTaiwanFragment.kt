/*
 * Shows the shipping orders held in Taiwan, with an optional campaign banner, by observing four
 * LiveData streams on a Koin-provided view model. The view model also observes the fragment's own
 * lifecycle. The LiveData observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed. Pull-to-refresh and the error view's retry button both call retry(). Loading, error,
 * list and campaign states each toggle their own included layout. The deliver-notice button stores
 * the current order list in CacheData before starting the next screen.
 */
package com.pelredor.tpe.ui.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentShippingOrderOfAtTaiwanBinding
import com.pelredor.tpe.ui.view.activity.DeliverNoticedStep1OfAtTaiwanActivityStarter
import com.pelredor.tpe.ui.view.activity.DeliverNoticedStep2OfAtTaiwanActivity
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.AtTaiwanRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfAtTaiwanViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingOrderOfAtTaiwanFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener and observer below reads it, so none of them may
     * run before the view has been inflated.
     */
    private lateinit var binding:FragmentShippingOrderOfAtTaiwanBinding
    private val shippingOrderOfAtTaiwanViewModel:ShippingOrderOfAtTaiwanViewModel by viewModel()
    private val analyticsRepository:AnalyticsRepository by inject()

    companion object{
        fun newInstance() = ShippingOrderOfAtTaiwanFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentShippingOrderOfAtTaiwanBinding.inflate(inflater,container,false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.swipeRefreshLayout.let {
            it.setColorSchemeResources(R.color.colorPrimary)
            it.setOnRefreshListener {
                // The refresh spinner is cleared at once; progress is instead shown by the loading
                // view that isLoading drives.
                this.binding.swipeRefreshLayout.isRefreshing = false
                this.shippingOrderOfAtTaiwanViewModel.retry()
            }
        }

        this.binding.buttonDeliverNoticed.setOnClickListener(onClickListener)

        // Registered on the fragment lifecycle, not the view lifecycle, so the view model keeps
        // receiving events while the view is recreated.
        lifecycle.addObserver(shippingOrderOfAtTaiwanViewModel)

        this.shippingOrderOfAtTaiwanViewModel.isLoading.observe(viewLifecycleOwner,isLoadingObserver)
        this.shippingOrderOfAtTaiwanViewModel.failedMessage.observe(viewLifecycleOwner,failedMessageObserver)
        this.shippingOrderOfAtTaiwanViewModel.entityShipOrderList.observe(viewLifecycleOwner,entityShipOrderListObserver)
        this.shippingOrderOfAtTaiwanViewModel.campaignState.observe(viewLifecycleOwner,campaignStateObserver)
    }

    override fun onResume() {
        super.onResume()

        this.analyticsRepository.setScreen(ScreenPage.AT_TAIWAN,this@ShippingOrderOfAtTaiwanFragment::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * One listener serves both the campaign rule view and the deliver-notice button and tells them
     * apart by comparing the clicked view. The rule view only gets this listener once a successful
     * campaign state has arrived.
     */
    private val onClickListener = View.OnClickListener {
        if (it == this.binding.viewCampaign.viewActivityRule) {
            val campaignEntity = this.shippingOrderOfAtTaiwanViewModel.campaignState.value?.campaignEntity
            if (campaignEntity != null) {
                WebActivity.startIntent(it.context,getString(R.string.shipping_order_of_at_taiwan_activity_rule),campaignEntity.url)
            } else {
                Timber.w("campaignEntity is null.")
            }
        } else if (it == this.binding.buttonDeliverNoticed) {
            // Reads the latest list the view model holds, which may be an empty list, since only
            // null is rejected here.
            val entityShipOrderList = this.shippingOrderOfAtTaiwanViewModel.entityShipOrderList.value
            if (entityShipOrderList != null) {
                // The order list is handed to the next screen through CacheData as JSON rather
                // than through intent extras, then started with the at-Taiwan request code.
                CacheData.extraByShipOrderList = entityShipOrderList.jsonString
                DeliverNoticedStep1OfAtTaiwanActivityStarter.startForResult(activity,DeliverNoticedStep2OfAtTaiwanActivity.REQUEST_CODE_AT_TAIWAN)
            } else {
                Timber.w("entityShipOrderList is null.")
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        this.binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * failedMessage is null for an error without a message, so the fallback system error text is
     * used in that case.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        this.binding.viewError.root.visibility = View.VISIBLE
        this.binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
        // The retry listener is set again on every failure. The error view is hidden again only
        // when a non-null order list arrives.
        this.binding.viewError.btnDoRetry.setOnClickListener {
            this.shippingOrderOfAtTaiwanViewModel.retry()
        }
    }

    /**
     * A null list is ignored. The first non-empty list creates the layout manager and adapter;
     * later lists only update that adapter. For example, if an empty list comes first and then
     * three orders, the adapter is created on the second emission.
     */
    private val entityShipOrderListObserver = Observer<EntityShipOrderList?> { entityShipOrderList ->
        entityShipOrderList ?: return@Observer
        this.binding.viewError.root.visibility = View.GONE
        if (entityShipOrderList.listItems.isNotEmpty()) {
            if (this.binding.recyclerView.adapter != null) {
                (this.binding.recyclerView.adapter as AtTaiwanRecyclerViewAdapter).let {
                    it.updateItems(entityShipOrderList.listItems)
                }
            } else {
                this.binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this.binding.recyclerView.adapter = AtTaiwanRecyclerViewAdapter(entityShipOrderList.listItems)
            }
            this.binding.viewNoData.root.visibility = View.GONE
            this.binding.viewDeliverNotice.visibility = View.VISIBLE
        } else {
            // An empty list shows the no-data message and hides the deliver-notice area.
            this.binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_attaiwan)
            this.binding.viewNoData.root.visibility = View.VISIBLE
            this.binding.viewDeliverNotice.visibility = View.GONE
        }
    }

    private val campaignStateObserver = Observer<ShippingOrderOfAtTaiwanViewModel.CampaignState?> { campaignState ->
        campaignState ?: return@Observer
        val viewCampaign = this.binding.viewCampaign
        if (campaignState.isSuccess) {
            // A successful state is taken to carry a campaign entity; the non-null assertion sits
            // outside the try, so a missing entity is not caught.
            val campaignEntity = campaignState.campaignEntity!!

            try {
                // Visibility is set before the colours are parsed, so a parse failure below is
                // what turns a visible banner back off in the catch.
                viewCampaign.root.visibility = if (campaignEntity.isActivity) View.VISIBLE else View.GONE
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which lands in the catch below.
                viewCampaign.cardViewTitle.setCardBackgroundColor(Color.parseColor(campaignEntity.backgroundColor))
                viewCampaign.imageViewTitle.setColorFilter(Color.parseColor(campaignEntity.backgroundColor))

                viewCampaign.textViewTitle.apply {
                    text = campaignEntity.title
                    setTextColor(Color.parseColor(campaignEntity.titleColor))
                }

                viewCampaign.textViewTitleActivityRule.setTextColor(Color.parseColor(campaignEntity.titleColor))
                viewCampaign.viewActivityRule.setOnClickListener(this.onClickListener)
                // The campaign content is rendered as HTML in compact mode, so block elements are
                // separated by single line breaks.
                viewCampaign.textViewContent.text = HtmlCompat.fromHtml(campaignEntity.content,HtmlCompat.FROM_HTML_MODE_COMPACT)
            } catch (e:Exception) {
                // Any failure while filling the banner hides it entirely rather than leaving it
                // partly styled.
                viewCampaign.root.visibility = View.GONE
                Timber.e(e)
            }
        } else {
            // A failed campaign request simply hides the banner; it does not show the error view.
            viewCampaign.root.visibility = View.GONE
        }
    }
}
