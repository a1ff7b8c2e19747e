/*
 * Shows the signed-in member's coupon records in a pull-to-refresh list and switches between list,
 * empty, loading and error panels. onViewCreated hands the shared mList to the adapter and starts
 * a fetch. The listener passed to getAllMemberCoupon then drives the panels as the request starts,
 * succeeds, fails, errors or finishes. setView copies the parsed items into mList in place and
 * notifies the adapter. Each callback checks isAdded before touching binding.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCouponRecord
import com.pelredor.tpe.databinding.FragmentCouponRecordBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.CouponRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentCouponRecord : BaseFragment() {

    lateinit var binding: FragmentCouponRecordBinding
    private lateinit var mCouponRecordRecyclerViewAdapter: CouponRecordRecyclerViewAdapter
    /**
     * Assigned only in onSuccessful, so setView must run only after a successful parse.
     */
    internal lateinit var mEntityCouponRecord: EntityCouponRecord
    /**
     * Set true in onStart and reset in onFinish or when parsing fails; in this fragment only
     * onStart's own check reads it.
     */
    internal var mIsCallAPI: Boolean = false

    private val balanceViewModel: BalanceViewModel by activityViewModel()
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * The adapter is given this same instance, so it must be cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    var mList: ArrayList<EntityCouponRecord.ListItem> = ArrayList()

    companion object {
        fun newInstance(): FragmentCouponRecord {
            return FragmentCouponRecord()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCouponRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        balanceViewModel.setTitle(getString(R.string.member_coupon_record))

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Swiping to refresh re-runs the full fetch, which replaces the whole list rather than
        // appending to it.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getAllMemberCoupon()
        }

        binding.rvRecords.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRecords.setHasFixedSize(true)
        mCouponRecordRecyclerViewAdapter = CouponRecordRecyclerViewAdapter(view.context, mList)
        binding.rvRecords.adapter = mCouponRecordRecyclerViewAdapter

        getAllMemberCoupon()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.COUPON_RECORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun getAllMemberCoupon() {
        // The lambda returns the listener for the request made for the current member id.
        serverApiRepository.getAllMemberCoupon(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // mIsCallAPI has just been set true, so only isAdded decides here; hiding the
                    // empty-data panel keeps it from showing under the loading view.
                    if (isAdded && mIsCallAPI) {
                        binding.viewNoData.root.visibility = View.GONE
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        try {
                            mList.clear()
                            // Throws JSONException on a malformed response, which the catch below
                            // turns into the generic system error.
                            mEntityCouponRecord = EntityCouponRecord(result, context!!)
                            setView()
                            // Clears any error panel left from an earlier failed attempt once new
                            // data has been shown.
                            binding.viewError.root.visibility = View.GONE
                        } catch (e: JSONException) {
                            Timber.e(e)
                            // Reset here as well as in onFinish, so the flag is false right after
                            // a parse failure.
                            mIsCallAPI = false
                            hasError()
                            showError(getString(R.string.common_system_err))
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        hasError()
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        hasError()
                        showError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        // Stops the swipe spinner for both the initial load and a user refresh.
                        binding.swipe.isRefreshing = false
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    internal fun setView() {
        binding.llListBlock.visibility = View.VISIBLE

        // With 0 items, mList stays as it was cleared in onSuccessful, and the RecyclerView is
        // hidden in favour of the empty message. With 3 items, mList holds those 3, the adapter
        // redraws and the list scrolls back to the top.
        if (mEntityCouponRecord.itemList.size <= 0) {
            binding.rvRecords.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.coupon_record_empty)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            mList.clear()
            mList.addAll(mEntityCouponRecord.itemList)
            mCouponRecordRecyclerViewAdapter.notifyDataSetChanged()
            binding.rvRecords.scrollToPosition(0)
            binding.rvRecords.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
    }

    /**
     * Hides the whole list block; the message and retry button come from showError.
     */
    internal fun hasError() {
        binding.llListBlock.visibility = View.GONE
    }

    /**
     * Retry repeats the same fetch; the list block stays hidden until a later successful parse
     * calls setView.
     */
    override fun retryClick() {
        getAllMemberCoupon()
    }

    internal fun showError(errorMessage: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        // The listener is set again on each error and replaces the previous one, so one tap starts
        // one fetch.
        binding.viewError.btnDoRetry.setOnClickListener { retryClick() }
    }
}
