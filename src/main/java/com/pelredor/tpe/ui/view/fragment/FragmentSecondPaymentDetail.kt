/*
 * Loads one shipping order from the server by its id and shows the second-payment fee breakdown:
 * rows per item, per package and per package transport, each opening a detail dialog, plus order
 * coupons and an optional coupon picker. newInstance packs the arguments, onCreate unpacks them,
 * and onViewCreated starts getMyShipOrder, whose success callback builds mEntityShipOrder and
 * calls setViews. Passing coupon params turns on editable mode: setViews preselects a coupon,
 * reports its discount to the host through OnFragmentInteractionListener, and updateCoupon shows
 * the discount and the amount left to pay. mEntityShipOrder, mCouponParams and
 * couponDiscountTotalPrice are the state these steps share.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.FragmentSecondpayDetailBinding
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.underLineText
import com.pelredor.tpe.ui.view.activity.ActivityCoupon
import com.pelredor.tpe.ui.view.activity.ActivityCouponStarter

import java.text.DecimalFormat

import org.json.JSONObject

import org.koin.android.ext.android.inject

import timber.log.Timber

class FragmentSecondPaymentDetail : Fragment() {

    private lateinit var binding: FragmentSecondpayDetailBinding
    /**
     * Assigned only in the getMyShipOrder success callback; setViews and updateCoupon read it, so
     * they rely on that load having finished.
     */
    lateinit var mEntityShipOrder: EntityShipOrder
    /**
     * Each dialog field holds the dialog most recently built by its show method, so that dialog's
     * confirm button can dismiss it; each new dialog replaces the reference.
     */
    private var PackageFeesDialog: AlertDialog? = null
    private var FeesDialog: AlertDialog? = null
    private var StorageFeeDialog: AlertDialog? = null
    /**
     * Both strings stay empty when the argument is absent, because onCreate reads them with an
     * empty default.
     */
    private var aucshiporder_oocid = ""
    private var aucshiporder_receivertransportoversea = ""
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private val serverApiRepository: ServerApiRepository by inject()
    /**
     * Null unless the caller passed coupon params; mEditable is derived from it once, in onCreate.
     */
    private var mCouponParams: ActivityCoupon.CouponParams? = null
    private var mEditable = false
    private var secondPaymentType: SecondPaymentType? = null
    /**
     * Whole-number discount subtracted from secpaytotalLocal to get the amount still to pay;
     * updateCoupon sets it, and setViews reads it.
     */
    private var couponDiscountTotalPrice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // With no arguments Bundle, every field keeps its default, so the order id stays empty and
        // editable mode stays off.
        arguments?.let {
            aucshiporder_oocid = it.getString(EXTRA_SHIP_ORDER_ID, "")
            aucshiporder_receivertransportoversea = it.getString(EXTRA_RECEIVER_TRANSPORT_OVERSEA, "")
            // A missing key gives null, which leaves mEditable false and hides the coupon picker.
            mCouponParams = it.getSerializable(EXTRA_COUPON_PARAMS) as ActivityCoupon.CouponParams?
            mEditable = mCouponParams != null
            secondPaymentType = it.getSerializable(EXTRA_SECOND_PAYMENT_TYPE) as SecondPaymentType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentSecondpayDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is fetched again each time the view is created, and the views are filled only
        // when the response arrives.
        getMyShipOrder()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity only optionally implements the listener; if it doesn't, the discount
        // report in defaultSelectDomesticShippingCoupon is skipped by the safe call.
        if (context is OnFragmentInteractionListener) {
            onFragmentInteractionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a late callback can't reach a host that has been detached.
        onFragmentInteractionListener = null
    }

    /**
     * Called after the order loads; fills the totals and then decides which optional sections to
     * show.
     */
    fun setViews() {
        binding.tvFsshouldpayLocal.text = mEntityShipOrder.secpaytotalLocal
        // Double minus Int, turned into text: "1500" with a discount of 0 gives "1500.0", trimmed
        // to "1500"; "1500.5" keeps its decimals.
        binding.tvFsshouldpayLocal2.text = "${mEntityShipOrder.secpaytotalLocal.toDouble() - couponDiscountTotalPrice}".removeSuffix(".0")
        binding.tvStep2TotalLocal.text = mEntityShipOrder.step2TotalLocal
        binding.tvFsShouldPay.text = mEntityShipOrder.fsshouldpay
        // The pattern always keeps at least one integer digit and exactly two decimals, so 35.5
        // shows as "35.50" and 0 as "0.00".
        binding.tvTotalShipFeeLocal.text = DecimalFormat("#####0.00").format(mEntityShipOrder.totalshipfeeLocal.toDouble())

        if (mEntityShipOrder.listItems.isNotEmpty()) {
            // Compared as text, so only the exact string "0" hides the item section.
            if (mEntityShipOrder.step2TotalLocal != "0") {
                setItemFeeLayout(mEntityShipOrder)
            }
        }

        if (mEntityShipOrder.listPackages.isNotEmpty()) {
            if (mEntityShipOrder.fsshouldpay != "0") {
                setPackageFeeLayout(mEntityShipOrder)
            }
        }

        // The transport section depends only on the receiver oversea-transport code passed in as
        // an argument, not on the loaded order.
        if (aucshiporder_receivertransportoversea == "7") {
            setTransportFeeLayout(mEntityShipOrder)
        }

        // This runs before the editable block, and it hides the after-discount row, which nothing
        // later shows again.
        if (mEntityShipOrder.mOrderCoupons.isNotEmpty()) {
            setOrderCouponsInfoLayout(mEntityShipOrder)
        }

        if (mEditable) {
            if (mEntityShipOrder.servicefee_total == "0.00" &&
                mEntityShipOrder.osShippingFeeTotal == 0 &&
                mEntityShipOrder.twPackagingFeeTotal == 0 &&
                mEntityShipOrder.twShippingFeeTotal == 0
            ) {
                //無可選擇服務券
                binding.llCouponsEditLayout.visibility = View.GONE
            } else {
                // Reached when at least one of the four fee totals is non-zero, so there is
                // something a coupon can apply to.
                binding.llCouponsEditLayout.visibility = View.VISIBLE
                binding.tvCouponTitle.text = getString(R.string.coupon_price)
                binding.llCouponsEditLayout.setOnClickListener {
                    // Opens the coupon screen with the current params, the reward balance
                    // truncated to whole units ("250.8" becomes 250), the four fee totals as text,
                    // and the custom service fee of the first item.
                    ActivityCouponStarter.startForResult(
                        activity,
                        secondPaymentType,
                        mCouponParams,
                        mEntityShipOrder.member_rewardbalance.toDouble().toInt(),
                        mEntityShipOrder.servicefee_total,
                        mEntityShipOrder.osShippingFeeTotal.toString(),
                        mEntityShipOrder.twPackagingFeeTotal.toString(),
                        mEntityShipOrder.twShippingFeeTotal.toString(),
                        mEntityShipOrder.listItems[0].aucshiporder_custom_servicefee,
                        mEntityShipOrder.mMemberCoupon,
                        mEntityShipOrder.mOrderCoupons,
                        ActivityCoupon.REQUEST_CODE_GET_COUPON_FINISH
                    )
                }
                // The preselection parses strings and picks from a list, so any exception here is
                // only logged; updateCoupon below still runs.
                try {

                    defaultSelectDomesticShippingCoupon(
                        totalServiceFee = mEntityShipOrder.servicefee_total.toDouble(),
                        totalShippingFee = mEntityShipOrder.osShippingFeeTotal.toDouble(),
                        totalPackagingFee = mEntityShipOrder.twPackagingFeeTotal.toDouble(),
                        totalShippingFeeOnTw = mEntityShipOrder.twShippingFeeTotal.toDouble()
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // Shows the discount for whatever mCouponParams now holds, including a coupon the
                // preselection just applied.
                updateCoupon(mCouponParams)
            }
        } else {
            // Without coupon params there is no discount, so the after-discount amount row is
            // hidden.
            binding.rlFsshouldpayLocal2Layout.visibility = View.GONE
        }
    }

    /**
     * Runs only in editable mode, from setViews; the four totals are the same order fees that
     * setViews passes to the coupon screen.
     */
    private fun defaultSelectDomesticShippingCoupon(
        totalServiceFee: Double,
        totalShippingFee: Double,
        totalPackagingFee: Double,
        totalShippingFeeOnTw: Double
    ) {
        // The let block ends in an if without else, which evaluates to Unit rather than null, so
        // the elvis warning fires only when mMemberCoupon itself is null.
        mEntityShipOrder.mMemberCoupon?.let { memberCoupon ->
            val type4List = memberCoupon.type4List
            if (type4List.isNotEmpty()) {
                val couponParams = mCouponParams
                if (couponParams != null) {
                    // The params object is changed in place, so the assignment below keeps the
                    // same reference, and the argument Bundle holds that same object.
                    couponParams.coupon4 = type4List[1]
                    couponParams.calculateCouponPriceTotal(
                        totalServiceFee,
                        totalShippingFee,
                        totalPackagingFee,
                        totalShippingFeeOnTw
                    )
                    mCouponParams = couponParams
                    // Sends the recalculated total to the host as a Double; updateCoupon later
                    // truncates the same value for display.
                    onFragmentInteractionListener?.updateCouponDiscountTotalPrice(couponParams.couponPriceTotal)
                } else {
                    Timber.w("couponParams is null.")
                }
            }
        } ?: Timber.w("memberCoupon is null.")
    }

    private fun setItemFeeLayout(entity: EntityShipOrder) {
        // The container is cleared first, so calling setViews again replaces the rows instead of
        // adding to them.
        binding.llItemFeeLayout.visibility = View.VISIBLE
        binding.llItemFeeContainer.removeAllViews()
        // One row per item: the title, then the local item total underlined as a tappable link to
        // that item's fee dialog.
        entity.listItems.forEach { item ->
            val v = View.inflate(context, R.layout.item_detail, null)
            v.findViewById<TextView>(R.id.tvTitle).text = item.aucorder_title
            val tvContent = v.findViewById<TextView>(R.id.tvContent)
            tvContent.underLineText()
            tvContent.text = item.ptotalLocal
            tvContent.setOnClickListener { showFeeDialog(item) }

            binding.llItemFeeContainer.addView(v)
        }
    }

    private fun setPackageFeeLayout(entity: EntityShipOrder) {
        binding.llPackageFeeLayout.visibility = View.VISIBLE
        binding.llPackageItemContainer.removeAllViews()
        // One row per package, keyed by package id, showing the package's total local fee.
        entity.listPackages.forEach { item ->
            val v = View.inflate(context, R.layout.item_detail, null)
            v.findViewById<TextView>(R.id.tvTitle).text = item.aucshippackage_packageid
            val tvContent = v.findViewById<TextView>(R.id.tvContent)
            tvContent.underLineText()
            tvContent.text = item.packtotalfeeLocal
            tvContent.setOnClickListener { showPackageFeesDialog(item) }

            binding.llPackageItemContainer.addView(v)
        }
    }

    private fun setTransportFeeLayout(entity: EntityShipOrder) {
        binding.llTransportFeeLayout.visibility = View.VISIBLE
        binding.llTransportFeeContainer.removeAllViews()
        // Uses the same package list as the package section, but shows each package's shipping
        // subtotal and opens the transport dialog.
        entity.listPackages.forEach { item ->
            val v = View.inflate(context, R.layout.item_detail, null)
            v.findViewById<TextView>(R.id.tvTitle).text = item.aucshippackage_packageid
            val tvContent = v.findViewById<TextView>(R.id.tvContent)
            tvContent.underLineText()
            tvContent.text = item.shipsubtotal
            tvContent.setOnClickListener { showTransportFeeDialog(item) }

            binding.llTransportFeeContainer.addView(v)
        }
    }

    private fun setOrderCouponsInfoLayout(entity: EntityShipOrder) {
        binding.llCouponsLayout.visibility = View.VISIBLE
        binding.llCouponsContainer.removeAllViews()
        // These rows list coupons already attached to the order; they are display-only and have no
        // click handler.
        entity.mOrderCoupons.forEach { item ->
            val v = View.inflate(context, R.layout.item_detail, null)
            v.findViewById<TextView>(R.id.tvTitle).text = item.coupon_name
            val tvContent = v.findViewById<TextView>(R.id.tvContent)
            tvContent.text = item.couponMember_orderDiscount

            binding.llCouponsContainer.addView(v)
        }
        // Once the order has coupons, the after-discount row stays hidden even in editable mode,
        // because setViews never shows it again.
        binding.rlFsshouldpayLocal2Layout.visibility = View.GONE
    }

    private fun showFeeDialog(item: EntityShipOrder.ListItem) {
        // Needs an attached fragment, because it reads context to inflate the views and build the
        // dialog.
        if (isAdded) {
            val v = View.inflate(context, R.layout.dialog_item_fees, null)
            val dialog = AlertDialog.Builder(context)
            v.findViewById<TextView>(R.id.tvItemName).text = item.aucorder_title

            val llItemFeeDetailLayout1 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout1)
            // The first section becomes visible whenever the list has entries, even if every row
            // is then filtered out as zero.
            item.itemFeeDetail.forEach { model ->
                llItemFeeDetailLayout1.visibility = View.VISIBLE
                val item2 = View.inflate(context, R.layout.item_detail2, null)
                val tvTitle = item2.findViewById<TextView>(R.id.tvTitle)
                val tvExrate = item2.findViewById<TextView>(R.id.tvExrate)
                val tvContent = item2.findViewById<TextView>(R.id.tvContent)

                tvTitle.text = model.text
                tvExrate.text = model.exrate
                tvContent.text = model.price.numberFormat(model.getCurrencyType()?.locale)
                // Every row is inflated and filled, but only rows with a non-zero price are added;
                // each price in the second section is always added.
                if (model.price.formatByPrice().toDouble() != 0.0) {
                    llItemFeeDetailLayout1.addView(item2)
                }
            }

            val llItemFeeDetailLayout2 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout2)
            item.step2FeeDetail.forEach { model ->
                llItemFeeDetailLayout2.visibility = View.VISIBLE
                val item2 = View.inflate(context, R.layout.item_detail2, null)
                val tvTitle = item2.findViewById<TextView>(R.id.tvTitle)
                val tvExrate = item2.findViewById<TextView>(R.id.tvExrate)
                val tvContent = item2.findViewById<TextView>(R.id.tvContent)

                tvTitle.text = model.text
                tvExrate.text = model.exrate
                tvContent.text = model.price.numberFormat(model.getCurrencyType()?.locale)

                llItemFeeDetailLayout2.addView(item2)
            }

            // The total row in the third section is always shown, filled from step2FeeTotal.
            val llItemFeeDetailLayout3 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout3)
            val item3 = View.inflate(context, R.layout.item_detail3, null)
            val tvTitle = item3.findViewById<TextView>(R.id.tvTitle)
            val tvExrate = item3.findViewById<TextView>(R.id.tvExrate)
            val tvContent = item3.findViewById<TextView>(R.id.tvContent)

            tvTitle.text = item.step2FeeTotal.text
            tvExrate.text = item.step2FeeTotal.exrate
            tvContent.text = item.step2FeeTotal.price.numberFormat(item.step2FeeTotal.getCurrencyType()?.locale)

            llItemFeeDetailLayout3.addView(item3)

            val btnConfirmFees = v.findViewById<Button>(R.id.btnConfirmFees)
            // The listener reads FeesDialog when it is clicked, which happens after create() has
            // set the field below.
            btnConfirmFees.setOnClickListener { FeesDialog!!.dismiss() }

            dialog.setView(v)
            FeesDialog = dialog.create()
            FeesDialog!!.show()
        }
    }

    /**
     * Built like the item fee dialog, but prices are shown as the raw strings, without locale
     * formatting.
     */
    private fun showPackageFeesDialog(packageItem: EntityShipOrder.PackageItem) {
        val v = View.inflate(context, R.layout.dialog_package_fees, null)
        val dialog = AlertDialog.Builder(context)
        v.findViewById<TextView>(R.id.tvPackageId).text = String.format(
            getString(R.string.fee_package_id_title),
            packageItem.aucshippackage_packageid
        )

        val llItemFeeDetailLayout1 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout1)
        for (i in packageItem.packageFeeDetail.indices) {
            llItemFeeDetailLayout1.visibility = View.VISIBLE
            val item2 = View.inflate(context, R.layout.item_detail2, null)
            val tvTitle2 = item2.findViewById<TextView>(R.id.tvTitle)
            val tvExrate2 = item2.findViewById<TextView>(R.id.tvExrate)
            val tvContent2 = item2.findViewById<TextView>(R.id.tvContent)

            tvTitle2.text = packageItem.packageFeeDetail[i].text
            tvExrate2.text = packageItem.packageFeeDetail[i].exrate
            tvContent2.text = packageItem.packageFeeDetail[i].price

            if (packageItem.packageFeeDetail[i].price.toDouble().toInt() != 0) {
                llItemFeeDetailLayout1.addView(item2)
            }
        }

        val llItemFeeDetailLayout2 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout2)
        // Every step-two package fee row is added, with no zero check.
        for (i in packageItem.step2PackageFeeDetail.indices) {
            llItemFeeDetailLayout2.visibility = View.VISIBLE
            val item2 = View.inflate(context, R.layout.item_detail2, null)
            val tvTitle3 = item2.findViewById<TextView>(R.id.tvTitle)
            val tvExrate3 = item2.findViewById<TextView>(R.id.tvExrate)
            val tvContent3 = item2.findViewById<TextView>(R.id.tvContent)

            tvTitle3.text = packageItem.step2PackageFeeDetail[i].text
            tvExrate3.text = packageItem.step2PackageFeeDetail[i].exrate
            tvContent3.text = packageItem.step2PackageFeeDetail[i].price

            llItemFeeDetailLayout2.addView(item2)
        }

        val llItemFeeDetailLayout3 = v.findViewById<LinearLayout>(R.id.llItemFeeDetailLayout3)
        val item3 = View.inflate(context, R.layout.item_detail3, null)
        val tvTitle4 = item3.findViewById<TextView>(R.id.tvTitle)
        val tvExrate4 = item3.findViewById<TextView>(R.id.tvExrate)
        val tvContent4 = item3.findViewById<TextView>(R.id.tvContent)

        tvTitle4.text = packageItem.step2PackageFeeTotal.text
        tvExrate4.text = packageItem.step2PackageFeeTotal.exrate
        tvContent4.text = packageItem.step2PackageFeeTotal.price

        llItemFeeDetailLayout3.addView(item3)

        val btnConfirmFees = v.findViewById<Button>(R.id.btnConfirmFees)
        // Dismisses whatever PackageFeesDialog holds when the button is clicked, which is this
        // dialog once create() below has run.
        btnConfirmFees.setOnClickListener { PackageFeesDialog!!.dismiss() }

        dialog.setView(v)
        PackageFeesDialog = dialog.create()
        PackageFeesDialog!!.show()
    }

    private fun showTransportFeeDialog(packageItem: EntityShipOrder.PackageItem) {
        val v = View.inflate(context, R.layout.dialog_transport_fees, null)
        val dialog = AlertDialog.Builder(context)
        v.findViewById<TextView>(R.id.tvPackageId).text = String.format(
            getString(R.string.fee_package_id_title),
            packageItem.aucshippackage_packageid
        )
        // Each of the three fee rows (international, domestic, insurance) is hidden when its
        // integer fee is exactly 0; otherwise its title and amount are filled.
        if (packageItem.aucshippackage_overseatransportfee == 0) {
            v.findViewById<RelativeLayout>(R.id.rlInternationalTransport).visibility = View.GONE
        } else {
            v.findViewById<TextView>(R.id.tvInternationalTitle).text = String.format(
                getString(R.string.second_payment_step03_international_transport_fee),
                packageItem.aucshippackage_transportoverseaText
            )
            v.findViewById<TextView>(R.id.tvInternationalTransportFee).text =
                packageItem.aucshippackage_overseatransportfee.toString()
        }

        if (packageItem.aucshippackage_localshipfee == 0) {
            v.findViewById<RelativeLayout>(R.id.rlDomesticTransport).visibility = View.GONE
        } else {
            v.findViewById<TextView>(R.id.tvDomesticTitle).text = String.format(
                getString(R.string.second_payment_step03_domestic_transport_fee),
                packageItem.transportLocalText
            )
            v.findViewById<TextView>(R.id.tvDomesticTransportFee).text =
                packageItem.aucshippackage_localshipfee.toString()
        }
        if (packageItem.aucshippackage_insurance == 0) {
            v.findViewById<RelativeLayout>(R.id.rlInsurance).visibility = View.GONE
        } else {
            v.findViewById<TextView>(R.id.tvInsurance).text = packageItem.aucshippackage_insurance.toString()
        }

        // The subtotal currency and amount are always shown, whichever rows were hidden.
        v.findViewById<TextView>(R.id.tvCurrency).text = String.format(
            getString(R.string.second_payment_step03_sub_total_currency),
            packageItem.shipsubtotal_currency
        )
        v.findViewById<TextView>(R.id.tvShipSubtotal).text = packageItem.shipsubtotal

        val btnConfirmFees = v.findViewById<Button>(R.id.btnConfirmFees)
        btnConfirmFees.setOnClickListener { PackageFeesDialog!!.dismiss() }

        dialog.setView(v)
        // Stored in PackageFeesDialog, the same field the package fee dialog uses, so the confirm
        // button dismisses through that field.
        PackageFeesDialog = dialog.create()
        PackageFeesDialog!!.show()
    }

    private fun showStorageFeeDialog(entity: EntityShipOrder) {
        if (isAdded) {
            val v = View.inflate(context, R.layout.dialog_storage_fee, null)
            val dialog = AlertDialog.Builder(context)

            val llContainer = v.findViewById<LinearLayout>(R.id.llContainer)
            for (i in entity.listItems.indices) {
                val item2 = View.inflate(context, R.layout.item_storage_fees, null)
                val tvItemName = item2.findViewById<TextView>(R.id.tvItemName)
                val tvDelayDaysOfInform = item2.findViewById<TextView>(R.id.tvDelayDaysOfInform)
                val tvDelayDaysOfStep2Pay = item2.findViewById<TextView>(R.id.tvDelayDaysOfStep2Pay)
                val tvStorageFineRMB = item2.findViewById<TextView>(R.id.tvStorageFineRMB)

                tvItemName.text = entity.listItems[i].aucorder_title
                tvStorageFineRMB.text = entity.listItems[i].storageFine
                tvDelayDaysOfInform.text = entity.listItems[i].delayDaysOfInform
                tvDelayDaysOfStep2Pay.text = entity.delayDaysOfStep2Pay

                llContainer.addView(item2)
            }

            val btnConfirmFees = v.findViewById<Button>(R.id.btnConfirmFees)
            btnConfirmFees.setOnClickListener { StorageFeeDialog!!.dismiss() }

            dialog.setView(v)
            StorageFeeDialog = dialog.create()
            StorageFeeDialog!!.show()
        }
    }

    /**
     * The signed-in user's id and this fragment's order id are sent, with the other three
     * parameters empty; the trailing lambda supplies the callback object.
     */
    private fun getMyShipOrder() {
        serverApiRepository.getMyShipOrder(
            AuthInfo.id,
            "",
            "",
            aucshiporder_oocid,
            ""
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The response can arrive after the fragment has been removed, so each
                    // callback first checks isAdded before touching views or context.
                    if (isAdded) {
                        // The whole order is parsed from the response JSON and then rendered in
                        // one pass by setViews.
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        // onFailed shows the server's own message, while onError below shows a
                        // generic error string.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        Toast.makeText(
                            context,
                            getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Public, so results from outside can push new coupon params; null params are ignored and
     * leave the current display unchanged.
     */
    fun updateCoupon(couponParams: ActivityCoupon.CouponParams?) {
        if (isAdded) {
            couponParams?.let {
                try {
                    mCouponParams = it
                    // couponPriceTotal is a Double; toInt truncates, so 12.9 becomes 12.
                    val couponPriceTotalInt = couponParams.couponPriceTotal.toInt()
                    // A positive total shows with a minus sign, e.g. "-12"; zero or a negative
                    // total shows the not-used text.
                    binding.tvCouponPrice.text = if (couponPriceTotalInt > 0) {
                        StringBuffer("-").append(couponPriceTotalInt).toString()
                    } else {
                        getString(R.string.unuse_coupon)
                    }
                    // Stored so that setViews uses the same discount when it computes the
                    // after-discount amount.
                    couponDiscountTotalPrice = couponPriceTotalInt
                    // The result is truncated to a whole number: "1500.7" minus 12 is 1488.7,
                    // shown as "1488". If the order hasn't loaded yet, reading it throws here and
                    // the catch only logs it.
                    binding.tvFsshouldpayLocal2.text = "${mEntityShipOrder.secpaytotalLocal.toDouble() - couponDiscountTotalPrice}".toDouble().toInt().toString()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

        }
    }

    /**
     * The host implements this to receive the coupon discount total; within this class it is
     * called only from defaultSelectDomesticShippingCoupon.
     */
    interface OnFragmentInteractionListener {
        fun updateCouponDiscountTotalPrice(couponDiscountTotalPrice: Double)
    }

    companion object {
        /**
         * The keys are private, so newInstance is the one way to build a correctly filled
         * arguments Bundle.
         */
        private const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
        private const val EXTRA_RECEIVER_TRANSPORT_OVERSEA = "EXTRA_RECEIVER_TRANSPORT_OVERSEA"
        private const val EXTRA_COUPON_PARAMS = "EXTRA_COUPON_PARAMS"
        private const val EXTRA_SECOND_PAYMENT_TYPE = "EXTRA_SECOND_PAYMENT_TYPE"

        /**
         * Passing null couponParams makes the fragment read-only: no coupon picker and no
         * after-discount row.
         */
        fun newInstance(
            aucshiporder_oocid: String,
            aucshiporder_receivertransportoversea: String,
            couponParams: ActivityCoupon.CouponParams?,
            secondPaymentType: SecondPaymentType?
        ): FragmentSecondPaymentDetail {
            val f = FragmentSecondPaymentDetail()
            // The arguments go into a Bundle, so they survive the fragment being recreated;
            // onCreate reads them back into the fields.
            f.arguments = Bundle().apply {
                putString(EXTRA_SHIP_ORDER_ID, aucshiporder_oocid)
                putString(EXTRA_RECEIVER_TRANSPORT_OVERSEA, aucshiporder_receivertransportoversea)
                putSerializable(EXTRA_COUPON_PARAMS, couponParams)
                putSerializable(EXTRA_SECOND_PAYMENT_TYPE, secondPaymentType)
            }
            return f
        }
    }
}
