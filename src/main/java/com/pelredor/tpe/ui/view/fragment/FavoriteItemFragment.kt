/*
 * Shows the user's favorite items as a paged list, with a popup to choose the sort order and a
 * radio group to switch between auctions still running and those whose bidding time is over. The
 * view model owns the loading and the filters. The fragment pushes scroll counts, sort choices and
 * refresh requests into it, and renders its LiveData for loading, failure, each data page and
 * clear-all into the adapter and the overlay views. Two result launchers handle coming back from
 * the bulk-delete screen and from an item's detail screen, so the list stays in step with changes
 * made there.
 */
package com.pelredor.tpe.ui.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.databinding.FragmentFavoriteItemBinding
import com.pelredor.tpe.enumeration.BidingType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.DeleteFavoriteItemActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteItemRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.FavoriteItemViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FavoriteItemFragment : BaseFragment(), FavoriteFragment.OnItemClickListener{
    companion object{
        fun newInstance(): FavoriteItemFragment{
            return FavoriteItemFragment()
        }
    }
    private lateinit var binding: FragmentFavoriteItemBinding
    /**
     * Launches the bulk-delete screen; on RESULT_OK the whole list is reloaded from the view
     * model.
     */
    private lateinit var deleteFavoriteItemActivityResult : ActivityResultLauncher<Intent>
    /**
     * Launches an item's detail screen; its result tells whether that item is still a favorite.
     */
    private lateinit var shopItemDetailActivityResult : ActivityResultLauncher<Intent>
    private val favoriteItemViewModel: FavoriteItemViewModel by viewModel()
    private lateinit var favoriteItemRecyclerViewAdapter: FavoriteItemRecyclerViewAdapter
    /**
     * Display titles for the sort menu, index-aligned with sortTypeArr: the title at index i
     * selects the sort key at the same index.
     */
    private lateinit var sortTypeTitle : Array<String>
    private lateinit var sortTypeArr : Array<String>

    // Analytics
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        deleteFavoriteItemActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
            Timber.d("resultCode: ${result.resultCode}")
            if(result.resultCode == Activity.RESULT_OK){
                favoriteItemViewModel.refreshData()
            }
        }
        shopItemDetailActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            Timber.d("resultCode: ${result.resultCode}")
            if(result.resultCode == Activity.RESULT_OK){
                // With no result Intent there is no item id to act on, so the result is ignored.
                val data = result.data ?: return@registerForActivityResult
                val index = data.getStringExtra("EXTRA_RESULT_ITEM_ID")
                // If the extra is missing, the default false is read as "no longer a favorite", so
                // the item is removed.
                val isAdd = data.getBooleanExtra("EXTRA_RESULT_FAVORITE_STATE", false)
                Timber.d("index: $index, isAdd: $isAdd")
                if(index != null){
                    // Only removal is handled in place. A favorite re-added on the detail screen
                    // is already in the list, so nothing changes.
                    if(!isAdd){
                        // remove item
                        favoriteItemRecyclerViewAdapter.removeItem(index)
                    }
                }else{
                    Timber.w("itemId is null.")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFavoriteItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_item_type)
        sortTypeArr = resources.getStringArray(R.array.arr_favorite_sort_type)
        // SwipeRefresh
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The adapter is emptied and the first page reloaded through refreshData. The spinner is
        // hidden at once because the loading overlay in isLoadingObserver shows progress instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            favoriteItemRecyclerViewAdapter.clear()
            retryClick()
        }

        // Recycle
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.addOnScrollListener(onScrollListener)
        }
        favoriteItemRecyclerViewAdapter =
            FavoriteItemRecyclerViewAdapter(
                onItemListener = onItemListener
            )
        binding.recyclerView.adapter = favoriteItemRecyclerViewAdapter
        // Radio Button
        binding.rgType.setOnCheckedChangeListener { _, _ ->
            if(binding.radioBiding.isChecked){
                favoriteItemViewModel.bidingType = BidingType.TIME_NOT_OVER
            }else{
                favoriteItemViewModel.bidingType = BidingType.BID_TIME_OVER
            }
        }

        // bind view model to lifecycle
        lifecycle.addObserver(favoriteItemViewModel)
        // set observable
        favoriteItemViewModel.isLoading.observe(viewLifecycleOwner,isLoadingObserver)
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed and do
        // not touch a stale binding.
        favoriteItemViewModel.failedMessage.observe(viewLifecycleOwner,failedMessageObserver)
        favoriteItemViewModel.entityFavoriteItem.observe(viewLifecycleOwner,entityFavoriteItemObserver)
        favoriteItemViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        // Index 6 is the starting sort, and the title at index 6 is shown to match it. The
        // observers are attached first so the first results from init are not missed.
        favoriteItemViewModel.init(sortTypeArr[6], BidingType.TIME_NOT_OVER)
        // set sort type title
        binding.tvSort.text = sortTypeTitle[6]
        binding.tvSort.setOnClickListener { showSortMenu() }
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, so returning from the detail or delete screens logs the screen
        // again.
        analyticsRepository.setScreen(
            screenPage = ScreenPage.FAVORITE_ITEM,screenClass = javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The delete screen gets the current sort key and bidding filter, so it can show the same list
     * the user is looking at.
     */
    override fun onDelete() {
        val intent = Intent(context, DeleteFavoriteItemActivity::class.java).apply {
            putExtra("EXTRA_ITEM_SORT_TYPE", favoriteItemViewModel.sortType)
            putExtra("EXTRA_BIDING_TYPE",favoriteItemViewModel.bidingType)
        }
        deleteFavoriteItemActivityResult.launch(intent)
    }

    /**
     * On every scroll the reloadData extension hands the visible and total item counts to the view
     * model, which decides whether to load another page.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            recyclerView.reloadData{ countVisibleItem, countTotalItem ->
                favoriteItemViewModel.reloadData(countVisibleItem, countTotalItem)
            }

        }
    }
    private val onItemListener = object : FavoriteItemRecyclerViewAdapter.OnItemListener{
        override fun onCheck(position: Int) {
            Timber.d("position: $position")
            // getItem can return null for a position it does not hold, and then nothing is opened.
            val item = favoriteItemRecyclerViewAdapter.getItem(position)
            if (item != null) {
                val intent = Intent(context, ActivityShopItemDetail::class.java).apply {
                    putExtra("EXTRA_ITEM_ID", item.aucorder_itemid)
                    putExtra("EXTRA_PLATFORM_ID",item.aucorder_platform_id)
                    putExtra("EXTRA_IS_SHOW_ACTIONS",true)
                    putExtra("EXTRA_IS_FROM_SELLER_SHOP",false)
                    putExtra("EXTRA_IS_FORM_RELATED",false)
                }
                shopItemDetailActivityResult.launch(intent)
            }
        }

    }

    /**
     * The full-screen loader appears only while loading with an empty adapter, so later pages load
     * without covering items already shown. A new load also hides any earlier error.
     */
    private val isLoadingObserver = Observer<Boolean>{
        if(it && binding.recyclerView.adapter?.itemCount == 0){
            binding.viewLoading.root.visibility = View.VISIBLE
        }else{
            binding.viewLoading.root.visibility = View.GONE
        }
        binding.viewError.root.visibility = View.GONE
    }
    /**
     * A null message falls back to the generic system error. Retry reloads the list through
     * refreshData.
     */
    private val failedMessageObserver = Observer<String?>{
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }
    /**
     * Each non-null page is appended after the total count is updated. A null value shows the
     * empty-favorites message instead, and items already in the adapter stay.
     */
    private val entityFavoriteItemObserver = Observer<EntityFavoriteItem?>{
        binding.viewError.root.visibility = View.GONE
        if(it != null){
            favoriteItemRecyclerViewAdapter.setTotalItem(it.totalCount)
            favoriteItemRecyclerViewAdapter.add(it.getItemList())
            binding.viewNoData.root.visibility = View.GONE
        }else{
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_item)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }
    /**
     * Emitted by the view model when the list must start over, for example before new results are
     * appended.
     */
    private val clearAllItemObserver = Observer<Boolean>{
        if(it){
            favoriteItemRecyclerViewAdapter.clear()
        }
    }
    // Show Sort Menu
    @SuppressLint("RestrictedApi")
    private fun showSortMenu() {
        // The popup is anchored to the sort row, and one entry is added for each title in the
        // order of the array.
        val popup = PopupMenu(requireContext(), binding.llSort)
        // Build menu entries from the sort type titles
        val menu = popup.menu
        for (i in sortTypeTitle.indices) {
            menu.add(sortTypeTitle[i])
        }
        // Clicks are matched by title, so if two titles were the same, the first matching index
        // would win. For example, picking the title at index 2 sets sortType to sortTypeArr[2] and
        // shows that title.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.title){
                sortTypeTitle[0] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[0]
                    binding.tvSort.text = sortTypeTitle[0]
                }
                sortTypeTitle[1] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[1]
                    binding.tvSort.text = sortTypeTitle[1]
                }
                sortTypeTitle[2] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[2]
                    binding.tvSort.text = sortTypeTitle[2]
                }
                sortTypeTitle[3] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[3]
                    binding.tvSort.text = sortTypeTitle[3]
                }
                sortTypeTitle[4] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[4]
                    binding.tvSort.text = sortTypeTitle[4]
                }
                sortTypeTitle[5] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[5]
                    binding.tvSort.text = sortTypeTitle[5]
                }
                sortTypeTitle[6] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[6]
                    binding.tvSort.text = sortTypeTitle[6]
                }
                sortTypeTitle[7] -> {
                    favoriteItemViewModel.sortType = sortTypeArr[7]
                    binding.tvSort.text = sortTypeTitle[7]
                }
            }
            // Returning true marks the click as handled.
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /**
     * Used by swipe-to-refresh, the error view's retry button, and any base-class retry path.
     */
    override fun retryClick() {
        favoriteItemViewModel.refreshData()
    }
}
