/*
 * Shows the items of a serialized ship order list in a selectable RecyclerView, keeps a summary of
 * the selection up to date, and opens the second step with the entity and the formatted total
 * weight. onCreate reads the entity from the arguments, and onViewCreated builds the adapter in
 * setViews, so the public methods that touch the adapter (setTips, checkButtonStatus, selectAll,
 * checkSelectAll) only work after the view exists. The host context must implement
 * OnFragmentInteractionListener or onAttach throws. doCheck asks for confirmation when any
 * selected item's special service is unfinished.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityDeliverNoticedStep2TaiwanStarter
import com.pelredor.tpe.adapters.DeliverNoticedTaiwanRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList

import java.text.DecimalFormat

class FragmentDeliverNoticedTaiwan_Japan : Fragment() {

    companion object {
        /**
         * getInstance writes and onCreate reads the entity under this one key, so both must use
         * the same constant.
         */
        private const val ARG_SHIP_ORDER_LIST = "mEntityShipOrderList"

        /**
         * The entity is saved in the arguments, which onCreate reads back, so a fragment rebuilt
         * by the system has mEntityShipOrderList set for setViews.
         */
        fun getInstance(mEntityShipOrderList: EntityShipOrderList): FragmentDeliverNoticedTaiwan_Japan {
            val fragment = FragmentDeliverNoticedTaiwan_Japan()
            val args = Bundle()
            args.putSerializable(ARG_SHIP_ORDER_LIST, mEntityShipOrderList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is not attached.
     */
    var mListener: OnFragmentInteractionListener? = null

    /**
     * Assigned only when arguments exist, so the fragment must be built through getInstance or
     * setViews throws UninitializedPropertyAccessException.
     */
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * Created in setViews; any call that reaches it before onViewCreated throws.
     */
    private lateinit var mDeliverNoticedTaiwanRecyclerViewAdapter: DeliverNoticedTaiwanRecyclerViewAdapter
    /**
     * Recomputed from the current selection at the start of every doCheck.
     */
    private var mHasSpecialServiceFinished = true
    /**
     * Stays an empty string until setTips runs, and holds the value that both launch paths pass to
     * the next step.
     */
    private var mTotalWeight = ""

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mEntityShipOrderList = arguments!!.getSerializable(ARG_SHIP_ORDER_LIST) as EntityShipOrderList
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_deliver_noticed_taiwan, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setOnClickListener makes the button clickable, so setViews must run after it for the
        // disabled state to hold.
        getView()!!.findViewById<Button>(R.id.btnNext).setOnClickListener {
            doCheck()
        }
        setViews()
    }

    private fun setViews() {
        view!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        mDeliverNoticedTaiwanRecyclerViewAdapter = DeliverNoticedTaiwanRecyclerViewAdapter(this, mEntityShipOrderList)
        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = mDeliverNoticedTaiwanRecyclerViewAdapter

        // The button starts disabled and grey until checkButtonStatus sees at least one selected
        // item.
        view!!.findViewById<Button>(R.id.btnNext).isClickable = false
        view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)

        setTips()
    }

    private fun doCheck() {

        // Any selected item whose special service is unfinished triggers the confirmation dialog
        mHasSpecialServiceFinished = true
        // The fold starts from true, so an empty selection counts as finished. For flags true,
        // false, true the result is false and the dialog appears.
        mDeliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().forEach {
            mHasSpecialServiceFinished = mHasSpecialServiceFinished && it.hasSpecialServiceFinished
        }

        if (!mHasSpecialServiceFinished) {
            showConfirmDialog()
        } else {
            // Uses the same call and request code as the dialog's positive button, so both paths
            // hand over identical data.
            ActivityDeliverNoticedStep2TaiwanStarter.startForResult(activity, mEntityShipOrderList, mTotalWeight, 200)
        }
    }

    private fun showConfirmDialog() {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setMessage(R.string.deliver_noticed_special_service_not_ready_alert)
        // The positive button proceeds despite unfinished services, and the negative one only
        // closes the dialog.
        alertDialogBuilder.setPositiveButton(R.string.deliver_noticed_special_service_positive) { dialog, which ->
            dialog.dismiss()
            ActivityDeliverNoticedStep2TaiwanStarter.startForResult(activity, mEntityShipOrderList, mTotalWeight, 200)
        }
        alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.cancel()
        }
        alertDialogBuilder.show()
    }

    fun setTips() {
        val selectedItem = mDeliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().size
        val selectedPackage = mDeliverNoticedTaiwanRecyclerViewAdapter.getSelectedPackage().size
        // Always two decimals with no grouping, using the default locale's symbols: 12.5 becomes
        // 12.50, 0 becomes 0.00, 1234.567 becomes 1234.57.
        val formatter = DecimalFormat("#####0.00")
        mTotalWeight = formatter.format(mDeliverNoticedTaiwanRecyclerViewAdapter.getSelectedItemWeight()).toString()
        // The tip string takes the package count, then the item count, then the weight, in that
        // order.
        view!!.findViewById<TextView>(R.id.tvDeliverNoticedTip).text = String.format(getString(R.string.deliver_noticed_tip), selectedPackage, selectedItem, mTotalWeight)
    }

    fun checkButtonStatus() {
        // An empty selection disables the button and greys it out, and any selection enables it
        // with the blue background.
        if (mDeliverNoticedTaiwanRecyclerViewAdapter.getSelectedItem().size <= 0) {
            view!!.findViewById<Button>(R.id.btnNext).isClickable = false
            view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        } else {
            view!!.findViewById<Button>(R.id.btnNext).isClickable = true
            view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_0a7ceb)
        }
    }

    fun selectAll(selectall: Boolean) {
        mDeliverNoticedTaiwanRecyclerViewAdapter.selectAll(selectall)
    }

    fun checkSelectAll(): Boolean {
        return mDeliverNoticedTaiwanRecyclerViewAdapter.checkSelectAll()
    }

    /**
     * onAttach requires the host context to implement this, otherwise it throws a
     * RuntimeException.
     */
    interface OnFragmentInteractionListener {
        fun updateSelectAllMenu(isSelectAll: Boolean)
    }
}
