/*
 * Shows the user's bidding record list, driven by BidingRecordViewModel through three LiveData
 * streams (loading flag, failure message, record items) that are observed in onCreate.
 * Pull-to-refresh and the error view's retry button both call the view model's retry(). The
 * toolbar search action opens a full-screen dialog with start and end date fields, each filled by
 * a DatePickerDialog, and submitting passes both yyyy-MM-dd strings to getMyAuctionPrice. The
 * search item's icon and enabled state depend on whether any items exist, and are applied both
 * when the menu is inflated and when items arrive, because either can happen first.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.BidingRecordEntity
import com.pelredor.tpe.databinding.ActivityBidingRecordBinding
import com.pelredor.tpe.ui.view.adapter.BidingRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.BidingRecordViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class BidingRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityBidingRecordBinding
    private lateinit var bidingRecordRecyclerViewAdapter: BidingRecordRecyclerViewAdapter
    private val bidingRecordViewModel: BidingRecordViewModel by viewModel()
    /**
     * Assigned only in onCreateOptionsMenu, so any other reader must check ::menu.isInitialized
     * first, since item updates can arrive before the menu exists.
     */
    private lateinit var menu: Menu
    private val analyticsRepository by inject<AnalyticsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }

        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; progress is shown by the separate loading
            // overlay, which is driven by isLoading.
            swipeRefreshLayout.isRefreshing = false
            bidingRecordViewModel.retry()
        }
        lifecycle.addObserver(bidingRecordViewModel)

        // Observing with this activity as the owner means callbacks run only while it is started
        // and are removed when it is destroyed.
        bidingRecordViewModel.isLoading.observe(this, isLoadingObserver)
        bidingRecordViewModel.failedMessage.observe(this, failedMessageObserver)
        bidingRecordViewModel.bidingRecordItems.observe(this, bidingRecordItemsObserver)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.BIDING_RECORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_search_record, menu)
        this.menu = menu
        // If the value is null or an empty list, the search item keeps the state defined in the
        // menu resource.
        if (bidingRecordViewModel.bidingRecordItems.value?.isNotEmpty() == true) {
            menu.findItem(R.id.action_search).setIcon(ContextCompat.getDrawable(this, R.drawable.time))
            menu.findItem(R.id.action_search).isEnabled = true
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                handled = true
                onBackPressed()
            }
            R.id.action_search -> {
                handled = true
                showDateDialog()
            }
            else -> {
                // Ids not handled here go to the base class, and its result is returned as-is.
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled
    }

    private fun showDateDialog() {
        AlertDialog.Builder(this, R.style.FullScreenDialog).apply {
            val view = View.inflate(this@BidingRecordActivity, R.layout.dialog_search_record, null)

            setView(view)

            // Both date fields start at today's date, so submitting without picking anything
            // searches a single day.
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            val btnSearchBalance = view.findViewById<Button>(R.id.btnSearchBalance)
            val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)
            val rlStartDateBtn = view.findViewById<RelativeLayout>(R.id.rlStartDateLayout)
            val tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
            rlStartDateBtn.setOnClickListener { showDatePicker(tvStartDate) }
            tvStartDate.text = sdf.format(calendar.time)

            val rlEndDateBtn = view.findViewById<RelativeLayout>(R.id.rlEndDateLayout)
            val tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
            rlEndDateBtn.setOnClickListener { showDatePicker(tvEndDate) }
            tvEndDate.text = sdf.format(calendar.time)

            // The dialog is created before the click listeners are wired so that they can capture
            // it and dismiss it.
            val dialog = create()

            ivCancel.setOnClickListener {
                dialog.dismiss()
            }

            btnSearchBalance.setOnClickListener {
                val startDate = tvStartDate.text.toString()
                val endDate = tvEndDate.text.toString()
                // On failure the dialog stays open and only a toast is shown, so the user can
                // correct the dates.
                if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    bidingRecordViewModel.getMyAuctionPrice(startDate, endDate)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this@BidingRecordActivity, getString(R.string.bid_log_date_empty), Toast.LENGTH_SHORT).show()
                }
            }

            val llCloseLayout = view.findViewById<LinearLayout>(R.id.llCloseLayout)
            llCloseLayout.setOnClickListener {
                dialog.dismiss()
            }

            // The animation is set before show() so that the fade also applies when the dialog
            // appears.
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimFadeInFadeOut
            dialog.show()
        }
    }

    private fun showDatePicker(textView: TextView) {
        // The picker always opens at today's date, not at the date already shown in textView.
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // DatePicker's monthOfYear is zero-based, as is the month argument of Calendar.set, so no
        // adjustment is needed; picking March gives 2, and the result formats as "03".
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(year, monthOfYear, dayOfMonth)
            textView.text = sdf.format(calendar.time)
        }
        val dialog =DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }

    /**
     * Toggles only the loading overlay; the error and no-data views are changed by the other two
     * observers.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.root.visibility = View.VISIBLE
        // A null message falls back to the generic system error text.
        binding.viewError.tvErrorMsg.text = message ?: getString(R.string.common_system_err)
        // The retry listener is reassigned on each failure, replacing the previous one rather than
        // stacking.
        binding.viewError.btnDoRetry.setOnClickListener {
            bidingRecordViewModel.retry()
        }
    }

    private val bidingRecordItemsObserver = Observer<List<BidingRecordEntity.BidingRecordItem>> {
        // Any item emission, even an empty list, clears a previously shown error.
        binding.viewError.root.visibility = View.GONE

        if (it.isNotEmpty()) {
            // A new adapter and layout manager are created for each emission rather than updating
            // the existing adapter with the new list.
            binding.recyclerView.let { recyclerView ->
                bidingRecordRecyclerViewAdapter = BidingRecordRecyclerViewAdapter(recyclerView.context, it)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = bidingRecordRecyclerViewAdapter
            }
            // If the menu is not inflated yet, onCreateOptionsMenu applies the same state from
            // the current list.
            if (::menu.isInitialized) {
                menu.findItem(R.id.action_search).setIcon(ContextCompat.getDrawable(this, R.drawable.time))
                menu.findItem(R.id.action_search).isEnabled = true
            }
            binding.viewNoData.root.visibility  = View.GONE
        } else {
            // For an empty list the search item is left as it was, so it stays enabled if an
            // earlier list had items.
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }
}
