/*
 * Shows each package of a ship order with its items' total price and customs fee, lets the user
 * set fees as a percentage of price or per item in a dialog, and submits all fees through
 * SecondPaymentStep2ViewModel. The order passed in as mEntityShipOrder is the shared state:
 * setAllItemCustomsAmount and the dialog's text watchers write fees into its info items, and
 * setItemView rebuilds the package list from it each time. Submission results come back through
 * insuranceFeesState; success opens step 3 for a result, and when step 3 returns data this
 * activity also returns RESULT_OK and finishes.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.input.UpdateInsuranceFeeEntity
import com.pelredor.tpe.databinding.ActivitySecondPaymentStep2Binding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep2ViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.marcinmoskala.activitystarter.argExtra
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.ceil
import timber.log.Timber

/**
 * Generates a starter that can also launch this screen for a result, which matters because this
 * activity reports completion through setResult.
 */
@MakeActivityStarter(includeStartForResult = true)
class ActivitySecondPaymentStep2 : BaseActivity() {
    private lateinit var binding: ActivitySecondPaymentStep2Binding
    private val secondPaymentStep2ViewModel: SecondPaymentStep2ViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondPaymentStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        setTitle("")
        setSupportActionBar(binding.toolbar)
        // The up arrow is shown here and handled in onOptionsItemSelected as a back press.
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeButtonEnabled(false)
        }
        // Tints both the track and the thumb of the percentage seek bar with the primary dark
        // color.
        binding.sbPercentage.progressDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.colorPrimaryDark),
            PorterDuff.Mode.SRC_IN
        )
        binding.sbPercentage.thumb.setColorFilter(
            ContextCompat.getColor(this, R.color.colorPrimaryDark),
            PorterDuff.Mode.SRC_IN
        )

        // Typing a percentage only moves the seek bar; the fees themselves change only when
        // btnSaveValue calls setAllItemCustomsAmount.
        binding.edSelectedPercentage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val valueLength = s.toString().length
                // An emptied field is reset to "0" with the cursor after it; that setText runs
                // this watcher again with length 1, so the seek bar is then set to 0.
                if (valueLength == 0) {
                    binding.edSelectedPercentage.setText("0")
                    binding.edSelectedPercentage.setSelection(1)
                } else {
                    // Setting the progress calls onProgressChanged, which writes the same number
                    // back into this field and runs this watcher once more; the SeekBar does not
                    // notify again for an unchanged value, so the exchange stops there.
                    binding.sbPercentage.progress =
                        Integer.parseInt(s.toString())
                }
            }
        })

        binding.sbPercentage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Mirrors every progress change, whether by touch or by code, into the text field and
            // moves the cursor to its end, e.g. progress 35 gives "35" with selection 2.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                binding.edSelectedPercentage.setText(
                    progress.toString()
                )
                binding.edSelectedPercentage.setSelection(progress.toString().length)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Lets the view model receive this activity's lifecycle events before its LiveData are
        // observed.
        lifecycle.addObserver(secondPaymentStep2ViewModel)
        secondPaymentStep2ViewModel.isLoading.observe(this, isLoadingObserver)
        secondPaymentStep2ViewModel.insuranceFeesState.observe(this, insuranceFeesStateObserver)
        // The first build shows the fees the order already holds; setting progress to 100 then
        // fills the field with "100", and setAllItemCustomsAmount sets every item's
        // customsFeeByPrice to its full price rounded up and rebuilds the list.
        setItemView()
        binding.sbPercentage.progress = 100
        setAllItemCustomsAmount()
        setViews()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics each time it comes to the front, not only on first
        // creation.
        analyticsRepository.setScreen(ScreenPage.SECOND_PAYMENT_STEP2, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            // Up behaves like the back key; any other item is passed to the superclass.
            android.R.id.home -> onBackPressed()
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // Only a result carrying data for the finish request code ends this step; the result code
        // is not checked. Returning RESULT_OK with an empty Intent passes the completion on to
        // whoever started this activity for a result.
        if (requestCode == ActivitySecondPaymentStep3.REQUEST_CODE_STEP_FINISH && data != null) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun setViews() {
        // Save applies the current seek bar percentage to every item and redraws; Next submits the
        // fees as they currently stand.
        binding.btnSaveValue.setOnClickListener {
            setAllItemCustomsAmount()
        }
        binding.btnNext.setOnClickListener {
            getInsuranceFees()
        }
    }

    /**
     * Rebuilds one row per package from mEntityShipOrder; clearing the container first keeps
     * repeated calls from stacking duplicate rows.
     */
    private fun setItemView() {
        binding.llBlockContainer.removeAllViews()
        // Next stays disabled while any item has no customs fee
        var btnNextEnable = true

        // Each row's click listener captures its own index i, so each edit button opens the dialog
        // for its own package.
        for (i in mEntityShipOrder.listPackages.indices) {
            val itemView: View =
                View.inflate(this, R.layout.item_custom_price_info, null)
            val tvPackageNumber =
                itemView.findViewById<View>(R.id.tvPackageNumber) as TextView
            // Box numbers are 1-based and passed through ToolsUtil.numToChinese before formatting.
            tvPackageNumber.text =
                String.format(
                    this.getString(R.string.second_payment_box_number),
                    ToolsUtil.numToChinese((i + 1).toString())
                )

            val tvPackageId =
                itemView.findViewById<View>(R.id.tvPackageId) as TextView
            tvPackageId.text =
                mEntityShipOrder.listPackages[i].aucshippackage_packageid

            val tvPackageWeight =
                itemView.findViewById<View>(R.id.tvPackageWeight) as TextView
            tvPackageWeight.text =
                String.format(
                    this.getString(R.string.second_payment_box_size),
                    mEntityShipOrder.listPackages[i].aucshippackage_volume,
                    mEntityShipOrder.listPackages[i].aucshippackage_weight
                )

            var itemAmount = 0.0
            val tvItemAmount =
                itemView.findViewById<View>(R.id.tvItemAmount) as TextView
            // The item total is the sum of price times quantity, e.g. 1200 x 2 plus 500 x 1 gives
            // 2900.0, shown as "2900"; a fractional total such as 1299.5 keeps its decimals.
            for (j in mEntityShipOrder.listPackages[i].infoList.indices) {
                itemAmount += mEntityShipOrder.listPackages[i].infoList[j].aucshippackageinfo_price.toDouble() * mEntityShipOrder.listPackages[i].infoList[j].aucshippackageinfo_quantity.toInt()
            }
            tvItemAmount.text = itemAmount.toString().removeSuffix(".0")

            var itemCustomsAmount = 0
            // Sums each item's customsFeeByTotalPrice into the package fee; a single item whose
            // value is 0 is enough to disable Next for the whole order.
            for (j in mEntityShipOrder.listPackages[i].infoList.indices) {
                if (mEntityShipOrder.listPackages[i].infoList[j].customsFeeByTotalPrice == 0) {
                    btnNextEnable = false
                }
                itemCustomsAmount += mEntityShipOrder.listPackages[i].infoList[j].customsFeeByTotalPrice
            }
            val tvItemCustomsAmount =
                itemView.findViewById<View>(R.id.tvItemCustomsAmount) as TextView
            tvItemCustomsAmount.text = itemCustomsAmount.toString()
            // Stores the package total on the package item as a string, overwritten on each
            // rebuild.
            mEntityShipOrder.listPackages[i].mTotalCustomsFee =
                itemCustomsAmount.toString()
            val btnUpdateAmount = itemView.findViewById<View>(R.id.rlUpdateAmount) as RelativeLayout
            btnUpdateAmount.setOnClickListener(View.OnClickListener {
                showEditCustomsFee(mEntityShipOrder.listPackages[i])
            })
            binding.llBlockContainer.addView(itemView)
        }
        // Next is enabled only when every item in every package has a non-zero fee; the background
        // switches to the grey shape while it is disabled.
        if (!btnNextEnable) {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        } else {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
        }
    }

    /**
     * Sets customsFeeByPrice of every item to the seek bar percentage of its price, rounded up: a
     * price of 1050 at 15 gives 157.5, stored as 158. customsFeeByQuantity is left unchanged, and
     * the rebuild at the end refreshes the totals and the Next state.
     */
    private fun setAllItemCustomsAmount() {
        for (i in mEntityShipOrder.listPackages.indices) {
            for (j in mEntityShipOrder.listPackages[i].infoList.indices) {
                val price =
                    mEntityShipOrder.listPackages[i].infoList[j].aucshippackageinfo_price.toDouble()
                val itemCustomsAmount =
                    ceil(price * binding.sbPercentage.progress / 100).toInt()
                mEntityShipOrder.listPackages[i].infoList[j].customsFeeByPrice =
                    itemCustomsAmount
            }
        }
        setItemView()
    }

    /**
     * Flattens the items of all packages into one request list, one entry per item, sending both
     * fee kinds as strings; the outcome arrives later through insuranceFeesStateObserver.
     */
    private fun getInsuranceFees() {
        val updateInsuranceFees = mutableListOf<UpdateInsuranceFeeEntity>()
        val allInfo = mEntityShipOrder.listPackages.flatMap { it.infoList }
        allInfo.forEach {
            updateInsuranceFees.add(
                UpdateInsuranceFeeEntity(
                    packageId = it.aucshippackageinfo_aucshippackagepackageid,
                    shipOrderId = it.aucshippackageinfo_shiporderid,
                    customsFee = it.customsFeeByPrice.toString(),
                    customsQuantity = it.customsFeeByQuantity.toString()
                )
            )
        }
        secondPaymentStep2ViewModel.getInsuranceFees(updateInsuranceFees)
    }

    /**
     * Shows the loading overlay while the view model reports work in progress.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility =
            if (it) View.VISIBLE else View.GONE
    }

    private val insuranceFeesStateObserver =
        Observer<SecondPaymentStep2ViewModel.InsuranceFeesState> {
            // On success, step 3 is started for a result with the order id taken from the first
            // package; otherwise the view model's message, or a generic system error text, is
            // shown.
            if (it.isSuccess) {
                ActivitySecondPaymentStep3Starter.startForResult(
                    this,
                    mEntityShipOrder.listPackages.first().aucshippackage_aucshiporderoocid,
                    secondPaymentType,
                    null,
                    ActivitySecondPaymentStep3.REQUEST_CODE_STEP_FINISH
                )
            } else {
                Toast.makeText(
                    this,
                    it.message ?: this.getString(R.string.common_system_err),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * Both arguments are read from the launching Intent's extras by argExtra and supplied through
     * the generated starter; this screen then changes the order object in place.
     */
    @Arg
    var mEntityShipOrder: EntityShipOrder by argExtra()

    @Arg
    var secondPaymentType: SecondPaymentType by argExtra()

    /**
     * Assigned each time showEditCustomsFee builds a dialog; the cancel and save listeners read it
     * only after that assignment.
     */
    lateinit var mEditCustomFeeDialog: AlertDialog

    /**
     * Builds a full-screen dialog with one editable row per item of the given package. The package
     * is the same object held in mEntityShipOrder, so typed values go straight into the order's
     * items.
     */
    private fun showEditCustomsFee(packages: EntityShipOrder.PackageItem) {
        val builder =
            AlertDialog.Builder(this, R.style.FullScreenDialog)
        val editCustomFeeView: View =
            View.inflate(this, R.layout.dialog_edit_customs_fee, null)
        val llBlockContainer =
            editCustomFeeView.findViewById<View>(R.id.llBlockContainer) as LinearLayout
        val tvTotalCustomsFee =
            editCustomFeeView.findViewById<View>(R.id.tvTotalCustomsFee) as TextView

        for (i in packages.infoList.indices) {
            val item: View =
                View.inflate(this, R.layout.item_edit_custom_price, null)
            builder.setView(editCustomFeeView)
            val ivItemImage =
                item.findViewById<View>(R.id.sdvImage) as SimpleDraweeView
            ivItemImage.setImageFromUri(
                packages.infoList[i].aucshippackageinfo_img
            )
            val platformType =
                item.findViewById<View>(R.id.tvPlatform) as TextView
            platformType.platformTag(PlatformType.getPlatformType(packages.infoList[i].platform_id))
            val itemName = item.findViewById<View>(R.id.tvOrderItem) as TextView
            itemName.text = packages.infoList[i].aucshippackageinfo_title
            val textViewItemPrice =
                item.findViewById<View>(R.id.textViewItemPrice) as TextView
            // Falls back to the raw currency code when it is not a known CurrencyType
            var currencyType = CurrencyType.getCurrencyType(packages.infoList[i].currency) ?: packages.infoList[i].currency
            // The number is formatted with the currency's locale, or with a null locale when the
            // code is not a known CurrencyType.
            val amountStr = packages.infoList[i].aucshippackageinfo_price
            val price = String.format(
                getString(R.string.common_two_value), currencyType,
                amountStr.numberFormat(
                    CurrencyType.getCurrencyType(packages.infoList[i].currency)?.locale
                )
            )
            textViewItemPrice.text =
                HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.edit_customs_fee_by_item_price),
                        price
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            val textViewItemQuantity =
                item.findViewById<View>(R.id.textViewItemQuantity) as TextView
            textViewItemQuantity.text =
                String.format(
                    getString(R.string.value_quantity),
                    packages.infoList[i].aucshippackageinfo_quantity
                )

            val etCustomsFeeByEditItemQuantity =
                item.findViewById<View>(R.id.editTextCustomsFeeByEditItemQuantity) as EditText
            // Typed values go straight into the item's customsFeeByQuantity, with empty text taken
            // as 0, and the dialog total is then recomputed.
            etCustomsFeeByEditItemQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        packages.infoList[i].customsFeeByQuantity =
                            Integer.parseInt(s.toString())
                    } else {
                        packages.infoList[i].customsFeeByQuantity = 0
                    }
                    // The dialog total sums customsFeeByTotalPrice over every item of this package
                    // and is formatted with the JPY locale.
                    var packageCustomsFee = 0
                    for (j in packages.infoList) {
                        packageCustomsFee += j.customsFeeByTotalPrice
                    }
                    tvTotalCustomsFee.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                this@ActivitySecondPaymentStep2.getString(R.string.item_customs_amount2),
                                packageCustomsFee.toString().numberFormat(
                                    CurrencyType.JPY.locale
                                )
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
            })
            // The watcher is attached first, so this initial setText runs it once and fills in the
            // dialog total before any typing.
            etCustomsFeeByEditItemQuantity.setText(packages.infoList[i].customsFeeByQuantity.toString())

            val etCustomsFeeByEditItemPrice =
                item.findViewById<View>(R.id.editTextCustomsFeeByEditItemPrice) as EditText
            // Works like the quantity field but writes customsFeeByPrice, again counting empty
            // text as 0.
            etCustomsFeeByEditItemPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        packages.infoList[i].customsFeeByPrice =
                            Integer.parseInt(s.toString())
                    } else {
                        packages.infoList[i].customsFeeByPrice = 0
                    }
                    var packageCustomsFee = 0
                    for (j in packages.infoList) {
                        packageCustomsFee += j.customsFeeByTotalPrice
                    }
                    tvTotalCustomsFee.text =
                        HtmlCompat.fromHtml(
                            String.format(
                                this@ActivitySecondPaymentStep2.getString(R.string.item_customs_amount2),
                                packageCustomsFee.toString().numberFormat(
                                    CurrencyType.JPY.locale
                                )
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
            })
            etCustomsFeeByEditItemPrice.setText(packages.infoList[i].customsFeeByPrice.toString())
            if (item.parent != null) {
                (item.parent as ViewGroup).removeView(item)
            }
            llBlockContainer.addView(item)
        }
        val ivCancel = editCustomFeeView.findViewById<View>(R.id.ivCancel) as ImageView
        // Cancel only closes the dialog; values already typed stay in the items until the next
        // edit or setAllItemCustomsAmount.
        ivCancel.setOnClickListener {
            mEditCustomFeeDialog.dismiss()
        }
        val btnCustomFeeDoneEdit = editCustomFeeView.findViewById<View>(R.id.btnSave) as Button
        // Saving rebuilds the package list so the row totals and the Next button reflect the
        // edited fees, then confirms with a toast and closes the dialog.
        btnCustomFeeDoneEdit.setOnClickListener { v: View ->
            this.setItemView()
            Toast.makeText(
                v.context,
                this.getString(R.string.save_successful),
                Toast.LENGTH_SHORT
            ).show()
            mEditCustomFeeDialog.dismiss()
        }
        mEditCustomFeeDialog = builder.create()
        // The slide animation is set on the window before show so that it applies when the dialog
        // opens.
        mEditCustomFeeDialog.window?.attributes!!.windowAnimations =
            R.style.DialogAnimSlideBottomTotop
        mEditCustomFeeDialog.show()
    }
}
