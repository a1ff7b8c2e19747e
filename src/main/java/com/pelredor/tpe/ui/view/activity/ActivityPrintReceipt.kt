/*
 * Shows one receipt fetched from the server for the id passed in the launching intent. onCreate
 * sets up a toolbar whose up arrow is a cancel icon, reads KEY_OOCID into mOOCID and starts
 * getPrintReceiptInfo. The request's listener toggles the loading overlay and shows a toast on
 * failure or error. On success it stores the parsed EntityGetPrintReceiptInfo and calls setView,
 * which fills the header fields and inflates one row per order item before revealing the scroll
 * view. Slide-up and slide-down animations frame the screen's entry in onCreate and its exit in
 * finish.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityGetPrintReceiptInfo
import com.pelredor.tpe.databinding.ActivityPrintReceiptBinding
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityPrintReceipt : BaseActivity() {
    companion object {
        /**
         * Intent extra key that callers use to pass the id which onCreate reads into mOOCID.
         */
        const val KEY_OOCID = "KEY_OOCID"
    }

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Assigned first in onCreate; the listener callbacks and setView all use it, so they rely on
     * that inflation having run.
     */
    lateinit var binding: ActivityPrintReceiptBinding

    /**
     * Keeps its initial value when the launching intent has no extras or no KEY_OOCID, and the
     * request is still sent with it.
     */
    private var mOOCID = ""
    /**
     * Assigned only in onSuccessful; setView reads it, so calling setView before a successful
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityGetPrintReceiptInfo: EntityGetPrintReceiptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Enter animation paired with the one in finish, so the screen slides up while the
        // previous screen stays put.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // Cleared so the toolbar shows no title text.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ActivityPrintReceipt,
                    R.drawable.color_action_bar
                )
            )
            // The up arrow is drawn as a cancel icon, so it reads as closing the screen.
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        //設定初始資訊
        intent.extras?.apply {
            mOOCID = getString(KEY_OOCID, "")
        }
        // The request starts in every onCreate, so a recreated activity fetches the receipt again.
        getPrintReceiptInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, not only on first creation.
        analyticsRepository.setScreen(ScreenPage.PRINT_RECEIPT, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        // Applied after super.finish so this exit animation replaces the default close transition.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through back handling instead of parent navigation; any other
                // item falls through to super.
                onBackPressed()
                handled = true
            }
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    private fun getPrintReceiptInfo() {
        // The trailing lambda builds and returns the listener object handed to the repository.
        serverApiRepository.getPrintReceiptInfo(mOOCID) {
            object : OnCallServerListener {
                override fun onStart() {
                    // Shown without an isFinishing check, unlike the other callbacks.
                    binding.viewLoading.root.visibility = View.VISIBLE
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isFinishing guards skip UI work when a response arrives after the screen
                    // is already closing.
                    if (!isFinishing) {
                        mEntityGetPrintReceiptInfo = EntityGetPrintReceiptInfo(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        // The server's message is shown as is; statusCode is not used here.
                        Toast.makeText(this@ActivityPrintReceipt, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        // The error message is not shown; a generic system error string is used
                        // instead.
                        Toast.makeText(
                            this@ActivityPrintReceipt,
                            getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        // Hides the overlay after both success and failure, unless the screen is
                        // finishing.
                        binding.viewLoading.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setView() {
        binding.tvYearMonth.text = String.format(
            getString(R.string.invoice_month_fomat),
            mEntityGetPrintReceiptInfo.receiptPeriodYear,
            mEntityGetPrintReceiptInfo.receiptPeriodMonth
        )
        binding.tvInvoiceNumber.text = mEntityGetPrintReceiptInfo.receiptNumber
        binding.tvInvoiceTime.text = String.format(
            getString(R.string.invoice_time_fomat),
            mEntityGetPrintReceiptInfo.createReceiptDate,
            mEntityGetPrintReceiptInfo.createReceiptTime
        )

        binding.tvRandomCode.text = String.format(
            getString(R.string.invoice_random_code_format),
            mEntityGetPrintReceiptInfo.randomNumber
        )
        binding.tvTotalUp.text =
            String.format(getString(R.string.invoice_total_format), mEntityGetPrintReceiptInfo.totalPrice)
        binding.tvSeller.text = String.format(
            getString(R.string.invoice_seller_ein_format),
            mEntityGetPrintReceiptInfo.sellerCompanyEIN
        )

        // With no buyer EIN, tvBuyer keeps whatever text the layout gives it.
        if (mEntityGetPrintReceiptInfo.companyEIN.isNotEmpty())
            binding.tvBuyer.text = String.format(
                getString(R.string.invoice_buyer_ein_format),
                mEntityGetPrintReceiptInfo.companyEIN
            )
        binding.tvCompanyEIN.text = String.format(
            getString(R.string.invoice_company_ein),
            mEntityGetPrintReceiptInfo.sellerCompanyEIN
        )
        binding.tvOuterKey.text =
            String.format(getString(R.string.invoice_outer_key_format), mEntityGetPrintReceiptInfo.oocId)
        // Shows the raw totalPrice without a format string, the same value that tvTotalUp and
        // tvTotalDown format.
        binding.tvCash.text = mEntityGetPrintReceiptInfo.totalPrice
        // The count is the list size as a string, e.g. three order items pass "3".
        binding.tvListCount.text = String.format(
            getString(R.string.invoice_sold_list_format),
            mEntityGetPrintReceiptInfo.mOrderList.size.toString()
        )
        binding.tvTotalDown.text =
            String.format(getString(R.string.invoice_total_format), mEntityGetPrintReceiptInfo.totalPrice)

        // An empty list hides the whole list block; two items instead inflate two rows and show
        // it.
        if (mEntityGetPrintReceiptInfo.mOrderList.size <= 0) {
            binding.llListRoot.visibility = View.GONE
        } else {
            for (element in mEntityGetPrintReceiptInfo.mOrderList) {
                // Inflated without a parent, so the row is only attached by addView below.
                val itemSoldList = View.inflate(this, R.layout.item_invoice_sold_list, null)
                itemSoldList.findViewById<TextView>(R.id.tvName).text = element.name
                itemSoldList.findViewById<TextView>(R.id.tvPriceQuantity).text = String.format(
                    getString(R.string.invoice_price_quantity_fomat),
                    element.price,
                    element.qty
                )
                itemSoldList.findViewById<TextView>(R.id.tvPrice).text = element.totalPrice
                itemSoldList.findViewById<TextView>(R.id.tvNameId).text = element.nameId
                // Rows are appended, not replaced, so each call of setView adds a full set.
                binding.llSoldList.addView(itemSoldList)
            }
            binding.llListRoot.visibility = View.VISIBLE
        }
        // The scroll view is made visible only here, so content appears only after a successful
        // response.
        binding.scrollView.visibility = View.VISIBLE
    }
}
