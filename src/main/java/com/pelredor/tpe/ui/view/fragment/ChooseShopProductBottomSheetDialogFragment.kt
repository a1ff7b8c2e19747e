/*
 * Shows a bottom sheet where the user picks one value for each order option of a shopping product,
 * then a quantity and a memo, and passes them to a listener. newInstance stores the product as
 * JSON in the arguments, onCreate rebuilds it, and onViewCreated binds it and attaches the option
 * adapter. Each selection from the adapter runs updateActionUi, which recomputes the spec string,
 * the stock ceiling and which controls are enabled. The +/- buttons and typing all go through
 * updateInputQuantity, which detaches the text watcher while it writes the field. Confirm reads
 * the field and memo, calls onConfirm and dismisses.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ShoppingProductDetailEntity
import com.pelredor.tpe.databinding.BottomSheetChooseShopProductBinding
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setImageFromUri
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.ui.view.adapter.ChooseShopOrderOptionRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ChooseShopProductBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * onCancel runs when the close icon is tapped, and onConfirm when the confirm button is
     * tapped. productSpec holds one "name:value; " pair per order option, for example "Color:Red;
     * Size:M; ".
     */
    interface OnClickListener {
        fun onCancel()
        fun onConfirm(quantity: Int, memo: String, productSpec: String)
    }

    companion object {
        private const val PRODUCT_SPEC_EMPTY = ""
        /**
         * Lower bound for the quantity field; updateActionUi writes this value into the field on
         * every recompute.
         */
        private const val INIT_MINIMUM_QUANTITY = 1
        /**
         * Ceiling used when no inventory matches the selected options.
         */
        private const val INIT_MAXIMUM_QUANTITY = 9999
        private const val EXTRA_JSON_BY_PRODUCT = "EXTRA_JSON_BY_PRODUCT"

        fun newInstance(
            shoppingProductDetailEntity: ShoppingProductDetailEntity,
            onClickListener: OnClickListener
        ): ChooseShopProductBottomSheetDialogFragment {
            val chooseShopProductBottomSheetDialogFragment = ChooseShopProductBottomSheetDialogFragment()
            // The entity goes into the arguments as its JSON, so it survives the fragment being
            // recreated by the system. onCreate rebuilds it as a copy, so selection changes made
            // through the adapter do not alter the caller's instance. The listener cannot go into
            // the arguments; the host sets it again on a recreated fragment.
            chooseShopProductBottomSheetDialogFragment.arguments = Bundle().apply {
                putString(EXTRA_JSON_BY_PRODUCT, shoppingProductDetailEntity.response.toString())
            }
            chooseShopProductBottomSheetDialogFragment.onSelectClickListener = onClickListener

            return chooseShopProductBottomSheetDialogFragment
        }
    }

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Reset to 9999 on every updateActionUi, then lowered to the quantity of a matching inventory;
     * it caps the + button and clamps typed values.
     */
    private var maxInputQuantity: Int = INIT_MAXIMUM_QUANTITY
    private lateinit var shoppingProductDetailEntity: ShoppingProductDetailEntity
    /**
     * Stays empty until every order option has a selected value.
     */
    private var productSpec: String = PRODUCT_SPEC_EMPTY
    private lateinit var binding: BottomSheetChooseShopProductBinding
    /**
     * lateinit, so a close or confirm tap before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelectClickListener: OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Requires arguments holding EXTRA_JSON_BY_PRODUCT; requireArguments and !! throw
        // otherwise, so the fragment must come from newInstance.
        shoppingProductDetailEntity = ShoppingProductDetailEntity(JSONObject(requireArguments().getString(EXTRA_JSON_BY_PRODUCT)!!))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseShopProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // first() throws on an empty list, so the product must have at least one image URL.
        binding.simpleDraweeView.setImageFromUri(shoppingProductDetailEntity.imageUrls.first())
        // The price is formatted with the currency type's locale and then combined with the
        // currency type through the common_two_value string.
        binding.textViewCurrentPrice.text = String.format(
            getString(R.string.common_two_value),
            shoppingProductDetailEntity.price.numberFormat(shoppingProductDetailEntity.currencyType?.locale),
            shoppingProductDetailEntity.currencyType
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter shares this entity; updateActionUi reads selections back from the
            // options' isSelected flags, not from the callback arguments.
            adapter = ChooseShopOrderOptionRecyclerViewAdapter(shoppingProductDetailEntity, onItemSelectedListener)
        }

        // One listener serves all four clickable views and picks its branch by view identity.
        binding.imageViewClose.setOnClickListener(onClickListener)
        binding.buttonConfirmAddItemInShopCar.setOnClickListener(onClickListener)
        binding.viewInputQuantity.textViewSubQuantity.setOnClickListener(onClickListener)
        binding.viewInputQuantity.textViewAddQuantity.setOnClickListener(onClickListener)
        binding.editTextMemo.setInputFilter()
        // Tapping outside the text fields clears their focus and hides the keyboard.
        view.setOnTouchListener(onTouchListener)

        // Sets the initial control state from whatever isSelected flags the entity already
        // carries.
        updateActionUi()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the container view that the Material bottom sheet dialog
            // creates; setting it expanded on show keeps the sheet from opening at its peek
            // height.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to the sheet logs the screen again.
        analyticsRepository.setScreen(
            screenPage = ScreenPage.CHOOSE_SHOP_PRODUCT_BOTTOM_SHEET_DIALOG,
            screenClass = javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private val onItemSelectedListener = object : ChooseShopOrderOptionRecyclerViewAdapter.OnItemSelectedListener {
        override fun onItemSelected(name: String, position: Int) {
            Timber.d("name: $name, position: $position")
            // Name and position are ignored; every selection recomputes the whole state and resets
            // the quantity to 1.
            updateActionUi()
        }
    }

    /**
     * Rebuilds the quantity and confirm state from the current option selections. Every call
     * starts from the defaults, so nothing is left over from an earlier selection.
     */
    private fun updateActionUi() {
        maxInputQuantity = INIT_MAXIMUM_QUANTITY
        productSpec = PRODUCT_SPEC_EMPTY

        val validChoices = shoppingProductDetailEntity.orderOptions.filter { optionEntity ->
            optionEntity.options.any { it.isSelected }
        }
        // Example: with Color and Size where only Color has a pick, 1 != 2 and the controls stay
        // disabled. With no order options at all, 0 == 0 counts as complete.
        val isSelectedAllOrderOptions = validChoices.size == shoppingProductDetailEntity.orderOptions.size

        // The watcher is detached so that writing the reset value does not run its clamping and
        // updateInputQuantity.
        binding.viewInputQuantity.editTextQuantity.removeTextChangedListener(textWatcher)
        binding.viewInputQuantity.editTextQuantity.setText("$INIT_MINIMUM_QUANTITY")
        binding.viewInputQuantity.editTextQuantity.addTextChangedListener(textWatcher)
        binding.viewInputQuantity.editTextQuantity.isEnabled = isSelectedAllOrderOptions
        binding.viewInputQuantity.textViewSubQuantity.isEnabled = isSelectedAllOrderOptions
        binding.viewInputQuantity.textViewAddQuantity.isEnabled = isSelectedAllOrderOptions

        // Runs before the early return so the confirm button is disabled while options are
        // incomplete, because the field was just disabled.
        enableAddItemInShopCar()

        if (!isSelectedAllOrderOptions)
            return

        productSpec = buildString {
            validChoices.forEach { orderOptionEntity ->
                orderOptionEntity.options.firstOrNull { it.isSelected }?.let { optionValueEntity ->
                    append("${orderOptionEntity.name}:${optionValueEntity.value}; ")
                }
            }
        }

        // An inventory applies when each of its options matches the selected value of the same-named order option
        shoppingProductDetailEntity.inventories.forEach { inventory ->
            var isMatchedAllOption = true
            // Example: inventory options Color=Red and Size=M match only if Color has Red selected
            // and Size has M selected. A missing order option name also counts as a mismatch.
            inventory.options.forEach { inventoryOptionEntity ->
                val optionEntity =
                    shoppingProductDetailEntity.orderOptions.firstOrNull { optionEntity -> optionEntity.name == inventoryOptionEntity.name }
                val isMatchedOption =
                    (optionEntity != null) && (optionEntity.options.firstOrNull { it.isSelected && it.value == inventoryOptionEntity.value }) != null
                if (!isMatchedOption) {
                    val logError = "Not checkMatchContent. options.name: ${inventoryOptionEntity.name}, options.value: ${inventoryOptionEntity.value}"
                    Timber.w(logError)
                    // Mismatches are logged both as a warning and as an error carrying an
                    // exception.
                    Timber.e(Exception(logError))
                    isMatchedAllOption = false
                }
            }

            if (isMatchedAllOption) {
                // If several inventories match, the later one in the list sets the ceiling.
                maxInputQuantity = inventory.quantity
                Timber.d("inventories: ${inventory.subCode}, quantity: ${inventory.quantity}")
                // With no stock, all three quantity controls are disabled. The call to
                // updateInputQuantity(1) below then leaves - off (1 > 1 is false) and + off (1 < 0
                // is false), and the disabled field keeps confirm off.
                if (inventory.quantity <= 0) {
                    binding.viewInputQuantity.editTextQuantity.isEnabled = false
                    binding.viewInputQuantity.textViewSubQuantity.isEnabled = false
                    binding.viewInputQuantity.textViewAddQuantity.isEnabled = false
                }
            }

            val productSpec = buildString {
                validChoices.forEach { orderOptionEntity ->
                    orderOptionEntity.options.firstOrNull { it.isSelected }?.let { optionValueEntity ->
                        append("${orderOptionEntity.name}:${optionValueEntity.value}; ")
                    }
                }
            }

            this.productSpec = productSpec
        }

        // Puts the field back to 1 and sets +/- against the ceiling just computed.
        updateInputQuantity(INIT_MINIMUM_QUANTITY)
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.imageViewClose -> {
                onSelectClickListener.onCancel()
                dismiss()
            }

            binding.buttonConfirmAddItemInShopCar -> {
                // The memo is trimmed of surrounding whitespace before it is passed on.
                val memo = binding.editTextMemo.text?.trim().toString()
                // Confirm is only enabled while the field parses to a number above zero, per
                // enableAddItemInShopCar.
                val orderQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()

                onSelectClickListener.onConfirm(orderQuantity, memo, productSpec)
                dismiss()
            }

            binding.viewInputQuantity.textViewSubQuantity -> {
                var inputQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                // Decrementing stops at 1.
                if (inputQuantity > 1) {
                    inputQuantity -= 1
                    updateInputQuantity(inputQuantity)
                }
            }

            binding.viewInputQuantity.textViewAddQuantity -> {
                var inputQuantity = binding.viewInputQuantity.editTextQuantity.text.toString().toInt()
                // Incrementing stops at maxInputQuantity; for example, with a ceiling of 3 the +
                // button does nothing once the field reads 3.
                if (inputQuantity < maxInputQuantity) {
                    inputQuantity += 1
                    updateInputQuantity(inputQuantity)
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Every quantity change ends here. The watcher is removed while writing because the watcher
     * itself calls this method, and setText would otherwise recurse.
     */
    private fun updateInputQuantity(inputQuantity: Int) {
        Timber.d("inputQuantity: $inputQuantity")

        binding.viewInputQuantity.apply {
            editTextQuantity.removeTextChangedListener(textWatcher)
            editTextQuantity.setText("$inputQuantity")
            // Moves the cursor to the end so typing continues after the rewritten value.
            editTextQuantity.setSelection("$inputQuantity".length)
            // For example, with a ceiling of 3 and an input of 3, - is enabled and + is disabled.
            textViewSubQuantity.isEnabled = (inputQuantity > INIT_MINIMUM_QUANTITY)
            textViewAddQuantity.isEnabled = (inputQuantity < maxInputQuantity)
            editTextQuantity.addTextChangedListener(textWatcher)
        }

        enableAddItemInShopCar()
    }

    private fun enableAddItemInShopCar() {
        // Confirm requires the field to be enabled, non-empty and greater than zero.
        val isEnabledAddItemInShopCar =
            (binding.viewInputQuantity.editTextQuantity.isEnabled &&
                    !binding.viewInputQuantity.editTextQuantity.text.isNullOrEmpty() &&
                    (binding.viewInputQuantity.editTextQuantity.text.toString().toInt() > 0))
        binding.buttonConfirmAddItemInShopCar.isEnabled = isEnabledAddItemInShopCar
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Typed values are clamped. With a ceiling of 5, "12" becomes 5 and "0" becomes 1. An
            // empty field yields 0, which is written back as "0" and disables both - and confirm.
            val input = if (s.isNotEmpty()) {
                s.toString().toInt().let {
                    if (it > maxInputQuantity) {
                        maxInputQuantity
                    } else if (it < INIT_MINIMUM_QUANTITY) {
                        INIT_MINIMUM_QUANTITY
                    } else {
                        it
                    }
                }
            } else {
                0
            }

            updateInputQuantity(inputQuantity = input)
        }

        override fun afterTextChanged(s: Editable) {
            // do nothing
        }
    }

    /**
     * Returns false so the touch is not consumed and the view still handles it.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.viewInputQuantity.editTextQuantity.clearFocusAndHideSoftInput(view)
            binding.editTextMemo.clearFocusAndHideSoftInput(view)
        }
        false
    }
}
