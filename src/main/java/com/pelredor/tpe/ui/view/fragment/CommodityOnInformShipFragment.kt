/*
 * Shows one shipping order's items, its total weight and its package and item counts. The order id
 * comes from the arguments and goes to the view model. The view model is then registered as a
 * lifecycle observer of the view, and it publishes loading, failure and order LiveData that the
 * three observers turn into views. Pull to refresh calls retry. The loading observer decides
 * between the refresh spinner and the full loading overlay.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.FragmentCommodityOnInformShipBinding
import com.pelredor.tpe.ui.view.adapter.CommodityOnInformShipRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.CommodityOnInformShipViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "items" tab of an order's detail before it ships: the order's items, total weight and
 * package and item counts. The view model reloads the order on every resume.
 */
class CommodityOnInformShipFragment : Fragment() {

    companion object {
        private const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"

        /**
         * The id goes into the arguments so it survives the system recreating the fragment.
         */
        fun newInstance(aucshiporder_oocid: String): CommodityOnInformShipFragment {
            return CommodityOnInformShipFragment().apply {
                arguments = Bundle().apply { putString(EXTRA_SHIP_ORDER_ID, aucshiporder_oocid) }
            }
        }
    }

    private lateinit var binding: FragmentCommodityOnInformShipBinding
    private val commodityOnInformShipViewModel: CommodityOnInformShipViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * The pull-to-refresh spinner stops with the request; the loading overlay is shown only when
     * the reload was not started by a pull.
     */
    private val isLoadingObserver = Observer<Boolean> {
        // For example, a pull sets isRefreshing to true, so loading true keeps the overlay hidden.
        // When loading turns false, the spinner stops, and because isRefreshing is now false the
        // overlay is hidden as well.
        if (!it) binding.swipeRefreshLayout.isRefreshing = false
        binding.viewLoading.root.visibility = if (it && !binding.swipeRefreshLayout.isRefreshing) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> {
        // A null failure message falls back to the generic system error string.
        Toast.makeText(context, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    private val entityShipOrderObserver = Observer<EntityShipOrder> {
        // Each order delivered builds a new adapter, given this fragment and the order, which
        // replaces the previous one instead of updating it.
        binding.recyclerView.adapter = CommodityOnInformShipRecyclerViewAdapter(this, it)
        // weightTotal is formatted into the kilogram string resource.
        binding.textViewWeight.text = String.format(getString(R.string.value_kg), it.weightTotal)
        // Fills the format with the number of packing ids first, then the number of items.
        binding.textPackageAndItem.text = String.format(getString(R.string.value_item2), it.mPackingIds.size, it.listItems.size)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommodityOnInformShipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No campaign is read for this order, so its banner stays hidden.
        binding.viewCampaignByFreeDomesticShippingContent.visibility = View.GONE
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Fixed size means adapter changes do not resize the list view itself.
            setHasFixedSize(true)
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener { commodityOnInformShipViewModel.retry() }
        }

        // requireArguments throws if the fragment has no arguments, so newInstance is the way to
        // create it. A missing id reaches the view model as an empty string.
        commodityOnInformShipViewModel.init(requireArguments().getString(EXTRA_SHIP_ORDER_ID, ""))
        commodityOnInformShipViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        commodityOnInformShipViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        commodityOnInformShipViewModel.entityShipOrder.observe(viewLifecycleOwner, entityShipOrderObserver)
        // Added after the three observers, so any load the view model starts from its lifecycle
        // callbacks reports to observers that are already attached. It is tied to the view
        // lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(commodityOnInformShipViewModel)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ORDER_DETAIL_OF_COMMODITY_ON_INFORM_SHIP, javaClass.simpleName)
    }
}
