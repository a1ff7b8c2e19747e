/*
 * Renders one order's delivery rows from five argument values that newInstance writes and onCreate
 * reads back into fields. onCreateView inflates the layout, then onViewCreated calls setViews,
 * which branches on the transport code to fill the enhance, destination, delivery-way and memo
 * rows. The two private helpers are used only in the fallback branch. When type is 2, onCreate
 * also logs a screen name, and setViews ends by placing a second-payment fragment into
 * rlSecPayContainer. The fields are set in onCreate, which the fragment lifecycle runs before any
 * view callback.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.firebase.FireBaseUtility

/**
 * Shows one order's delivery details. All state arrives through the arguments that newInstance
 * sets and onCreate reads back, so an instance the framework re-creates has it too.
 */
class FragmentOrderDetail : Fragment() {

    /**
     * Starts at 0, and getInt also returns 0 for a missing key, so only an explicit 2 enables the
     * logging and the second-payment section.
     */
    private var type: Int = 0
    private lateinit var aucshiporder_oocid: String
    /**
     * Matched as exact text in setEnhanceCheck, so "1.00" shows the ok string, while "1" or "1.0"
     * shows the no string.
     */
    private lateinit var aucshiporder_enhancecharge: String
    /**
     * Only "11" and "12" get their own branches in setViews; any other code goes to the else
     * branch, where "0" and "9" pick a country name.
     */
    private lateinit var aucshiporder_receivertransportoversea: String
    private lateinit var aucshiporder_mmsmemo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            type = arguments!!.getInt(ARG_TYPE)
            // The two-argument getString returns the default when the key is absent.
            aucshiporder_oocid = arguments!!.getString(ARG_OOCID, "")
            aucshiporder_enhancecharge = arguments!!.getString(ARG_ENHANCE_CHARGE, "")
            aucshiporder_receivertransportoversea = arguments!!.getString(ARG_RECEIVER_TRANSPORT_OVERSEA, "")
            aucshiporder_mmsmemo = arguments!!.getString(ARG_MMS_MEMO, "")
        }
        // Runs once per fragment creation, not on each view recreation.
        if(type == 2) {
            FireBaseUtility.logScreenName(activity as Activity, "訂單詳情：裝箱明細", this::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater!!.inflate(R.layout.fragment_orderdetail, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setViews reads the fragment's view property, which is only non-null after onCreateView
        // has returned, so it cannot run any earlier.
        setViews()
    }

    fun setViews() {
        // Every branch sets the visibility of all four rows, so the result does not depend on the
        // layout's defaults. Only "11" and "12" hide the enhance row.
        when (aucshiporder_receivertransportoversea) {
            "11" -> {
                // Taiwan, home delivery: no enhance option
                view!!.findViewById<RelativeLayout>(R.id.rlEnhanceLayout).visibility = View.GONE

                view!!.findViewById<LinearLayout>(R.id.llDestinationLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvModifyDestination).text = getString(R.string.common_str_taiwan)

                view!!.findViewById<LinearLayout>(R.id.llDeliverWayLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverWay).text = getString(R.string.home_delivery)

                view!!.findViewById<LinearLayout>(R.id.llDeliverMemoLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverMemo).text = aucshiporder_mmsmemo
            }
            "12" -> {
                // Taiwan, self pickup: no enhance option
                view!!.findViewById<RelativeLayout>(R.id.rlEnhanceLayout).visibility = View.GONE

                view!!.findViewById<LinearLayout>(R.id.llDestinationLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvModifyDestination).text = getString(R.string.common_str_taiwan)

                view!!.findViewById<LinearLayout>(R.id.llDeliverWayLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverWay).text = getString(R.string.selftake)
                view!!.findViewById<LinearLayout>(R.id.llDeliverMemoLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverMemo).text = aucshiporder_mmsmemo
            }
            else -> {
                view!!.findViewById<RelativeLayout>(R.id.rlEnhanceLayout).visibility = View.VISIBLE
                // For example, an enhance charge of "1.00" shows the ok string and "0.00" shows
                // the no string.
                view!!.findViewById<TextView>(R.id.tvEnhance).text = setEnhanceCheck(aucshiporder_enhancecharge)

                view!!.findViewById<LinearLayout>(R.id.llDestinationLayout).visibility = View.VISIBLE
                // Because "11" and "12" never reach this call, a code of "9" shows the japan
                // string and a code such as "5" shows other_country.
                view!!.findViewById<TextView>(R.id.tvModifyDestination).text = getReceivertransportoverseaCountry(aucshiporder_receivertransportoversea)

                view!!.findViewById<LinearLayout>(R.id.llDeliverWayLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverWay).text = getString(R.string.japan_direct_delivery)

                view!!.findViewById<LinearLayout>(R.id.llDeliverMemoLayout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvDeliverMemo).text = aucshiporder_mmsmemo
            }
        }

        // Runs after the rows are filled. setViews runs on every view creation, so the replace is
        // repeated then, and it swaps out the previous child rather than stacking a new one.
        if(type == 2) {
            setSecPayLayout()
        }
    }

    fun setSecPayLayout() {
        val fragment = FragmentSecondPaymentDetail.newInstance(aucshiporder_oocid,aucshiporder_receivertransportoversea,null,0)
        if(fragment != null) {
            // commitAllowingStateLoss lets the transaction run even after the host has saved its
            // state. The cost is that the change can be missing if the activity is later restored
            // from that saved state.
            fragmentManager!!.beginTransaction()
                .replace(R.id.rlSecPayContainer, fragment).commitAllowingStateLoss()
        }
    }

    private fun setEnhanceCheck(selected: String): String {
        return when (selected) {
            "1.00" -> getString(R.string.ok)
            "0.00" -> getString(R.string.no)
            else -> getString(R.string.no)
        }
    }

    private fun getReceivertransportoverseaCountry(aucshiporder_receivertransportoversea: String): String {
        // The parameter shadows the field of the same name, so the result depends only on the
        // value passed in.
        return when (aucshiporder_receivertransportoversea) {
            "0" -> getString(R.string.common_str_taiwan)
            "9" -> getString(R.string.japan)
            else -> getString(R.string.other_country)
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate. Renaming a key on only one side makes
         * onCreate fall back to 0 or the default string.
         */
        private const val ARG_TYPE = "type"
        private const val ARG_OOCID = "aucshiporder_oocid"
        private const val ARG_ENHANCE_CHARGE = "aucshiporder_enhancecharge"
        private const val ARG_RECEIVER_TRANSPORT_OVERSEA = "aucshiporder_receivertransportoversea"
        private const val ARG_MMS_MEMO = "aucshiporder_mmsmemo"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment FragmentOrderDetail.
         */
        fun newInstance(type: Int,aucshiporder_oocid:String,aucshiporder_enhancecharge:String,aucshiporder_receivertransportoversea:String,aucshiporder_mmsmemo:String) =
            FragmentOrderDetail().apply {
                // Set before the fragment is attached, so onCreate already reads the right type.
                val args = Bundle()
                args.putInt(ARG_TYPE, type)
                args.putString(ARG_OOCID, aucshiporder_oocid)
                args.putString(ARG_ENHANCE_CHARGE, aucshiporder_enhancecharge)
                args.putString(ARG_RECEIVER_TRANSPORT_OVERSEA, aucshiporder_receivertransportoversea)
                args.putString(ARG_MMS_MEMO, aucshiporder_mmsmemo)
                arguments = args
            }
    }
}
