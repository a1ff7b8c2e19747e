/*
 * Shows overseas ship orders in the delivered state, using a Koin-supplied ViewModel whose four
 * LiveData streams drive the screen: loading, failure message, item list and result of a receive
 * update. Tapping a row opens the order detail screen. The confirm-received action first asks in a
 * dialog, then calls updateShipOrder, and the outcome comes back through updateShipOrderState as a
 * toast or a failure dialog. The binding is set in onCreateView and must exist before
 * onViewCreated registers the observers, because every observer writes through it. Pull-to-refresh
 * and the error view's retry button both call retry on the ViewModel.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentShippingOrderOfOverSeaDeliveredBinding
import com.pelredor.tpe.ui.view.activity.ActivityOrderDetailStarter
import com.pelredor.tpe.ui.view.adapter.OverSeaDeliveredRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfOverSeaDeliveredViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingOrderOfOverSeaDeliveredFragment : Fragment() {

    companion object {
        fun newInstance() = ShippingOrderOfOverSeaDeliveredFragment()
    }

    // ViewBinding
    private lateinit var binding: FragmentShippingOrderOfOverSeaDeliveredBinding

    // ViewModel
    private val shippingOrderOfOverSeaDeliveredViewModel by viewModel<ShippingOrderOfOverSeaDeliveredViewModel>()

    // Analytics Repository
    private val analyticsRepository: AnalyticsRepository by inject()

    // Listener for RecyclerViewAdapter
    private val onItemListener = object : OverSeaDeliveredRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, item: EntityShipOrderList.ListItem) {
            Timber.d("position: $position, aucshiporder_oocid: ${item.aucshiporder_oocid}")
            // Passes the fixed value 2 and an empty last argument together with the row's id,
            // packing id, charge, transport and memo fields. The OVERSEA_DELIVERED detail type is
            // also passed.
            ActivityOrderDetailStarter.start(
                context,
                2,
                item.aucshiporder_oocid,
                item.aucshiporder_packingid,
                item.aucshiporder_enhancecharge,
                item.aucshiporder_receivertransportoversea,
                item.aucshiporder_mmsmemo,
                PackageDetailRecyclerViewAdapter.PackageDetailType.OVERSEA_DELIVERED,
                ""
            )
        }

        override fun onItemConfirmReceived(position: Int, item: EntityShipOrderList.ListItem) {
            Timber.d("position: $position, aucshiporder_oocid: ${item.aucshiporder_oocid}")
            // Nothing is sent to the ViewModel here; the update happens only if the user accepts
            // the dialog.
            showConfirmReceivedDialog(item.aucshiporder_oocid)
        }
    }

    // LiveData Observer
    private val isLoadingObserver = Observer<Boolean> { isShow ->
        binding.viewLoading.root.isVisible = isShow
    }

    /**
     * A null message falls back to the generic system error text. The retry listener is set again
     * on each emission. The error view stays visible until the next item list hides it.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.isVisible = true
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                shippingOrderOfOverSeaDeliveredViewModel.retry()
            }
        }
    }

    /**
     * Hiding the error view first means a successful reload after retry clears an earlier failure.
     */
    private val shipOrderItemsObserver = Observer<List<EntityShipOrderList.ListItem>> { items ->
        binding.viewError.root.isVisible = false
        // Create the adapter on first data, otherwise update the existing one
        if (items.isNotEmpty()) {
            when {
                // The adapter is null only on the first non-empty list. The items are copied into
                // a new ArrayList, so the adapter does not keep the LiveData's own list instance.
                // Later lists take the else branch and go through updateItems on the same adapter.
                binding.recyclerView.adapter == null -> {
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    binding.recyclerView.adapter =
                        OverSeaDeliveredRecyclerViewAdapter(
                            ArrayList<EntityShipOrderList.ListItem>().apply { addAll(items) },
                            onItemListener
                        )
                }
                else -> {
                    (binding.recyclerView.adapter as OverSeaDeliveredRecyclerViewAdapter)
                        .updateItems(items)
                }
            }
            // Reached only for a non-empty list, so the no-data view never covers rows that exist.
            binding.viewNoData.root.isVisible = false
        } else {
            // An empty list leaves any existing adapter untouched and only shows the no-data view
            // over it.
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_delivered)
            binding.viewNoData.root.isVisible = true
        }
    }

    /**
     * Runs only while the fragment has a context. Success shows a toast. A failure with a message
     * shows a dialog with that message, and a failure without one shows the generic error toast.
     */
    private val updateShipOrderStateObserver = Observer<ShippingOrderOfOverSeaDeliveredViewModel.UpdateShipOrderState> {
        context?.also { context ->
            if (it.isSuccess) {
                Toast.makeText(context, getString(R.string.received_successful), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Show fail dialog
                val failedMessage = it.failedMessage
                if (failedMessage != null) {
                    showReceiveFailDialog(failedMessage)
                } else {
                    Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentShippingOrderOfOverSeaDeliveredBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is stopped at once, so the ViewModel's isLoading overlay is
                // the only progress indicator during the refresh.
                isRefreshing = false
                // Sync an items from server
                shippingOrderOfOverSeaDeliveredViewModel.retry()
            }
        }

        // Setup ViewModel with Fragment's Lifecycle
        lifecycle.addObserver(shippingOrderOfOverSeaDeliveredViewModel)

        // Observe LiveData
        shippingOrderOfOverSeaDeliveredViewModel.isLoading
            .observe(viewLifecycleOwner, isLoadingObserver)
        // With viewLifecycleOwner, each observer is removed when the view is destroyed and
        // registered again in the next onViewCreated, so no callback touches a binding from an old
        // view.
        shippingOrderOfOverSeaDeliveredViewModel.failedMessage
            .observe(viewLifecycleOwner, failedMessageObserver)
        shippingOrderOfOverSeaDeliveredViewModel.shipOrderItems
            .observe(viewLifecycleOwner, shipOrderItemsObserver)
        shippingOrderOfOverSeaDeliveredViewModel.updateShipOrderState
            .observe(viewLifecycleOwner, updateShipOrderStateObserver)
    }

    /**
     * Runs on every resume, so coming back to this screen logs the screen view again.
     */
    override fun onResume() {
        super.onResume()
        // Log Analytics
        analyticsRepository.setScreen(
            ScreenPage.SHIPPING_ORDER_OF_OVER_SEA_DELIVERED, this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The oocid is captured by the positive-button lambda. The negative button has an empty
     * handler, and the dialog closes on either button.
     */
    private fun showConfirmReceivedDialog(oocid: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_received_btn)
            .setMessage(R.string.confirm_received_msg)
            .setPositiveButton(R.string.confirm_received_btn){ p0, p1 ->
                // Update ship order
                shippingOrderOfOverSeaDeliveredViewModel.updateShipOrder(oocid)
            }
            .setNegativeButton(R.string.cancel) { p0, p1 -> }
            .show()
    }

    /**
     * Shows the failure message from updateShipOrderState. The only button just dismisses the
     * dialog and does not retry.
     */
    private fun showReceiveFailDialog(errorMessage: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.received_fail))
        builder.setMessage(errorMessage)
        builder.setPositiveButton(R.string.str_confirm) { p0, p1 ->
            p0.dismiss()
        }
        builder.show()
    }
}
