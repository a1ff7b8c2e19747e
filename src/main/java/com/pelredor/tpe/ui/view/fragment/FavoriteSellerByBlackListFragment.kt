/*
 * Shows a list of favorite sellers from FavoriteSellerByBlackListViewModel, with loading, error
 * and empty states, and lets the user open a seller's items or edit its memo. The view model's
 * LiveData drives every view change, through observers bound to the view lifecycle in
 * onViewCreated. Seller data comes from the host's OnDataAction on each resume and from
 * onSellerDataChange calls. Taps go through the adapter's click listener: a tap opens
 * ItemsBySellerActivity, and an edit opens a memo dialog that sends the new text back to the view
 * model.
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
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity.SellerItem
import com.pelredor.tpe.databinding.FragmentFavoriteSellerBySellerBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.ItemsBySellerActivity
import com.pelredor.tpe.ui.view.adapter.FavoriteSellerRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerByBlackListViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerViewModel.SellerData
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements OnDataListener so the host can push new SellerData into the view model while this
 * fragment is alive.
 */
class FavoriteSellerByBlackListFragment : BaseFragment(), FavoriteSellerFragment.OnDataListener {

    /**
     * Assigned in onViewCreated before the observers are registered, because
     * sellerListEntityObserver uses it.
     */
    private lateinit var favoriteSellerRecyclerViewAdapter: FavoriteSellerRecyclerViewAdapter
    private val favoriteSellerByBlackListViewModel: FavoriteSellerByBlackListViewModel by viewModel()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Null unless the fragment was built through newInstance; when null, onResume sends no seller
     * data.
     */
    private var onDataAction: FavoriteSellerFragment.OnDataAction?=null
    private lateinit var binding: FragmentFavoriteSellerBySellerBinding

    //Passed to FavoriteSellerRecyclerViewAdapter
    private val onItemClickListener = object: FavoriteSellerRecyclerViewAdapter.OnItemClickListener {
        override fun onClick(position: Int, item: SellerItem) {
            Timber.d("position: $position, platformId: ${item.platform_id}")

            // Only a platform id that maps to a PlatformType leads to navigation; an unknown id is
            // just logged.
            val platformType: PlatformType?= PlatformType.getPlatformType(item.platform_id)
            if (platformType == null) {
                Timber.w("PlatformType is null. ${item.platform_id}")
            }else {
                val intent = Intent(context, ItemsBySellerActivity::class.java)
                // The extras carry the tapped item's platform id and seller id to the started
                // activity.
                intent.putExtra("EXTRA_PLATFORM_ID", item.platform_id)
                intent.putExtra("EXTRA_SELLER_ID", item.id)
                startActivity(intent)
            }
        }

        override fun onEdit(position: Int, item: SellerItem) {
            Timber.d("position: $position")
            showUpdateDialog(item)
        }
    }

    private fun showUpdateDialog(item: SellerItem) {
        activity?.let { actv ->
            val contextThemeWrapper: Context = ContextThemeWrapper(actv, R.style.AppThemeByMaterial)
            val mBuilder = AlertDialog.Builder(contextThemeWrapper)
            val mView = View.inflate(contextThemeWrapper, R.layout.dialog_update_category_memo, null)
            mBuilder.setView(mView)
            val textInputLayout: TextInputLayout = mView.findViewById<TextInputLayout>(R.id.textInputLayoutMemo)
            textInputLayout.setHint(R.string.favorite_seller_memo_hint)

            val editText: TextInputEditText?= mView.findViewById<TextInputEditText>(R.id.textInputEditTextMemo)
            editText!!.setInputFilter()
            editText.setText(item.memo)
            // Puts the cursor after the last character, e.g. memo "abc" gives position 3, so
            // typing continues the existing memo.
            editText.setSelection(item.memo.count())
            editText.requestFocus()
            val imm = actv.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Together with SOFT_INPUT_STATE_VISIBLE on the dialog window below, this asks for the
            // keyboard to appear as soon as the dialog opens.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

            mBuilder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
            mBuilder.setPositiveButton(R.string.common_save) { _ ,_ ->
            }

            val mDialog = mBuilder.create()
            mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            mDialog.show()
            // Set after show() so the dialog stays open until the update is sent
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Sends the seller item and the edited text; a failed update comes back through
                // failedMessageByUpdateMemo and is shown as a Snackbar.
                favoriteSellerByBlackListViewModel.updateSellerByBlackList(item, editText.text.toString())
                mDialog.dismiss()
            }
        }

    }

    //viewModel.isLoading()
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    //viewModel.getFailedMessage()
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        //Error Message
        val failedMessageView = binding.viewError
        // The error view stays visible until a new seller list arrives, since only
        // sellerListEntityObserver hides it.
        failedMessageView.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error text.
        failedMessageView.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
        //retry
        failedMessageView.btnDoRetry.setOnClickListener {
            favoriteSellerByBlackListViewModel.retry()
        }
    }

    //viewModel.getSellerListEntity()
    private val sellerListEntityObserver = Observer<SellerListEntity> { favoriteSellerEntity ->
        binding.viewError.root.visibility = View.GONE
        // A non-empty list goes to the adapter and hides the no-data view; an empty list instead
        // fills and shows the no-data view with the seller image and message.
        if (favoriteSellerEntity.getSellerItems().count() > 0) {
            favoriteSellerRecyclerViewAdapter.addItem(favoriteSellerEntity.getSellerItems())
            binding.viewNoData.root.visibility = View.GONE
        } else {
            val noDataView = binding.viewNoData
            noDataView.imageViewNoData.setImageResource(R.drawable.no_shopstore)
            noDataView.tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
            noDataView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Reports memo update failures as a short Snackbar, falling back to the generic error text
     * when the message is null.
     */
    private val failedMessageByUpdateMemoObserver = Observer<String?> { failedMessage ->
        Snackbar.make(binding.root, failedMessage ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Binding is assigned here, before onViewCreated, so every observer can use it.
        binding = FragmentFavoriteSellerBySellerBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //SwipeRefreshLayout
        val swipeRefreshLayout = binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The pull spinner is cleared at once; progress is then shown by the viewLoading
                // overlay through isLoadingObserver.
                isRefreshing = false
                favoriteSellerByBlackListViewModel.retry()
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)

            // Built before the observers below, because LiveData that already holds a value
            // delivers it as soon as observe is called.
            favoriteSellerRecyclerViewAdapter = FavoriteSellerRecyclerViewAdapter(onItemClickListener)
            adapter = favoriteSellerRecyclerViewAdapter
        }

        with(favoriteSellerByBlackListViewModel) {
            // The view model also receives the fragment's own lifecycle events, not only those of
            // the view.
            lifecycle.addObserver(this)
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so they never touch a stale binding.
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            sellerListEntity.observe(viewLifecycleOwner, sellerListEntityObserver)
            failedMessageByUpdateMemo.observe(viewLifecycleOwner, failedMessageByUpdateMemoObserver)
        }

    }



    override fun onResume() {
        super.onResume()
        // Records the screen view under the class's simple name on every resume.
        analyticsRepository.setScreen(ScreenPage.FAVORITE_SELLER_BY_BLACK_LIST, this::class.java.simpleName)

        // Re-sends the host's current seller data on each resume, so the list matches it after
        // returning to this screen.
        onDataAction?.sellerData?.let {
            favoriteSellerByBlackListViewModel.setSellerData(it)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onSellerDataChange(sellerData: SellerData) {
        favoriteSellerByBlackListViewModel.setSellerData(sellerData)
    }

    companion object {
        /**
         * Use this factory so onDataAction is set; constructing the fragment directly leaves it
         * null.
         */
        fun newInstance(onDataAction: FavoriteSellerFragment.OnDataAction): FavoriteSellerByBlackListFragment {
            return FavoriteSellerByBlackListFragment().apply {
                this.onDataAction = onDataAction
            }
        }
    }

    override fun retryClick() {

    }
}
