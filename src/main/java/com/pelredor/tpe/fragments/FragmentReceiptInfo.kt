/*
 * Fills a receipt detail screen from one EntityReceipt.ListItem handed in through newInstance.
 * After inflation, onViewCreated copies the item's text fields into views. It then shows or hides
 * the optional rows based on the request type, prize status, donation code and tax number. Finally
 * it inflates one fee row per detail entry into llDetailBlock. The host supplies the title through
 * OnFragmentInteractionListener, which is captured in onAttach and dropped in onDetach; onResume
 * logs the screen name.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityReceipt
import com.pelredor.tpe.firebase.FireBaseUtility

class FragmentReceiptInfo : Fragment() {
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Set only by newInstance, so it is missing if the system recreates the fragment from saved
     * state; onViewCreated then leaves the receipt views empty.
     */
    lateinit var mReceipt: EntityReceipt.ListItem

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_receipt_info, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs it again; the cast needs an
        // attached activity.
        FireBaseUtility.logScreenName(activity as Activity, "發票記錄：發票明細", this::class.java.simpleName)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.e_invoice_detail_title))
        // The receipt cannot go into the arguments (EntityReceipt holds a Context), so a recreated
        // fragment has none and shows nothing instead of throwing.
        if (!this::mReceipt.isInitialized) return

        this.view!!.findViewById<TextView>(R.id.tvReceiptCreateTime).text = mReceipt.receiptCreateDate
        this.view!!.findViewById<TextView>(R.id.tvWhichStep).text = mReceipt.whichStep
        this.view!!.findViewById<TextView>(R.id.tvStepId).text = mReceipt.stepId
        this.view!!.findViewById<TextView>(R.id.tvPriceTotal).text = mReceipt.priceTotal
        this.view!!.findViewById<TextView>(R.id.tvRequestReceipt).text = mReceipt.requestReceiptText

        // With a receipt number, the period and the number share the view on two lines, so period
        // P and number N show as "P\nN"; without one, only the period is shown.
        if (mReceipt.receiptNumber.isNotEmpty()) {
            val receiptText = "${mReceipt.receiptPeriod}\n${mReceipt.receiptNumber}"
            this.view!!.findViewById<TextView>(R.id.tvReceiptPeriod).text = receiptText
        } else {
            this.view!!.findViewById<TextView>(R.id.tvReceiptPeriod).text = mReceipt.receiptPeriod
        }

        // The match ignores case through toLowerCase. Any value not listed leaves the method row
        // as the layout defines it.
        when (mReceipt.requestReceipt.toLowerCase()) {
            "creditcard" -> {
                this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = getString(R.string.e_invoice_status_other)
            }
            "donate" -> {
                this.view!!.findViewById<RelativeLayout>(R.id.rlReceiptMethod).visibility = View.GONE
            }
            "print" -> {
                this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = mReceipt.pickUpTypeText
            }
            "mobile" -> {
                this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = getString(R.string.e_invoice_status_other)
            }
            "member" -> {
                // prizeStatus must parse as an integer, since toInt throws NumberFormatException
                // on empty or non-numeric text. A positive value picks the deposit text when
                // depositMK is exactly "Y" and the sent text otherwise; zero or a negative value
                // hides the row.
                if (mReceipt.prizeStatus.toInt() > 0) {
                    if (mReceipt.depositMK == "Y") {
                        this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = getString(R.string.e_invoice_prize_status_depositMK)
                    } else {
                        this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = getString(R.string.e_invoice_prize_status_send)
                    }
                } else {
                    this.view!!.findViewById<RelativeLayout>(R.id.rlReceiptMethod).visibility = View.GONE
                }
            }
            "person" -> {
                this.view!!.findViewById<TextView>(R.id.tvReceiptMethod).text = getString(R.string.e_invoice_status_other)
            }
        }

        if (mReceipt.mPriceStatusText.isNotEmpty()) {
            this.view!!.findViewById<TextView>(R.id.tvReceiptPriceStatus).text = mReceipt.mPriceStatusText
        } else {
            this.view!!.findViewById<RelativeLayout>(R.id.rlPriceStatus).visibility = View.GONE
        }

        // A donation code hides the price status row even if the block above filled it, so
        // donation wins. This block must stay after the price status one.
        if (mReceipt.donateCode.isNotEmpty()) {
            this.view!!.findViewById<TextView>(R.id.tvReceiptDonate).text = mReceipt.donateText
            this.view!!.findViewById<RelativeLayout>(R.id.rlPriceStatus).visibility = View.GONE
        } else {
            this.view!!.findViewById<RelativeLayout>(R.id.rlReceiptDonate).visibility = View.GONE
        }

        // The company name is revealed only when a tax number exists; a name without a tax number
        // stays hidden along with the whole tax row.
        if (mReceipt.companyEIN.isNotEmpty()) {
            this.view!!.findViewById<TextView>(R.id.tvReceiptTaxNum).text = mReceipt.companyEIN
            if (mReceipt.companyName.isNotEmpty()) {
                this.view!!.findViewById<TextView>(R.id.tvReceiptTaxCom).visibility = View.VISIBLE
                this.view!!.findViewById<TextView>(R.id.tvReceiptTaxCom).text = mReceipt.companyName
            }
        } else {
            this.view!!.findViewById<RelativeLayout>(R.id.rlReceiptTaxNum).visibility = View.GONE
        }

        // Rows are appended after whatever llDetailBlock already holds, in list order; an empty
        // detailList adds nothing.
        for (i in mReceipt.detailList.indices) {
            val feeItem = View.inflate(context, R.layout.item_receipt_fee, null)
            val tvName = feeItem.findViewById<TextView>(R.id.tvFeeName)
            val tvPrice = feeItem.findViewById<TextView>(R.id.tvFeeTaxPrice)
            val tvCharge = feeItem.findViewById<TextView>(R.id.tvFeeChargeMapName)
            val tvNum = feeItem.findViewById<TextView>(R.id.tvFeeNum)

            tvCharge.text = mReceipt.detailList[i].chargeMapName
            tvName.text = mReceipt.detailList[i].name
            // The placeholder in the resource format string must fit num's type, or String.format
            // throws.
            tvNum.text = String.format(getString(R.string.e_invoice_detail_fee_num_format), mReceipt.detailList[i].num)
            tvPrice.text = mReceipt.detailList[i].taxPrice

            this.view!!.findViewById<LinearLayout>(R.id.llDetailBlock).addView(feeItem)
        }
    }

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

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {
        /**
         * apply sets mReceipt before the fragment is attached, so the first onViewCreated finds it
         * initialized.
         */
        fun newInstance(receipt: EntityReceipt.ListItem): FragmentReceiptInfo = FragmentReceiptInfo().apply { mReceipt = receipt }
    }
}
