/*
 * Screen for selecting favorite items and deleting them. onCreate reads a sort type and a biding
 * type from the intent, and only when both are present does it attach the view model to the
 * lifecycle, observe its four LiveData streams and call init. A non-empty item list gets a new
 * adapter. Row checks and the select-all checkbox both go through updateBottomViewUi, which
 * recounts the selected items in the view model's current list and sets the checkbox and the
 * delete button. Pressing delete calls deleteItem, and the resulting deleteState shows a snackbar.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.app.Activity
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
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.databinding.ActivityDeleteFavoriteBinding
import com.pelredor.tpe.enumeration.BidingType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.FavoriteItemDeleteRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteItemViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import java.util.Locale

class DeleteFavoriteItemActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ITEM_SORT_TYPE = "EXTRA_ITEM_SORT_TYPE"
        const val EXTRA_BIDING_TYPE = "EXTRA_BIDING_TYPE"
    }

    private lateinit var binding: ActivityDeleteFavoriteBinding
    /**
     * Resolved from the Koin scope on first use and reused after that.
     */
    private val deleteFavoriteItemViewModel: DeleteFavoriteItemViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<DeleteFavoriteItemViewModel>()
    }

    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsRepository>()
    }

    /**
     * Only the delete button reacts, and updateBottomViewUi attaches this listener only while at
     * least one item is selected.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonDelete -> {
                deleteFavoriteItemViewModel.deleteItem()
            }
        }
    }

    /**
     * Sets every row in the current adapter to the checkbox state, then refreshes the checkbox and
     * delete button from the view model's list.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        (binding.recyclerView.adapter as FavoriteItemDeleteRecyclerViewAdapter?)?.apply {
            setAllSelect(isSelect = isChecked)
            updateBottomViewUi()
        }
    }

    private val onItemClickListener =
        object : FavoriteItemDeleteRecyclerViewAdapter.OnItemListener {
            // Rows are not tracked here; the selected count is read again from the view model's
            // list.
            override fun onCheck(position: Int, isChecked: Boolean) {
                Timber.d("position: $position, isChecked: $isChecked")
                updateBottomViewUi()
            }
        }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
        updateBottomViewUi()
    }

    /**
     * Shows the error panel, and its retry button asks the view model to reload.
     */
    private val failedMessageObserver = Observer<String> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                deleteFavoriteItemViewModel.refreshData()
            }
        }
    }

    private val entityFavoriteItemObserver = Observer<List<EntityFavoriteItem.ListItem>> {
        binding.apply {
            // Each non-empty emission builds a fresh layout manager and adapter over a mutable
            // copy of the list. An empty list only shows the no-data view and leaves the recycler
            // view as it was.
            viewNoData.root.visibility = if (it.isEmpty().not()) {
                recyclerView.layoutManager = LinearLayoutManager(
                    this@DeleteFavoriteItemActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                recyclerView.adapter = FavoriteItemDeleteRecyclerViewAdapter(
                    listItems = it.toMutableList(),
                    onItemListener = onItemClickListener
                )
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private val deleteStateObserver = Observer<DeleteFavoriteItemViewModel.DeleteState> {
        // RESULT_OK is set for the caller on success, but the activity stays open.
        if (it.isSuccess) {
            setResult(Activity.RESULT_OK)
            Snackbar.make(
                binding.viewRoot,
                getString(R.string.favorite_delete_done),
                Snackbar.LENGTH_SHORT
            ).showDefault()
        } else {
            Snackbar.make(
                binding.viewRoot,
                it.failedMessage ?: getString(R.string.common_system_err),
                Snackbar.LENGTH_SHORT
            ).showDefault()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarTitle.setText(R.string.favorite_delete_item_title)
        val itemSortType = intent.getStringExtra(EXTRA_ITEM_SORT_TYPE)
        // A missing extra or a failed cast to a nullable type gives null here, which the check
        // below handles.
        val bidingType = intent.getSerializableExtra(EXTRA_BIDING_TYPE) as BidingType?
        Timber.d("itemSortType: $itemSortType, bidingType: $bidingType")

        // Both extras are required. Without either one, no refresh listener, observers or init are
        // set up, so the screen stays empty.
        itemSortType?.let { sortType ->
            bidingType?.let { bidingType ->
                // set SwipeRefreshLayout
                binding.swipeRefreshLayout.apply {
                    setColorSchemeResources(R.color.colorPrimary)
                    setOnRefreshListener {
                        // The pull spinner is cleared at once, and loading is shown through
                        // viewLoading by isLoadingObserver instead.
                        isRefreshing = false
                        deleteFavoriteItemViewModel.refreshData()
                    }
                }

                // Registers the view model for this activity's lifecycle events.
                lifecycle.addObserver(deleteFavoriteItemViewModel)
                deleteFavoriteItemViewModel.isLoading.observe(this, isLoadingObserver)
                deleteFavoriteItemViewModel.failedMessage.observe(this, failedMessageObserver)
                deleteFavoriteItemViewModel.favoriteItems.observe(
                    this,
                    entityFavoriteItemObserver
                )
                deleteFavoriteItemViewModel.deleteState.observe(this, deleteStateObserver)
                // init runs last, after every observer is attached.
                deleteFavoriteItemViewModel.init(sortType, bidingType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            screenPage = ScreenPage.DELETE_FAVORITE_ITEM,
            screenClass = javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The slide-down exit mirrors the slide-up entrance set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun updateBottomViewUi() {
        // Until the view model has a list value, the checkbox and button are left unchanged.
        deleteFavoriteItemViewModel.favoriteItems.value?.let { favoriteItems ->
            val selectedItems = favoriteItems.filter { it.isSelected }
            binding.checkBoxAll.apply {
                // Need to clear the setOnCheckedChangeListener() callback
                setOnCheckedChangeListener(null)
                // With 3 items and 3 selected, the box is checked, and with 2 selected it is not.
                // An empty list gives 0 == 0, so the box is checked.
                isChecked = selectedItems.size == favoriteItems.size
                setOnCheckedChangeListener(onCheckedChangeListener)
            }
            binding.buttonDelete.apply {
                // The selected count fills the format string, for example 2 when two rows are
                // checked.
                text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    selectedItems.size
                )
                // update buttonDelete
                if (selectedItems.isNotEmpty()) {
                    // When items are selected, the button is red and clickable. When none are, it
                    // turns grey and its click listener is removed, so it does nothing.
                    setBackgroundResource(R.drawable.selector_address_delete)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteItemActivity, R.color.color_cc0000))
                    setOnClickListener(onClickListener)
                } else {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@DeleteFavoriteItemActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
            }
        }
    }
}
