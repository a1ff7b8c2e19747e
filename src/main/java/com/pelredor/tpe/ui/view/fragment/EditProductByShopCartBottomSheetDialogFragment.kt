/*
 * Shows a bottom sheet for editing one shopping-cart product and hands the edited values back to
 * the caller. newInstance stores the product as JSON text in the arguments. onViewCreated parses
 * it, passes it to the view model and observes two LiveData: product fills the form, and
 * selectCurrencyType reformats the price and its input rules. Quantity changes from the minus and
 * plus buttons and from typing all go through updateInputQuantity, which keeps the value between 1
 * and maxInputQuantity. The caller must register an OnClickListener through setOnClickListener to
 * receive confirm or cancel; without one, both actions only dismiss the sheet.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ProductOnShopCartEntity
import com.pelredor.tpe.databinding.BottomSheetEditProductByShopCartBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.extension.DecimalDigitsInputFilter
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.integerFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.ui.viewmodel.EditProductByShopCartViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Host code creates it through newInstance so that the product travels in the arguments Bundle,
 * which is kept when the fragment is recreated.
 */
class EditProductByShopCartBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val EXTRA_JSON_BY_PRODUCT = "EXTRA_JSON_BY_PRODUCT"

        fun newInstance(product: ProductOnShopCartEntity.Product): EditProductByShopCartBottomSheetDialogFragment {
            return EditProductByShopCartBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // The JSON text of a copy of the product is stored. onViewCreated rebuilds a
                    // Product from it with the JSONObject constructor.
                    putString(EXTRA_JSON_BY_PRODUCT, product.copy().getModifyAfterJsonObject().toString())
                }
            }
        }

        /**
         * USD 保留小數，其他幣值只顯示整數部分，ex:140.00->140
         */
        private fun processDecimal(currencyType: CurrencyType?, price: String): String {
            // A price that does not parse is logged and treated as 0.0, so the field shows zero
            // instead of throwing. In the USD branch, Double.toString turns "140.00" into "140.0".
            val priceFormatDouble = try {
                price.toDouble()
            } catch (e: Exception) {
                Timber.e(e)
                0.0
            }

            return if (currencyType == CurrencyType.USD) {
                priceFormatDouble.toString()
            } else {
                priceFormatDouble.integerFormat()
            }
        }
    }

    private lateinit var binding: BottomSheetEditProductByShopCartBinding

    private var onSelectClickListener: EditProductByShopCartBottomSheetDialogFragment.OnClickListener? = null
    private val editProductByShopCartViewModel: EditProductByShopCartViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * This is the upper bound for quantity, used by the plus button, the text watcher and the
     * enabled state of the plus button. The shown code only reads it.
     */
    private var maxInputQuantity = 999

    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.imageViewClose -> {
                onSelectClickListener?.onCancel()

                dismiss()
            }
            binding.buttonProductPriceCurrency -> {
                showSelectCurrencyTypeDialog()
            }
            // If the view model has no product or currency yet, the click is only logged and the
            // sheet stays open.
            binding.buttonConfirm -> {
                val product = editProductByShopCartViewModel.product.value
                val selectCurrencyType = editProductByShopCartViewModel.selectCurrencyType.value
                if (product == null || selectCurrencyType == null) {
                    Timber.w("product or selectCurrencyType is null. product: $product, selectCurrencyType: $selectCurrencyType")
                } else {
                    val productName = binding.editTextProductName.text?.trim().toString()
                    val productSpec = binding.editTextProductSpec.text?.trim().toString()
                    val productPrice = binding.editTextProductPrice.text?.trim().toString()
                    val productMemo = binding.editTextProductMemo.text?.trim().toString()
                    // The watcher rewrites an emptied quantity field to 1, so this text is
                    // expected to hold digits when confirm is pressed.
                    val inputQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()

                    // cartId comes from the view-model product and the currency from the
                    // view-model selection. The other values are the trimmed field texts as the
                    // user left them.
                    onSelectClickListener?.onConfirm(product.cartId, productName, productSpec, productPrice, selectCurrencyType, inputQuantity, productMemo)

                    dismiss()
                }
            }
            binding.viewInputQuantity.textViewSubQuantity -> {
                // The minus button does nothing at 1, so 1 stays 1. Any other value drops by one,
                // for example 5 becomes 4.
                var inputQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                if (inputQuantity > 1) {
                    inputQuantity--
                    updateInputQuantity(inputQuantity)
                }
            }
            binding.viewInputQuantity.textViewAddQuantity -> {
                val inputQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                // The plus button stops at the cap, so with the default of 999, 999 stays 999 and
                // 998 becomes 999.
                if (inputQuantity < maxInputQuantity) {
                    updateInputQuantity(inputQuantity + 1)
                }
            }
        }
    }

    /**
     * A touch on the root view clears focus from all five inputs and hides the keyboard. Returning
     * false leaves the event unconsumed.
     */
    private val onTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                clearFocusAndHideSoftInput(view)
            }
        }

        return@OnTouchListener false
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This clamps typed input into range: "1500" becomes 999, "0" becomes 1 and an empty
            // field becomes 1. The result is written back through updateInputQuantity, which
            // detaches this watcher during the write so it does not fire on its own change.
            val inputQuantity = if (s.isNotEmpty()) {
                val quantityInt = s.toString().toInt()
                if (quantityInt > maxInputQuantity) {
                    maxInputQuantity
                } else if (quantityInt < 1) {
                    1
                } else {
                    quantityInt
                }
            } else {
                1
            }

            updateInputQuantity(inputQuantity)
        }

        override fun afterTextChanged(s: Editable) {
        }

    }

    /**
     * This fills the form each time the view model emits a product. It is also the first caller of
     * updateInputQuantity, which attaches the quantity watcher.
     */
    private val productObserver = Observer<ProductOnShopCartEntity.Product> { product ->
        binding.run {
            textViewPlatform.platformTag(product.platformType)
            simpleDraweeView.setImageFromUri(product.imageUrl)

            // The currency observer later reformats whatever price text is present, so the price
            // shown depends on this text already being filled.
            editTextProductPrice.setText(ToolsUtil.priceformat(product.price))
            textViewProductName.text = HtmlCompat.fromHtml(getString(R.string.manual_add_product_step2_product_title), HtmlCompat.FROM_HTML_MODE_LEGACY)

            updateInputQuantity(product.quantity.toInt())

            editTextProductName.run {
                setInputFilter()
                setText(product.title)
            }

            editTextProductSpec.run {
                setInputFilter()
                setText(product.spec)
            }

            editTextProductMemo.run {
                setInputFilter()
                setText(product.memo)
            }

            // Focus is cleared after filling so that setting the texts does not leave a field
            // focused with the keyboard up.
            clearFocusAndHideSoftInput(root)
        }
    }

    /**
     * A currency missing from currencyTypeListByManualAddProduct, or null, leaves
     * targetCurrencyType null. The button then shows the hint, and the price takes the non-USD
     * formatting and filters.
     */
    private val selectCurrencyTypeObserver = Observer<CurrencyType?> { currencyType ->
        val targetCurrencyType = CurrencyType.currencyTypeListByManualAddProduct.firstOrNull {
            it == currencyType
        }

        binding.buttonProductPriceCurrency.setText(targetCurrencyType?.state ?: getString(R.string.manual_add_product_step2_product_price_currency_hint))

        binding.editTextProductPrice.run {
            val price = this.text.toString()
            // An empty price is left empty rather than formatted to zero.
            if (price.isNotEmpty()) {
                val newPrice = processDecimal(targetCurrencyType, price)

                setText(newPrice)
                // This moves the cursor to the end of the reformatted price.
                setSelection(newPrice.length)
            }

            // Both branches cap the price at 10 characters. USD allows decimal input and uses
            // DecimalDigitsInputFilter(2); every other currency is numeric only and uses
            // DecimalDigitsInputFilter(0).
            if (targetCurrencyType == CurrencyType.USD) {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                filters = arrayOf(
                    InputFilter.LengthFilter(10),
                    DecimalDigitsInputFilter(2)
                )
            } else {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf(
                    InputFilter.LengthFilter(10),
                    DecimalDigitsInputFilter(0)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEditProductByShopCartBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no product, no listeners are set and nothing is observed. The
        // sheet then shows an empty form, and even the close icon does nothing.
        val product = arguments?.getString(EXTRA_JSON_BY_PRODUCT)?.let {
            ProductOnShopCartEntity.Product(JSONObject(it))
        }

        Timber.d("product: $product")

        if (product == null) {
            Timber.w("product is null.")
        } else {
            binding.run {
                imageViewClose.setOnClickListener(onClickListener)

                buttonProductPriceCurrency.setOnClickListener(onClickListener)

                buttonConfirm.setOnClickListener(onClickListener)

                viewInputQuantity.textViewSubQuantity.setOnClickListener(onClickListener)
                viewInputQuantity.textViewAddQuantity.setOnClickListener(onClickListener)

                view.setOnTouchListener(onTouchListener)
            }

            editProductByShopCartViewModel.run {
                // init runs before the observers are attached, so the observers see the product
                // handed in here.
                init(product)

                // Both observers are tied to viewLifecycleOwner, so they stop when the view is
                // destroyed, before binding would refer to a dead view.
                this.product.observe(viewLifecycleOwner, productObserver)

                this.selectCurrencyType.observe(viewLifecycleOwner, selectCurrencyTypeObserver)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Expand the bottom sheet fully once shown
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, not just the first showing.
        analyticsRepository.setScreen(ScreenPage.EDIT_PRODUCT_BY_SHOP_CART_BOTTOM_SHEET_DIALOG, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The listener lives only in this field, not in the arguments. A fragment recreated by the
     * system has no listener until this is called again.
     */
    fun setOnClickListener(onClickListener: EditProductByShopCartBottomSheetDialogFragment.OnClickListener) {
        this.onSelectClickListener = onClickListener
    }

    /**
     * The watcher is removed before setText and added back after, so writing the text does not
     * re-enter onTextChanged. The enabled states follow the value: at 1 minus is off, and at
     * maxInputQuantity plus is off.
     */
    private fun updateInputQuantity(inputQuantity: Int) {
        Timber.d("inputQuantity: $inputQuantity")

        binding.viewInputQuantity.run {
            editTextQuantity.removeTextChangedListener(textWatcher)

            editTextQuantity.isEnabled = true
            editTextQuantity.setText(inputQuantity.toString())
            editTextQuantity.setSelection(inputQuantity.toString().length)

            textViewSubQuantity.isEnabled = inputQuantity > 1
            textViewAddQuantity.isEnabled = inputQuantity < maxInputQuantity

            editTextQuantity.addTextChangedListener(textWatcher)
        }
    }

    /**
     * This builds a radio list from currencyTypeListByManualAddProduct and pre-checks the current
     * selection. Each button's tag holds the currency's state text, and on OK that text is mapped
     * back through CurrencyType.getCurrencyType.
     */
    private fun showSelectCurrencyTypeDialog() {
        context?.let { context ->
            val containerView = View.inflate(context, R.layout.dialog_select_template, null)

            containerView.findViewById<TextView>(R.id.textViewTitle).text =
                getString(R.string.manual_add_product_step2_product_select_currency)

            val radioGroup = containerView.findViewById<RadioGroup>(R.id.radioGroup)

            var selectButton: RadioButton? = null

            val selectCurrencyType = editProductByShopCartViewModel.selectCurrencyType.value

            CurrencyType.currencyTypeListByManualAddProduct.forEach { currencyType ->
                val radioButton = RadioButton(context).apply {
                    text = currencyType.state
                    tag = currencyType.state

                    setPadding(0, 10.toPx(), 0, 10.toPx())

                    setOnClickListener {
                        // Clicking a button replaces the pre-checked one as the choice that OK
                        // applies.
                        selectButton = this
                    }
                }

                if (currencyType == selectCurrencyType) {
                    selectButton = radioButton
                }

                radioGroup.addView(radioButton)
            }

            selectButton?.let {
                radioGroup.check(it.id)
            }

            val alertDialogBuilder = AlertDialog.Builder(context).apply {
                // This is the only button the dialog offers. Closing the dialog any other way
                // leaves the view-model currency unchanged. An unknown tag is logged and the
                // currency is left as it was.
                setNegativeButton(R.string.common_str_ok) { dialog, _ ->
                    selectButton?.let { button ->
                        val name = button.tag.toString()

                        val currencyType = CurrencyType.getCurrencyType(name)
                        if (currencyType == null) {
                            Timber.w("currencyType is null.")
                        } else {
                            editProductByShopCartViewModel.selectCurrencyType(currencyType)
                        }
                    }

                    dialog.dismiss()
                }

                setView(containerView)
            }

            alertDialogBuilder.show()
        }
    }

    /**
     * Each of the five inputs gets the same extension call with the touched view.
     */
    private fun clearFocusAndHideSoftInput(view: View) {
        binding.run {
            editTextProductPrice.clearFocusAndHideSoftInput(view)

            viewInputQuantity.editTextQuantity.clearFocusAndHideSoftInput(view)

            editTextProductName.clearFocusAndHideSoftInput(view)

            editTextProductSpec.clearFocusAndHideSoftInput(view)

            editTextProductMemo.clearFocusAndHideSoftInput(view)
        }
    }

    /**
     * Contract for the caller. onConfirm receives the cart id plus the edited name, spec, price
     * text, currency, quantity and memo, and onCancel fires only from the close icon.
     */
    interface OnClickListener {
        fun onCancel()
        fun onConfirm(
            cartId: String,
            name: String,
            spec: String,
            price: String,
            currencyType: CurrencyType,
            quantity: Int,
            memo: String
        )
    }
}
