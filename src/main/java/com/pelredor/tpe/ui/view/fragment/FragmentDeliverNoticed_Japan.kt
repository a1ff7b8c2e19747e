/*
 * Shows the Japan delivery-notice list, where the user selects ship-order groups and moves on to
 * step 2. onViewCreated rebuilds the order list from a JSON string cached in CacheData, gives it
 * to the adapter together with this fragment, and wires the next button. The public setTips,
 * checkButtonStatus, selectAll and checkSelectAll let other code refresh the summary and button or
 * drive the selection. On next, doCheck checks whether the selected items have finished their
 * special service, asks for confirmation if any has not, then writes packing data back to
 * CacheData as JSON before starting step 2. mTotalWeight is shared state: setTips computes it and
 * setExtraByNoticePackingData saves it, so the saved weight is the one from the last setTips call.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.NoticePackingData
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentDeliverNoticedJapanBinding
import com.pelredor.tpe.ui.view.activity.ActivityDeliverNoticedStep2Starter
import com.pelredor.tpe.ui.view.adapter.DeliverNoticedJapanRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.get
import timber.log.Timber
import java.text.DecimalFormat

class FragmentDeliverNoticed_Japan : Fragment() {

    private val analyticsRepository: AnalyticsRepository by lazy {
        get<AnalyticsRepository>()
    }

    private lateinit var mEntityShipOrderList: EntityShipOrderList
    private lateinit var mDeliverNoticedJapanRecyclerViewAdapter: DeliverNoticedJapanRecyclerViewAdapter
    private lateinit var binding: FragmentDeliverNoticedJapanBinding


    /**
     * Reset to true at the start of every doCheck, so it only reflects the latest check.
     */
    private var mHasSpecialServiceFinished = true
    var mListener: OnFragmentInteractionListener? = null

    /**
     * Formatted weight string; stays empty until setTips runs.
     */
    private var mTotalWeight = ""


    interface OnFragmentInteractionListener {
        fun updateSelectAllMenu(isSelectAll: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, otherwise attaching fails immediately
        // with a RuntimeException.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        } else {
            mListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeliverNoticedJapanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached order list must already be stored before this view is created; JSONObject
        // throws JSONException if the string is not valid JSON.
        val extraByShipOrderList = CacheData.extraByShipOrderList
        mEntityShipOrderList = EntityShipOrderList(JSONObject(extraByShipOrderList))

        binding.btnNext.setOnClickListener { doCheck() }
        setViews()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.DELIVER_NOTICED_JAPAN, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the activity after it detaches.
        mListener = null
    }

    private fun setViews() {
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mDeliverNoticedJapanRecyclerViewAdapter = DeliverNoticedJapanRecyclerViewAdapter(
                this,
                mEntityShipOrderList
        )
        binding.rvList.adapter = mDeliverNoticedJapanRecyclerViewAdapter

        // The button starts disabled and grey until checkButtonStatus finds at least one selected
        // item.
        binding.btnNext.isClickable = false
        binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)

        setTips()
    }

    private fun doCheck() {

        //檢查選取的品項特殊服務是否皆已完成
        mHasSpecialServiceFinished = true
        // A single unfinished item is enough to clear the flag; for example, three selected items
        // with one unfinished still lead to the dialog.
        mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().forEach {
            if (!it.hasSpecialServiceFinished) {
                mHasSpecialServiceFinished = false
            }
        }

        if (!mHasSpecialServiceFinished) {
            showConfirmDialog()
        } else {
            setExtraByNoticePackingData()
            // Starts step 2 with request code 200, so the host handles the result.
            ActivityDeliverNoticedStep2Starter.startForResult(activity, 200)
        }
    }

    private fun showConfirmDialog() {

        val builder = AlertDialog.Builder(this.requireContext())

        builder.setMessage(R.string.deliver_noticed_special_service_not_ready_alert)
        // Confirming takes the same path as the all-finished case: save packing data, then open
        // step 2.
        builder.setPositiveButton(R.string.deliver_noticed_special_service_positive) { dialog, _ ->
            dialog.dismiss()
            setExtraByNoticePackingData()
            ActivityDeliverNoticedStep2Starter.startForResult(activity, 200)
        }

        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * groupSize counts the selected groups, while items flattens every item of those groups; two
     * selected groups holding 3 and 2 items give groupSize "2" and 5 items.
     */
    private fun setExtraByNoticePackingData() {

        //選取的組合品
        val packageList = mEntityShipOrderList.groups.filter { it.isSelected }

        //總品項數
        val totalItemCount = packageList.size

        //放入 items
        val items = ArrayList<EntityShipOrderList.ListItem>()
        packageList.forEach {
            it.items.forEach {
                items.add(it)
            }
        }

        //存入裝箱資料
        CacheData.extraByNoticePackingData = (NoticePackingData(
                totalWeight = mTotalWeight,
                groupSize = totalItemCount.toString(),
                selectedPackingItems = items).getJsonObject().toString())

    }

    fun setTips() {
        val itemCount = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().size
        val packageItemCount = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedPackage().size
        // The pattern always prints at least one integer digit and exactly two decimals, so 1.5
        // becomes "1.50" and 0.5 becomes "0.50".
        val df = DecimalFormat("#####0.00")

        mTotalWeight = df.format(mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItemWeight())

        // The tip is filled in with the package count, the item count and the formatted weight, in
        // that order, all passed as strings.
        binding.tvDeliverNoticedTip.text = String.format(
                getString(R.string.deliver_noticed_tip),
                packageItemCount.toString(),
                itemCount.toString(),
                mTotalWeight
        )
    }

    fun checkButtonStatus() {
        // An empty selection disables the button and turns it grey again; any selection enables it
        // and turns it blue.
        if (mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().size <= 0) {
            binding.btnNext.isClickable = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        } else {
            binding.btnNext.isClickable = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
        }
    }

    fun selectAll(selectall: Boolean) {
        mDeliverNoticedJapanRecyclerViewAdapter.selectAll(selectall)
    }

    fun checkSelectAll(): Boolean {
        return mDeliverNoticedJapanRecyclerViewAdapter.checkSelectAll()
    }

    companion object {


        /**
         * Takes no arguments; all data reaches the fragment through CacheData in onViewCreated.
         */
        fun getInstance(): FragmentDeliverNoticed_Japan {
            return FragmentDeliverNoticed_Japan()
        }
    }
}
