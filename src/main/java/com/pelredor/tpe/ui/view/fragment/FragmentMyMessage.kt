/*
 * Shows the user's message thread in a list anchored to the bottom and lets them send new
 * messages. All wiring happens in onViewCreated: scrolling asks MyMessageViewModel for further
 * pages through the reloadData extension, and LiveData observers append the items that arrive,
 * toggle the loading, error and empty views, clear the list on request and react to send results.
 * A successful send also asks the activity-scoped NotificationCenterViewModel to recount unread
 * items.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.pelredor.tpe.data.source.remote.entity.MyMessageEntity
import com.pelredor.tpe.databinding.FragmentMyMessageBinding
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.MyMessageRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.MyMessageViewModel
import com.pelredor.tpe.ui.viewmodel.NotificationCenterViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentMyMessage : Fragment() {

    private lateinit var binding: FragmentMyMessageBinding
    /**
     * Scoped to the host activity, so any fragment of that activity that requests this view model
     * gets the same instance.
     */
    private val notificationCenterViewModel by activityViewModel<NotificationCenterViewModel>()
    private val myMessageViewModel by viewModel<MyMessageViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    /**
     * Created once per fragment instance rather than per view, so items appended from earlier
     * pages stay in it until clearAllItem clears them.
     */
    private val myMessageRecyclerViewAdapter = MyMessageRecyclerViewAdapter()

    /**
     * Only the send button is matched, and the text is trimmed first, so "  hi " is sent as "hi".
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonSendMessage -> {
                val message = binding.editTextSendMessage.text.toString().trim()
                myMessageViewModel.sendMessage(message)
            }
        }
    }

    private val textWatcherBySendMessage = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Keeps the button disabled for text that is blank after trimming, such as "   ", so a
            // click normally sends non-empty text.
            binding.buttonSendMessage.isEnabled = s.trim().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Runs on every scroll callback; the extension decides whether to load and supplies
            // the page and page size passed on to the view model.
            recyclerView.reloadData { tmpPage, tmpPageSize ->
                myMessageViewModel.reloadData(tmpPage, tmpPageSize)
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        // The spinner only shows while the list is empty, so loading later pages keeps existing
        // items visible; a null adapter makes the check false and hides it.
        binding.viewLoading.root.visibility = if (it && binding.recyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> {
        // The error view stays visible until the next entity arrives and hides it; retry reloads
        // through refreshData, and a null message falls back to the generic system error.
        with(binding.viewError) {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                myMessageViewModel.refreshData()
            }
        }
    }

    private val myMessageEntityObserver = Observer<MyMessageEntity> {
        binding.viewError.root.visibility = View.GONE
        // Items are appended, never replaced, so an empty page leaves the list as it is and the
        // no-data view shows only when the adapter holds nothing at all.
        if (it.items.isNotEmpty()) {
            myMessageRecyclerViewAdapter.add(it.items)
        }
        binding.viewNoData.root.visibility = if (myMessageRecyclerViewAdapter.items.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.notification_center_by_my_message_not_data)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private val clearAllItemObserver = Observer<Boolean> {
        // A false value does nothing; only true empties the adapter.
        if (it) {
            myMessageRecyclerViewAdapter.clear()
        }
    }

    private val sendMessageStateObserver = Observer<MyMessageViewModel.SendMessageState> {
        if (it.isSuccess) {
            // Clearing the input also fires the text watcher, which disables the send button
            // again.
            binding.editTextSendMessage.setText("")
            notificationCenterViewModel.getUnreadCount()
        } else {
            val snackBar = Snackbar.make(binding.root, it.failedMessage ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
            snackBar.showDefault()
        }
    }

    /**
     * An instance method, so callers need an existing fragment; it returns a new one with no
     * arguments.
     */
    fun newInstance(): FragmentMyMessage = FragmentMyMessage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyMessageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            // Reversed layout: newest messages sit at the bottom
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            addOnScrollListener(onScrollListener)
            adapter = myMessageRecyclerViewAdapter
        }
        binding.buttonSendMessage.setOnClickListener(onClickListener)
        binding.editTextSendMessage.addTextChangedListener(textWatcherBySendMessage)

        // Tied to the fragment's lifecycle rather than the view's, so the view model's lifecycle
        // callbacks follow the fragment.
        lifecycle.addObserver(myMessageViewModel)
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // attached again when a new binding is inflated.
        myMessageViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        myMessageViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        myMessageViewModel.myMessageEntity.observe(viewLifecycleOwner, myMessageEntityObserver)
        myMessageViewModel.clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
        myMessageViewModel.sendMessageState.observe(viewLifecycleOwner, sendMessageStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to this screen logs it again.
        analyticsRepository.setScreen(ScreenPage.MY_MESSAGE, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
