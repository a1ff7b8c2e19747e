/*
 * Shows the shipping details of one order: how it is delivered, where to, whether the enhance
 * charge applies, the delivery memo, an optional second-payment panel and, when present, an
 * invoice number that opens a receipt screen. Its inputs arrive through newInstance as arguments,
 * which onCreate copies into the fields. Once the view exists, onViewCreated asks the server for
 * the order by packing id and oocid, and only a successful reply builds mEntityShipOrder and calls
 * setViews. The delivery rows come from the argument fields, while the invoice row reads the
 * fetched order, and failures just show a toast.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.FragmentOrderdetailBinding
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityPrintReceipt
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentOrderDetail : Fragment() {
    private lateinit var binding: FragmentOrderdetailBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Assigned only in the success callback, so it must be set before setViews runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityShipOrder: EntityShipOrder
    /**
     * Stays 0 when no arguments were given; the value 2 makes setViews embed the second-payment
     * panel.
     */
    private var type = 0
    private var aucshiporder_oocid = ""
    private var aucshiporder_enhancecharge = ""
    private var aucshiporder_receivertransportoversea = ""
    private var aucshiporder_mmsmemo = ""
    private var aucshiporder_packingid = ""

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_OOCID = "EXTRA_OOCID"
        private const val EXTRA_ENHANCE_CHARGE = "EXTRA_ENHANCE_CHARGE"
        private const val EXTRA_RECEIVER_TRANSPORT_OVERSEA = "EXTRA_RECEIVER_TRANSPORT_OVERSEA"
        private const val EXTRA_MMS_MEMO = "EXTRA_MMS_MEMO"
        private const val EXTRA_PACKING_ID = "EXTRA_PACKING_ID"

        /**
         * The values go into the arguments, which onCreate reads back, so they survive the system
         * recreating the fragment.
         */
        fun newInstance(type: Int, aucshiporder_oocid: String, aucshiporder_enhancecharge: String, aucshiporder_receivertransportoversea: String, aucshiporder_mmsmemo: String, aucshiporder_packingid: String): FragmentOrderDetail {
            return FragmentOrderDetail().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putString(EXTRA_OOCID, aucshiporder_oocid)
                    putString(EXTRA_ENHANCE_CHARGE, aucshiporder_enhancecharge)
                    putString(EXTRA_RECEIVER_TRANSPORT_OVERSEA, aucshiporder_receivertransportoversea)
                    putString(EXTRA_MMS_MEMO, aucshiporder_mmsmemo)
                    putString(EXTRA_PACKING_ID, aucshiporder_packingid)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Bundle.getString with a default returns "" both for a missing key and for a key stored
        // as null, so these fields never hold null; getInt gives 0 for a missing type.
        arguments?.let {
            type = it.getInt(EXTRA_TYPE)
            aucshiporder_oocid = it.getString(EXTRA_OOCID, "")
            aucshiporder_enhancecharge = it.getString(EXTRA_ENHANCE_CHARGE, "")
            aucshiporder_receivertransportoversea = it.getString(EXTRA_RECEIVER_TRANSPORT_OVERSEA, "")
            aucshiporder_mmsmemo = it.getString(EXTRA_MMS_MEMO, "")
            aucshiporder_packingid = it.getString(EXTRA_PACKING_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderdetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a fragment coming back from the back stack
        // fetches the order again.
        getMyShipOrder()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, not just the first display.
        analyticsRepository.setScreen(ScreenPage.ORDER_DETAIL_OF_DETAIL, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    // Loads the ship order by packing id and oocid, then fills in the views
    private fun getMyShipOrder() {
        serverApiRepository.getMyShipOrder(AuthInfo.id, aucshiporder_packingid, "", aucshiporder_oocid, "", { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // The reply can arrive after the fragment has been detached; without this check,
                // getString and the binding calls in setViews could fail on a detached fragment.
                if (isAdded) {
                    mEntityShipOrder = EntityShipOrder(result)
                    setViews()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                // The server's message is shown for onFailed, but onError always shows the generic
                // system error string.
                if (isAdded) Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }})
    }

    /**
     * Public, but it needs both binding and mEntityShipOrder to be set, which holds only when it
     * is called from the success callback.
     */
    fun setViews() {
        // The same argument string picks the branch here and, in the Japan-direct and fallback
        // branches, also picks the destination country text.
        when (ShipCodeType.getShipCodeType(aucshiporder_receivertransportoversea)) {
            // Only this branch and the fallback show the enhance row; the three Taiwan branches
            // hide it and fix the destination to Taiwan.
            ShipCodeType.DIRECT_FROM_JAPAN -> {
                binding.rlEnhanceLayout.visibility = View.VISIBLE
                binding.tvEnhance.text = setEnhanceCheck(aucshiporder_enhancecharge)
                binding.llDestinationLayout.visibility = View.VISIBLE
                binding.tvModifyDestination.text = getReceiverTransporToverSeaCountry(aucshiporder_receivertransportoversea)
                binding.llDeliverWayLayout.visibility = View.VISIBLE
                binding.tvDeliverWay.text = getString(R.string.japan_direct_delivery)
                binding.llDeliverMemoLayout.visibility = View.VISIBLE
                // An empty memo shows the R.string.empty text rather than a blank row.
                binding.tvDeliverMemo.text = if (aucshiporder_mmsmemo.isNotEmpty()) aucshiporder_mmsmemo else getString(R.string.empty)
            }
            ShipCodeType.HOME_DELIVERY_FROM_TAIWAN -> {
                binding.rlEnhanceLayout.visibility = View.GONE
                binding.llDestinationLayout.visibility = View.VISIBLE
                binding.tvModifyDestination.text = getString(R.string.common_str_taiwan)
                binding.llDeliverWayLayout.visibility = View.VISIBLE
                binding.tvDeliverWay.text = getString(R.string.home_delivery)
                binding.llDeliverMemoLayout.visibility = View.VISIBLE
                binding.tvDeliverMemo.text = if (aucshiporder_mmsmemo.isNotEmpty()) aucshiporder_mmsmemo else getString(R.string.empty)
            }
            ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
                binding.rlEnhanceLayout.visibility = View.GONE
                binding.llDestinationLayout.visibility = View.VISIBLE
                binding.tvModifyDestination.text = getString(R.string.common_str_taiwan)
                binding.llDeliverWayLayout.visibility = View.VISIBLE
                binding.tvDeliverWay.text = getString(R.string.selftake)
                binding.llDeliverMemoLayout.visibility = View.VISIBLE
                binding.tvDeliverMemo.text = if (aucshiporder_mmsmemo.isNotEmpty()) aucshiporder_mmsmemo else getString(R.string.empty)
            }
            ShipCodeType.SUPER_STORE_PICKUP_FROM_TAIWAN -> {
                binding.rlEnhanceLayout.visibility = View.GONE
                binding.llDestinationLayout.visibility = View.VISIBLE
                binding.tvModifyDestination.text = getString(R.string.common_str_taiwan)
                binding.llDeliverWayLayout.visibility = View.VISIBLE
                binding.tvDeliverWay.text = getString(R.string.transport_way_by_super_store_pickup)
                binding.llDeliverMemoLayout.visibility = View.VISIBLE
                binding.tvDeliverMemo.text = if (aucshiporder_mmsmemo.isNotEmpty()) aucshiporder_mmsmemo else getString(R.string.empty)
            }
            else -> {
                binding.rlEnhanceLayout.visibility = View.VISIBLE
                binding.tvEnhance.text = setEnhanceCheck(aucshiporder_enhancecharge)
                binding.llDestinationLayout.visibility = View.VISIBLE
                binding.tvModifyDestination.text = getReceiverTransporToverSeaCountry(aucshiporder_receivertransportoversea)
                binding.llDeliverWayLayout.visibility = View.VISIBLE
                binding.tvDeliverWay.text = getString(R.string.japan_direct_delivery)
                binding.llDeliverMemoLayout.visibility = View.VISIBLE
                binding.tvDeliverMemo.text = if (aucshiporder_mmsmemo.isNotEmpty()) aucshiporder_mmsmemo else getString(R.string.empty)
            }
        }
        // 顯示補繳明細
        if (type == 2) setSecPayLayout()
        // 訂單收據
        if (mEntityShipOrder.mOrderReceipt != null && mEntityShipOrder.mOrderReceipt!!.invoiceNumber.isNotEmpty() && (mEntityShipOrder.mOrderReceipt!!.type != "2" && mEntityShipOrder.mOrderReceipt!!.type != "4" && mEntityShipOrder.mOrderReceipt!!.type != "6")) {
            // Shown only when a receipt exists, its invoice number is not empty and its type is
            // not "2", "4" or "6"; for example type "1" with a non-empty invoice number shows the
            // row, while type "4" hides it whatever the number is.
            binding.tvInvoiceNumber.text = mEntityShipOrder.mOrderReceipt!!.invoiceNumber
            binding.tvInvoiceNumber.setOnClickListener {
                val bundle = Bundle()
                // The receipt screen is given the oocid from the arguments, not a value from the
                // fetched receipt.
                bundle.putString("KEY_OOCID", aucshiporder_oocid)
                ToolsUtil.changeActivity(it.context, ActivityPrintReceipt::class.java, bundle)
            }
            binding.rlInvoice.visibility = View.VISIBLE
        } else binding.rlInvoice.visibility = View.GONE
    }

    private fun setSecPayLayout() {
        // The last two arguments are passed as null; the child panel gets only the oocid and the
        // transport code.
        val fragmentSecPayDetail = FragmentSecondPaymentDetail.newInstance(aucshiporder_oocid, aucshiporder_receivertransportoversea, null, null)
        // commitAllowingStateLoss keeps the transaction from throwing if the server reply lands
        // after the state has been saved; replace keeps at most one panel in the container even if
        // setViews runs again.
        childFragmentManager.beginTransaction().replace(R.id.rlSecPayContainer, fragmentSecPayDetail).commitAllowingStateLoss()
    }

    /**
     * Matches the exact text of the charge: "1.00" gives the yes string, while "0.00", "1", "" or
     * any other value gives the no string.
     */
    private fun setEnhanceCheck(selected: String): String {
        return when (selected) {
            "0.00" -> getString(R.string.no)
            "1.00" -> getString(R.string.ok)
            else -> getString(R.string.no)
        }
    }

    /**
     * Maps the transport code to a country label by exact match: "0" gives Taiwan, "9" gives
     * Japan, and anything else, including "", gives the other-country text.
     */
    private fun getReceiverTransporToverSeaCountry(aucshiporderReceiverTransporToverSea: String): String {
        return when (aucshiporderReceiverTransporToverSea) {
            "0" -> getString(R.string.common_str_taiwan)
            "9" -> getString(R.string.japan)
            else -> getString(R.string.other_country)
        }
    }
}
