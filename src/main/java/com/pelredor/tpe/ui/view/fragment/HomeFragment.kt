/*
 * Builds the home screen from HomeViewModel's LiveData streams. onViewCreated wires the click
 * listeners, sets up the banner slider and each list's layout manager, then observes the view
 * model with the view lifecycle, so observers stop when the view is destroyed. Each entityAppIndex
 * emission hides the error view, shows the content and replaces every section's adapter, hiding
 * sections whose list is empty, while recommendations and wish-list changes arrive on their own
 * streams. Taps go straight to an activity, through startMemberActivity, which sends guests to
 * login, or through toProductDetail, which picks the detail page by platform category.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ItemEvent
import com.pelredor.tpe.data.repository.analytics.parameter.ParamData
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.data.source.remote.entity.PlatformOnHomePageEntity
import com.pelredor.tpe.data.source.remote.entity.ProductRecommendEntity
import com.pelredor.tpe.databinding.FragmentHomeBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.ActivityCreateShipOrder
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.ActivityShowRecentReview
import com.pelredor.tpe.ui.view.activity.BankTransferActivity
import com.pelredor.tpe.ui.view.activity.ChooseCategoryActivity
import com.pelredor.tpe.ui.view.activity.ChoosePlatformActivity
import com.pelredor.tpe.ui.view.activity.DeliverManagementActivity
import com.pelredor.tpe.ui.view.activity.HomeCustomCategoryActivity
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.activity.NotificationCenterActivity
import com.pelredor.tpe.ui.view.activity.ProductRecommendActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentCompletedQuotationPriceActivity
import com.pelredor.tpe.ui.view.activity.SearchKeywordActivity
import com.pelredor.tpe.ui.view.activity.ShippingCalculatorActivity
import com.pelredor.tpe.ui.view.activity.ShoppingProductDetailActivity
import com.pelredor.tpe.ui.view.activity.ViewLogActivity
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.ExchangeRateRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.HomeBannerAdapter
import com.pelredor.tpe.ui.view.adapter.HomeBidingRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.HomeCustomCategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.HomePlatformRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.HomeProductRecommendRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.HomeViewLogRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.HomeViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import com.zhpan.bannerview.BannerViewPager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The home tab: banner, platforms, shortcuts, today's bidding, recommendations, browsing history,
 * exchange rates and custom categories. The view model reloads the home data on every resume, so
 * a login or changes made on other screens show up when the user comes back.
 */
class HomeFragment : Fragment() {

    /**
     * Takes no arguments, so the fragment carries nothing in its arguments bundle.
     */
    companion object {
        fun newInstance() = HomeFragment()
    }

    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to this fragment rather than the activity, so it lives as long as the fragment, not
     * just its view.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * The cast is unchecked because the generic type is erased at runtime. The getter reads
     * binding each time, so it only works while the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    private val sliderView get() = binding.sliderView as BannerViewPager<EntityAppIndex.ImageList>

    /**
     * Matches the clicked view by equality against the binding; both the search view and the
     * search bar open the same search screen.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewSearch, binding.llSearchBar -> startActivity(Intent(context, SearchKeywordActivity::class.java))
            binding.imageViewCategory -> startActivity(Intent(context, ChoosePlatformActivity::class.java))
            binding.viewShippingCalculator -> startActivity(Intent(context, ShippingCalculatorActivity::class.java))
            binding.viewBidingShowAll -> startActivity(Intent(context, ActivityShowRecentReview::class.java))
            // The rest are member pages, so a guest is sent to login instead.
            binding.viewAuctionOrders -> startMemberActivity(ActivityCreateShipOrder::class.java)
            binding.viewQuotationCompleted -> startMemberActivity(PurchasingAgentCompletedQuotationPriceActivity::class.java)
            binding.viewShipment -> startMemberActivity(DeliverManagementActivity::class.java)
            binding.viewTransfer -> startMemberActivity(BankTransferActivity::class.java)
            binding.viewNotify -> startMemberActivity(NotificationCenterActivity::class.java)
            binding.btnCustomCategory -> startMemberActivity(HomeCustomCategoryActivity::class.java)
            binding.viewPreferenceShowAll -> startMemberActivity(ProductRecommendActivity::class.java)
            binding.viewProductionLogShowAll -> startMemberActivity(ViewLogActivity::class.java)
        }
    }

    /**
     * Shows the loading overlay over the page while true and hides it when false.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.isVisible = it
    }

    /**
     * The home data could not be loaded: the content is replaced by the error view, whose retry
     * loads it again. A null message shows the generic system error.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.nestedScrollView.isVisible = false
        binding.viewError.root.isVisible = true
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        // A new retry listener replaces the previous one on every failure, so only one retry
        // action is ever attached.
        binding.viewError.btnDoRetry.setOnClickListener { homeViewModel.retry() }
    }

    private val failedMessageUseSnackbarObserver = Observer<String?> {
        // Unlike failedMessageObserver, this leaves the content visible and only shows a short
        // snackbar; null falls back to the generic system error.
        Snackbar.make(binding.root, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    private val entityAppIndexObserver = Observer<EntityAppIndex> {
        // Success undoes a previous failure by swapping the error view back for the content.
        binding.viewError.root.isVisible = false
        binding.nestedScrollView.isVisible = true

        binding.rlBanner.isVisible = it.bannerList.isNotEmpty()
        // An empty banner list hides the banner block but still passes the empty list to the
        // slider.
        sliderView.refreshData(it.bannerList)

        binding.viewBiding.isVisible = it.recentReviewLog.isNotEmpty()
        // Each emission builds a new adapter from the fresh list instead of updating the old one.
        binding.recyclerViewBiding.adapter = HomeBidingRecyclerViewAdapter(it.recentReviewLog, this)

        binding.viewProductionLog.isVisible = it.viewLogs.isNotEmpty()
        binding.recyclerViewProductionLog.adapter = HomeViewLogRecyclerViewAdapter(it.viewLogs, onViewLogListener)

        binding.viewExchangeRate.isVisible = it.exchangeRateList.isNotEmpty()
        binding.recyclerViewExchangeRate.adapter = ExchangeRateRecyclerViewAdapter(it.exchangeRateList)

        // As in the earlier home page, the block is only ever shown here, so it keeps the
        // layout's visibility while the member has no custom category.
        if (it.customCategory.isNotEmpty()) binding.llCustomCategoryBlock.isVisible = true
        // requireContext throws when detached, but this observer only runs while the view
        // lifecycle is active, so the fragment is attached.
        binding.recyclerViewCustomCategoryList.adapter = HomeCustomCategoryRecyclerViewAdapter(requireContext(), it.customCategory, this)
    }

    private val productRecommendEntityObserver = Observer<ProductRecommendEntity> {
        // The section is hidden when there are no items, yet the adapter is still replaced, so
        // wish-list updates always go to the newest adapter.
        binding.viewPreference.isVisible = it.items.isNotEmpty()
        binding.recyclerViewPreference.adapter = HomeProductRecommendRecyclerViewAdapter(it.items, onProductRecommendListener, true)
    }

    /**
     * Set only after the server confirmed the change, so the heart follows the server.
     */
    private val hasWishItemObserver = Observer<Pair<String, Boolean>> { result ->
        (binding.recyclerViewPreference.adapter as? HomeProductRecommendRecyclerViewAdapter)?.updateFavorite(result.first, result.second)
    }

    /**
     * Opens the category chooser for the tapped platform. The extras are keyed by string literals
     * that the receiving activity must read with the same keys.
     */
    private val onPlatformListener = object : HomePlatformRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, platformType: PlatformType) {
            Timber.d("position: $position, platformType: $platformType")
            val intent = Intent(context, ChooseCategoryActivity::class.java)
            intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
            intent.putExtra("EXTRA_IS_CREATE_CUSTOM_CATEGORY", false)
            intent.putExtra("EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY", false)
            startActivity(intent)
        }
    }

    private val onProductRecommendListener = object : HomeProductRecommendRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, item: ProductRecommendEntity.Item) {
            toProductDetail(item.itemId, item.platformType)
        }

        // The tapped state is inverted to request the opposite one; an item with a null
        // platformType sends no request. The heart itself changes only when hasWishItem reports
        // the server's answer.
        override fun onWishListClick(position: Int, nowIsWish: Boolean, item: ProductRecommendEntity.Item) {
            if (AuthInfo.isLogin()) {
                item.platformType?.let { homeViewModel.setWishList(!nowIsWish, item.itemId, it) }
            } else {
                // A guest goes to login, and the heart is left unchanged.
                ToolsUtil.changeActivity(requireContext(), LoginActivity::class.java, null)
            }
        }
    }

    private val onViewLogListener = object : HomeViewLogRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, viewLogs: EntityAppIndex.ViewLogs) {
            // The log entry holds only a platform id; whatever PlatformType.getPlatformType
            // returns, null included, goes to toProductDetail.
            toProductDetail(viewLogs.itemId, PlatformType.getPlatformType(viewLogs.platformId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One shared listener serves every view in this list, so a view added here also needs a
        // branch in onClickListener, or its taps do nothing.
        listOf(
            binding.viewSearch, binding.llSearchBar, binding.imageViewCategory, binding.viewShippingCalculator,
            binding.viewBidingShowAll, binding.viewAuctionOrders, binding.viewQuotationCompleted, binding.viewShipment,
            binding.viewTransfer, binding.viewNotify, binding.btnCustomCategory, binding.viewPreferenceShowAll,
            binding.viewProductionLogShowAll
        ).forEach { it.setOnClickListener(onClickListener) }

        // Binding the slider to the view lifecycle ties its auto-scroll to the view, which
        // advances every 3000 ms. create() ends the setup, and the pages come later from
        // refreshData in entityAppIndexObserver.
        sliderView.setAdapter(HomeBannerAdapter())
            .setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            .setInterval(3000)
            .setOnPageClickListener { _, position -> onBannerClick(position) }
            .create()

        // The platforms come from the app config read at start, not from the home data.
        binding.recyclerViewHomePlatform.apply {
            // toMutableList gives the adapter its own list rather than the config's.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = HomePlatformRecyclerViewAdapter(
                PlatformOnHomePageEntity(AppConfigInfo.platformOnHomePage).platformOnHomePages.toMutableList(), onPlatformListener
            )
        }
        // The lists scroll with the page rather than on their own.
        binding.recyclerViewBiding.apply { layoutManager = GridLayoutManager(context, 2); isNestedScrollingEnabled = false }
        // Two-column grid for recommendations.
        binding.recyclerViewPreference.apply { layoutManager = GridLayoutManager(context, 2); isNestedScrollingEnabled = false }
        // Three-column grid for browsing history.
        binding.recyclerViewProductionLog.apply { layoutManager = GridLayoutManager(context, 3); isNestedScrollingEnabled = false }
        binding.recyclerViewExchangeRate.apply { layoutManager = LinearLayoutManager(context); isNestedScrollingEnabled = false }
        binding.recyclerViewCustomCategoryList.apply { layoutManager = LinearLayoutManager(context); isNestedScrollingEnabled = false }

        // Observing with viewLifecycleOwner instead of the fragment keeps a recreated view from
        // gaining duplicate observers.
        homeViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        homeViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        homeViewModel.failedMessageUseSnackbar.observe(viewLifecycleOwner, failedMessageUseSnackbarObserver)
        homeViewModel.entityAppIndex.observe(viewLifecycleOwner, entityAppIndexObserver)
        homeViewModel.productRecommendEntity.observe(viewLifecycleOwner, productRecommendEntityObserver)
        homeViewModel.hasWishItem.observe(viewLifecycleOwner, hasWishItemObserver)
        // Added after every LiveData observer is registered, so the view model's lifecycle
        // callbacks, tied to the view lifecycle, run with all observers in place.
        viewLifecycleOwner.lifecycle.addObserver(homeViewModel)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.HOME, javaClass.simpleName)
    }

    private fun onBannerClick(position: Int) {
        // A position beyond the slider's data returns quietly, without logging an event.
        val banner = sliderView.data.getOrNull(position) ?: return
        // The event is logged before the link check, so banners without a link are counted too.
        analyticsRepository.setItemEvent(
            ItemEvent.HOME_BY_BANNER,
            ParamData(ParamData.Param.ITEM_POSITION, position.toString()),
            ParamData(ParamData.Param.ITEM_NAME, banner.link_url)
        )
        // Only a non-empty link opens the web page, titled with the app name.
        if (banner.link_url.isNotEmpty()) {
            WebActivity.startIntent(requireContext(), getString(R.string.app_name), banner.link_url)
        }
    }

    private fun startMemberActivity(activity: Class<*>) {
        // Login is checked when the user taps, so a guest is sent to LoginActivity in place of the
        // target screen.
        ToolsUtil.changeActivity(requireContext(), if (AuthInfo.isLogin()) activity else LoginActivity::class.java, null)
    }

    /**
     * Auction items open the auction item page and shopping items the product page; an item of
     * unknown platform does nothing.
     */
    private fun toProductDetail(itemId: String, platformType: PlatformType?) {
        Timber.d("itemId: $itemId, platformType: $platformType")
        // The subject is null when platformType is null or has no category. A non-null category
        // proves platformType is non-null, which is why platformType.id compiles in the auction
        // branch.
        when (platformType?.platformCategory) {
            PlatformCategory.AUCTION -> {
                val intent = Intent(context, ActivityShopItemDetail::class.java)
                intent.putExtra("EXTRA_ITEM_ID", itemId)
                intent.putExtra("EXTRA_PLATFORM_ID", platformType.id)
                intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                startActivity(intent)
            }
            PlatformCategory.SHOPPING -> {
                val intent = Intent(context, ShoppingProductDetailActivity::class.java)
                intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
                intent.putExtra("EXTRA_ITEM_ID", itemId)
                startActivity(intent)
            }
            null -> Timber.w("platformType is null.")
        }
    }
}
