/*
 * Shows the second-payment cost breakdown for one shipping order. onCreate reads the order id, an
 * oversea-transport code, optional coupon parameters and a type number from the arguments, and
 * each onResume fetches the order again through ApiUtil.GetMyShipOrder. A reply with result 1 is
 * parsed into mEntityShipOrder, and setViews then fills in the totals and builds one row per item,
 * package or order coupon; tapping an underlined amount opens a dialog with its fee lines. When
 * coupon parameters were passed, a coupon row starts the coupon activity, and updateCoupon stores
 * the chosen discount in mCouponPriceTotal, which setViews adds back to show the amount before the
 * discount. setViews and the row builders read mEntityShipOrder, so they must run only after a
 * successful fetch.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityCoupon
import com.pelredor.tpe.activities.ActivityCouponStarter
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.fragment_secondpay_detail.*

import org.json.JSONObject

class FragmentSecondPaymentDetail : Fragment() {
    
    companion object {
        
        /**
         * Argument keys that newInstance writes and onCreate reads back, so both sides must use
         * the same constants.
         */
        private const val ARG_OOCID = "ARG_OOCID"
        private const val ARG_RECEIVER_TRANSPORT_OVERSEA = "ARG_RECEIVER_TRANSPORT_OVERSEA"
        private const val ARG_COUPON_PARAMS = "ARG_COUPON_PARAMS"
        private const val ARG_SECTYPE = "ARG_SECTYPE"

        /**
         * Takes the order id, the oversea transport code that setViews compares with "7", the
         * coupon parameters (null turns coupon editing off) and the type number that is passed on
         * to the coupon activity.
         */
        fun newInstance(
                aucshiporder_oocid: String,
                aucshiporder_receivertransportoversea: String,
                couponParams: ActivityCoupon.CouponParams?,
                sectype: Int
        ): FragmentSecondPaymentDetail {
            val fragment = FragmentSecondPaymentDetail()
            // The values go into the arguments, so they survive the fragment being recreated;
            // onCreate reads them back into the fields.
            val args = Bundle()
            args.putString(ARG_OOCID, aucshiporder_oocid)
            args.putString(ARG_RECEIVER_TRANSPORT_OVERSEA, aucshiporder_receivertransportoversea)
            // putSerializable accepts null; onCreate then reads back null and mEditable stays
            // false.
            args.putSerializable(ARG_COUPON_PARAMS, couponParams)
            args.putInt(ARG_SECTYPE, sectype)
            fragment.arguments = args
            return fragment
        }
       
    }
    
    /**
     * Set in onAttach and cleared in onDetach. The interface declares no methods, so this only
     * checks the host's type.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Each show method assigns a new AlertDialog to one of these fields before showing it, and the
     * dialog's confirm button dismisses it through that field.
     */
    private var FeesDialog: AlertDialog? = null
    private var PackageFeesDialog: AlertDialog? = null
    private var StorageFeeDialog: AlertDialog? = null
    /**
     * Assigned only in GetMyShipOrder's onSuccess. Reading it before the first successful fetch
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mEntityShipOrder: EntityShipOrder
    private var mCouponParams: ActivityCoupon.CouponParams? = null
    /**
     * Coupon discount as a whole number. It is 0 when no coupon applies, and updateCoupon stores
     * only negative values here.
     */
    private var mCouponPriceTotal: Int = 0
    /**
     * True only when coupon parameters were passed in. setViews uses it to decide whether the
     * editable coupon row and the amount before the discount are shown.
     */
    private var mEditable: Boolean = false
    private var sectype: Int = 0

    /**
     * Filled in by onCreate from the arguments, so they can be read from onResume onward.
     */
    private lateinit var aucshiporder_oocid: String
    private lateinit var aucshiporder_receivertransportoversea: String


    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the listener makes attaching fail at once with a
        // RuntimeException. A null context also reaches the else branch, where the !! throws a
        // NullPointerException instead.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of "" means a missing key gives an empty string instead of null. arguments!!
        // expects the fragment to have been built through newInstance.
        aucshiporder_oocid = arguments!!.getString(ARG_OOCID, "")
        aucshiporder_receivertransportoversea = arguments!!.getString(ARG_RECEIVER_TRANSPORT_OVERSEA, "")
        mCouponParams = arguments!!.getSerializable(ARG_COUPON_PARAMS) as ActivityCoupon.CouponParams?
        mEditable = if (mCouponParams != null) true else false
        // Bundle.getInt returns 0 when the key is absent.
        sectype = arguments!!.getInt(ARG_SECTYPE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the coupon activity reloads the order and
        // rebuilds all rows. Each row builder clears its container first, so rows are not added
        // twice.
        GetMyShipOrder()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_secondpay_detail, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    fun setViews() {
        tvFsshouldpayLocal.setText(mEntityShipOrder.secpaytotalLocal)
        // Shows what is due before the coupon discount. mCouponPriceTotal is zero or negative
        // (updateCoupon stores only negative totals), so it is added back. Example: total "850"
        // with a coupon of -50 gives 900.0, and removeSuffix(".0") turns that into "900".
        tvFsshouldpayLocal2.setText((mEntityShipOrder.secpaytotalLocal.toDouble() + mCouponPriceTotal.toDouble()).toString().removeSuffix(".0"))
        tvStep2TotalLocal.setText(mEntityShipOrder.step2TotalLocal)
        tvFsShouldPay.setText(mEntityShipOrder.fsshouldpay)
        tvTotalShipFeeLocal.setText(DecimalFormat("#####0.00").format(mEntityShipOrder.totalshipfeeLocal.toDouble()))
        if (mEntityShipOrder.listItems.isNotEmpty()){
            // Item rows are built only when the step-2 total is not exactly the string "0". A
            // value such as "0.00" still shows them.
            if (mEntityShipOrder.step2TotalLocal != "0") {
                setItemFeeLayout(mEntityShipOrder)
            }
        }
        if (mEntityShipOrder.listPackages.isNotEmpty()) {
            // Package rows follow the same rule, using fsshouldpay compared with the string "0".
            if (mEntityShipOrder.fsshouldpay != "0") {
                setPackageFeeLayout(mEntityShipOrder)
            }
        }
        // Transport rows are built only when the oversea transport argument equals "7". They come
        // from listPackages, one row per package.
        if (aucshiporder_receivertransportoversea == "7") {
            setTransportFeeLayout(mEntityShipOrder)
        }
        if (mEntityShipOrder.mOrderCoupons.isNotEmpty()) {
            setOrderCouponsInfoLayout(mEntityShipOrder)
        }
        // When the service fee is "0" and the three integer fee totals are all 0, the coupon row
        // is hidden. The early return also skips updateCoupon, so tvFsshouldpayLocal2 keeps the
        // value set above.
        if (mEditable) {
            if (mEntityShipOrder.servicefee_total == "0") {
                if (mEntityShipOrder.osShippingFeeTotal == 0) {
                    if (mEntityShipOrder.twPackagingFeeTotal == 0) {
                        if (mEntityShipOrder.twShippingFeeTotal == 0) {
                            llCouponsEditLayout.visibility = View.GONE
                            return
                        }
                    }
                }
            }
            llCouponsEditLayout.visibility = View.VISIBLE
            tvCouponTitle.text = getString(R.string.coupon_price)
            // The listener reads mCouponParams and mEntityShipOrder when it is tapped. Since
            // setViews runs after every fetch, the listener is set again each time.
            llCouponsEditLayout.setOnClickListener {
                // Passes the reward balance cut to an Int (for example "120.9" becomes 120) and
                // the custom service fee of the first item only, so listItems[0] throws if the
                // order has no items. The value 1001 is passed as the request code.
                ActivityCouponStarter.startForResult(
                        activity as Activity,
                        sectype,
                        mCouponParams, mEntityShipOrder.member_rewardbalance.toDouble().toInt(), mEntityShipOrder.servicefee_total,
                        mEntityShipOrder.osShippingFeeTotal.toString(),
                        mEntityShipOrder.twPackagingFeeTotal.toString(),
                        mEntityShipOrder.twShippingFeeTotal.toString(),
                        mEntityShipOrder.listItems[0].aucshiporder_custom_servicefee,
                        mEntityShipOrder.mMemberCoupon,
                        mEntityShipOrder.mOrderCoupons,
                        1001
                )
            }
            // Applies the stored coupon again after each fetch. The amount is then recomputed
            // because the first computation in this method ran before mCouponPriceTotal was
            // updated.
            updateCoupon(mCouponParams)
            tvFsshouldpayLocal2.setText((mEntityShipOrder.secpaytotalLocal.toDouble() + mCouponPriceTotal.toDouble()).toString().removeSuffix(".0"))
        } else {
            // Without coupon parameters, the row with the amount before the discount is hidden.
            rlFsshouldpayLocal2Layout.visibility = View.GONE
        }
    }

    private fun setItemFeeLayout(entity: EntityShipOrder) {
        llItemFeeLayout.visibility = View.VISIBLE
        // Clearing first keeps repeated setViews calls from stacking duplicate rows.
        llItemFeeContainer.removeAllViews()
        for (item in entity.listItems) {
            val itemView = View.inflate(context, R.layout.item_detail, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = item.aucorder_title
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            // Assigning the flag replaces all other paint flags on the TextView instead of adding
            // to them.
            tvContent.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            val ptotalLocal = item.ptotalLocal
            tvContent.text = ptotalLocal
            tvContent.setOnClickListener {
                // Logs a fixed click label to Firebase before opening the fee dialog for this
                // item.
                FireBaseUtility.logClickEvent(context, "第二次付款：費用明細")
                showFeeDialog(item)
            }
            llItemFeeContainer.addView(itemView)
        }
    }

    private fun setPackageFeeLayout(entity: EntityShipOrder) {
        llPackageFeeLayout.visibility = View.VISIBLE
        llPackageItemContainer.removeAllViews()
        for (packageItem in entity.listPackages) {
            val itemView = View.inflate(context, R.layout.item_detail, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = packageItem.aucshippackage_packageid
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvContent.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            val packtotalfeeLocal = packageItem.packtotalfeeLocal
            tvContent.text = packtotalfeeLocal
            tvContent.setOnClickListener {
                FireBaseUtility.logClickEvent(context, "裝箱明細：費用明細")
                showPackageFeesDialog(packageItem)
            }
            llPackageItemContainer.addView(itemView)
        }
    }

    private fun setTransportFeeLayout(entity: EntityShipOrder) {
        llTransportFeeLayout.visibility = View.VISIBLE
        llTransportFeeContainer.removeAllViews()
        for (packageItem in entity.listPackages) {
            val itemView = View.inflate(context, R.layout.item_detail, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = packageItem.aucshippackage_packageid
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvContent.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // These rows show the package's shipping subtotal, not packtotalfeeLocal, and they
            // open the transport dialog instead of the package dialog.
            val packtotalfeeLocal = packageItem.shipsubtotal
            tvContent.text = packtotalfeeLocal
            tvContent.setOnClickListener { showTransportFeeDialog(packageItem) }
            llTransportFeeContainer.addView(itemView)
        }
    }

    private fun setOrderCouponsInfoLayout(entity: EntityShipOrder) {
        llCouponsLayout.visibility = View.VISIBLE
        llCouponsContainer.removeAllViews()
        for (mOrderCoupon: EntityShipOrder.OrderCoupon in entity.mOrderCoupons) {
            val itemView = View.inflate(context, R.layout.item_detail, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = mOrderCoupon.coupon_name
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            // Coupon rows get no click listener and no underline, so they open no dialog.
            tvContent.text = mOrderCoupon.couponMember_orderDiscount
            llCouponsContainer.addView(itemView)
        }
        // Hides the row with the amount before the discount whenever the order already has
        // coupons, even when mEditable is true.
        rlFsshouldpayLocal2Layout.visibility = View.GONE
    }

    private fun showFeeDialog(item: EntityShipOrder.ListItem) {
        // Builds nothing unless the fragment is attached, because context is null once it has been
        // detached.
        if (isAdded) {
            val dialogView = View.inflate(context, R.layout.dialog_item_fees, null)
            val builder = AlertDialog.Builder(context)
            val tvItemName = dialogView.findViewById<TextView>(R.id.tvItemName)
            tvItemName.text = item.aucorder_title
            // 費用明細，金額為 0 的項目不顯示
            val tvItemFeeDetailLayout1 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout1)
            for (i in 0 until item.itemFeeDetail.size) {
                tvItemFeeDetailLayout1.visibility = View.VISIBLE
                val itemView = View.inflate(context, R.layout.item_detail2, null)
                val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
                val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
                tvTitle.text = item.itemFeeDetail[i].text
                tvCurrency.text = item.itemFeeDetail[i].exrate
                tvContent.text = item.itemFeeDetail[i].price
                if (item.itemFeeDetail[i].price.toDouble().toInt() != 0) {
                    tvItemFeeDetailLayout1.addView(itemView)
                }
            }
            val tvItemFeeDetailLayout2 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout2)
            // Step-2 lines are added whatever their amount.
            for (i in 0 until item.step2FeeDetail.size) {
                tvItemFeeDetailLayout2.visibility = View.VISIBLE
                val itemView = View.inflate(context, R.layout.item_detail2, null)
                val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
                val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
                val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
                tvTitle.text = item.step2FeeDetail[i].text
                tvCurrency.text = item.step2FeeDetail[i].exrate
                tvContent.text = item.step2FeeDetail[i].price
                tvItemFeeDetailLayout2.addView(itemView)
            }
            // 合計
            val tvItemFeeDetailLayout3 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout3)
            // The total row is always added, even when both detail lists are empty.
            val itemView = View.inflate(context, R.layout.item_detail2, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvTitle.text = item.step2FeeTotal.text
            tvCurrency.text = item.step2FeeTotal.exrate
            tvContent.text = item.step2FeeTotal.price
            tvItemFeeDetailLayout3.addView(itemView)
            val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirmFees)
            btnConfirm.setOnClickListener { FeesDialog!!.dismiss() }
            builder.setView(dialogView)
            // The confirm listener was set before this assignment but only runs after a click, so
            // by then the field holds this dialog.
            FeesDialog = builder.create()
            FeesDialog!!.show()
        }
    }

    private fun showPackageFeesDialog(packageItem: EntityShipOrder.PackageItem) {
        val dialogView = View.inflate(context, R.layout.dialog_package_fees, null)
        val builder = AlertDialog.Builder(context)
        val tvPackageId = dialogView.findViewById<TextView>(R.id.tvPackageId)
        // Fills the package id into the fee_package_id_title format string.
        tvPackageId.text = String.format(getString(R.string.fee_package_id_title), packageItem.aucshippackage_packageid)
        // 費用明細，金額為 0 的項目不顯示
        val tvPackageFeesLayout3 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout1)
        for (i in 0 until packageItem.packageFeeDetail.size) {
            tvPackageFeesLayout3.visibility = View.VISIBLE
            val itemView = View.inflate(context, R.layout.item_detail2, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvTitle.text = packageItem.packageFeeDetail[i].text
            tvCurrency.text = packageItem.packageFeeDetail[i].exrate
            tvContent.text = packageItem.packageFeeDetail[i].price
            // Same test as in showFeeDialog: the price is cut to an Int, so any amount below 1 in
            // size is left out.
            if (packageItem.packageFeeDetail[i].price.toDouble().toInt() != 0) {
                tvPackageFeesLayout3.addView(itemView)
            }
        }
        val tvItemFeeDetailLayout2 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout2)
        for (i in 0 until packageItem.step2PackageFeeDetail.size) {
            tvItemFeeDetailLayout2.visibility = View.VISIBLE
            val itemView = View.inflate(context, R.layout.item_detail2, null)
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvTitle.text = packageItem.step2PackageFeeDetail[i].text
            tvCurrency.text = packageItem.step2PackageFeeDetail[i].exrate
            tvContent.text = packageItem.step2PackageFeeDetail[i].price
            // Step-2 package lines are added with no zero filter.
            tvItemFeeDetailLayout2.addView(itemView)
        }
        // 合計
        val tvItemFeeDetailLayout3 = dialogView.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout3)
        val itemView = View.inflate(context, R.layout.item_detail2, null)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvCurrency = itemView.findViewById<TextView>(R.id.tvExrate)
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
        tvTitle.text = packageItem.step2PackageFeeTotal.text
        tvCurrency.text = packageItem.step2PackageFeeTotal.exrate
        tvContent.text = packageItem.step2PackageFeeTotal.price
        tvItemFeeDetailLayout3.addView(itemView)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirmFees)
        btnConfirm.setOnClickListener { PackageFeesDialog!!.dismiss() }
        builder.setView(dialogView)
        PackageFeesDialog = builder.create()
        PackageFeesDialog!!.show()
    }

    private fun showTransportFeeDialog(packageItem: EntityShipOrder.PackageItem) {
        val dialogView = View.inflate(context, R.layout.dialog_transport_fees, null)
        val builder = AlertDialog.Builder(context)
        val tvPackageId = dialogView.findViewById<TextView>(R.id.tvPackageId)
        tvPackageId.text = String.format(getString(R.string.fee_package_id_title), packageItem.aucshippackage_packageid)
        // 國際運費
        val rlInternationalTransport = dialogView.findViewById<RelativeLayout>(R.id.rlInternationalTransport)
        // Each fee row is hidden when its integer amount is 0. A non-zero amount is shown with
        // toString, for example 350 as "350".
        if (packageItem.aucshippackage_overseatransportfee == 0) {
            rlInternationalTransport.visibility = View.GONE
        } else {
            val tvInternationalTitle = dialogView.findViewById<TextView>(R.id.tvInternationalTitle)
            // The title fills the package's oversea transport text into a format string.
            tvInternationalTitle.text = String.format(getString(R.string.second_payment_step03_international_transport_fee), packageItem.aucshippackage_transportoverseaText)
            val tvInternationalTransportFee = dialogView.findViewById<TextView>(R.id.tvInternationalTransportFee)
            tvInternationalTransportFee.text = packageItem.aucshippackage_overseatransportfee.toString()
        }
        // 國內運費
        val pRlDomesticTransport = dialogView.findViewById<RelativeLayout>(R.id.rlDomesticTransport)
        if (packageItem.aucshippackage_localshipfee == 0) {
            pRlDomesticTransport.visibility = View.GONE
        } else {
            val tvDomesticTitle = dialogView.findViewById<TextView>(R.id.tvDomesticTitle)
            tvDomesticTitle.text = String.format(getString(R.string.second_payment_step03_domestic_transport_fee), packageItem.aucshippackage_transportlocalText)
            val tvDomesticTransportFee = dialogView.findViewById<TextView>(R.id.tvDomesticTransportFee)
            tvDomesticTransportFee.text = packageItem.aucshippackage_localshipfee.toString()
        }
        // 保費
        val rlInsurance = dialogView.findViewById<RelativeLayout>(R.id.rlInsurance)
        if (packageItem.aucshippackage_insurance == 0) {
            rlInsurance.visibility = View.GONE
        } else {
            val insurance = dialogView.findViewById<TextView>(R.id.tvInsurance)
            insurance.text = packageItem.aucshippackage_insurance.toString()
        }
        // 小計
        val tvCurrency = dialogView.findViewById<TextView>(R.id.tvCurrency)
        // The subtotal line shows the package's subtotal currency through a format string, and the
        // amount string is shown unchanged.
        tvCurrency.text = String.format(getString(R.string.second_payment_step03_sub_total_currency), packageItem.shipsubtotal_currency)
        val tvShipSubtotal = dialogView.findViewById<TextView>(R.id.tvShipSubtotal)
        tvShipSubtotal.text = packageItem.shipsubtotal
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirmFees)
        btnConfirm.setOnClickListener { PackageFeesDialog!!.dismiss() }
        builder.setView(dialogView)
        PackageFeesDialog = builder.create()
        PackageFeesDialog!!.show()
    }

    private fun showStorageFeeDialog(entity: EntityShipOrder) {
        if (isAdded) {
            val view = View.inflate(context, R.layout.dialog_storage_fee, null)
            val builder = AlertDialog.Builder(context)
            val container = view.findViewById<LinearLayout>(R.id.llContainer)
            // One row per item, with its storage fine and inform delay. The step-2 delay comes
            // from the order, so every row shows the same value.
            for (i in entity.listItems.indices) {
                val itemView = View.inflate(context, R.layout.item_storage_fees, null)
                val tvItemName = itemView.findViewById<TextView>(R.id.tvItemName)
                val tvDelayDaysOfInform = itemView.findViewById<TextView>(R.id.tvDelayDaysOfInform)
                val tvDelayDaysOfStep2Pay = itemView.findViewById<TextView>(R.id.tvDelayDaysOfStep2Pay)
                val tvStorageFineRMB = itemView.findViewById<TextView>(R.id.tvStorageFineRMB)
                tvItemName.text = entity.listItems[i].aucorder_title
                tvStorageFineRMB.text = entity.listItems[i].storageFine
                tvDelayDaysOfInform.text = entity.listItems[i].delayDaysOfInform
                tvDelayDaysOfStep2Pay.text = entity.delayDaysOfStep2Pay
                container.addView(itemView)
            }
            val confirm = view.findViewById<Button>(R.id.btnConfirmFees)
            confirm.setOnClickListener { StorageFeeDialog!!.dismiss() }
            builder.setView(view)
            StorageFeeDialog = builder.create()
            StorageFeeDialog!!.show()
        }
    }


    private fun GetMyShipOrder() {
        // The anonymous ServerCallback's execute passes the callback itself to
        // ApiUtil.GetMyShipOrder, so the reply comes back to onSuccess or onFail. Only the member
        // id, the order id and the current UTC time are filled in; the other request values are
        // empty strings.
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.GetMyShipOrder(
                        this,
                        EntityMemberLogin.UserInfo.member_id,
                        "",
                        "",
                        aucshiporder_oocid,
                        "",
                        ToolsUtil.getCurrentUTC()
                )
            }

            override fun onSuccess(result: JSONObject) {
                // Drops replies that arrive after the fragment was detached, when getString and
                // the synthetic views would fail.
                if (isAdded) {
                    // A result of 1 means success. Any other value shows the server's message as a
                    // toast and leaves the views as they were. getInt throws JSONException if the
                    // key is missing.
                    if (result.getInt("result") == 1) {
                        // Replaces the whole entity on each success, so setViews always works from
                        // the latest reply.
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    } else {
                        Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    // A transport failure shows a generic error string instead of errMsg.
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }
        }.execute()
    }

    /**
     * Does nothing when the fragment is detached or the parameters are null. It replaces
     * mCouponParams, so the next coupon-activity launch starts from them. A total of "0" or more
     * shows the unused-coupon label; "-50" is shown as it is and stored as -50. String.toInt
     * throws for a decimal such as "-50.5". It does not refresh tvFsshouldpayLocal2; only setViews
     * does that.
     */
    fun updateCoupon(couponparams: ActivityCoupon.CouponParams?) {
        if (isAdded) {
            couponparams?.let {
                mCouponParams = it
                if (it.couponPriceTotal.toInt() >= 0) {
                    // mCouponPriceTotal is reset here, so a discount from an earlier coupon
                    // no longer applies.
                    tvCouponPrice.text = getString(R.string.unuse_coupon)
                    mCouponPriceTotal = 0
                } else {
                    tvCouponPrice.text = it.couponPriceTotal
                    mCouponPriceTotal = it.couponPriceTotal.toInt()
                }
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener
}
