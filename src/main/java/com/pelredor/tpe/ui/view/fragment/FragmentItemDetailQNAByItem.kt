/*
 * Shows the question-and-answer list for the item whose id comes from the activity-scoped
 * AuctionShopQuestionViewModel. onViewCreated sets up pull-to-refresh and a RecyclerView whose
 * adapter shares mList, then starts the request. The server callbacks switch the loading, error
 * and no-data views. A successful response builds EntityGetItemQandA and passes it to setView,
 * which refills mList, notifies the adapter and sets mIsShowMenu. The translate menu item reads
 * that flag when invalidateOptionsMenu rebuilds the menu. The retry button in the error view
 * repeats the same request.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetItemQandA
import com.pelredor.tpe.databinding.FragmentItemDetailQnaByItemBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.view.adapter.QuestionsByItemRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.AuctionShopQuestionViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentItemDetailQNAByItem : BaseFragment() {
    internal lateinit var binding: FragmentItemDetailQnaByItemBinding
    private val auctionShopQuestionViewModel: AuctionShopQuestionViewModel by activityViewModel()
    /**
     * Set to true in onStart and back to false in onFinish, but onFinish clears it only while the
     * fragment is added.
     */
    internal var mIsCallAPI = false
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Assigned only in onSuccessful, so setView must not run before a successful response or
     * reading this property throws.
     */
    internal lateinit var mEntityGetItemQandA: EntityGetItemQandA
    private var mIsShowMenu = false
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val mList = ArrayList<EntityGetItemQandA.ListItem>()
    private lateinit var mQuestionsByItemRecyclerViewAdapter: QuestionsByItemRecyclerViewAdapter

    companion object {
        fun newInstance(): FragmentItemDetailQNAByItem {
            return FragmentItemDetailQNAByItem()
        }
    }

    override fun retryClick() {
        getItemQNA()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // Without this call onCreateOptionsMenu is never invoked and the translate item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentItemDetailQnaByItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // A pull repeats the request, and onFinish turns the spinner off again.
        binding.swipe.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            binding.swipe.isRefreshing = true
            getItemQNA()
        })

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = manager
        binding.rvList.setHasFixedSize(true)

        // Must be created before getItemQNA, because setView calls notifyDataSetChanged on it.
        mQuestionsByItemRecyclerViewAdapter = QuestionsByItemRecyclerViewAdapter(view.context, mList)
        binding.rvList.adapter = mQuestionsByItemRecyclerViewAdapter

        getItemQNA()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.ITEM_DETAIL_QNA_BY_ITEM,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_translate_text, menu)

        super.onCreateOptionsMenu(menu, inflater)
        // The flag is false until a non-empty list arrives, so the item stays hidden after an
        // empty result or before any data loads.
        menu.findItem(R.id.action_translate).isVisible = mIsShowMenu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_translate) {
            context?.let {
                WebActivity.startIntent(
                    it,
                    getString(R.string.translate),
                    AppConfigInfo.translate_url_qna + auctionShopQuestionViewModel.itemId
                )
            }
        }
        // Returns true for every item, so each selection counts as handled, not only translate.
        return true
    }


    //region data
    private fun getItemQNA() {
        serverApiRepository.getItemQNA(auctionShopQuestionViewModel.itemId) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The isAdded checks in every callback keep the binding from being touched
                    // after the fragment has been detached.
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        // show data
                        mEntityGetItemQandA = EntityGetItemQandA(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // On a failure the whole swipe layout is hidden and a toast is shown; the
                        // loading view is cleared later in onFinish.
                        binding.swipe.visibility = View.GONE
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Unlike onFailed, this path leaves the swipe layout visible but hides the
                        // data area and shows the error view with retry.
                        binding.viewLoading.root.visibility = View.GONE
                        binding.rlDataArea.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    internal fun setView() {
        // Clearing first makes a refresh replace the rows instead of appending to them.
        mList.clear()
        binding.viewError.root.visibility = View.GONE

        // For example, 0 items shows the no-data message and hides the menu, while 3 items fill
        // mList with 3 rows and show the menu.
        if (mEntityGetItemQandA.itemList.size <= 0) {
            binding.rlDataArea.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_favorite)
            binding.viewNoData.root.visibility = View.VISIBLE
            mIsShowMenu = false
        } else {
            mList.addAll(mEntityGetItemQandA.itemList)
            binding.rlDataArea.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
            mIsShowMenu = true
        }
        // Rebuilds the menu so onCreateOptionsMenu applies the new mIsShowMenu value.
        activity?.invalidateOptionsMenu()
        mQuestionsByItemRecyclerViewAdapter.notifyDataSetChanged()
    }

    internal fun showError(errorMessage: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        // setOnClickListener replaces any earlier listener, so repeated errors keep only one retry
        // handler; the next success hides this view again through setView.
        binding.viewError.btnDoRetry.setOnClickListener {
            retryClick()
        }
    }
    //endregion

}
