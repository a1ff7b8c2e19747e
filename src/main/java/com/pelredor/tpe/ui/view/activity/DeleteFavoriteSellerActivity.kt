/*
 * Shows the user's favorite sellers as a checkable list and deletes the checked ones. onCreate
 * reads three serializable extras. Only when all three are present does it set up pull-to-refresh,
 * attach the view model to the lifecycle, observe its four LiveData streams and call init. Each
 * non-empty seller list gets a new adapter. Item checks, the select-all box and loading changes
 * all lead to updateBottomViewUi, which recomputes the selection from the items in the view
 * model's current list. Tapping delete calls deleteSellerBySellerPageType, and the delete-state
 * observer reports the result in a snackbar.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.databinding.ActivityDeleteFavoriteBinding
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.FavoriteSellerDeleteRecyclerViewAdapter
import com.pelredor.tpe.ui.view.fragment.FavoriteSellerFragment
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteSellerViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class DeleteFavoriteSellerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeleteFavoriteBinding

    private val deleteFavoriteSellerViewModel: DeleteFavoriteSellerViewModel by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    companion object {
        const val EXTRA_SELLER_PAGE_TYPE = "EXTRA_SELLER_PAGE_TYPE"
        const val EXTRA_SELLER_SORT_TYPE = "EXTRA_SELLER_SORT_TYPE"
        const val EXTRA_SELLER_ORDER_TYPE = "EXTRA_SELLER_ORDER_TYPE"
    }

    /**
     * Only buttonDelete is matched. updateBottomViewUi attaches this listener only while at least
     * one item is selected and removes it otherwise, so a delete request is never sent with
     * nothing checked.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.buttonDelete -> {
                deleteFavoriteSellerViewModel.deleteSellerBySellerPageType()
            }
        }
    }

    /**
     * The adapter cast is nullable, so toggling select-all before any non-empty list has created
     * an adapter does nothing.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        (binding.recyclerView.adapter as FavoriteSellerDeleteRecyclerViewAdapter?)?.apply {
            setAllSelect(isChecked)
            updateBottomViewUi()
        }
    }

    private val onItemClickListener = object : FavoriteSellerDeleteRecyclerViewAdapter.OnItemListener {

        // Position and state are ignored because the bottom bar is always rebuilt from the whole
        // list.
        override fun onCheck(position: Int, isChecked: Boolean) {
            updateBottomViewUi()
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Recomputing here keeps the delete button and select-all box in step with the list once a
        // load starts or ends.
        updateBottomViewUi()
    }

    private val failedMessageObserver = Observer<String?> { failedMessage ->
        with(binding.viewError) {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                deleteFavoriteSellerViewModel.onRefresh()
            }
        }
    }

    private val sellerListEntityObserver =
        Observer<SellerListEntity> { sellerListEntity ->
            binding.viewError.root.visibility = View.GONE
            // An empty list shows the no-data placeholder instead of the recycler contents.
            if (sellerListEntity.getSellerItems().isNotEmpty()) {
                binding.recyclerView.apply {
                    // Each non-empty list replaces both the layout manager and the adapter, so the
                    // list is rebuilt from the top.
                    layoutManager = LinearLayoutManager(
                        this@DeleteFavoriteSellerActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    adapter = FavoriteSellerDeleteRecyclerViewAdapter(
                        sellerListEntity.getSellerItems(),
                        onItemClickListener
                    )
                }
                binding.viewNoData.root.visibility = View.GONE
            } else {
                binding.viewNoData.apply {
                    imageViewNoData.setImageResource(R.drawable.no_shopstore)
                    tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
                    root.visibility = View.VISIBLE
                }
            }
        }

    private val deleteStateObserver =
        Observer<DeleteFavoriteSellerViewModel.DeleteState> { deleteState ->
            if (deleteState.isSuccess) {
                Snackbar.make(
                    binding.viewRoot,
                    getString(R.string.favorite_delete_done),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    showDefault()
                }
            } else {
                Snackbar.make(
                    binding.viewRoot,
                    deleteState.failedMessage ?: getString(R.string.common_system_err),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    showDefault()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Paired with the slide-down set in finish, so the screen enters and leaves vertically.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // The window title is cleared, so the toolbar shows only the text set on toolbarTitle.
        setTitle("")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.setText(R.string.favorite_delete_seller_title)

        val sellerPageType = intent.getSerializableExtra(EXTRA_SELLER_PAGE_TYPE) as FavoriteSellerFragment.SellerPageType?
        val sellerSortType = intent.getSerializableExtra(EXTRA_SELLER_SORT_TYPE) as SellerSortType?
        val sellerOrderType =
            intent.getSerializableExtra(EXTRA_SELLER_ORDER_TYPE) as SellerOrderType?

        Timber.d("sellerPageType: $sellerPageType, sellerSortType: $sellerSortType, sellerOrderType: $sellerOrderType")
        // If any extra is missing, nothing is observed and init is never called, so the screen
        // shows only its toolbar.
        if (sellerPageType != null && sellerSortType != null && sellerOrderType != null) {
            // pull on refresh layout
            binding.swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is cleared at once because the loading overlay driven by
                    // isLoading shows progress instead.
                    isRefreshing = false
                    deleteFavoriteSellerViewModel.onRefresh()
                }
            }

            with(deleteFavoriteSellerViewModel) {
                // Registering the view model lets it receive this activity's lifecycle events. The
                // observers are attached before init starts loading with the three values.
                lifecycle.addObserver(this)
                isLoading.observe(this@DeleteFavoriteSellerActivity, isLoadingObserver)
                failedMessage.observe(this@DeleteFavoriteSellerActivity, failedMessageObserver)
                sellerListEntity.observe(this@DeleteFavoriteSellerActivity, sellerListEntityObserver)
                deleteState.observe(this@DeleteFavoriteSellerActivity, deleteStateObserver)
                init(sellerPageType, sellerSortType, sellerOrderType)
            }
        } else {
            Timber.w("sellerPageType or sellerSortType or sellerOrderType is null.")
        }
    }

    // tracking screen
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen from another one logs the screen
        // again.
        analyticsRepository.setScreen(ScreenPage.DELETE_FAVORITE_SELLER, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the slide-down exit replaces the default close animation.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts like back, which finishes the activity and plays the
                // slide-down exit.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing until the view model holds a list. For example, with 5 items and 2 checked,
     * select-all is unchecked and the button shows the count 2 in red and accepts clicks. With 0
     * checked, the button turns grey and has no listener.
     */
    private fun updateBottomViewUi() {
        deleteFavoriteSellerViewModel.sellerListEntity.value?.apply {
            val selectedItem = getSellerItems().filter { it.isSelected }
            with(binding.checkBoxAll) {
                // The listener is detached while isChecked is set, so this change does not call
                // setAllSelect. Otherwise, setting false with 3 of 5 checked would clear the
                // user's 3 picks. An empty list gives 0 == 0, so the box ends up checked.
                setOnCheckedChangeListener(null)
                isChecked = selectedItem.size == getSellerItems().size
                setOnCheckedChangeListener(onCheckedChangeListener)
            }

            with(binding.buttonDelete) {
                // update delete button
                text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    selectedItem.size
                )
                // Styling and the click listener change together, so a grey button never responds
                // to taps.
                if (selectedItem.isNotEmpty()) {
                    setBackgroundResource(R.drawable.selector_address_delete)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteSellerActivity, R.color.color_cc0000))
                    setOnClickListener(onClickListener)
                } else {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteSellerActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
            }
        }
    }
}
