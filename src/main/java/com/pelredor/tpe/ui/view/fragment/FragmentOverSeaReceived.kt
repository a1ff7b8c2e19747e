/*
 * Shows a refreshable list of ship orders fetched from the server, switching between loading,
 * empty, error and list views by toggling visibility on one view binding. Each onResume,
 * pull-to-refresh or retry calls getMyShipOrderList. That call shows the loading view, then its
 * callbacks send success to setViews, failures to a toast and errors to setError, and hide the
 * loading view in onFinish. The last successful result is kept in mEntityShipOrderList. The
 * deliver-notice button stores that result's JSON string in CacheData before starting the next
 * activity with request code 200.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentOverSeaReceivedBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityDeliverNoticedStep1Starter
import com.pelredor.tpe.ui.view.adapter.OverSeaReceivedRecyclerViewAdapter
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentOverSeaReceived : Fragment() {

    /**
     * Assigned in onCreateView, so any code that touches the views must run after that; the server
     * callbacks check isAdded before using it.
     */
    lateinit var binding: FragmentOverSeaReceivedBinding
    /**
     * Assigned only in onSuccessful, so the deliver-notice button always reads the most recent
     * successful load.
     */
    lateinit var mEntityShipOrderList: EntityShipOrderList
    private val serverApiRepository : ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    companion object {
        fun newInstance(): FragmentOverSeaReceived = FragmentOverSeaReceived()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentOverSeaReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)

        // The swipe spinner is stopped at once; progress is shown instead by the viewLoading
        // overlay that getMyShipOrderList turns on.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            getMyShipOrderList()
        }

        binding.buttonDeliverNoticed.setOnClickListener {
            // The list reaches the next screen through CacheData as a JSON string rather than
            // through the intent.
            CacheData.extraByShipOrderList = mEntityShipOrderList.jsonString
            ActivityDeliverNoticedStep1Starter.startForResult(activity, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.OVER_SEA_RECEIVED, this.javaClass.simpleName)
        // Reloads on every resume, including the return from the deliver-notice activity, so the
        // list reflects anything changed there.
        getMyShipOrderList()
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    internal fun setViews(entityShipOrderList: EntityShipOrderList) {
        // Hiding the error view first lets a successful retry clear an earlier error.
        binding.viewError.root.visibility = View.GONE
        if(entityShipOrderList.listItems.isEmpty()){
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_oversea_received)
            binding.viewNoData.root.visibility = View.VISIBLE
            binding.viewDeliverNotice.visibility = View.GONE
        } else {
            // An existing adapter just receives the new items; only the first non-empty load
            // creates the layout manager and adapter.
            if(binding.recyclerView.adapter != null) {
                (binding.recyclerView.adapter as OverSeaReceivedRecyclerViewAdapter).updateItems(entityShipOrderList.listItems)
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter =  OverSeaReceivedRecyclerViewAdapter(entityShipOrderList.listItems)
            }

            binding.viewDeliverNotice.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
    }



    private fun getMyShipOrderList() {
        binding.viewLoading.root.visibility = View.VISIBLE
        // The lambda returns the OnCallServerListener that receives the outcome; onFinish is the
        // only place the loading overlay is hidden again.
        serverApiRepository.getMyShipOrderList(AuthInfo.id, 1, 200, "6", "1", "receivetime_DESC") {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Callbacks can arrive after the fragment is detached, when getString and
                    // context are no longer usable, so each callback returns early in that case.
                    if (!isAdded) {
                        return
                    }

                    mEntityShipOrderList = EntityShipOrderList(result)
                    setViews(mEntityShipOrderList)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isAdded) {
                        return
                    }

                    ToolsUtil.showToast(context!!, message)
                }

                override fun onError(message: String) {
                    if (!isAdded) {
                        return
                    }

                    setError(message)
                }

                override fun onFinish() {
                    if (!isAdded) {
                        return
                    }

                    binding.viewLoading.root.visibility = View.GONE
                }
            }
        }
    }


    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewDeliverNotice.visibility = View.GONE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Setting the listener again replaces the previous one, so repeated errors leave a single
        // retry action.
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyShipOrderList()
        }
    }
}
