/*
 * Shows a paged list of announcements, feeding the view model's LiveData into a RecyclerView
 * adapter and switching loading, error and empty overlays. Scrolling passes a callback to the
 * reloadData extension, which asks the view model for more; pull-to-refresh and the retry button
 * call refreshData. Tapping an item marks it read and opens AnnounceDetailActivity with an
 * AnnounceDetailData extra. Read state is shared with the activity-scoped
 * NotificationCenterViewModel: a successful all-read marks every row read, and each single read id
 * triggers an unread-count request. The binding and adapter are lateinit and are set before any
 * observer is registered.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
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
import com.pelredor.tpe.data.source.local.entity.AnnounceDetailData
import com.pelredor.tpe.data.source.remote.entity.AnnounceEntity
import com.pelredor.tpe.databinding.FragmentAnnouncementInformationBinding
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.activity.AnnounceDetailActivity
import com.pelredor.tpe.ui.view.adapter.AnnounceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.AnnouncementInformationViewModel
import com.pelredor.tpe.ui.viewmodel.NotificationCenterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentAnnouncementInformation : Fragment() {

    /**
     * Because this is a member, not a companion function, it can only be called on an existing
     * instance; it returns a new fragment with no arguments.
     */
    fun newInstance(): FragmentAnnouncementInformation {
        return FragmentAnnouncementInformation()
    }

    /**
     * Scoped to the hosting activity, so its read state is shared with whatever else in that
     * activity uses it, while the view model below belongs to this fragment alone.
     */
    private val notificationCenterViewModel: NotificationCenterViewModel by activityViewModel()
    private val announcementInformationViewModel: AnnouncementInformationViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Assigned in onViewCreated; the click listener and the LiveData observers read it.
     */
    private lateinit var announceRecyclerViewAdapter: AnnounceRecyclerViewAdapter

    private lateinit var binding: FragmentAnnouncementInformationBinding

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The extension decides from the scroll position whether to load, then supplies
            // defaultPage and isRefresh to this callback.
            recyclerView.reloadData { defaultPage, isRefresh ->
                announcementInformationViewModel.reloadData(defaultPage, isRefresh)
            }
        }
    }

    private val onItemListener = object : AnnounceRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, id: String) {
            Timber.d("position: $position, id: $id")
            val item =
                announceRecyclerViewAdapter.items[position]
            // The read result comes back through announcementIdByIsRead, which updates the row and
            // the unread count.
            announcementInformationViewModel.setReadOnAnnouncement(item.id)
            val intent = Intent(context, AnnounceDetailActivity::class.java)
            val sendData =
                AnnounceDetailData(
                    AnnounceDetailData.AnnounceDetailAction.FROM_LIST,
                    item.id,
                    item.title,
                    item.content
                )
            // The receiving activity must read the extra under this same key.
            intent.putExtra("EXTRA_ANNOUNCE_DETAIL_DATA", sendData)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentAnnouncementInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The swipe spinner is stopped at once, so progress is shown only by the loading
                // overlay.
                isRefreshing = false
                announcementInformationViewModel.refreshData()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(onScrollListener)
            // A new, empty adapter is made each time the view is created, so a recreated view
            // starts with no rows until data arrives again.
            announceRecyclerViewAdapter = AnnounceRecyclerViewAdapter(onItemListener)
            adapter = announceRecyclerViewAdapter
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is never touched after that.
        notificationCenterViewModel.allReadState.observe(viewLifecycleOwner, allReadStateObserver)

        // viewModel
        lifecycle.addObserver(announcementInformationViewModel)
        announcementInformationViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        announcementInformationViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        announcementInformationViewModel.announceEntity.observe(viewLifecycleOwner, announceEntityObserver)
        announcementInformationViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        announcementInformationViewModel.announcementIdByIsRead.observe(
            viewLifecycleOwner,
            announcementIdByIsReadObserver
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.ANNOUNCEMENT_INFORMATION,
            this.javaClass.simpleName,
        )
    }

    private val allReadStateObserver = Observer<NotificationCenterViewModel.AllReadState> {
        if (it.isSuccess) {
            binding.recyclerView.adapter?.let { adapter ->
                (adapter as AnnounceRecyclerViewAdapter).setAllIsRead()
            }
        }
    }

    /**
     Viewmodel observers
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        val visible =
            if (isLoading && binding.recyclerView.adapter?.itemCount == 0) {
                // The overlay shows only for a first load: loading with 20 rows already listed
                // gives GONE, so paging keeps the list visible. A null adapter also gives GONE,
                // since null is not equal to 0.
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.viewLoading.root.visibility = visible
    }

    private val failedMessageObserver = Observer<String?> { errorMsg ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error text.
            tvErrorMsg.text = errorMsg ?: getString(R.string.common_system_err)
            // The listener is replaced on each failure, so a retry always calls refreshData once.
            btnDoRetry.setOnClickListener {
                announcementInformationViewModel.refreshData()
            }
        }
    }

    private val announceEntityObserver = Observer<AnnounceEntity> {
        // Any delivered entity hides an earlier error.
        binding.viewError.root.visibility = View.GONE
        // Pages are appended, never replaced; the list is emptied only through clearAllItem.
        if (it.items.isNotEmpty()) announceRecyclerViewAdapter.add(it.items)
        // Emptiness is judged on all rows collected so far, so an empty later page does not show
        // the no-data view.
        binding.viewNoData.root.visibility = if (announceRecyclerViewAdapter.items.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text =
                getString(R.string.notification_center_by_announcement_information_not_data)
            View.VISIBLE
        } else View.GONE
    }

    private val clearAllItemObserver = Observer<Boolean> {
        // A false value leaves the list as it is.
        if (it) announceRecyclerViewAdapter.clear()
    }

    private val announcementIdByIsReadObserver = Observer<String> {
        notificationCenterViewModel.getUnreadCount()
        announceRecyclerViewAdapter.setIsRead(it)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
