/*
 * Shows one list of purchase orders, filtered by an order type and a currency that come in through
 * the argument bundle built by newInstance. The orders come from a view model scoped to the host
 * activity. Whenever its LiveData changes, updateUi filters the full list again and either fills
 * the adapter or shows the no-data view. A swipe-to-refresh asks that shared view model to reload.
 * Tapping an order opens a detail screen, or a retry-payment screen for two declined payment
 * states; both are started from the host activity so their results return there.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.databinding.FragmentPurchasingAgentOrderByCurrencyBinding
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.ui.view.activity.PurchasingAgentDetailOrderActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentDetailOrderOnWaitingPaymentActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity.PurchasingAgentOrderType
import com.pelredor.tpe.ui.view.activity.ShopCartActivity.ShopCartOrderByCurrency
import com.pelredor.tpe.ui.view.adapter.PurchasingAgentOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyOrderViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class PurchasingAgentOrderByCurrencyFragment : Fragment() {

    /**
     * activityViewModel scopes this to the hosting activity, so the order list and any reload are
     * shared with the activity and with other fragments it hosts.
     */
    private val purchasingAgentBuyOrderViewModel : PurchasingAgentBuyOrderViewModel by activityViewModel()
    private val analyticsRepository by inject<AnalyticsRepository>()


    /**
     * Both stay null until onViewCreated reads them from the arguments; onResume and updateUi
     * treat null as "no filter" or "skip".
     */
    private var purchasingAgentOrderType : PurchasingAgentOrderType? = null
    private var shopCartOrderByCurrency: ShopCartOrderByCurrency? = null

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPurchasingAgentOrderByCurrencyBinding

    /**
     * Only assigned when both arguments are present, so it stays uninitialized otherwise; updateUi
     * reaches the adapter through the RecyclerView instead of this field.
     */
    private lateinit var purchasingAgentOrderRecyclerViewAdapter: PurchasingAgentOrderRecyclerViewAdapter

    companion object {
        private const val EXTRA_PURCHASING_AGENT_ORDER_TYPE = "EXTRA_PURCHASING_AGENT_ORDER_TYPE"
        private const val EXTRA_SHOP_CART_ORDER_BY_CURRENCY = "EXTRA_SHOP_CART_ORDER_BY_CURRENCY"

        fun newInstance(purchasingAgentOrderType: PurchasingAgentOrderActivity.PurchasingAgentOrderType,
                        shopCartOrderByCurrency: ShopCartOrderByCurrency) =
            PurchasingAgentOrderByCurrencyFragment().apply {
                // Both values go in as Serializable extras under the companion keys that
                // onViewCreated reads back.
                arguments = Bundle().apply {
                    putSerializable(EXTRA_PURCHASING_AGENT_ORDER_TYPE, purchasingAgentOrderType)
                    putSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY, shopCartOrderByCurrency)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPurchasingAgentOrderByCurrencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast turns a missing key into null instead of throwing, though a value of
        // some other type would still throw ClassCastException.
        purchasingAgentOrderType = arguments?.getSerializable(EXTRA_PURCHASING_AGENT_ORDER_TYPE) as PurchasingAgentOrderType?
        shopCartOrderByCurrency = arguments?.getSerializable(EXTRA_SHOP_CART_ORDER_BY_CURRENCY) as ShopCartOrderByCurrency?

        Timber.d("purchasingAgentOrderType: $purchasingAgentOrderType, shopCartOrderByCurrency: $shopCartOrderByCurrency")
        // Without both arguments, no refresh listener, adapter or observer is set up, so the
        // screen stays as inflated.
        if (purchasingAgentOrderType != null && shopCartOrderByCurrency != null) {


            /* swiperefresh action. */
            binding.swipeRefreshLayout.let {
                it.setColorSchemeResources(R.color.colorPrimary)
                it.setOnRefreshListener {
                    // The spinner is hidden at once rather than when the reload finishes.
                    it.isRefreshing = false
                    purchasingAgentBuyOrderViewModel.getPurchaseOrders()
                }
            }


            /* Initial recycler view. */
            purchasingAgentOrderRecyclerViewAdapter = PurchasingAgentOrderRecyclerViewAdapter(ArrayList(), onItemListener)
            binding.recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
                it.adapter = purchasingAgentOrderRecyclerViewAdapter
            }


            /* Observe the purchase orders. */
            purchasingAgentBuyOrderViewModel.purchaseOrdersEntity.observe(viewLifecycleOwner, purchaseOrdersEntityObserver)
        }
        else {
            Timber.w("purchasingAgentOrderType or purchasingAgentOrderType is null. purchasingAgentOrderType: $purchasingAgentOrderType, shopCartOrderByCurrency: $shopCartOrderByCurrency")
        }

    }

    override fun onResume() {
        super.onResume()

        // Only logged when both arguments exist; their string resources are resolved and passed as
        // the screen labels.
        purchasingAgentOrderType?.let { type ->
            shopCartOrderByCurrency?.let { currencyType ->
                analyticsRepository.setScreen(
                    screenPage = ScreenPage.PURCHASING_AGENT_ORDER_BY_CURRENCY,
                    screenClass = javaClass.simpleName,
                    getString(type.stringResource),
                    getString(currencyType.stringResource)
                )
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun updateUi(purchaseOrdersEntity: PurchaseOrdersEntity) {
        // Copied into a local val because a mutable property cannot be smart-cast inside the
        // filter lambda.
        val purchasingAgentOrderStateType = purchasingAgentOrderType

        // Two filters run in turn. With type ALL, every state passes; any other type keeps only
        // orders whose orderState equals its purchasingAgentOrderStateType. A null currencyType on
        // the currency argument keeps all currencies. For example, ALL plus currency X keeps every
        // order in X.
        val filterOrders = purchaseOrdersEntity.orders.filter { order->
            purchasingAgentOrderStateType == PurchasingAgentOrderType.ALL || (purchasingAgentOrderStateType != null && order.orderState == purchasingAgentOrderStateType.purchasingAgentOrderStateType)
        }.filter {
            val selectCurrencyType = shopCartOrderByCurrency?.currencyType
            selectCurrencyType == null || it.currencyType == selectCurrencyType
        }

        Timber.d("purchasingAgentOrderStateType: ${purchasingAgentOrderType?.purchasingAgentOrderStateType}, shopCartOrderByCurrency: ${shopCartOrderByCurrency?.currencyType}, ${filterOrders.size}")
        // When nothing matches, the adapter is not called and only the no-data view is shown.
        if (filterOrders.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
            // The cast relies on the adapter being the one set in onViewCreated.
            binding.recyclerView.adapter?.let {
                (it as PurchasingAgentOrderRecyclerViewAdapter).setOrders(filterOrders)
            }
        }
        else {
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    private val purchaseOrdersEntityObserver = Observer<PurchaseOrdersEntity> { purchaseOrdersEntity ->
        updateUi(purchaseOrdersEntity)

    }

    private val onItemListener = object : PurchasingAgentOrderRecyclerViewAdapter.OnItemListener {
        // Only logs; no navigation happens on a plain item click.
        override fun onItemClick(position: Int, cellPosition: Int) {
            Timber.d("position: $position, cellPosition: $cellPosition")
        }

        override fun onClickForOrderDetail(position: Int, order: PurchaseOrdersEntity.Order) {
            Timber.d("position: $position, order: $order")
            // Orders without a state are not opened, only logged.
            order.orderState?.let { purchasingAgentOrderStateType ->
                val intent = Intent(context, PurchasingAgentDetailOrderActivity::class.java)
                // Extra keys here are string literals rather than the companion constants.
                intent.putExtra("EXTRA_PACKAGE_ID", order.packingId)
                intent.putExtra("EXTRA_PURCHASING_AGENT_ORDER_TYPE", purchasingAgentOrderStateType)
                // This is started from the activity with its request code, so the result goes to
                // the host activity and not to this fragment.
                activity?.startActivityForResult(intent, PurchasingAgentOrderActivity.REQUEST_CODE_DETAIL_ORDER)
            }?: run {
                Timber.w("order.orderState is null.")
            }
        }

        override fun onClickRetryPayment(position: Int, order: PurchaseOrdersEntity.Order) {
            Timber.d("position: $position, order: $order")

            // Plain let, not ?.let, so a null orderState reaches the comparison, matches neither
            // state and is logged in the else branch.
            order.orderState.let { orderState ->
                if (orderState == PurchasingAgentOrderStateType.AFTEE_PAYMENT_DECLINED_OF_AMOUNT_INSUFFICIENT || orderState == PurchasingAgentOrderStateType.AFTEE_PAYMENT_DECLINED_OF_RETRY_PAYMENT) {
                    val intent = Intent(context, PurchasingAgentDetailOrderOnWaitingPaymentActivity::class.java)
                    // The seller ID is taken from the first product, or null when the order has no
                    // products.
                    intent.putExtra("EXTRA_SELLER_ID", order.products.firstOrNull()?.sellerId)
                    intent.putExtra("EXTRA_PACKAGE_ID", order.packingId)
                    // This uses the same request code as the detail screen, so the host activity
                    // handles both results under one code.
                    activity?.startActivityForResult(intent, PurchasingAgentOrderActivity.REQUEST_CODE_DETAIL_ORDER)
                }
                else {
                    Timber.w("Not define action. orderState: $orderState")
                }
            }
        }
    }



}
