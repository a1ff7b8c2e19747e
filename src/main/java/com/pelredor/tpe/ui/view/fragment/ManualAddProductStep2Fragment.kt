/*
 * Runs the second step of adding a product by hand: the user edits its name, price, currency,
 * quantity, size and memo, then confirms it into the shop cart. On view creation it reads the
 * parsed product from the activity-scoped ManualAddProductViewModel once and hands it to the
 * fragment-scoped step 2 view model. It then observes that model's product to fill the form, and
 * its selected currency to relabel the currency button and reshape the price field. A radio-button
 * dialog writes the currency back into that model, and the quantity stepper clamps between 1 and
 * 999. Confirm checks the form and passes the values to addProductByManualOnShopCart on the
 * activity model.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CartDataEntity
import com.pelredor.tpe.databinding.FragmentManualAddProductStep2Binding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.extension.DecimalDigitsInputFilter
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.integerFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.ui.viewmodel.ManualAddProductStep2ViewModel
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ManualAddProductStep2Fragment : BaseFragment() {

    companion object {
        /**
         * Caps the price field at 10 characters for every currency, applied next to the
         * decimal-place filter in selectCurrencyTypeObserver.
         */
        const val MAX_LENGTH_BY_PRODUCT_PRICE = 10
        /**
         * The quantity bounds used by the text watcher, by the minus and plus clicks, and by the
         * enabled state of those two buttons.
         */
        const val INIT_MINIMUM_QUANTITY = 1
        const val INIT_MAXIMUM_QUANTITY = 999
        fun newInstance(): ManualAddProductStep2Fragment {
            return ManualAddProductStep2Fragment()
        }
    }

    override fun retryClick() {}

    /**
     * Assigned in onCreateView; the observers and listeners touch it, so they may only run once
     * the view exists, which is why they are registered in onViewCreated.
     */
    private lateinit var binding: FragmentManualAddProductStep2Binding

    /**
     * Scoped to the activity so it can carry the parsed product in from the earlier step; the step
     * 2 model below lives only as long as this fragment.
     */
    private val manualAddProductViewModel: ManualAddProductViewModel by activityViewModel()
    private val manualAddProductStep2ViewModel: ManualAddProductStep2ViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManualAddProductStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Besides showing 1, this is also what first attaches textWatcher, since the watcher is
        // only ever added inside updateInputQuantity.
        updateInputQuantity(INIT_MINIMUM_QUANTITY)
        binding.textViewProductName.text = HtmlCompat.fromHtml(
            getString(R.string.manual_add_product_step2_product_title),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.buttonProductPriceCurrency.setOnClickListener(onClickListener)
        binding.viewInputQuantity.textViewSubQuantity.setOnClickListener(onClickListener)
        binding.viewInputQuantity.textViewAddQuantity.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)

        // Read once rather than observed. When it holds no product, no observers are registered,
        // so the form stays unfilled and the currency stays null, and Confirm then ends in the
        // "not all filled in" snackbar.
        val parseShopProductState = manualAddProductViewModel.parseShopProductState.value
        val cartDataEntity = parseShopProductState?.cartDataEntity
        if (cartDataEntity != null) {
            manualAddProductStep2ViewModel.init(cartDataEntity)
            manualAddProductStep2ViewModel.cartDataEntity.observe(viewLifecycleOwner, cartDataEntityObserver)
            manualAddProductStep2ViewModel.selectCurrencyType.observe(viewLifecycleOwner, selectCurrencyTypeObserver)
        } else {
            Timber.w("cartDataEntity is null.")
        }
    }
    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.MANUAL_ADD_PRODUCT_STEP2, this::class.java.simpleName)
    }
    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    // ============================================================================================
    // Observer
    // ============================================================================================
    private val cartDataEntityObserver = Observer<CartDataEntity> { cartDataEntity ->
        updateShopProductUi(cartDataEntity)
    }
    /**
     * A currency missing from currencyTypeListByManualAddProduct (or null) maps to null here, so
     * the button shows the hint text and the price field gets the integer-only setup.
     */
    private val selectCurrencyTypeObserver = Observer<CurrencyType?> { currencyType ->
        val selectedCurrencyType = CurrencyType.currencyTypeListByManualAddProduct.find {
            it == currencyType
        }
        binding.buttonProductPriceCurrency.text = selectedCurrencyType?.state
            ?: getString(R.string.manual_add_product_step2_product_price_currency_hint)
        binding.editTextProductPrice.apply {
            val originalText = this.text.toString()
            // Rewrites any price already typed to suit the new currency, then moves the cursor to
            // its end; an empty field is left alone.
            if (originalText.isNotEmpty()) {
                val formatText = processDecimal(selectedCurrencyType, originalText)
                setText(formatText)
                setSelection(formatText.length)
            }
            // USD allows a decimal keypad and two fractional digits; every other currency gets
            // digits only and no fractional part.
            if (selectedCurrencyType == CurrencyType.USD) {
                inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                filters = arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH_BY_PRODUCT_PRICE),
                    DecimalDigitsInputFilter(maxDecimalPlaces = 2)
                )
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(
                    InputFilter.LengthFilter(MAX_LENGTH_BY_PRODUCT_PRICE),
                    DecimalDigitsInputFilter(maxDecimalPlaces = 0)
                )
            }
        }
    }

    // Reformats the price text to the decimal places of the selected currency
    private fun processDecimal(currencyType: CurrencyType?, originalText: String): String {
        val divisor = try {
            originalText.toDouble()
        } catch (e: Exception) {
            Timber.e(e)
            0.0
        }
        return if (currencyType == CurrencyType.USD) {
            divisor.toBigDecimal().stripTrailingZeros().toPlainString()
        } else {
            divisor.integerFormat()
        }
    }
    // ============================================================================================
    // Event click listener
    // ============================================================================================
    private val onClickListener = View.OnClickListener {
        // Matches the clicked view by identity against the bound views, since all four share this
        // one listener.
        when (it) {
            binding.buttonProductPriceCurrency -> {
                showSelectCurrencyTypeDialog()
            }
            binding.viewInputQuantity.textViewSubQuantity -> {
                // The text watcher replaces an emptied field with 1, so this parse reads the
                // number the stepper last wrote.
                val orderQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                // Steps only while inside the bounds; updateInputQuantity also disables the button
                // that would leave them.
                if (orderQuantity > INIT_MINIMUM_QUANTITY) {
                    updateInputQuantity(orderQuantity - 1)
                }
            }
            binding.viewInputQuantity.textViewAddQuantity -> {
                val orderQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                if (orderQuantity < INIT_MAXIMUM_QUANTITY) {
                    updateInputQuantity(orderQuantity + 1)
                }
            }
            binding.buttonConfirm -> {
                // Focus is cleared and the keyboard hidden before the fields are checked.
                binding.editTextProductPrice.clearFocusAndHideSoftInput(it)
                binding.editTextProductName.clearFocusAndHideSoftInput(it)
                // Only price and name are required; size and memo may stay blank.
                if (binding.editTextProductPrice.text!!.trim().isEmpty() ||
                    binding.editTextProductName.text!!.trim().isEmpty()) {
                    // An empty field gets the cc0000 stroke drawable, and a filled one gets back
                    // its usual drawable: 0a7ceb for price, d7d7d7 for name.
                    binding.editTextProductPrice.setBackgroundResource(
                        if (binding.editTextProductPrice.text!!.trim().isEmpty())
                            R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_cc0000
                        else
                            R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_0a7ceb
                    )
                    binding.editTextProductName.setBackgroundResource(
                        if (binding.editTextProductName.text!!.trim().isEmpty())
                            R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_cc0000
                        else
                            R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7
                    )
                    Snackbar.make(binding.root,
                        getString(R.string.manual_add_product_step2_product_not_all_fill_in),
                        Snackbar.LENGTH_SHORT
                    ).showDefault()
                } else {
                    // On success, both fields are reset to their usual drawables in case an
                    // earlier failed attempt had marked them.
                    binding.editTextProductPrice.setBackgroundResource(
                        R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_0a7ceb
                    )
                    binding.editTextProductName.setBackgroundResource(
                        R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7
                    )
                    val productName = binding.editTextProductName.text.toString()
                    // Text that fails to parse as a Float is logged and sent as 0; "12.5" becomes
                    // 12.5f.
                    val productPrice = try {
                        binding.editTextProductPrice.text.toString().toFloat()
                    } catch (e: Exception) {
                        Timber.e(e)
                        0f
                    }
                    val productQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                    val productSize = binding.editTextProductSpec.text.toString().trim()
                    val productMemo = binding.editTextProductMemo.text.toString().trim()
                    // The currency comes from the view model, not from the button label, so a
                    // hint-only button counts as no selection.
                    val selectCurrencyType = manualAddProductStep2ViewModel.selectCurrencyType.value
                    // A missing currency gets the same snackbar as a missing field, and nothing is
                    // added.
                    if (selectCurrencyType != null) {
                        manualAddProductViewModel.addProductByManualOnShopCart(
                            title = productName,
                            price = productPrice,
                            currencyType = selectCurrencyType,
                            quantity = productQuantity,
                            spec = productSize,
                            memo = productMemo
                        )
                    } else {
                        Timber.w("selectCurrencyType is null.")
                        Snackbar.make(binding.root,
                            getString(R.string.manual_add_product_step2_product_not_all_fill_in),
                            Snackbar.LENGTH_SHORT
                        ).showDefault()
                    }
                }
            }
        }
    }

    // ============================================================================================
    // Event for order quantity change
    // ============================================================================================
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Clamps whatever was typed, then rewrites the field: "" and "0" become 1, "1500" becomes
        // 999, and "42" stays 42 with the cursor moved to the end.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var newQuantity = if (s.isNotEmpty()) {
                val currentQuantity = s.toString().toInt()
                if (currentQuantity > INIT_MAXIMUM_QUANTITY) {
                    INIT_MAXIMUM_QUANTITY
                } else if (currentQuantity < INIT_MINIMUM_QUANTITY) {
                    INIT_MINIMUM_QUANTITY
                } else {
                    currentQuantity
                }
            } else {
                INIT_MINIMUM_QUANTITY
            }
            updateInputQuantity(newQuantity)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
    /**
     * Detaches the watcher before setText so this method's own write does not fire onTextChanged
     * and call back into itself, then reattaches it. At 1 the minus button is disabled, and at 999
     * the plus button is.
     */
    private fun updateInputQuantity(inputQuantity: Int) {
        Timber.d("inputQuantity: $inputQuantity")
        binding.viewInputQuantity.apply {
            editTextQuantity.removeTextChangedListener(textWatcher)
            editTextQuantity.isEnabled = true
            editTextQuantity.setText(inputQuantity.toString())
            editTextQuantity.setSelection(inputQuantity.toString().length)
            textViewSubQuantity.isEnabled = inputQuantity > INIT_MINIMUM_QUANTITY
            textViewAddQuantity.isEnabled = inputQuantity < INIT_MAXIMUM_QUANTITY
            editTextQuantity.addTextChangedListener(textWatcher)
        }
    }

    // ============================================================================================
    // See : Ui
    // ============================================================================================
    private fun updateShopProductUi(cartDataEntity: CartDataEntity) {
        // Copies only non-empty fields into the form, so blank product data leaves the hints in
        // place. With no image URL, the placeholder view is shown in place of the image.
        val platformType = cartDataEntity.platformType
        binding.textViewPlatform.platformTag(platformType)
        if (cartDataEntity.name.isNotEmpty()) // Product Name
            binding.editTextProductName.setText(cartDataEntity.name)
        if (cartDataEntity.price.isNotEmpty()) // Product Price
            binding.editTextProductPrice.setText(
                ToolsUtil.priceformat(cartDataEntity.price)
            )
        if (cartDataEntity.imageUrl.isNotEmpty()) { // Product Image
            binding.simpleDraweeView.apply {
                setImageFromUri(cartDataEntity.imageUrl)
            }
            binding.viewNotImage.visibility = View.GONE
        } else {
            binding.viewNotImage.visibility = View.VISIBLE
        }
    }
    private fun showSelectCurrencyTypeDialog() {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            val dialogContentView = View.inflate(context, R.layout.dialog_select_template, null)
            val dialogTitle = dialogContentView.findViewById<TextView>(R.id.textViewTitle)
            val dialogContent = dialogContentView.findViewById<RadioGroup>(R.id.radioGroup)
            dialogTitle.text = getString(R.string.manual_add_product_step2_product_select_currency)
            var selectedRadioButton: RadioButton? = null
            val selectCurrencyType = manualAddProductStep2ViewModel.selectCurrencyType.value
            // Adds one radio button per allowed currency. Its tag holds the state text that is
            // mapped back to a CurrencyType on OK, and the button for the current selection is
            // remembered so it can be checked.
            CurrencyType.currencyTypeListByManualAddProduct.forEachIndexed { index: Int, item: CurrencyType ->
                RadioButton(context).apply {
                    text = item.state
                    tag = item.state
                    setPadding(0, 10.toPx(), 0, 10.toPx())
                    setOnClickListener {
                        // The local variable, not the RadioGroup's checked id, is what the OK
                        // handler reads.
                        selectedRadioButton = this
                    }
                    if (item == selectCurrencyType)
                        selectedRadioButton = this
                    dialogContent.addView(this)
                }
            }
            // RadioGroup gives each added child an id, which check uses here to show the current
            // currency as selected.
            selectedRadioButton?.let {
                dialogContent.check(it.id)
            }
            val dialog = AlertDialog.Builder(context)
            // OK is wired as the negative button and is the only button. Closing the dialog
            // another way leaves the currency unchanged.
            dialog.setNegativeButton(R.string.common_str_ok) { di, _ ->
                selectedRadioButton?.let { selectedButton ->
                    val selectedTextString = selectedButton.tag.toString()
                    val selectedCurrencyType = CurrencyType.getCurrencyType(selectedTextString) // Step 1. 取得選擇的貨幣
                    // If the tag matches no currency, the failure is only logged and the previous
                    // selection stays.
                    if (selectedCurrencyType != null) {
                        // Updating the view model fires selectCurrencyTypeObserver, which relabels
                        // the button and reformats the price field.
                        manualAddProductStep2ViewModel.selectCurrencyType(selectedCurrencyType) // Step 2. Update 選擇的貨幣
                    } else {
                        Timber.w("currencyType is null.")
                    }
                }
                di.dismiss()
            }
            dialog.setView(dialogContentView)
            dialog.show()
        }
    }
}
