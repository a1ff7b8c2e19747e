/*
 * Shows a list of favorite sellers that FavoriteSellerBySellerViewModel loads from seller data
 * supplied by a parent through FavoriteSellerFragment.OnDataAction and OnDataListener.
 * onViewCreated builds the RecyclerView and adapter, registers the ViewModel as a lifecycle
 * observer and subscribes four LiveData observers that switch the loading, error and no-data
 * panels and fill the adapter. onResume and onSellerDataChange push seller data into the
 * ViewModel. Tapping a row opens ItemsBySellerActivity, and the edit action opens a memo dialog
 * whose save button calls updateSeller. The observers use binding and the adapter, so they depend
 * on onViewCreated having set both up.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.databinding.FragmentFavoriteSellerBySellerBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteSellerRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerBySellerViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FavoriteSellerBySellerFragment : BaseFragment(), FavoriteSellerFragment.OnDataListener {

    private lateinit var binding: FragmentFavoriteSellerBySellerBinding
    /**
     * Set only by newInstance; while it is null, onResume sends no seller data to the ViewModel.
     */
    private var onDataAction: FavoriteSellerFragment.OnDataAction? = null

    private val favoriteSellerBySellerViewModel: FavoriteSellerBySellerViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var favoriteSellerRecyclerViewAdapter: FavoriteSellerRecyclerViewAdapter

    private val onItemClickListener = object : FavoriteSellerRecyclerViewAdapter.OnItemClickListener {
        override fun onClick(position: Int, item: SellerListEntity.SellerItem) {
            val platformId = item.platform_id
            Timber.d("position: $position, platformId: $platformId")

            // A platform_id that maps to no PlatformType is logged and the tap is ignored, so no
            // activity starts.
            val platformType = PlatformType.getPlatformType(platformId)
            if (platformType == null) {
                Timber.w("PlatformType is null. $platformId")
                return
            }

            // Sends the raw platform id and the seller's id under string keys.
            val intent = Intent(context, ItemsBySellerActivity::class.java).apply {
                putExtra("EXTRA_PLATFORM_ID", platformId)
                putExtra("EXTRA_SELLER_ID", item.id)
            }
            startActivity(intent)
        }

        override fun onEdit(position: Int, item: SellerListEntity.SellerItem) {
            Timber.d("position: $position")

            showUpdateDialog(item)
        }
    }

    private val isLoadingObserver: Observer<Boolean> = Observer { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Each failure shows the error panel with the given message, or the generic system error when
     * the message is null, and resets the retry button's listener.
     */
    private val failedMessageObserver: Observer<String?> = Observer {
        binding.viewError.root.visibility = android.view.View.VISIBLE

        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            favoriteSellerBySellerViewModel.retry()
        }
    }

    /**
     * A successful load hides the error panel and passes the sellers to the adapter's addItem. An
     * empty list shows the no-data panel with the shop image and message.
     */
    private val sellerListEntityObserver: Observer<SellerListEntity> = Observer {
        binding.viewError.root.visibility = android.view.View.GONE
        favoriteSellerRecyclerViewAdapter.addItem(it.getSellerItems())

        if (it.getSellerItems().isNotEmpty()) {
            binding.viewNoData.root.visibility = android.view.View.GONE
        } else {
            binding.viewNoData.imageViewNoData.setImageResource(R.drawable.no_shopstore)
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
            binding.viewNoData.root.visibility =  android.view.View.VISIBLE
        }
    }

    /**
     * Memo update failures appear as a short Snackbar rather than the error panel, so the list
     * stays visible.
     */
    private val failedMessageByUpdateMemoObserver: Observer<String?> = Observer {
        Snackbar.make(binding.root, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    companion object {

        fun newInstance(onDataAction: FavoriteSellerFragment.OnDataAction): FavoriteSellerBySellerFragment {
            return FavoriteSellerBySellerFragment().apply {
                this.onDataAction = onDataAction
            }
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
        binding = FragmentFavoriteSellerBySellerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            // The swipe spinner is cleared at once, so progress is shown only by the viewLoading
            // panel that isLoadingObserver drives.
            setOnRefreshListener {
                isRefreshing = false
                favoriteSellerBySellerViewModel.retry()
            }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
            favoriteSellerRecyclerViewAdapter = FavoriteSellerRecyclerViewAdapter(onItemClickListener)
            adapter = favoriteSellerRecyclerViewAdapter
        }

        // Registered on the fragment's lifecycle rather than the view's lifecycle, so the
        // ViewModel receives the fragment's own lifecycle events.
        lifecycle.addObserver(favoriteSellerBySellerViewModel)

        // Bound to viewLifecycleOwner so the observers detach when the view is destroyed and never
        // touch a binding that no longer exists.
        favoriteSellerBySellerViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        favoriteSellerBySellerViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        favoriteSellerBySellerViewModel.sellerListEntity.observe(viewLifecycleOwner, sellerListEntityObserver)
        favoriteSellerBySellerViewModel.failedMessageByUpdateMemo.observe(viewLifecycleOwner, failedMessageByUpdateMemoObserver)
    }

    override fun onResume() {
        super.onResume()

        val screenClass = this::class.java.simpleName
        analyticsRepository.setScreen(ScreenPage.FAVORITE_SELLER_BY_SELLER, screenClass)

        // Runs on every resume, so returning to this page reapplies the parent's current seller
        // data. Nothing is sent when the action or its sellerData is null.
        onDataAction?.let {
            it.sellerData?.let { sellerData ->
                favoriteSellerBySellerViewModel.setSellerData(sellerData)
            }
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun showUpdateDialog(item: SellerListEntity.SellerItem) {
        // The Material theme wrapper is needed to inflate the TextInputLayout. If the fragment has
        // no activity, no dialog is shown.
        val theme = activity?.let { ContextThemeWrapper(it, R.style.AppThemeByMaterial) } ?: return

        val builder = AlertDialog.Builder(theme)
        val view = View.inflate(theme, R.layout.dialog_update_category_memo, null)
        builder.setView(view)

        view.findViewById<TextInputLayout>(R.id.textInputLayoutMemo).setHint(R.string.favorite_seller_memo_hint)

        val editText = view.findViewById<TextInputEditText>(R.id.textInputEditTextMemo)
        editText.setInputFilter()
        editText.setText(item.memo)
        // Puts the cursor after the existing memo. For example, the memo "abc" gives selection 3.
        editText.setSelection(item.memo.length)
        editText.requestFocus()

        val imm = theme.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        // An empty handler is passed so the dialog creates the positive button. The real action is
        // attached after show(), because getButton returns the button only once the dialog is
        // shown.
        builder.setPositiveButton(R.string.common_save) { _, _ -> }

        val dialog = builder.create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

        // This replaces the default click handling, so the dialog is dismissed explicitly after
        // the memo is sent to updateSeller.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            favoriteSellerBySellerViewModel.updateSeller(item, editText.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * Called by the parent when the selected seller data changes.
     */
    override fun onSellerDataChange(sellerData: FavoriteSellerViewModel.SellerData) {
        // 選択された sellerData から更新する
        favoriteSellerBySellerViewModel.setSellerData(sellerData)
    }

    /**
     * Retry requests from the parent are ignored. This page retries through its own error button
     * and swipe refresh.
     */
    override fun retryClick() {
        // Do nothing..
    }
}
