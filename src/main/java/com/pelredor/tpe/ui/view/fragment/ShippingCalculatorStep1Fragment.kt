/*
 * A fragment that collects the first step of a shipping fee calculation: product price, local
 * price, sales tax, weight and three box dimensions. It shares its view model with the hosting
 * activity, and three LiveData observers drive the screen. Country data resets the input types and
 * filters, unit data rewrites the labels and hints, and parameter data refills the seven fields.
 * All taps go through one click listener. The country is picked in a bottom sheet whose listener
 * is attached again in onCreate after the system restores it. Calculate passes the raw trimmed
 * strings to the view model only when every required field is filled.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentShippingCalculatorStep1Binding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.UnitType
import com.pelredor.tpe.extension.DecimalDigitsInputFilter
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.integerFormat
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.underLineText
import com.pelredor.tpe.ui.view.activity.ShippingCalculatorReferenceActivity
import com.pelredor.tpe.ui.viewmodel.ShippingCalculatorViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Holds only view state: the chosen country, the unit and the values to refill all come from the
 * view model, so a recreated fragment rebuilds itself from there.
 */
class ShippingCalculatorStep1Fragment : BaseFragment() {
    companion object {
        /**
         * Used both to show the country sheet and to look it up again in onCreate, so the two uses
         * must keep the same tag.
         */
        private const val TAG_CHOOSE_COUNTRY = "TAG_CHOOSE_COUNTRY"

        /**
         * Takes no arguments, because every piece of state is read from the activity-scoped view
         * model.
         */
        fun newInstance(): ShippingCalculatorStep1Fragment {
            return ShippingCalculatorStep1Fragment()
        }
    }

    /**
     * Set in onCreateView, and read by the click listener and the observers; these only run while
     * the view exists, since the observers are bound to viewLifecycleOwner.
     */
    private lateinit var binding: FragmentShippingCalculatorStep1Binding

    /**
     * Scoped to the hosting activity, so this fragment gets the same instance as the activity's
     * other fragments, and the instance outlives a recreated fragment.
     */
    private val shippingCalculatorViewModel: ShippingCalculatorViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * One listener serves all five clickable views; the when compares the tapped view by identity
     * with the binding fields, so any other view does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.viewCountry -> {
                showSelectCountryDialog()
            }
            binding.textViewSwitchUnit -> {
                shippingCalculatorViewModel.switchUnit()
            }
            binding.textViewWeightReferenceTitle -> {
                // The reference screen needs the unit currently chosen; if no unit data has
                // arrived yet, the tap only logs a warning.
                val selectUnitTypeData = shippingCalculatorViewModel.selectUnitTypeData.value
                if (selectUnitTypeData != null) {
                    val intent = Intent(context, ShippingCalculatorReferenceActivity::class.java)
                    // The receiving activity must read the extra under this same key string.
                    intent.putExtra(
                        "EXTRA_UNIT_TYPE",
                        selectUnitTypeData.selectUnitType
                    )
                    startActivity(intent)
                } else {
                    Timber.w("selectUnitTypeData is null.")
                }
            }
            binding.buttonDoCalculate -> {
                val strProductPrice = binding.editTextProductPrice.text.toString().trim()
                val strLocalPrice = binding.editTextLocalPrice.text.toString().trim()
                val strTax = binding.editTextSaleTax.text.toString().trim()
                val strWeight = binding.editTextWeight.text.toString().trim()
                val strDepth = binding.editTextDepth.text.toString().trim()
                val strWidth = binding.editTextWidth.text.toString().trim()
                val strHeight = binding.editTextHeight.text.toString().trim()
                // Local price and tax may be left blank, but product price, weight, depth, width
                // and height are required. For example, price "1200", weight "0.5", dimensions
                // "10", "20", "5" and an empty tax go on to the calculation, while an empty height
                // shows the snackbar instead.
                if (strProductPrice.isNotEmpty() &&
                    strWeight.isNotEmpty() &&
                    strDepth.isNotEmpty() &&
                    strWidth.isNotEmpty() &&
                    strHeight.isNotEmpty()
                ) {
                    // The strings are passed unparsed, so any number parsing happens in the view
                    // model.
                    shippingCalculatorViewModel.calculateShippingFee(
                        strProductPrice,
                        strLocalPrice,
                        strTax,
                        strWeight,
                        strDepth,
                        strWidth,
                        strHeight
                    )
                    // The keyboard is hidden only after a successful submit; on the snackbar path
                    // the focused field keeps its focus.
                    clearFocusAndHideSoftInput()
                } else {
                    val snackbar = Snackbar.make(
                        binding.viewRoot,
                        R.string.shipping_calculator_please_input_field,
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.showDefault()
                }
            }
            binding.buttonClear -> {
                // Clear only empties the text fields; the chosen country and unit in the view
                // model stay as they are.
                clearFocusAndHideSoftInput()
                resetContent()
            }
        }
    }

    /**
     * Kept in a field so the same instance can be handed to a new sheet and also attached again to
     * a sheet restored by the system.
     */
    private val onClickListenerByChooseShippingCalculatorCountryBottomSheetDialogFragment = object : ChooseShippingCalculatorCountryBottomSheetDialogFragment.OnClickListener {
        override fun onCancel() {
            Timber.d("onCancel")
        }

        override fun onConfirm(position: Int, countryType: CountryType) {
            Timber.d("position: $position, countryType: $countryType")
            // The UI is not changed here; the new selection comes back through
            // selectCountryTypeDataObserver.
            shippingCalculatorViewModel.selectCountryType(countryType)
        }
    }

    private val selectCountryTypeDataObserver = Observer<ShippingCalculatorViewModel.SelectCountryTypeData> {
        Timber.d(it.toString())
        updateSelectCountryUi(it)
    }

    private val selectUnitTypeDataObserver = Observer<ShippingCalculatorViewModel.SelectUnitTypeData> {
        Timber.d(it.toString())
        updateUnitUi(it)
    }

    /**
     * Writes all seven fields whenever the parameter LiveData emits, which includes the latest
     * value replayed when a new view starts observing.
     */
    private val shippingCalculatorParameterObserver = Observer<ShippingCalculatorViewModel.ShippingCalculatorParameter> {
        binding.editTextProductPrice.setText(it.productPrice)
        binding.editTextLocalPrice.setText(it.localPrice)
        binding.editTextSaleTax.setText(it.tax)
        binding.editTextDepth.setText(it.depth)
        binding.editTextWidth.setText(it.width)
        binding.editTextHeight.setText(it.height)
        binding.editTextWeight.setText(it.weight)
    }

    //region ========== Fragment function ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        setHasOptionsMenu(true)
        // A country sheet that the system restored with the activity gets its listener again.
        (parentFragmentManager.findFragmentByTag(TAG_CHOOSE_COUNTRY) as? ChooseShippingCalculatorCountryBottomSheetDialogFragment)
            ?.onClickListener = onClickListenerByChooseShippingCalculatorCountryBottomSheetDialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShippingCalculatorStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The weight reference title is drawn underlined, which marks it as a tappable link.
        binding.textViewWeightReferenceTitle.underLineText()

        binding.viewCountry.setOnClickListener(onClickListener)
        binding.textViewSwitchUnit.setOnClickListener(onClickListener)
        binding.textViewWeightReferenceTitle.setOnClickListener(onClickListener)
        binding.buttonDoCalculate.setOnClickListener(onClickListener)
        binding.buttonClear.setOnClickListener(onClickListener)

        // Observing with viewLifecycleOwner drops the observers when the view is destroyed, and
        // the current values are replayed so that a recreated view is filled again.
        shippingCalculatorViewModel.selectCountryTypeData.observe(viewLifecycleOwner, selectCountryTypeDataObserver)
        shippingCalculatorViewModel.selectUnitTypeData.observe(viewLifecycleOwner, selectUnitTypeDataObserver)
        shippingCalculatorViewModel.shippingCalculatorParameter.observe(viewLifecycleOwner, shippingCalculatorParameterObserver)
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on every resume, not only when the fragment is first
        // created.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_CALCULATOR_STEP1, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
    //endregion

    //region ========== Override function ==========
    override fun retryClick() {}
    //endregion

    //region ========== Private function ==========
    private fun showSelectCountryDialog() {
        // The sheet is built from the country list in the current data; if no data has arrived
        // yet, the tap only logs a warning.
        val selectCountryTypeData = shippingCalculatorViewModel.selectCountryTypeData.value
        if (selectCountryTypeData != null) {
            val bottomSheetDialogFragment = ChooseShippingCalculatorCountryBottomSheetDialogFragment.newInstance(
                selectCountryTypeData.countryTypeList,
                onClickListenerByChooseShippingCalculatorCountryBottomSheetDialogFragment
            )
            // It is shown in the parent fragment manager under TAG_CHOOSE_COUNTRY, which is where
            // onCreate looks for it.
            bottomSheetDialogFragment.show(parentFragmentManager, TAG_CHOOSE_COUNTRY)
        } else {
            Timber.w("selectCountryTypeData is null.")
        }
    }

    /**
     * The member takes no arguments, so each call below resolves to the one-argument extension on
     * the edit text and does not recurse. When the fragment has no view, nothing happens.
     */
    private fun clearFocusAndHideSoftInput() {
        val parentView = view
        if (parentView != null) {
            binding.editTextProductPrice.clearFocusAndHideSoftInput(parentView)
            binding.editTextLocalPrice.clearFocusAndHideSoftInput(parentView)
            binding.editTextWeight.clearFocusAndHideSoftInput(parentView)
            binding.editTextSaleTax.clearFocusAndHideSoftInput(parentView)
            binding.editTextDepth.clearFocusAndHideSoftInput(parentView)
            binding.editTextWidth.clearFocusAndHideSoftInput(parentView)
            binding.editTextHeight.clearFocusAndHideSoftInput(parentView)
        }
    }

    private fun updateSelectCountryUi(selectCountryTypeData: ShippingCalculatorViewModel.SelectCountryTypeData) {
        val countryType = selectCountryTypeData.selectCountryType
        val currencyType = selectCountryTypeData.currencyType

        // Only JAPAN and UNITED_STATES set up the price fields; any other country keeps the input
        // types and filters set before and just logs a warning.
        when (countryType) {
            CountryType.JAPAN -> {
                binding.textViewCountry.text = getString(countryType.stringResource)
                binding.textViewProductPriceTitle.text = getString(R.string.shipping_calculator_product_price_JPY)

                // Yen prices allow digits only, up to 10 characters. The US branch passes 2
                // instead of 0 to the same filter and also allows a decimal point.
                binding.editTextProductPrice.inputType = InputType.TYPE_CLASS_NUMBER
                binding.editTextLocalPrice.inputType = InputType.TYPE_CLASS_NUMBER

                val appendFilter = mutableListOf<InputFilter>()
                appendFilter.add(InputFilter.LengthFilter(10))
                appendFilter.add(DecimalDigitsInputFilter(0))

                // Each field gets its own array, because toTypedArray builds a new array on every
                // call.
                binding.editTextProductPrice.filters = appendFilter.toTypedArray()
                binding.editTextLocalPrice.filters = appendFilter.toTypedArray()
            }
            CountryType.UNITED_STATES -> {
                binding.textViewCountry.text = getString(countryType.stringResource)
                binding.textViewProductPriceTitle.text = getString(R.string.shipping_calculator_product_price_USD)

                binding.editTextProductPrice.inputType =
                    (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                binding.editTextLocalPrice.inputType =
                    (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

                val appendFilter = mutableListOf<InputFilter>()
                appendFilter.add(InputFilter.LengthFilter(10))
                appendFilter.add(DecimalDigitsInputFilter(2))

                binding.editTextProductPrice.filters = appendFilter.toTypedArray()
                binding.editTextLocalPrice.filters = appendFilter.toTypedArray()
            }
            else -> {
                Timber.w("Not define. countryType: $countryType")
            }
        }

        // Existing text is reformatted for the new currency. The choice depends on currencyType,
        // not countryType: USD goes through formatByPrice, and any other currency goes through
        // integerFormat.
        binding.editTextProductPrice.filterPriceByCurrency(currencyType)
        binding.editTextLocalPrice.filterPriceByCurrency(currencyType)

        // The currencyType enum is passed straight to String.format, so its toString fills the
        // placeholder in the title.
        binding.textViewLocalPriceTitle.text = String.format(getString(R.string.shipping_calculator_local_price), currencyType)

        val appendFilter = mutableListOf<InputFilter>()
        // Tax is capped at 3 characters; its input type is not changed here.
        appendFilter.add(InputFilter.LengthFilter(3))
        binding.editTextSaleTax.filters = appendFilter.toTypedArray()

        // Weight and dimensions get the same setup for every country: a decimal number, up to 10
        // characters, and the filter with 2.
        binding.editTextWeight.inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editTextDepth.inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editTextWidth.inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.editTextHeight.inputType =
            (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        val weightAndDimensionAppendFilter = mutableListOf<InputFilter>()
        weightAndDimensionAppendFilter.add(InputFilter.LengthFilter(10))
        weightAndDimensionAppendFilter.add(DecimalDigitsInputFilter(2))
        binding.editTextWeight.filters = weightAndDimensionAppendFilter.toTypedArray()
        binding.editTextDepth.filters = weightAndDimensionAppendFilter.toTypedArray()
        binding.editTextWidth.filters = weightAndDimensionAppendFilter.toTypedArray()
        binding.editTextHeight.filters = weightAndDimensionAppendFilter.toTypedArray()
    }

    private fun updateUnitUi(selectUnitTypeData: ShippingCalculatorViewModel.SelectUnitTypeData) {
        // The switch link is shown only when both METRIC and IMPERIAL are offered; with a single
        // unit, it is hidden and takes no space.
        binding.textViewSwitchUnit.visibility =
            if (
                selectUnitTypeData.unitTypeList.contains(UnitType.METRIC) &&
                selectUnitTypeData.unitTypeList.contains(UnitType.IMPERIAL)
            ) {

                View.VISIBLE
            } else {
                View.GONE
            }

        val unitType = selectUnitTypeData.selectUnitType
        // The titles are built with HtmlCompat, so the formatted string resources can carry
        // markup. Each branch puts its unit name into the shared volume and weight templates.
        when (unitType) {
            UnitType.METRIC -> {
                binding.textViewSwitchUnit.text = getString(R.string.shipping_calculator_switch_unit_by_imperial)

                binding.textViewVolumeTitle.text = HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.shipping_calculator_volume),
                        getString(R.string.shipping_calculator_unit_by_cm)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                binding.editTextDepth.hint = getString(R.string.shipping_calculator_depth_hint_by_metric)
                binding.editTextWidth.hint = getString(R.string.shipping_calculator_width_hint_by_metric)
                binding.editTextHeight.hint = getString(R.string.shipping_calculator_height_hint_by_metric)

                binding.textViewWeightTitle.text = HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.shipping_calculator_weight),
                        getString(R.string.shipping_calculator_unit_by_kg_1)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // The weight unit template takes two unit strings, the _1 and _2 variants of the
                // chosen unit.
                binding.textViewWeightUnit.text =
                    String.format(
                        getString(R.string.shipping_calculator_weight_unit),
                        getString(R.string.shipping_calculator_unit_by_kg_1),
                        getString(R.string.shipping_calculator_unit_by_kg_2)
                    )
            }

            UnitType.IMPERIAL -> {
                binding.textViewSwitchUnit.text = getString(R.string.shipping_calculator_switch_unit_by_metric)

                binding.textViewVolumeTitle.text = HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.shipping_calculator_volume),
                        getString(R.string.shipping_calculator_unit_by_inch)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                binding.editTextDepth.hint = getString(R.string.shipping_calculator_depth_hint_by_imperial)
                binding.editTextWidth.hint = getString(R.string.shipping_calculator_width_hint_by_imperial)
                binding.editTextHeight.hint = getString(R.string.shipping_calculator_height_hint_by_imperial)

                binding.textViewWeightTitle.text = HtmlCompat.fromHtml(
                    String.format(
                        getString(R.string.shipping_calculator_weight),
                        getString(R.string.shipping_calculator_unit_by_pound_1)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.textViewWeightUnit.text =
                    String.format(
                        getString(R.string.shipping_calculator_weight_unit),
                        getString(R.string.shipping_calculator_unit_by_pound_1),
                        getString(R.string.shipping_calculator_unit_by_pound_2)
                    )
            }
        }
    }

    private fun TextView.filterPriceByCurrency(currencyType: CurrencyType) {
        try {
            if (text.isNotEmpty()) {
                val productPriceSrc = text.toString().trim().toDouble()
                val newProductPrice = when (currencyType) {
                    CurrencyType.USD -> productPriceSrc.formatByPrice()
                    else -> productPriceSrc.integerFormat()
                }
                setText(newProductPrice)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Only the text is emptied; the input types and filters stay set up for the current country.
     */
    private fun resetContent() {
        binding.editTextProductPrice.setText("")
        binding.editTextLocalPrice.setText("")
        binding.editTextSaleTax.setText("")
        binding.editTextWeight.setText("")
        binding.editTextDepth.setText("")
        binding.editTextWidth.setText("")
        binding.editTextHeight.setText("")
    }
    //endregion

}
