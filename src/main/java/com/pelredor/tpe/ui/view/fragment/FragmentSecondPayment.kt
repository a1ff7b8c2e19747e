/*
 * Shows the member's ship-order list in a pull-to-refresh RecyclerView and sends a tapped order on
 * to the next payment or pickup screen. Every resume and every swipe calls getMyShipOrderList. Its
 * server callback feeds setViews on success and setError on error, and a loading overlay shown
 * before the request is hidden in onFinish. A tap goes through onItemListener to
 * checkPaymentState, which fetches the member record and then either starts an activity chosen by
 * the order's ship code or shows showRemindDialog. Every server callback checks isAdded first,
 * because a reply can arrive after the fragment has left its activity, when context may be null.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentSecondPaymentBinding
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ActivityHelpingCenter
import com.pelredor.tpe.ui.view.activity.ActivitySecondPaymentStep1Starter
import com.pelredor.tpe.ui.view.activity.AppointmentOnSelfPickupActivity
import com.pelredor.tpe.ui.view.adapter.SecondPaymentRecyclerViewAdapter
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 日本發貨清單的 Fragment，點選項目後依運送方式導向後續頁面
 */
class FragmentSecondPayment : Fragment() {
    companion object {
        fun newInstance() = FragmentSecondPayment()
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSecondPaymentBinding

    /**
     * Both repositories are resolved from Koin lazily, on first use.
     */
    private val serverApiRepository by inject<ServerApiRepository>()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSecondPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            // The swipe spinner is stopped at once, and the loading overlay shown by
            // getMyShipOrderList serves as the progress indicator instead.
            binding.swipe.isRefreshing = false
            getMyShipOrderList()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.SECOND_PAYMENT, javaClass.simpleName)
        // Reloading on every resume keeps the list current after returning from the screens a tap
        // opens.
        getMyShipOrderList()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Hides any earlier error view, then shows either the no-data view or the list, depending on
     * whether listItems is empty.
     */
    internal fun setViews(result: EntityShipOrderList) {
        binding.viewError.root.visibility = View.GONE
        if (result.listItems.isEmpty()) {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_item)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            // The first non-empty result builds the layout manager and adapter. Later results only
            // push new items into the existing adapter, so the listener and layout stay in place.
            if (binding.rvList.adapter != null) {
                (binding.rvList.adapter as SecondPaymentRecyclerViewAdapter).updateItems(result.listItems)
            } else {
                binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.rvList.setHasFixedSize(true)
                binding.rvList.adapter = SecondPaymentRecyclerViewAdapter(result.listItems, onItemListener)
            }
            binding.viewNoData.root.visibility = View.GONE
        }
    }

    private val onItemListener = object : SecondPaymentRecyclerViewAdapter.OnItemListener {
        override fun onPaymentClick(position: Int, item: EntityShipOrderList.ListItem) {
            // These two values are worked out here only for the log line; checkPaymentState
            // derives them again from the same item.
            val shipCodeType = ShipCodeType.getShipCodeType(item.aucshiporder_receivertransportoversea)
            val shipOrderId = item.aucshiporder_oocid
            Timber.d("position: $position, shipCodeType: $shipCodeType, shipOrderId: $shipOrderId")
            checkPaymentState(item)
        }
    }

    /**
     * 取得“日本發貨”的清單
     */
    private fun getMyShipOrderList() {
        // Only onFinish hides the overlay again, so the overlay stays visible until the repository
        // calls onFinish.
        binding.viewLoading.root.visibility = View.VISIBLE
        serverApiRepository.getMyShipOrderList(
            AuthInfo.id,
            1,
            200,
            "8",
            "-1",
            "informtime_DESC"
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Returning early skips setViews, which would otherwise touch the view and
                    // resources of a detached fragment.
                    if (!isAdded) return
                    val entityShipOrderList = EntityShipOrderList(result)
                    setViews(entityShipOrderList)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // The error view carries a retry button, which setError points back at
                        // this same load.
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        // Hides the overlay that was shown before the request.
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the retry click listener, so the button only ever holds a single handler
     * that reloads the list.
     */
    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { getMyShipOrderList() }
    }

    /**
     * If the fragment has no context, no dialog is shown. Both buttons cancel the dialog, and only
     * the positive one goes on to open the help center.
     */
    internal fun showRemindDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(R.string.title_stop_shipping_msg)
                setTitle(R.string.title_stop_shipping_title)
                setNegativeButton(R.string.common_close) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                setPositiveButton(R.string.str_contact_service) { dialogInterface, _ ->
                    dialogInterface.cancel()
                    ToolsUtil.changeActivity(it, ActivityHelpingCenter::class.java, null)
                }
                show()
            }
        }
    }

    /**
     * 查 aucuser_member_shipment_status（是否有停止日本發貨的資格）
     *   1. 有資格，依運送方式進行轉導向
     *   2. 沒資格，跳出 Dialog 提醒並引導用戶聯絡客服
     */
    private fun checkPaymentState(item: EntityShipOrderList.ListItem) {
        val shipCodeType = ShipCodeType.getShipCodeType(item.aucshiporder_receivertransportoversea)
        val shipOrderOOCId = item.aucshiporder_oocid
        // When the user is not logged in, a tap does nothing: no request is sent and no message is
        // shown.
        if (AuthInfo.isLogin()) {
            serverApiRepository.getMember(AuthInfo.id) { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if (!isAdded) return
                    // A true status lets the order continue to a next screen. False always ends in
                    // the reminder dialog.
                    val memberShipmentStatus = EntityGetMember(result).member_shipmentstatus
                    Timber.d("memberShipmentStatus: $memberShipmentStatus")
                    if (memberShipmentStatus) {
                        // For example, an order whose code maps to SUPER_STORE_PICKUP_FROM_TAIWAN
                        // opens step 1 with HOME_DELIVERY_IN_TAIWAN, just as
                        // HOME_DELIVERY_FROM_TAIWAN does. SELF_PICK_UP_FROM_TAIWAN opens the
                        // appointment screen instead, and any other code falls through to
                        // JP_DIRECT_DELIVERY.
                        when (shipCodeType) {
                            ShipCodeType.HOME_DELIVERY_FROM_TAIWAN,
                            ShipCodeType.SUPER_STORE_PICKUP_FROM_TAIWAN -> {
                                ActivitySecondPaymentStep1Starter.start(
                                    context,
                                    item.aucshiporder_oocid,
                                    SecondPaymentType.HOME_DELIVERY_IN_TAIWAN
                                )
                            }
                            ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
                                val intent = Intent(context, AppointmentOnSelfPickupActivity::class.java)
                                intent.putExtra("EXTRA_SHIP_ORDER_ID", shipOrderOOCId)
                                // Started from the host activity, not this fragment, so the result
                                // with this request code goes to the activity's onActivityResult.
                                activity?.startActivityForResult(intent, AppointmentOnSelfPickupActivity.REQUEST_CODE_APPOINTMENT_ON_SELF_PICKUP)
                            }
                            else -> {
                                // Step 1 receives only the order id and a payment type, so the
                                // payment type alone tells it which flow to run.
                                ActivitySecondPaymentStep1Starter.start(
                                    context,
                                    item.aucshiporder_oocid,
                                    SecondPaymentType.JP_DIRECT_DELIVERY
                                )
                            }
                        }
                    } else {
                        showRemindDialog()
                    }
                }

                /**
                 * This shows the server's own message, while onError below shows a fixed
                 * system-error string. This call has no loading overlay and no onFinish handling.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(context, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }
                }
            }}
        }

    }
}
