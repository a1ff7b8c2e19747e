/*
 * Shows a list of ship orders waiting for transfer, driven by a Koin view model whose live data
 * feeds the loading, error, list and transfer-result views. Observers are attached in
 * onViewCreated to viewLifecycleOwner, so binding must already be set by onCreateView. Tapping a
 * row stores selected fields in CacheData and opens ShipOrderDetailActivity. The transfer button
 * asks for confirmation, calls setInformTransfer, and the result observer then shows a success
 * dialog or a toast.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.AucShipOrderItem
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList.ListItem
import com.pelredor.tpe.databinding.FragmentShippingOrderOfTransferringBinding
import com.pelredor.tpe.ui.view.activity.ShipOrderDetailActivity
import com.pelredor.tpe.ui.view.adapter.ShippingOrderOfTransferringRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfTransferringViewModel

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ShippingOrderOfTransferringFragment : Fragment() {
    private lateinit var binding: FragmentShippingOrderOfTransferringBinding
    /**
     * Resolved lazily by Koin on first access, and also registered as an observer of this
     * fragment's lifecycle in onViewCreated.
     */
    private val shippingOrderOfTransferringViewModel: ShippingOrderOfTransferringViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Kept as one field so the same listener instance goes to the adapter created on the first
     * non-empty list.
     */
    private val onItemListener: ShippingOrderOfTransferringRecyclerViewAdapter.OnItemListener =
        object : ShippingOrderOfTransferringRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int, shipOrderItem: ListItem) {
                Timber.d("position: $position, aucshiporder_id: ${shipOrderItem.aucshiporder_id}")

                // Only these seven fields are passed on; other fields of the list item are not
                // copied.
                val jsonObject: JSONObject = JSONObject().apply {
                    put("aucshiporder_aucorderid", shipOrderItem.aucshiporder_aucorderid)
                    put("aucorder_itemid", shipOrderItem.aucorder_itemid)
                    put("aucorder_title", shipOrderItem.aucorder_title)
                    put("aucshiporder_platform_id", shipOrderItem.aucshiporder_platform_id)
                    put("aucshiporder_wonprice", shipOrderItem.aucshiporder_wonprice)
                    put("imageUrl", shipOrderItem.image1)
                    put("aucshiporder_packingid", shipOrderItem.aucshiporder_packingid)
                }

                // Written before startActivity because the intent below carries no extras, so the
                // item reaches the detail screen only through this cached string.
                CacheData.extraByAucShipOrderItem = AucShipOrderItem(jsonObject).response.toString()

                val intent = Intent(context, ShipOrderDetailActivity::class.java)
                startActivity(intent)
            }

            override fun onItemClickByTransfer(position: Int, shipOrderItem: ListItem) {
                Timber.d("position: $position, aucshiporder_id: ${shipOrderItem.aucshiporder_id}")

                showConfirmTransferDialog(shipOrderItem)
            }

        }
    /**
     * Any value other than true, including false, hides the loading overlay.
     */
    private val isLoadingObserver: Observer<Boolean> = Observer {it: Boolean ->
        binding.viewLoading.root.visibility = when(it) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
    /**
     * The error panel stays visible until a new item list arrives, since only
     * shipOrderItemsObserver hides it; a null message falls back to common_system_err.
     */
    private val failedMessageObserver: Observer<String> = Observer {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            shippingOrderOfTransferringViewModel.retry()
        }
    }

    /**
     * The first non-empty list creates the layout manager and an adapter over a copy of the items;
     * later lists go to updateItems. For example, a first emission of 3 items builds the adapter,
     * and a next emission of 5 replaces its contents. An empty list only shows the no-data panel.
     */
    private val shipOrderItemsObserver: Observer<List<ListItem>> = Observer {
        binding.viewError.root.visibility = View.GONE

        if (it.isNotEmpty()) {
            // The cast holds because this observer is the only place in this fragment that sets
            // the adapter.
            if (binding.recyclerView.adapter != null) {
                (binding.recyclerView.adapter as ShippingOrderOfTransferringRecyclerViewAdapter)
                    .updateItems(it)
            } else {
                with(binding.recyclerView) {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = ShippingOrderOfTransferringRecyclerViewAdapter(
                            arrayListOf<ListItem>().apply {
                                this.addAll(it)
                            },
                            onItemListener,
                    )
                }
            }

            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_atjapan)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    private val shipOrderTransferStateObserver: Observer<ShippingOrderOfTransferringViewModel.ShipOrderTransferState?> =
        Observer {
            // Null means no result yet or a result already handled, so nothing is shown.
            it ?: return@Observer
            if (it.isSuccess) {
                showTransferSuccessDialog()
            } else {
                Toast.makeText(context, it.failedMessage ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
            // Shown once: the pager makes this page's view again as the user comes back past it,
            // and the kept state would show the dialog again to the new view's observer.
            shippingOrderOfTransferringViewModel.shipOrderTransferState.value = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentShippingOrderOfTransferringBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pull-to-refresh spinner is cleared at once; progress is shown by the viewLoading
        // overlay through isLoadingObserver instead.
        with (binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                isRefreshing = false
                shippingOrderOfTransferringViewModel.retry()
            }
        }
        // This uses the fragment's lifecycle, not the view's; when the view is rebuilt, adding the
        // same observer again is ignored by the lifecycle registry.
        lifecycle.addObserver(shippingOrderOfTransferringViewModel)
        // Bound to viewLifecycleOwner so observers detach when the view is destroyed and reattach
        // to the new binding when it is recreated.
        shippingOrderOfTransferringViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        shippingOrderOfTransferringViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        shippingOrderOfTransferringViewModel.shipOrderItems.observe(viewLifecycleOwner, shipOrderItemsObserver)
        shippingOrderOfTransferringViewModel.shipOrderTransferState.observe(viewLifecycleOwner, shipOrderTransferStateObserver)
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, including returns from the detail activity.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_ORDER_OF_TRANSFERRING, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The message depends on hasSpecialServiceFinished, but the positive button sends the transfer
     * request in both cases.
     */
    private fun showConfirmTransferDialog(shipOrderItem: ListItem) {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.notice_transfer)

            if (shipOrderItem.hasSpecialServiceFinished)
                setMessage(R.string.transfer_checking)
            else
                setMessage(R.string.special_case_not_ready)

            // The outcome arrives later through shipOrderTransferState and is handled by
            // shipOrderTransferStateObserver.
            setPositiveButton(R.string.transfer) { dialog, which ->
                shippingOrderOfTransferringViewModel.setInformTransfer(shipOrderItem.aucshiporder_id)
            }
            setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.cancel()
            }
        }

        builder.show()
    }

    /**
     * Its only button calls retry, so the list reloads after the user acknowledges the transfer.
     */
    private fun showTransferSuccessDialog() {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(R.string.transfer_done)
            setPositiveButton(R.string.transfer) { dialog, which ->
                shippingOrderOfTransferringViewModel.retry()
            }
        }

        builder.show()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle and gets its data from the view
         * model.
         */
        fun newInstance(): ShippingOrderOfTransferringFragment {
            return ShippingOrderOfTransferringFragment()
        }
    }
}
