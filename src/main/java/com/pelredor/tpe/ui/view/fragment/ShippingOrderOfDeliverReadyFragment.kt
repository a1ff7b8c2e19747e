/*
 * Shows the deliver-ready shipping orders from a view model whose three LiveData streams (loading
 * flag, failure message and item list) drive a loading overlay, an error view, a no-data view and
 * a RecyclerView. The view model is registered as an observer of the fragment's lifecycle, and its
 * streams are observed with viewLifecycleOwner, so updates stop when the view is destroyed.
 * Swipe-to-refresh and the error view's retry button both call retry on the view model. Tapping a
 * row opens the order detail screen for that order.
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
import com.pelredor.tpe.databinding.FragmentShippingOrderOfDeliverReadyBinding
import com.pelredor.tpe.ui.view.activity.ActivityOrderDetailStarter
import com.pelredor.tpe.ui.view.adapter.DeliverReadyRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfDeliverReadyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingOrderOfDeliverReadyFragment : Fragment() {
    private lateinit var binding: FragmentShippingOrderOfDeliverReadyBinding
    /**
     * Resolved lazily through Koin and scoped to this fragment, so the same instance serves each
     * view the fragment creates.
     */
    private val shippingOrderOfDeliverReadyViewModel: ShippingOrderOfDeliverReadyViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShippingOrderOfDeliverReadyBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set up swipe to refresh
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is dismissed at once; progress during the reload is shown by
                // the viewLoading overlay, which isLoadingObserver toggles.
                isRefreshing = false
                shippingOrderOfDeliverReadyViewModel.retry()
            }
        }

        // Uses the fragment's lifecycle rather than the view's, so the view model receives the
        // fragment's lifecycle events; adding the same observer again is ignored by the lifecycle
        // registry.
        lifecycle.addObserver(shippingOrderOfDeliverReadyViewModel)
        shippingOrderOfDeliverReadyViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        shippingOrderOfDeliverReadyViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        shippingOrderOfDeliverReadyViewModel.shipOrderItems.observe(viewLifecycleOwner, shipOrderItemsObserver)
    }


    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not only on the first display.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_ORDER_OF_DELIVER_READY, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private val onItemListener = object : DeliverReadyRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, item: EntityShipOrderList.ListItem) {
            Timber.d("position: $position, aucshiporder_oocid: ${item.aucshiporder_oocid}")
            // Forwards the tapped item's order, packing, charge, overseas-transport and memo
            // fields along with the DELIVER_READY detail type.
            ActivityOrderDetailStarter.start(
                this@ShippingOrderOfDeliverReadyFragment.context,
                2,
                item.aucshiporder_oocid,
                item.aucshiporder_packingid,
                item.aucshiporder_enhancecharge,
                item.aucshiporder_receivertransportoversea,
                item.aucshiporder_mmsmemo,
                PackageDetailRecyclerViewAdapter.PackageDetailType.DELIVER_READY,
                ""
            )
        }
    }


    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text. This observer never hides the
     * error view; only shipOrderItemsObserver does.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            // The retry listener is set again on each failure, replacing the previous one.
            btnDoRetry.setOnClickListener {
                shippingOrderOfDeliverReadyViewModel.retry()
            }
        }
    }

    private val shipOrderItemsObserver = Observer<List<EntityShipOrderList.ListItem>> {
        // Any item delivery, including an empty list, clears a previously shown error.
        binding.viewError.root.visibility = View.GONE

        if (it.isNotEmpty()) {
            // The first non-empty list creates the layout manager and adapter; later lists go to
            // updateItems on that same adapter.
            if (binding.recyclerView.adapter != null) {
                val adapter =
                    binding.recyclerView.adapter as DeliverReadyRecyclerViewAdapter
                adapter.updateItems(it)
            } else {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter =
                    DeliverReadyRecyclerViewAdapter(
                        ArrayList<EntityShipOrderList.ListItem>().apply { addAll(it) },
                        onItemListener
                    )
            }

            binding.viewNoData.root.visibility = View.GONE
        } else {
            // For an empty list, an adapter created earlier is left in place and the no-data
            // message is shown.
            binding.viewNoData.apply {
                tvNoDataMsg.text = getString(R.string.no_data_deliver)
                root.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so a new instance needs no Bundle setup.
         */
        fun newInstance() =
            ShippingOrderOfDeliverReadyFragment()
    }

}
