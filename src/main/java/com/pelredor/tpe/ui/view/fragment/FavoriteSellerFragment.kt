/*
 * Hosts a seller-favorites screen with two ViewPager2 tabs, favorite sellers and blacklist, plus a
 * sort selector. The view model's sellerData drives both the sort label and the page shown at that
 * moment. Page fragments can read the latest data through OnDataAction or receive it through
 * OnDataListener. The sort menu passes the chosen SellerSortType to the view model, and onDelete
 * opens DeleteFavoriteSellerActivity with the current page type, sort type and order type.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentFavoriteSellerBinding
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.ui.view.activity.DeleteFavoriteSellerActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteStateViewPager
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 賣家最愛頁面
 */
class FavoriteSellerFragment: BaseFragment(),
    FavoriteFragment.OnItemClickListener {

    companion object {
        fun newInstance(): FavoriteSellerFragment {
            return FavoriteSellerFragment()
        }
    }

    private val favoriteSellerViewModel: FavoriteSellerViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: FragmentFavoriteSellerBinding

    /**
     * Page fragments call this to read the view model's latest value whenever they need it. It
     * must stay declared above orderPages, whose initializer passes it to the page factories.
     */
    @Suppress("PrivatePropertyName")
    private val onDataAction = object : OnDataAction {
        override val sellerData: FavoriteSellerViewModel.SellerData?
            get() = favoriteSellerViewModel.sellerData.value
    }

    /**
     * List index equals the ViewPager position, so currentItem picks the page in the observer and
     * in onDelete, and the position picks each tab title. Each host instance creates its own page
     * fragments.
     */
    private val orderPages: List<OrderPage> = listOf(
        OrderPage(
            FavoriteSellerBySellerFragment.newInstance(onDataAction),
            SellerPageType.SELLER_FAVORITE
        ),
        OrderPage(
            FavoriteSellerByBlackListFragment.newInstance(onDataAction),
            SellerPageType.SELLER_BLACK_LIST
        )
    )

    /**
     * List order is the menu order; showSortMenu maps a clicked item back through its order, so
     * index 1 always means NAME.
     */
    private val sellerSorts: List<SellerSort> = listOf(
        SellerSort(R.string.seller_sort_type_by_last_update_time_title, SellerSortType.UPDATE_TIME),
        SellerSort(R.string.seller_sort_type_by_account_title, SellerSortType.NAME)
    )

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.tvSort -> {
                showSortMenu()
            }
        }
    }

    /**
     * If no entry matches the emitted sort type, the label keeps its previous text. Only the
     * visible page is pushed the new data, and only when it implements OnDataListener and is
     * added; otherwise nothing is pushed.
     */
    private val sellerDataObserver = Observer<FavoriteSellerViewModel.SellerData> {
        // 更新排序顯示
        sellerSorts.firstOrNull { sort -> sort.sellerSortType == it.sellerSortType }?.let { sellerSort ->
            binding.tvSort.text = getString(sellerSort.titleResource)
        }

        // 更新分頁的 fragment 最愛賣家列表內容
        val currentItem = binding.viewPager.currentItem
        Timber.d("currentItem: $currentItem")

        val fragment = orderPages[currentItem].fragment
        if (fragment is OnDataListener && fragment.isAdded) {
            fragment.onSellerDataChange(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFavoriteSellerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
            tvSort.setOnClickListener(onClickListener)

            // 設定頁面
            viewPager.adapter = FavoriteStateViewPager(requireActivity(), orderPages.map { it.fragment })

            // TabLayout + ViewPager2 + Tab Title
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getString(orderPages[position].sellerPageType.stringResource)
            }.attach()
        }

        // The view model observes the fragment's own lifecycle, while sellerData is tied to
        // viewLifecycleOwner so the observer stops once the view, and so binding, is gone.
        with (favoriteSellerViewModel) {
            lifecycle.addObserver(this)
            // 監聽狀態與數據
            sellerData.observe(viewLifecycleOwner, sellerDataObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.FAVORITE_SELLER, javaClass.simpleName)
    }
    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Called through FavoriteFragment.OnItemClickListener. With no sellerData yet, it only logs a
     * warning and opens nothing.
     */
    override fun onDelete() {
        val sellerData = favoriteSellerViewModel.sellerData.value
        if (sellerData != null) {
            val currentItem = binding.viewPager.currentItem
            orderPages[currentItem].let {
                Timber.d("currentItem: $currentItem, sellerPageType: ${it.sellerPageType}")

                val intent = Intent(context, DeleteFavoriteSellerActivity::class.java)
                // The enum values travel as Serializable extras under these string keys.
                intent.putExtra("EXTRA_SELLER_PAGE_TYPE", it.sellerPageType)
                intent.putExtra("EXTRA_SELLER_SORT_TYPE", sellerData.sellerSortType)
                intent.putExtra("EXTRA_SELLER_ORDER_TYPE", sellerData.sellerOrderType)
                startActivity(intent)
            }
        } else {
            Timber.w("sellerData is null.")
        }
    }

    override fun retryClick() {
    }

    /*
      methods ////////////////////////////////////////////////////////////////////////////////////
     */
    private fun showSortMenu() {
        // Anchored to viewSellerSort. Each item's order is its index in sellerSorts, and the click
        // handler reads it.order back as that index. For example, tapping the item with order 1
        // selects SellerSortType.NAME. Returning true marks the click as handled.
        PopupMenu(requireContext(), binding.viewSellerSort).run {
            sellerSorts.forEachIndexed { index, sort ->
                menu.add(0, sort.hashCode(), index, getString(sort.titleResource))
            }

            setOnMenuItemClickListener {
                Timber.d("sellerSort: ${sellerSorts[it.order]}")
                favoriteSellerViewModel.selectSellerSortType(sellerSorts[it.order].sellerSortType)
                true
            }

            show()
        }
    }

    /*
      class //////////////////////////////////////////////////////////////////////////////////////
     */
    interface OnDataAction {
        /**
         * Nullable because the view model may not have emitted yet.
         */
        val sellerData: FavoriteSellerViewModel.SellerData?
    }

    interface OnDataListener {
        /**
         * Implemented by a page that wants to be pushed each new value while it is the current
         * tab.
         */
        fun onSellerDataChange(sellerData: FavoriteSellerViewModel.SellerData)
    }

    private data class OrderPage(
        val fragment: Fragment,
        val sellerPageType: SellerPageType,
    )

    private data class SellerSort(
        @StringRes val titleResource: Int,
        val sellerSortType: SellerSortType,
    )

    /**
     * Each page type carries its tab title resource, and the matching value is sent to the delete
     * screen.
     */
    enum class SellerPageType(
        @StringRes val stringResource: Int
    ) {
        SELLER_FAVORITE(R.string.favorite_seller_by_seller),
        SELLER_BLACK_LIST(R.string.favorite_seller_by_black_seller)
    }
}
