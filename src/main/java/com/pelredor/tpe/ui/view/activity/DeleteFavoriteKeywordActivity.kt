/*
 * Lets the user select saved search keywords and delete them. onCreate reads a sort type and an
 * order type from the intent, wires the swipe refresh, registers the view model as a lifecycle
 * observer, subscribes four LiveData observers and then calls init. Keyword data builds the list
 * adapter. Row checks, the select-all box and loading changes all lead to updateBottomViewUi,
 * which recomputes the select-all box and the delete button from the view model's current keyword
 * list. Delete results come back through deleteState and are shown as Snackbars.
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
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.databinding.ActivityDeleteFavoriteBinding
import com.pelredor.tpe.enumeration.KeywordOrderType
import com.pelredor.tpe.enumeration.KeywordSortType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.FavoriteKeywordDeleteRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteKeywordViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

class DeleteFavoriteKeywordActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys; callers put a Serializable KeywordSortType and KeywordOrderType under
         * these names.
         */
        const val EXTRA_KEYWORD_SORT_TYPE = "EXTRA_KEYWORD_SORT_TYPE"
        const val EXTRA_KEYWORD_ORDER_TYPE = "EXTRA_KEYWORD_ORDER_TYPE"
    }

    private lateinit var binding: ActivityDeleteFavoriteBinding

    private val deleteFavoriteKeywordViewModel: DeleteFavoriteKeywordViewModel by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The slide-up entry animation pairs with the slide-down exit set in finish.
        overridePendingTransition(com.pelredor.tpe.R.anim.anim_slide_up, com.pelredor.tpe.R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarTitle.setText(com.pelredor.tpe.R.string.favorite_delete_keyword_title)

        val keywordSortType = intent.getSerializableExtra(EXTRA_KEYWORD_SORT_TYPE) as KeywordSortType?
        val keywordOrderType = intent.getSerializableExtra(EXTRA_KEYWORD_ORDER_TYPE) as KeywordOrderType?
        Timber.d("keywordSortType: $keywordSortType, keywordOrderType: $keywordOrderType")
        // If either extra is absent, setup stops here: no refresh listener, no observers, and the
        // view model is never initialized.
        if (keywordSortType == null || keywordOrderType == null) {
            return
        }

        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(com.pelredor.tpe.R.color.colorPrimary)
            setOnRefreshListener {
                // The pull spinner is hidden at once; progress is shown by the viewLoading overlay
                // through isLoadingObserver instead.
                isRefreshing = false
                deleteFavoriteKeywordViewModel.onRefresh()
            }
        }

        lifecycle.addObserver(deleteFavoriteKeywordViewModel)

        val isLoadingLiveData = deleteFavoriteKeywordViewModel.isLoading
        isLoadingLiveData.observe(this, isLoadingObserver)

        val failedMessageLiveData = deleteFavoriteKeywordViewModel.failedMessage
        failedMessageLiveData.observe(this, failedMessageObserver)

        val searchKeywordEntityLiveData = deleteFavoriteKeywordViewModel.searchKeywordEntity
        searchKeywordEntityLiveData.observe(this, searchKeywordEntityObserver)

        val deleteStateLiveData = deleteFavoriteKeywordViewModel.deleteState
        deleteStateLiveData.observe(this, deleteStateObserver)

        // Called after the lifecycle observer and all LiveData observers are registered.
        deleteFavoriteKeywordViewModel.init(keywordSortType, keywordOrderType)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.DELETE_FAVORITE_KEYWORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Overrides the default exit animation with the slide-down that mirrors the entry
        // transition.
        overridePendingTransition(com.pelredor.tpe.R.anim.stay, com.pelredor.tpe.R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves the same as the back button.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The select-all box sets every row's selection through the adapter, then refreshes the bottom
     * bar. The cast assumes the current adapter is a FavoriteKeywordDeleteRecyclerViewAdapter.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            binding.recyclerView.adapter?.run {
                (this as FavoriteKeywordDeleteRecyclerViewAdapter).setAllSelect(isChecked)
                // The counts in updateBottomViewUi come from the view model's keyword list, not
                // from the adapter.
                updateBottomViewUi()
            }
        }

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.buttonDelete -> deleteFavoriteKeywordViewModel.deleteKeyword()
            else -> Unit
        }
    }

    /**
     * Position and checked state are ignored; the bottom bar is recomputed from the whole list on
     * each check.
     */
    private val onItemClickListener = object : FavoriteKeywordDeleteRecyclerViewAdapter.OnItemListener {
        override fun onCheck(position: Int, isChecked: Boolean) {
            updateBottomViewUi()
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The bottom bar is refreshed on every loading change, so it updates after a load or
        // delete completes.
        updateBottomViewUi()
    }

    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.run {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error text. The error view stays
            // visible until searchKeywordEntityObserver hides it.
            tvErrorMsg.text = message ?: getString(com.pelredor.tpe.R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                deleteFavoriteKeywordViewModel.onRefresh()
            }
        }
    }

    private val searchKeywordEntityObserver = Observer<SearchKeywordEntity> {
        binding.viewError.root.visibility = View.GONE
        // An empty list shows the no-data view and leaves the recycler untouched. Each non-empty
        // emission installs a fresh layout manager and adapter.
        binding.viewNoData.root.visibility = if (it.getSearchKeywords().isEmpty()) View.VISIBLE else View.GONE
        if (!it.getSearchKeywords().isEmpty()) {
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@DeleteFavoriteKeywordActivity, LinearLayoutManager.VERTICAL, false)
                adapter = FavoriteKeywordDeleteRecyclerViewAdapter(it.getSearchKeywords(), onItemClickListener)
            }
        }
    }

    private val deleteStateObserver = Observer<DeleteFavoriteKeywordViewModel.DeleteState> {
        // Success shows the done message. Failure shows the state's failedMessage, or the generic
        // error text when that is null.
        if (it.isSuccess) {
            Snackbar.make(
                binding.viewRoot,
                getString(com.pelredor.tpe.R.string.favorite_delete_done),
                Snackbar.LENGTH_SHORT
            ).showDefault()
        } else {
            Snackbar.make(
                binding.viewRoot,
                it.failedMessage ?: getString(com.pelredor.tpe.R.string.common_system_err),
                Snackbar.LENGTH_SHORT
            ).showDefault()
        }
    }

    /**
     * Syncs the select-all box and the delete button with the current selection. It does nothing
     * before any keyword entity has been loaded.
     */
    private fun updateBottomViewUi() {
        val searchKeywords = deleteFavoriteKeywordViewModel.searchKeywordEntity.value?.getSearchKeywords() ?: return
        val checkedSearchKeywords = searchKeywords.filter { it.isSelected }
        binding.checkBoxAll.run {
            // The listener is detached while isChecked is set, so this programmatic change does
            // not trigger setAllSelect and loop back here. For example, 3 of 3 selected checks the
            // box and 2 of 3 clears it.
            setOnCheckedChangeListener(null)
            isChecked = checkedSearchKeywords.size == searchKeywords.size
            setOnCheckedChangeListener(onCheckedChangeListener)
        }

        binding.buttonDelete.run {
            // The label is built from a format string with the selected count, so 2 selected rows
            // put 2 into the text.
            text = String.format(
                Locale.getDefault(),
                getString(com.pelredor.tpe.R.string.purchasing_agent_buy_again_next_time_delete),
                checkedSearchKeywords.size
            )

            // With at least one selection, the button gets the active red style and the delete
            // click handler. With none, it gets the grey style and its click handler is removed.
            if (checkedSearchKeywords.isNotEmpty()) {
                setBackgroundResource(com.pelredor.tpe.R.drawable.selector_address_delete)
                setTextColor(ContextCompat.getColor(this@DeleteFavoriteKeywordActivity, com.pelredor.tpe.R.color.color_cc0000))
                setOnClickListener(onClickListener)
            } else {
                setBackgroundResource(com.pelredor.tpe.R.drawable.shape_corner_4dp_solid_efefef)
                setTextColor(ContextCompat.getColor(this@DeleteFavoriteKeywordActivity, com.pelredor.tpe.R.color.color_8e8e93))
                setOnClickListener(null)
            }

        }
    }
}
