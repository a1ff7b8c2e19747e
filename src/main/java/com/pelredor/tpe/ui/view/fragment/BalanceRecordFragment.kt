/*
 * Shows a searchable list of balance records for an account, along with loading, error and empty
 * states. onViewCreated sets the title on the activity-scoped view model and registers the record
 * view model as a lifecycle observer. It then subscribes three observers to that view model's
 * LiveData and wires up the search field, the clear icon and swipe refresh. Each edit stores the
 * text as the keyword; a search is started from the keyboard search action or the clear icon.
 * Results come back through the account observer, which rebuilds the list each time. Every
 * listener and observer reads binding, which is only assigned in onCreateView.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.AccountEntity
import com.pelredor.tpe.databinding.FragmentBalanceRecordBinding
import com.pelredor.tpe.ui.view.adapter.BalanceRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.BalanceRecordViewModel
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.shuhart.stickyheader.StickyHeaderItemDecorator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BalanceRecordFragment : BaseFragment() {

    companion object {
        fun newInstance(): BalanceRecordFragment {
            return BalanceRecordFragment()
        }
    }

    private lateinit var binding: FragmentBalanceRecordBinding
    /**
     * The balance view model is shared with the host activity, so the title set below is visible
     * outside this fragment; the record view model belongs to this fragment alone.
     */
    private val balanceViewModel by activityViewModel<BalanceViewModel>()
    private val balanceRecordViewModel by viewModel<BalanceRecordViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBalanceRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balanceViewModel.setTitle(getString(R.string.mem_balance_record_title))

        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again with each new view.
        lifecycle.addObserver(balanceRecordViewModel)
        balanceRecordViewModel.apply {
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            accountEntity.observe(viewLifecycleOwner, accountEntityObserver)
        }

        binding.apply {
            editText.apply {
                // Reject typed spaces
                filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                    if (source == " ") "" else null
                })

                addTextChangedListener(textChangedListener)
                setOnEditorActionListener(onEditorActionListener)
            }

            imageViewClear.setOnClickListener(onClickListener)

            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is hidden at once; progress is shown instead by the
                    // loading view driven by isLoading.
                    isRefreshing = false
                    balanceRecordViewModel.onRefresh()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported on every resume, so returning from another screen counts again.
        analyticsRepository.setScreen(ScreenPage.BALANCE_RECORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun retryClick() {
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            // setText("") fires afterTextChanged first, which stores an empty keyword and hides
            // this icon; only then does searchKeyword run.
            binding.imageViewClear -> {
                binding.editText.setText("")
                balanceRecordViewModel.searchKeyword()
            }
        }
    }

    private val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Storing the keyword does not search. For example, typing "ab" stores "a" and then
            // "ab" but fetches nothing until a search is started.
            balanceRecordViewModel.setSearchKeyword(s.toString())
            updateCancelSearchState(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        Timber.d("actionId: $actionId")
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                hideSoftKeyboard(v)
                // The keyboard is already hidden at this point. Empty text returns false, leaving
                // the action unconsumed so default editor handling still applies.
                if (v.text.toString().isNotEmpty()) {
                    balanceRecordViewModel.searchKeyword()
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    private fun hideSoftKeyboard(view: View) {
        // Focus is cleared before the keyboard is hidden, so the field does not keep its cursor
        // afterwards.
        view.clearFocus()
        val inputMethodManager: InputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun updateCancelSearchState(keyword: String) {
        // GONE rather than INVISIBLE, so the icon takes no space while the field is empty.
        binding.imageViewClear.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error. The retry listener is set again on
     * each message, and the error view stays visible until account data arrives.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                balanceRecordViewModel.onRefresh()
            }
        }
    }

    private val accountEntityObserver = Observer<AccountEntity> {
        binding.viewError.root.visibility = View.GONE
        // With no items the list is left untouched and only the no-data view is shown over it.
        if (it.accountItems.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            binding.viewNoData.root.visibility = View.GONE
            binding.recyclerView.apply {
                // A new adapter and layout manager are made for every emission rather than
                // updating the existing ones.
                val adapter = BalanceRecordRecyclerViewAdapter(it)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                val count = itemDecorationCount
                for (i in 0 until count) {
                    removeItemDecorationAt(i)
                }
                // The sticky header decorator takes its headers from this adapter, so it is
                // created again for each new adapter.
                val itemDecoration = StickyHeaderItemDecorator(adapter)
                itemDecoration.attachToRecyclerView(this)
            }
        }
    }

}
