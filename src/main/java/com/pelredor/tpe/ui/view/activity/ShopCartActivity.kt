/*
 * Shows the shopping cart as swipeable pages, one per currency filter (all, JPY, USD), under a tab
 * strip whose labels carry product counts. onCreate attaches the pager adapter, builds the tabs
 * with a count of zero, registers the ViewModel as a lifecycle observer and subscribes to three
 * LiveData streams. Each cart emission rebuilds the tab labels through a new TabLayoutMediator
 * that counts matching products. The menu and edit-state streams set the visibility and text of
 * the manage toggle. Changing page resets edit state, and the manual-add view opens another
 * activity.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.databinding.ActivityShopCartBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.ui.view.adapter.ShopCartOrderByCurrencyViewPager
import com.pelredor.tpe.ui.viewmodel.ShopCartViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShopCartActivity  : BaseActivity() {

    private lateinit var binding: ActivityShopCartBinding

    /**
     * The tab position is used as an index into this enum's declaration order, so the adapter's
     * page order has to match ALL, JPY, USD; a null currencyType means no currency filter.
     */
    enum class ShopCartOrderByCurrency(val currencyType: CurrencyType?, @StringRes val stringResource: Int){
        ALL(null, R.string.shop_cart_currency_all),
        JPY(CurrencyType.JPY, R.string.shop_cart_currency_jpy),
        USD(CurrencyType.USD, R.string.shop_cart_currency_usd)
    }

    private val shopCartViewModel: ShopCartViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.leftarrow)
        }

        binding.viewPager.apply {
            // Every page change resets the edit state through the ViewModel, so edit mode is not
            // carried over to another currency page.
            registerOnPageChangeCallback(onPageChangeCallback)
            adapter = ShopCartOrderByCurrencyViewPager(this@ShopCartActivity)
        }
        // Initial tabs show a count of 0 until the cart data arrives
        TabLayoutMediator(binding.tabLayout, binding.viewPager){ tab, position ->
            val v = View.inflate(tab.view.context, R.layout.tab_shop_cart, null)
            // values()[position] throws if the adapter reports more pages than this enum has
            // entries.
            val title = getString(ShopCartOrderByCurrency.values()[position].stringResource)
            v.findViewById<TextView>(R.id.textViewTitle).text =
                    String.format(getString(R.string.shop_cart_currency_format), title, 0)
            tab.customView = v
        }.attach()

        binding.textViewManager.setOnClickListener(onClickListener)
        binding.viewManualAdd.setOnClickListener(onClickListener)

        // Registering the ViewModel lets it react to this activity's lifecycle events, so it has
        // to implement a lifecycle observer interface.
        lifecycle.addObserver(shopCartViewModel)

        // Observers are bound to this activity's lifecycle and only get values while it is at
        // least started.
        shopCartViewModel.productOnShopCartEntity.observe(this, productOnShopCartEntityObserver)
        shopCartViewModel.isShowMenu.observe(this, isShowMenuObserver)
        shopCartViewModel.isEditState.observe(this, isEditStateObserver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent()")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again when the user returns from
        // ManualAddProductActivity.
        analyticsRepository.setScreen(ScreenPage.SHOP_CART, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * One listener serves both views and picks the action by comparing the clicked view's
     * identity; other views are ignored.
     */
    private val onClickListener = View.OnClickListener {
        when(it){
            binding.textViewManager -> {
                shopCartViewModel.changeEditState()
            }
            binding.viewManualAdd -> {
                val intent = Intent(this, ManualAddProductActivity::class.java)
                startActivity(intent)
            }
            else -> {}
        }

    }

    /**
     * Attaching a fresh mediator rebuilds every tab from the adapter and runs this lambda once per
     * position. Each tab shows its product count, for example products in JPY, JPY, USD give ALL
     * 3, JPY 2, USD 1.
     */
    private fun updateCurrencyTab(productOnShopCartEntity: ProductOnShopCartEntity){
        TabLayoutMediator(binding.tabLayout, binding.viewPager){ tab, position ->
            val v = View.inflate(tab.view.context, R.layout.tab_shop_cart, null)
            val shopCartOrderByCurrency = ShopCartOrderByCurrency.values()[position]
            val title = getString(shopCartOrderByCurrency.stringResource)
            // A product is dropped only when the tab has a currency and the product's currency
            // differs, so ALL counts every product.
            val numberOfCurrenciesRegistered = productOnShopCartEntity.products.filter { pc ->
                if (shopCartOrderByCurrency.currencyType != null
                        && pc.currencyType != shopCartOrderByCurrency.currencyType
                ){
                    return@filter false
                }
                return@filter true
            }.size
            v.findViewById<TextView>(R.id.textViewTitle).text =
                    String.format(getString(R.string.shop_cart_currency_format), title, numberOfCurrenciesRegistered)
            tab.customView = v
        }.attach()
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            shopCartViewModel.setDefaultEditState()
        }
    }

    private val productOnShopCartEntityObserver = Observer<ProductOnShopCartEntity> { pc ->
        updateCurrencyTab(pc)
    }

    /**
     * The manage toggle is hidden whenever the ViewModel reports false.
     */
    private val isShowMenuObserver = Observer<Boolean> { isShow ->
        binding.textViewManager.isVisible = isShow
    }

    /**
     * In edit state the toggle reads as cancel; otherwise it offers manage.
     */
    private val isEditStateObserver = Observer<Boolean> { isEdit ->
        binding.textViewManager.text = if(isEdit) getString(R.string.shop_cart_cancel) else getString(R.string.shop_cart_manager)
    }
}
