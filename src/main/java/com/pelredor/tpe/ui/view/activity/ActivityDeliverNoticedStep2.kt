/*
 * Second step of a delivery notice: onCreate rebuilds the selected packing items from cached JSON,
 * and setViews draws them as one card per distinct packing id, each card listing its item rows.
 * The screen then takes a destination country from a picker started for result, plus a yes/no
 * choice, and the button sends everything through ServerApiRepository. The country id lives in the
 * tag of tvModifyDestination and its name in the text, and doInformShip reads both from there.
 * setViews needs noticePackingData to be filled first, and it ends by setting the default country
 * and the "no" choice. On success the screen returns RESULT_OK with an empty Intent and closes.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import activitystarter.MakeActivityStarter
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.NoticePackingData
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.databinding.ActivityDeliverNoticedStep2Binding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.setInputFilter
import com.facebook.drawee.view.SimpleDraweeView
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

/**
 * Starters generated from this annotation also offer a for-result variant, which suits the
 * RESULT_OK this screen sets after a successful request.
 */
@MakeActivityStarter(includeStartForResult = true)
class ActivityDeliverNoticedStep2 : BaseActivity() {
    private lateinit var binding: ActivityDeliverNoticedStep2Binding
    /**
     * Only written in onActivityResult; the request reads the country back from the view's tag and
     * text, not from this field.
     */
    private var mSelectedCountryItem: EntityCountry.CountryItem? = null
    private lateinit var noticePackingData: NoticePackingData
    /**
     * Resolved from the activity's Koin scope on first use; getKoinScope is marked as internal
     * Koin API, which is why the file opts in at the top.
     */
    private val serverApiRepository: ServerApiRepository by lazy {
        getKoinScope().get(parameters = null)
    }
    private val analyticsRepository: AnalyticsRepository by lazy {
        getKoinScope().get(parameters = null)
    }

    /**
     * Holds "1" or "0" and is sent as-is to getInformShip; setViews forces "0" at start through
     * tvEnhanceNo.
     */
    private var mEnhance = "0"

    companion object {
        const val REQUEST_CODE_STEP_FINISH = 200
        /**
         * Request code for the country picker, matched in onActivityResult.
         */
        const val REQUEST_CODE_GET_COUNTRY = 652
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeliverNoticedStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }
        binding.etDeliverMemo.setInputFilter()

        // JSONObject throws JSONException if the cached string is not valid JSON, so this cache
        // must be filled before the screen opens.
        this.noticePackingData = NoticePackingData().apply {
            convert(JSONObject(CacheData.extraByNoticePackingData))
        }
        Timber.d("noticePackingData: $noticePackingData")

        setViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the country picker reports the screen again.
        analyticsRepository.setScreen(ScreenPage.DELIVER_NOTICED_STEP2, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The toolbar arrow goes through onBackPressed, so no result is set and the caller gets the
     * default RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        when (requestCode) {
            REQUEST_CODE_GET_COUNTRY -> {
                // A cancelled pick or missing data keeps the previous country, which is the Taiwan
                // default at first.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A null extra stays null and leads to an empty name and tag below; an extra
                    // of another type would throw ClassCastException.
                    mSelectedCountryItem = data.extras?.get("country") as EntityCountry.CountryItem?
                    binding.tvModifyDestination.text = mSelectedCountryItem?.cnName ?: ""
                    binding.tvModifyDestination.tag = mSelectedCountryItem?.id ?: ""
                }
            }
        }
    }

    private fun setViews() {
        val packingItems = noticePackingData.selectedPackingItems
        val tmpIds = mutableListOf<String>()
        // Removes duplicate packing ids and keeps the order they were first seen in, e.g. items in
        // P1, P2, P1 give [P1, P2].
        packingItems.forEach { listItem ->
            if(tmpIds.contains(listItem.aucshiporder_packingid).not()) {
                tmpIds.add(listItem.aucshiporder_packingid)
            }
        }
        // Each packing id scans the whole item list again, so with P1, P2, P1 the P1 card gets two
        // rows and count 2.
        tmpIds.forEach { pkId ->
            val packageView = View.inflate(this, R.layout.item_deliver_noticed_japan, null)
            val tvWeight = packageView.findViewById<TextView>(R.id.tvWeight)
            val tvCount2 = packageView.findViewById<TextView>(R.id.tvCount2)
            val llContainer = packageView.findViewById<LinearLayout>(R.id.llContainer)
            val rlInfoLayout = packageView.findViewById<RelativeLayout>(R.id.rlInfoLayout)
            rlInfoLayout.visibility = View.VISIBLE

            var totalWeight = 0.0
            var count = 0
            packingItems.forEach { listItem ->
                if (listItem.aucshiporder_packingid == pkId) {
                    count += 1
                    // The value is assigned, not added, so the card shows the weight of the last
                    // matching item.
                    totalWeight = listItem.aucshiporder_weight.toDouble()

                    val packingView = View.inflate(this, R.layout.item_package, null)
                    val sdvImage = packingView.findViewById<SimpleDraweeView>(R.id.sdvImage)
                    val tvAucorderPlatform = packingView.findViewById<TextView>(R.id.tvAucorderPlatform)
                    val tvAucorderTitle = packingView.findViewById<TextView>(R.id.tvAucorderTitle)
                    val tvAucshiporderWonprice =
                        packingView.findViewById<TextView>(R.id.tvAucshiporderWonprice)
                    val tvAucshiporderWonpriceLocal =
                        packingView.findViewById<TextView>(R.id.tvAucshiporderWonpriceLocal)
                    val tvAucshiporderReceivetimeLocal =
                        packingView.findViewById<TextView>(R.id.tvAucshiporderReceivetimeLocal)
                    val tvShipOrderNum = packingView.findViewById<TextView>(R.id.tvShipOrderNum)
                    val tvStatus = packingView.findViewById<TextView>(R.id.tvStatus)

                    sdvImage.setImageFromUri(listItem.image1)
                    tvAucorderPlatform.platformTag(PlatformType.getPlatformType(listItem.aucshiporder_platform_id))
                    tvAucorderTitle.text = listItem.aucorder_title
                    // Only unfinished special service overrides the status text; otherwise the
                    // layout's own text stays.
                    if (!listItem.hasSpecialServiceFinished) {
                        tvStatus.text = getString(R.string.special_case_processing)
                    }
                    // The won price is formatted with the item's currency locale when currencyType
                    // is set, and the local price with the default numberFormat.
                    tvAucshiporderWonprice.text = String.format(
                        getString(R.string.common_two_value),
                        listItem.aucshiporder_wonprice.numberFormat(listItem.currencyType?.locale),
                        listItem.currency
                    )
                    tvAucshiporderWonpriceLocal.text =
                        String.format(
                            getString(R.string.value_ntd),
                            listItem.aucshiporder_wonpriceLocal.numberFormat()
                        )
                    tvAucshiporderReceivetimeLocal.visibility = View.GONE
                    tvShipOrderNum.text =
                        String.format(getString(R.string.value_order_id), listItem.aucshiporder_packingid)

                    if (packingView.parent != null) {
                        (packingView.parent as ViewGroup).removeView(packingView)
                    }
                    llContainer.addView(packingView);
                }
            }

            tvWeight.text = String.format(getString(R.string.value_kg), totalWeight)
            // The format receives a fixed 1 together with the item count of this packing id.
            tvCount2.text = String.format(getString(R.string.value_item2), 1, count)

            binding.llItemContainer.addView(packageView)
        }

        // Results come back in onActivityResult under REQUEST_CODE_GET_COUNTRY.
        binding.tvModifyDestination.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ActivityChooseCountry2::class.java)
            startActivityForResult(intent, REQUEST_CODE_GET_COUNTRY)
        }

        // Both option buttons restyle the pair so that exactly one looks selected, then store
        // their flag in mEnhance.
        binding.tvEnhanceOk.setOnClickListener {
            binding.tvEnhanceOk.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvEnhanceNo.setBackgroundResource(R.drawable.shape_corner_6dp_solid_ffffff_stroke_1dp_d7d7d7)
            binding.tvEnhanceOk.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
            binding.tvEnhanceNo.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            mEnhance = "1"
        }

        binding.tvEnhanceNo.setOnClickListener {
            binding.tvEnhanceOk.setBackgroundResource(R.drawable.shape_corner_6dp_solid_ffffff_stroke_1dp_d7d7d7)
            binding.tvEnhanceNo.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
            binding.tvEnhanceOk.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            binding.tvEnhanceNo.setTextColor(ContextCompat.getColor(this, R.color.color_303030))
            mEnhance = "0"
        }

        binding.btnDoInform.setOnClickListener {
            doInformShip()
        }

        // Uses the totals stored in noticePackingData, not the per-card values worked out above.
        setDeliverNoticedTip()

        // TW default.
        binding.tvModifyDestination.text = getString(R.string.common_str_taiwan)
        // Country id "8" is the one doInformShip maps to ship type "0".
        binding.tvModifyDestination.tag = "8"
        // Runs the "no" listener so the styling and mEnhance = "0" are set before the user touches
        // either button.
        binding.tvEnhanceNo.callOnClick()
    }

    private fun doInformShip() {
        val items = noticePackingData.selectedPackingItems
        // Flattens mReceivedId of every selected item into one array, e.g. items with [a] and [b,
        // c] give [a, b, c].
        val aucshiporderIdArray = JSONArray()
        items.forEach { listItem ->
            listItem.mReceivedId.forEach { receivedId ->
                aucshiporderIdArray.put(receivedId)
            }
        }
        // Joins every aucshiporder_id with a trailing comma, e.g. ids 11 and 12 give "11,12,".
        val buffer = StringBuffer()
        items.forEach { i ->
            buffer.append(i.aucshiporder_id).append(",")
        }
        // The tag set by the default or by the picker; for example "8" gives ship type "0", "234"
        // gives "9", and any other id gives "10".
        val countryId = binding.tvModifyDestination.tag.toString()
        // Ship type depends on the destination country id.
        val askshiptypeid =
            if (countryId == "8") "0" else if (countryId == "234") "9" else "10"
        serverApiRepository.getInformShip(
            AuthInfo.id,
            buffer.toString(),
            "6",
            mEnhance,
            askshiptypeid,
            countryId,
            binding.tvModifyDestination.text.toString(),
            binding.etDeliverMemo.text.toString(),
            aucshiporderIdArray,
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    // Every callback checks isFinishing, so nothing touches dialogs or toasts once
                    // the activity is closing.
                    if(isFinishing.not()) {
                        progressDialog.show()
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if(isFinishing.not()) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            this@ActivityDeliverNoticedStep2,
                            getString(R.string.deliver_successful),
                            Toast.LENGTH_SHORT,
                        ).show()
                        // An empty Intent carries the RESULT_OK back to the caller before the
                        // screen closes.
                        Intent().apply {
                            setResult(Activity.RESULT_OK, this)
                            finish()
                        }
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if(isFinishing.not()) {
                        // Shows the server's message in a dialog and leaves the screen open so the
                        // user can send again.
                        showFailDialog(message)
                    }
                }

                override fun onError(message: String) {
                    if(isFinishing.not()) {
                        // Only a generic toast is shown here, and the server message is not
                        // displayed.
                        Toast.makeText(
                            this@ActivityDeliverNoticedStep2,
                            getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }

                override fun onFinish() {
                    if(isFinishing.not()) {
                        // Also dismisses on the success path, where onSuccessful has already
                        // dismissed the dialog.
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The only button just closes the dialog and leaves every input on the screen unchanged.
     */
    fun showFailDialog(errorlog: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.deliver_fail).toString())
        builder.setMessage(errorlog)

        builder.setPositiveButton(R.string.str_confirm) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Fills the tip with the group size, the number of selected items and the total weight, in
     * that order.
     */
    private fun setDeliverNoticedTip() {
        binding.tvDeliverNoticedTip.text = String.format(
            getString(R.string.deliver_noticed_tip),
            noticePackingData.groupSize,
            noticePackingData.selectedPackingItems.size,
            noticePackingData.totalWeight
        )
    }
}
