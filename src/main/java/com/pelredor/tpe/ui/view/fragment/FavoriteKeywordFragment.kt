/*
 * Shows the user's saved search keywords as a list with a sort selector, pull-to-refresh, memo
 * editing and navigation to a results screen or a delete screen. Data flows one way:
 * FavoriteKeywordViewModel publishes LiveData, and the observers copy it into the searchKeywords
 * list, which the adapter and the click handlers share by reference. User actions (refresh, retry,
 * sort choice, memo save) go back as view model calls. Observers touch the binding and the
 * adapter, so both must exist before the observers are registered in onViewCreated.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.databinding.FragmentFavoriteKeywordBinding
import com.pelredor.tpe.enumeration.KeywordSortType
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.DeleteFavoriteKeywordActivity
import com.pelredor.tpe.ui.view.activity.ItemsBySearchKeywordActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteKeywordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.FavoriteKeywordViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FavoriteKeywordFragment : BaseFragment(), FavoriteFragment.OnItemClickListener {
    /**
     * Pairs the string resource shown in the sort menu with the sort type sent to the view model.
     */
    data class KeywordSort(val titleResource: Int, val keywordSortType: KeywordSortType)

    companion object {
        /**
         * List order matters: each entry's index becomes its popup menu order, and the click
         * handler reads that order back as an index into this list.
         */
        private val keywordSorts = listOf(
                KeywordSort(R.string.seller_sort_type_by_last_update_time_title, KeywordSortType.UPDATE_TIME),
                KeywordSort(R.string.seller_sort_type_by_platform_title, KeywordSortType.PLATFORM_TYPE)
        )

        fun newInstance() = FavoriteKeywordFragment()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFavoriteKeywordBinding
    private val favoriteKeywordViewModel by viewModel<FavoriteKeywordViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    /**
     * The adapter holds this same instance, so it is only cleared and refilled in place, never
     * reassigned; reassigning would leave the adapter showing a stale list.
     */
    private val searchKeywords = ArrayList<SearchKeywordEntity.SearchKeyword>()
    /**
     * Created in onViewCreated before the observers are registered, because
     * searchKeywordEntityObserver calls notifyDataSetChanged on it.
     */
    private lateinit var favoriteKeywordRecyclerViewAdapter: FavoriteKeywordRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteKeywordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSort.setOnClickListener(onClickListener)
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The refresh spinner is hidden at once; progress is shown by viewLoading through
                // isLoadingObserver instead.
                isRefreshing = false
                favoriteKeywordViewModel.getSearchKeywords()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            favoriteKeywordRecyclerViewAdapter = FavoriteKeywordRecyclerViewAdapter(searchKeywords, onItemClickListener)
            adapter = favoriteKeywordRecyclerViewAdapter
        }

        // Ties the view model to the fragment's lifecycle, not the view's; the LiveData observers
        // below use viewLifecycleOwner so they stop when the view is destroyed and do not touch a
        // dead binding.
        lifecycle.addObserver(favoriteKeywordViewModel)
        favoriteKeywordViewModel.let {
            it.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            it.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            it.keywordSortType.observe(viewLifecycleOwner, keywordSortTypeObserver)
            it.searchKeywordEntity.observe(viewLifecycleOwner, searchKeywordEntityObserver)
            it.failedMessageByUpdateMemo.observe(viewLifecycleOwner, failedMessageByUpdateMemoObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.FAVORITE_KEYWORD, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Dispatches by view identity; only tvSort is wired to this listener.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.tvSort -> showSortMenu()
        }
    }

    private val onItemClickListener = object : FavoriteKeywordRecyclerViewAdapter.OnItemClickListener {
        override fun onClick(position: Int) {
            // Position indexes the shared list, so it matches what the adapter displays.
            val platformType = searchKeywords[position].platformType
            Timber.d("position: $position, platformType: $platformType")
            // Entries without a platform type are logged and ignored; no screen opens.
            if (platformType == null) {
                Timber.w("PlatformType is null. $platformType")
            } else {
                Intent(context, ItemsBySearchKeywordActivity::class.java).let {
                    // Extras use plain string keys, so the receiving screen must read these exact
                    // names.
                    it.putExtra("EXTRA_KEYWORD", searchKeywords[position].keyword)
                    it.putExtra("EXTRA_PLATFORM_TYPE", platformType)
                    startActivity(it)
                }
            }
        }

        override fun onEdit(position: Int) {
            Timber.d("position: $position")
            updateMemoDialog(searchKeywords[position])
        }
    }

    /**
     * Hands the current sort and order to the delete screen. The !! throws if keywordSortType has
     * not emitted a value yet.
     */
    override fun onDelete() {
        Intent(context, DeleteFavoriteKeywordActivity::class.java).let {
            it.putExtra("EXTRA_KEYWORD_SORT_TYPE", favoriteKeywordViewModel.keywordSortType.value!!)
            it.putExtra("EXTRA_KEYWORD_ORDER_TYPE", favoriteKeywordViewModel.keywordOrderType)
            startActivity(it)
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error. This error view is hidden again only
     * when searchKeywordEntityObserver receives data.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                favoriteKeywordViewModel.getSearchKeywords()
            }
        }
    }

    /**
     * A sort type with no entry in keywordSorts leaves the label unchanged.
     */
    private val keywordSortTypeObserver = Observer<KeywordSortType> {
        keywordSorts.find { sort -> sort.keywordSortType == it }?.apply {
            binding.tvSort.text = getString(this.titleResource)
        }
    }

    /**
     * Replaces the whole list, so a full notifyDataSetChanged is used. An empty result shows the
     * no-data view instead of the list.
     */
    private val searchKeywordEntityObserver = Observer<SearchKeywordEntity> {
        binding.viewError.root.visibility = View.GONE
        searchKeywords.clear()
        if (it.getSearchKeywords().isNotEmpty()) {
            searchKeywords.addAll(it.getSearchKeywords())
            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_keyword)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        favoriteKeywordRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Memo update failures appear as a short Snackbar; a null message uses the generic error text.
     */
    private val failedMessageByUpdateMemoObserver = Observer<String?> { failedMessage ->
        Snackbar.make(binding.viewRoot, failedMessage ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).let {
            it.showDefault()
        }
    }

    private fun showSortMenu() {
        PopupMenu(requireContext(), binding.viewSellerSort).apply {
            // Item ids come from the data class hashCode but are not used for lookup; the order
            // argument i is what the click handler relies on.
            keywordSorts.forEachIndexed { i, sort ->
                menu.add(0, sort.hashCode(), i, getString(sort.titleResource))
            }
        }.apply {
            setOnMenuItemClickListener { menuItem ->
                Timber.d("sellerSort: ${keywordSorts[menuItem.order]}")
                // menuItem.order maps back to keywordSorts, e.g. the second item has order 1 and
                // selects PLATFORM_TYPE. Returning true marks the click handled.
                favoriteKeywordViewModel.selectKeywordSortType(keywordSorts[menuItem.order].keywordSortType)
                true
            }
            show()
        }
    }

    private fun updateMemoDialog(searchKeyword: SearchKeywordEntity.SearchKeyword) {
        // With no attached activity, nothing is shown.
        activity?.also { activity ->
            val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppThemeByMaterial)
            val alertBuilder = AlertDialog.Builder(contextThemeWrapper)
            val view = View.inflate(contextThemeWrapper, R.layout.dialog_update_category_memo, null)
            alertBuilder.setView(view)
            view.findViewById<TextInputLayout>(R.id.textInputLayoutMemo).apply {
                setHint(R.string.favorite_keyword_memo_hint)
            }
            view.findViewById<TextInputEditText>(R.id.textInputEditTextMemo).apply {
                setInputFilter()
                setText(searchKeyword.memo)
                // Puts the cursor after the existing memo, e.g. memo "abc" has length 3, so the
                // cursor lands after 'c'.
                setSelection(searchKeyword.memo.length)
                requestFocus()

                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Requests the keyboard for the field; the dialog window's
                // SOFT_INPUT_STATE_VISIBLE below also asks for it when the dialog opens.
                inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }

            alertBuilder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            // The empty handler only makes the button appear; its behavior is set after show().
            alertBuilder.setPositiveButton(R.string.common_save) { _, _ -> }
            val alertDialog = alertBuilder.create()
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // show() must run first, because AlertDialog creates its buttons on show and getButton
            // returns null before that.
            alertDialog.show()
            // Replaces the default positive handler so the dialog closes only after the update is requested
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Reads the memo text at click time and closes the dialog without waiting for a
                // result; failures come back through failedMessageByUpdateMemoObserver.
                favoriteKeywordViewModel.updateSearchKeyword(searchKeyword,
                        view.findViewById<TextInputEditText>(R.id.textInputEditTextMemo).text.toString())
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Retry is handled by the error view's btnDoRetry, set in failedMessageObserver.
     */
    override fun retryClick() {
        // nothing to do
    }
}
