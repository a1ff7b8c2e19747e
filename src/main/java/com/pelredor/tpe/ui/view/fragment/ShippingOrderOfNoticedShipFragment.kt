/*
 * Shows a refreshable list of noticed-ship shipping orders that is fed entirely by
 * ShippingOrderOfNoticedShipViewModel. Once the view exists, the fragment registers the view model
 * on its lifecycle and observes three LiveData streams from it: loading state, failure message and
 * order items. Each stream toggles one of the loading, error and no-data overlays or fills the
 * RecyclerView. Both swipe-to-refresh and the error view's retry button call retry() on the view
 * model, and tapping a row opens the order detail screen.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentShippingOrderOfNoticedShipBinding
import com.pelredor.tpe.ui.view.activity.ActivityOrderDetailStarter
import com.pelredor.tpe.ui.view.adapter.NoticedShipRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfNoticedShipViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingOrderOfNoticedShipFragment : Fragment() {

    companion object {
        fun newInstance(): ShippingOrderOfNoticedShipFragment {
            return ShippingOrderOfNoticedShipFragment()
        }
    }

    /**
     * Supplied by Koin's viewModel delegate.
     */
    private val shippingOrderOfNoticedShipViewModel: ShippingOrderOfNoticedShipViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: FragmentShippingOrderOfNoticedShipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShippingOrderOfNoticedShipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The swipe spinner is cleared at once, so progress during a retry is shown only by the
        // loading overlay driven by isLoading.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            shippingOrderOfNoticedShipViewModel.retry()
        }

        // Registers the view model on the fragment's own lifecycle, not the view's, so it can
        // react to lifecycle events.
        lifecycle.addObserver(shippingOrderOfNoticedShipViewModel)
        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed and
        // never touch a stale binding.
        shippingOrderOfNoticedShipViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        shippingOrderOfNoticedShipViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        shippingOrderOfNoticedShipViewModel.shipOrderItems.observe(viewLifecycleOwner, shipOrderItemsObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so returning to this fragment logs it again.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_ORDER_OF_NOTICED_SHIP, this::class.java.simpleName)
    }

    private val onItemListener = object : NoticedShipRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, shipOrderItem: EntityShipOrderList.ListItem) {
            Timber.d("position: $position, aucshiporder_id: ${shipOrderItem.aucshiporder_id}")
            // Opens the order detail screen for the tapped row, passing its fields in the order
            // the starter expects.
            ActivityOrderDetailStarter.start(context, 1, shipOrderItem.aucshiporder_oocid, "", shipOrderItem.aucshiporder_enhancecharge, shipOrderItem.aucshiporder_receivertransportoversea, shipOrderItem.aucshiporder_mmsmemo, PackageDetailRecyclerViewAdapter.PackageDetailType.NON, shipOrderItem.shiptolocal_confirm)
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error string.
        binding.viewError.tvErrorMsg.text = message ?: getString(R.string.common_system_err)
        // The listener is reset on every failure, and each tap asks the view model to load again.
        binding.viewError.btnDoRetry.setOnClickListener { shippingOrderOfNoticedShipViewModel.retry() }
    }

    private val shipOrderItemsObserver = Observer<List<EntityShipOrderList.ListItem>> { items ->
        binding.viewError.root.visibility = View.GONE
        if (items.isNotEmpty()) {
            // Only this observer sets the adapter, so the cast holds. Later lists go to
            // updateItems instead of rebuilding the adapter.
            if (binding.recyclerView.adapter != null) {
                val adapter = binding.recyclerView.adapter as NoticedShipRecyclerViewAdapter
                adapter.updateItems(items)
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The first non-empty list is copied into a new ArrayList, so the adapter does not
                // hold the LiveData's own list.
                binding.recyclerView.adapter = NoticedShipRecyclerViewAdapter(ArrayList<EntityShipOrderList.ListItem>().also {
                    it.addAll(items)
                }, onItemListener)
            }
            binding.viewNoData.root.visibility = View.GONE
        } else {
            // An empty list shows the no-data view but does not clear rows already held by the
            // adapter.
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_notice_deliver)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
