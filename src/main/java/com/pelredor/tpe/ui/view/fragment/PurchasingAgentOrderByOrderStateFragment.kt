/*
 * Shows one order state's purchasing-agent orders as currency tabs over a pager that cannot be
 * swiped. newInstance stores the order type as a serializable argument. onViewCreated reads it,
 * builds the pager and tab labels with a zero count, then observes the purchase orders in the
 * activity-scoped view model. Each emission filters the orders by state and rebuilds the tab
 * labels with per-currency counts. onResume reports the screen to analytics under the order type's
 * title.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.databinding.FragmentPurchasingAgentOrderByOrderStateBinding
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.activity.ShopCartActivity
import com.pelredor.tpe.ui.view.adapter.PurchasingAgentOrderByCurrencyViewPager
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyOrderViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class PurchasingAgentOrderByOrderStateFragment : Fragment() {
    private lateinit var binding: FragmentPurchasingAgentOrderByOrderStateBinding
    /**
     * Set in onViewCreated from the arguments. If the argument is absent it stays null and no
     * pager, tabs or observer are set up.
     */
    private var purchasingAgentOrderType: PurchasingAgentOrderActivity.PurchasingAgentOrderType? =
        null
    /**
     * Scoped to the host activity, so every instance of this fragment reads the same purchase
     * orders.
     */
    private val purchasingAgentBuyOrderViewModel: PurchasingAgentBuyOrderViewModel by activityViewModel()
    // analytics
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurchasingAgentOrderByOrderStateBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nullable cast yields null when the argument is missing rather than throwing.
        purchasingAgentOrderType =
            arguments?.getSerializable(EXTRA_PURCHASING_AGENT_ORDER_TYPE) as PurchasingAgentOrderActivity.PurchasingAgentOrderType?

        if (purchasingAgentOrderType != null && activity != null) {
            binding.viewPager.adapter =
                PurchasingAgentOrderByCurrencyViewPager(purchasingAgentOrderType!!, requireActivity())
            binding.viewPager.isUserInputEnabled = false // disable swipe

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val tabCustomView = View.inflate(tab.view.context, R.layout.tab_shop_cart, null)

                // Tab position indexes the enum's values(), so tabs follow its declaration order.
                // A pager position past the last entry would throw.
                val text = ShopCartActivity.ShopCartOrderByCurrency.values()[position].let {
                    getString(it.stringResource)
                }
                tabCustomView.findViewById<TextView>(R.id.textViewTitle).text =
                    String.format(getString(R.string.shop_cart_currency_format), text, 0)
                tab.customView = tabCustomView
            }.attach()

            // Bound to viewLifecycleOwner, so updates stop with the view. Binding is already
            // assigned here, so updateCurrencyTab can safely touch it.
            purchasingAgentBuyOrderViewModel.purchaseOrdersEntity.observe(viewLifecycleOwner, purchaseOrdersEntityObserver)
        } else {
            Timber.w("purchasingAgentOrderType is null.")
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing is reported when the order type is null.
        purchasingAgentOrderType?.let { getString(it.stringResource) }?.let { pageTitle ->
            analyticsRepository.setScreen(
                screenPage = ScreenPage.PURCHASING_AGENT_ORDER_BY_ORDER_STATE,
                screenClass = javaClass.simpleName,
                pageTitle
            )
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PURCHASING_AGENT_ORDER_TYPE = "EXTRA_PURCHASING_AGENT_ORDER_TYPE"

        fun newInstance(purchasingAgentOrderType: PurchasingAgentOrderActivity.PurchasingAgentOrderType) =
            PurchasingAgentOrderByOrderStateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_PURCHASING_AGENT_ORDER_TYPE, purchasingAgentOrderType)
                }
            }
    }

    /**
     * Built at construction, so it already exists when onViewCreated registers it.
     */
    private val purchaseOrdersEntityObserver = Observer<PurchaseOrdersEntity> {
        updateCurrencyTab(purchaseOrdersEntity = it)
    }

    private fun updateCurrencyTab(purchaseOrdersEntity: PurchaseOrdersEntity) {
        // filter by order status
        val filterPurchasingAgentOrders = purchaseOrdersEntity.orders.filter { order ->
            if (purchasingAgentOrderType == PurchasingAgentOrderActivity.PurchasingAgentOrderType.ALL) {
                // ALL keeps every order regardless of its state.
                true
            } else {
                // Otherwise an order is kept only when its orderState equals the type's
                // purchasingAgentOrderStateType. A null type keeps nothing.
                purchasingAgentOrderType?.let { order.orderState == it.purchasingAgentOrderStateType } ?: false
            }
        }

        // A new mediator is attached on every emission, which regenerates every tab's custom view
        // with fresh counts.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabCustomView = View.inflate(tab.view.context, R.layout.tab_shop_cart, null)
            val currency = ShopCartActivity.ShopCartOrderByCurrency.values()[position]
            val text = getString(currency.stringResource)
            val quantity = filterPurchasingAgentOrders.filter {
                // A currency entry with a null currencyType counts every filtered order. For
                // example, with 3 orders in one currency and 2 in another, that tab shows 5 and
                // the two currency tabs show 3 and 2.
                currency.currencyType == null || (currency.currencyType == it.currencyType)
            }.size
            tabCustomView.findViewById<TextView>(R.id.textViewTitle).text =
                String.format(getString(R.string.shop_cart_currency_format), text, quantity)
            tab.customView = tabCustomView
        }.attach()
    }
}
