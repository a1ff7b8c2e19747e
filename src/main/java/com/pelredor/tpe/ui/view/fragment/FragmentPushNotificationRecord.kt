/*
 * Shows a swipe-refreshable list of push notification log records that the
 * PushNotificationRecordViewModel supplies. onViewCreated sets up the refresh gesture, the
 * RecyclerView with its scroll listener and a fresh adapter. It then subscribes four observers to
 * the view model's LiveData through the view lifecycle owner. Each EntityPushLog page is appended
 * to the adapter, and a clear signal empties it. Loading, error and no-data overlays are switched
 * from that state, and every resume reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityPushLog
import com.pelredor.tpe.databinding.FragmentPushNotificationRecordBinding
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.adapter.PushLogRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PushNotificationRecordViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentPushNotificationRecord : Fragment() {
    /**
     * Builds a separate fragment rather than returning this one, so calling it needs an existing
     * instance.
     */
    fun newInstance(): FragmentPushNotificationRecord = FragmentPushNotificationRecord()

    /**
     * Assigned in onCreateView; the observers only run while the view lifecycle is active, so they
     * always find it set.
     */
    private lateinit var binding: FragmentPushNotificationRecordBinding

    private val notificationRecordViewModel by viewModel<PushNotificationRecordViewModel>()

    private val analyticsRepository: AnalyticsRepository by inject()

    private var pushLogRecyclerViewAdapter = PushLogRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPushNotificationRecordBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.also { viewSwipeRefreshLayout ->
            viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
            viewSwipeRefreshLayout.setOnRefreshListener {
                // The spinner is hidden at once; the loading overlay shows progress instead, and
                // only when the list is empty.
                viewSwipeRefreshLayout.isRefreshing = false
                notificationRecordViewModel.refreshData()
            }
        }

        binding.recyclerView.also { viewRecyclerView ->
            viewRecyclerView.layoutManager =
                LinearLayoutManager(viewRecyclerView.context, RecyclerView.VERTICAL, false)
            // Class properties are initialised in declaration order at construction, so this
            // listener and the observers already exist here.
            viewRecyclerView.addOnScrollListener(onScrollListener)
            // The observers read this property on each call, so after the view is recreated they
            // feed the adapter attached to the new view.
            pushLogRecyclerViewAdapter = PushLogRecyclerViewAdapter()
            viewRecyclerView.adapter = pushLogRecyclerViewAdapter
        }

        notificationRecordViewModel.also { theViewModel ->
            lifecycle.addObserver(theViewModel)
            theViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            theViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            theViewModel.entityPushLog.observe(viewLifecycleOwner, entityPushLogObserver)
            theViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so each visit is reported.
        analyticsRepository.setScreen(
            ScreenPage.PUSH_NOTIFICATION_RECORD,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    // Asks the view model for more records as the list is scrolled
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The positions the extension hands over are passed unchanged to the view model.
            recyclerView.reloadData { firstPosition, lastPosition ->
                notificationRecordViewModel.reloadData(firstPosition, lastPosition)
            }
        }
    }

    // The loading view is only shown while the list is still empty
    private val isLoadingObserver = Observer<Boolean> { loading ->
        binding.viewLoading.root.also { theLayout ->
            theLayout.visibility = if (loading) {
                // For example, loading with 0 items shows the overlay, loading with 5 items hides
                // it, and a null adapter gives null, which is not 0, so it is hidden.
                if (binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        }
    }

    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.also { theLayout ->
            theLayout.root.visibility = View.VISIBLE
            // A null message falls back to the generic system error text; retry starts the same
            // refresh as a swipe.
            theLayout.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            theLayout.btnDoRetry.also { theButton ->
                theButton.setOnClickListener {
                    notificationRecordViewModel.refreshData()
                }
            }
        }
    }

    private val entityPushLogObserver = Observer<EntityPushLog> { entityPushLog ->
        binding.viewError.root.visibility = View.GONE

        // An empty page adds nothing, so the no-data view appears only when no items have been
        // received at all.
        if (entityPushLog.items.isNotEmpty()) {
            pushLogRecyclerViewAdapter.add(entityPushLog.items)
        }

        binding.viewNoData.root.visibility = if (pushLogRecyclerViewAdapter.items.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.notification_center_by_push_notification_record_not_data)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private val clearAllItemObserver = Observer<Boolean> { clearAllItem ->
        if ( clearAllItem) {
            // A false value is ignored, and the no-data and error views keep their state until the
            // next page or failure.
            pushLogRecyclerViewAdapter.clear()
        }
    }
}
