/*
 * Shows the details of one receipt. newInstance hands a receipt to the fragment, and onCreateView
 * inflates the binding. onViewCreated then sets the shared title on the activity-scoped
 * BalanceViewModel and fills or hides each row from the receipt's fields. It also adds one fee row
 * per detailList entry, and for some receipts the invoice number opens ActivityPrintReceipt.
 * onResume reports the screen to the analytics repository each time the page returns to the front.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity
import com.pelredor.tpe.databinding.FragmentReceiptInfoBinding
import com.pelredor.tpe.ui.view.activity.ActivityPrintReceipt
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentReceiptInfo : Fragment() {

    /**
     * Assigned in onCreateView, and onViewCreated reads it, so nothing may touch it before the
     * view exists.
     */
    private lateinit var binding: FragmentReceiptInfoBinding
    /**
     * Only newInstance assigns this, and onViewCreated reads it. A fragment that the system
     * recreates has none, and onViewCreated then leaves the receipt views empty.
     */
    lateinit var mReceipt: ReceiptEntity.Receipt

    /**
     * Scoped to the host activity, so the title set here is shared with the activity and the pages
     * it hosts.
     */
    private val balanceViewModel: BalanceViewModel by activityViewModel()
    private val analyticsRepository by inject<AnalyticsRepository>()

    companion object {
        // Sets mReceipt directly on the new instance rather than through fragment arguments.
        fun newInstance(receipt: ReceiptEntity.Receipt): FragmentReceiptInfo {
            return FragmentReceiptInfo().apply {
                mReceipt = receipt
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReceiptInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: String = getString(R.string.e_invoice_detail_title)
        // The title is set before the receipt check, so a recreated page without its receipt still
        // updates the shared title.
        balanceViewModel.setTitle(title)
        // The receipt cannot go into the arguments (ReceiptEntity.Receipt is not Serializable), and
        // on recreation BalanceActivity replaces this page with its first page at once, so a
        // recreated page without its receipt shows nothing instead of throwing.
        if (!::mReceipt.isInitialized) return

        //InvoiceDetail
        binding.tvReceiptCreateTime.text = mReceipt.receiptCreateDate
        binding.tvWhichStep.text = mReceipt.getWhichStepText(view.context)
        binding.tvStepId.text = mReceipt.stepId
        binding.tvPriceTotal.text = mReceipt.priceTotal

        //INVOICE NUMBER
        binding.tvRequestReceipt.text = mReceipt.getRequestReceiptText(view.context)
        // With an empty receipt number, only the period shows, in black, and the row has no click
        // action.
        if (mReceipt.receiptNumber.isEmpty()) {
            binding.tvReceiptPeriod.text = mReceipt.receiptPeriod
            binding.tvReceiptPeriod.setTextColor(
                ContextCompat.getColor(view.context, android.R.color.black)
            )
        } else {
            binding.tvReceiptPeriod.let {
                // Types "2", "4" and "6" hide the whole invoice-number row even when a number
                // exists. Other types show the period and number on two lines, so period "P" and
                // number "N" become "P\nN".
                if (mReceipt.requestReceiptType == "2" || mReceipt.requestReceiptType == "4" || mReceipt.requestReceiptType == "6") {
                    binding.rlInvoiceNumber.visibility = View.GONE
                } else {
                    binding.tvReceiptPeriod.text = mReceipt.receiptPeriod + "\n" + mReceipt.receiptNumber
                    // A tap passes the receipt's stepId under "KEY_OOCID" to ActivityPrintReceipt.
                    binding.tvReceiptPeriod.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("KEY_OOCID", mReceipt.stepId)
                        ToolsUtil.changeActivity(view.context, ActivityPrintReceipt::class.java, bundle)
                    }
                    binding.tvReceiptPeriod.setTextColor(
                        ContextCompat.getColor(view.context, R.color.colorPrimary)
                    )
                }
            }
        }

        //RECEIPT METHOD
        when (mReceipt.requestReceipt) {
            "Member" -> {
                // For "Member" receipts, the method row stays visible only when prizeStatus parses
                // to a number above zero. Then a depositMK of "Y" picks the deposit text, and any
                // other value picks the send text.
                if (mReceipt.prizeStatus.toInt() > 0) {
                    // prize won
                    if (mReceipt.depositMK == "Y") {
                        binding.tvReceiptMethod.text =
                            getString(R.string.e_invoice_prize_status_depositMK)
                    } else {
                        binding.tvReceiptMethod.text =
                            getString(R.string.e_invoice_prize_status_send)
                    }
                } else {
                    binding.rlReceiptMethod.visibility = View.GONE
                }
            }
            "Print" -> {
                // For "Print" receipts, the receipt supplies the pick-up text from the view's
                // context.
                binding.tvReceiptMethod.text = mReceipt.getPickUpTypeText(view.context)
            }
            "Mobile",
            "Person",
            "CreditCard" -> {
                binding.tvReceiptMethod.text = getString(R.string.e_invoice_status_other)
            }
            "Donate" -> {
                // "Donate" hides the method row. Any request type not listed above leaves the row
                // as it was inflated.
                binding.rlReceiptMethod.visibility = View.GONE
            }

            else -> {
            }
        }

        //RECEIPT INVOICE STATUS
        if (mReceipt.getPriceStatusText(view.context).isNotEmpty()) {
            // getPriceStatusText is called twice, once for the emptiness check and once here for
            // the shown text.
            binding.tvReceiptPriceStatus.text = mReceipt.getPriceStatusText(view.context)
        } else {
            binding.rlPriceStatus.visibility = View.GONE
        }

        //RECEIPT DONATE
        if (mReceipt.donateCode.isNotEmpty()) {
            // A donate code fills the donate row and hides the price-status row, which overrides
            // the choice made just above. Without a code, the donate row is hidden.
            binding.tvReceiptDonate.text = mReceipt.getPriceStatusText(view.context)
            binding.rlPriceStatus.visibility = View.GONE
        } else {
            binding.rlReceiptDonate.visibility = View.GONE
        }

        //RECEIPT EIN
        if (mReceipt.companyEIN.isNotEmpty()) {
            // The company name appears only when an EIN is present. A name without an EIN stays
            // hidden along with the whole tax row.
            binding.tvReceiptTaxNum.text = mReceipt.companyEIN
            if (mReceipt.companyName.isNotEmpty()) {
                binding.tvReceiptTaxCom.visibility =  View.VISIBLE
                binding.tvReceiptTaxCom.text = mReceipt.companyName
            }
        } else {
            binding.rlReceiptTaxNum.visibility = View.GONE
        }

        //CHARGE DETAIL
        for (i in mReceipt.detailList.indices) {
            // Inflated without a parent so that addView below attaches it. Rows are only appended,
            // so each pass over a freshly inflated binding yields one row per detailList entry, in
            // list order.
            val receiptFee = View.inflate(context, R.layout.item_receipt_fee, null)
            val tvFeeName = receiptFee.findViewById<TextView>(R.id.tvFeeName)
            val tvFeeTaxPrice = receiptFee.findViewById<TextView>(R.id.tvFeeTaxPrice)
            val tvFeeMapName = receiptFee.findViewById<TextView>(R.id.tvFeeChargeMapName)
            val tvFeeNum = receiptFee.findViewById<TextView>(R.id.tvFeeNum)

            tvFeeMapName.text = mReceipt.detailList[i].chargeMapName
            tvFeeName.text = mReceipt.detailList[i].name

            // The quantity is placed into the format string from resources, so the wording around
            // the number comes from the string resource, not from this code.
            val numStr =
                String.format(getString(R.string.e_invoice_detail_fee_num_format), mReceipt.detailList[i].number)
            tvFeeNum.text = numStr

            tvFeeTaxPrice.text = mReceipt.detailList[i].taxPrice

            binding.llDetailBlock.addView(receiptFee)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page logs the screen again under the
        // class's simple name.
        analyticsRepository.setScreen(ScreenPage.RECEIPT_INFO, this.javaClass.simpleName)

    }

    override fun onDestroy() {
        // Logged before super.onDestroy, while the fragment is still in its destroying state.
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}
