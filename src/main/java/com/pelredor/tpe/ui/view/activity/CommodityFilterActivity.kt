/*
 * Lets the user edit a commodity filter and hands it back to the caller. onCreate reads a platform
 * type and a filter type from the intent, initialises CommodityFilterViewModel with them and
 * subscribes four observers that show sections, set the title and redraw every control from the
 * current CommodityFilter. Clicks are passed to the view model as setters or toggles. The price
 * edit texts and the range bar update each other, and each one detaches the other's listener while
 * it writes so the updates do not echo back. The Filter button copies the typed prices and keyword
 * into the filter, saves it, returns RESULT_OK and finishes.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.appyvet.materialrangebar.RangeBar
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.databinding.ActivityProductFilterBinding
import com.pelredor.tpe.enumeration.CommodityAvailabilityType
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CommodityType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PriceType
import com.pelredor.tpe.enumeration.SellerType
import com.pelredor.tpe.ui.viewmodel.CommodityFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CommodityFilterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductFilterBinding
    /**
     * Holds all filter state; every click and text change is passed to it, and the UI only redraws
     * through the LiveData observers attached in onCreate.
     */
    private val commodityFilterViewModel by viewModel<CommodityFilterViewModel>()

    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * One listener serves every clickable view and picks the branch by reference identity (===)
     * against the binding's views. Only views registered in onCreate ever reach it.
     */
    private val onClickListener = View.OnClickListener { v ->
        when {
            v === binding.tvCurrentPrice -> {
                commodityFilterViewModel.setPriceType(PriceType.CURRENT)
            }
            v === binding.tvBuyNow -> {
                commodityFilterViewModel.setPriceType(PriceType.BUY_NOW)
            }
            v === binding.tvPublisherAll -> {
                commodityFilterViewModel.setSellerType(SellerType.ALL)
            }
            v === binding.tvPublisherStore -> {
                commodityFilterViewModel.setSellerType(SellerType.STORE)
            }
            v === binding.tvPublisherPersonal -> {
                commodityFilterViewModel.setSellerType(SellerType.PERSONAL)
            }
            v === binding.tvItemAll -> {
                commodityFilterViewModel.setCommodityType(CommodityType.ALL)
            }
            v === binding.tvItemNew -> {
                commodityFilterViewModel.setCommodityType(CommodityType.NEW)
            }
            v === binding.tvItemUsed -> {
                commodityFilterViewModel.setCommodityType(CommodityType.USED)
            }
            v === binding.textViewAvailabilityUnlimited -> {
                commodityFilterViewModel.setAvailability(CommodityAvailabilityType.UNLIMITED_SELECTED)
            }
            v === binding.textViewAvailabilityHave -> {
                commodityFilterViewModel.setAvailability(CommodityAvailabilityType.HAVE)
            }
            // These two rows toggle rather than set; updateView shows them as checked when the
            // matching filter string is non-empty.
            v === binding.llPriceBuyNow -> {
                commodityFilterViewModel.switchBuyNowState()
            }
            v === binding.llNewItem -> {
                commodityFilterViewModel.switchNewState()
            }
            // Nothing happens if platformType has no value yet. The result comes back through
            // onActivityResult under REQUEST_CODE_CHOOSE_CATEGORY.
            v === binding.viewChooseCategory -> {
                commodityFilterViewModel.platformType.value?.let { platformType ->
                    val intent = Intent(this, ChooseCategoryActivity::class.java)
                    intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
                    intent.putExtra("EXTRA_IS_CREATE_CUSTOM_CATEGORY", false)
                    intent.putExtra("EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY", true)
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_CATEGORY)
                }
            }
            // If commodityFilter has no value, the click is ignored and the screen stays open.
            // Otherwise the price texts are copied as typed, and the keyword is trimmed, with null
            // text becoming an empty string.
            v === binding.buttonFilter -> {
                commodityFilterViewModel.commodityFilter.value?.let { commodityFilter ->
                    commodityFilter.minimumPrice = binding.editTextMinPrice.text.toString()
                    commodityFilter.maximumPrice = binding.editTextMaxPrice.text.toString()
                    commodityFilter.keyword = binding.editTextKeyword.text?.trim()?.toString().orEmpty()
                    // save is called before the result is set and the activity finishes, so the
                    // caller receives RESULT_OK only after the filter was handed to save.
                    commodityFilterViewModel.save()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Every branch only sets sections to VISIBLE, and nothing here hides them again. Platforms
     * outside the three listed leave these sections as the layout declares them.
     */
    private val platformTypeObserver = Observer<PlatformType> {

        when (it) {
            PlatformType.YAHOO_AUCTION_JP -> {
                binding.viewPrice.visibility = View.VISIBLE
                binding.viewSeller.visibility = View.VISIBLE
                binding.viewCommodity.visibility = View.VISIBLE
                binding.viewBiding.visibility = View.VISIBLE
            }
            PlatformType.YAHOO_SHOPPING_JP -> {
                binding.viewCommodity.visibility = View.VISIBLE
                binding.viewAvailability.visibility = View.VISIBLE
            }
            PlatformType.RAKUTEN_JP -> {
                binding.viewCommodity.visibility = View.VISIBLE
                binding.viewAvailability.visibility = View.VISIBLE
            }
            else -> { }
        }

        // With a currency type the title comes from formatting price_range_by_currency with that
        // currency; without one it is the plain price_range string.
        val title =
            it.currencyType
                    ?.let { currencyType ->
                        val priceRangeByCurrency = getString(R.string.price_range_by_currency)
                        String.format(priceRangeByCurrency, currencyType)
                    }
                    ?: getString(R.string.price_range)

        binding.textViewTitle.text = title
    }

    /**
     * SEARCH_KEYWORD shows only the category chooser and SELLER shows only the keyword section.
     * Any other type hides both, while the first two branches leave the other view untouched.
     */
    private val commodityFilterTypeObserver = Observer<CommodityFilterType> {
        when(it) {
           CommodityFilterType.SEARCH_KEYWORD -> {
               binding.viewChooseCategory.visibility = View.VISIBLE
           }
           CommodityFilterType.SELLER -> {
               binding.viewSearchKeyword.visibility = View.VISIBLE
           }
            else -> {
                binding.viewChooseCategory.visibility = View.GONE
                binding.viewSearchKeyword.visibility = View.GONE
            }
        }
    }

    /**
     * Each emission redraws the whole screen from the filter, so setters in the view model take
     * effect here.
     */
    private val commodityFilterObserver = Observer<CommodityFilter> {

        updateView(it)
    }

    /**
     * The emitted string is ignored and the pins are rebuilt from the edit texts, with empty
     * fields falling back to 0 and DEFAULT_MAXIMUM_PRICE_VALUE. The range listener is detached
     * while the pins move, because onRangeChangeListener would otherwise rewrite both fields and
     * the view model.
     */
    private val updateRangePriceObserve = Observer<String> {

        val minPrice = if (binding.editTextMinPrice.text.toString().isEmpty()) {
            DEFAULT_MINIMUM_PRICE_VALUE.toFloat()
        } else {
            binding.editTextMinPrice.text.toString().toFloat()
        }
        val maxPrice = if (binding.editTextMaxPrice.text.toString().isEmpty()) {
            DEFAULT_MAXIMUM_PRICE_VALUE.toFloat()
        } else {
            binding.editTextMaxPrice.text.toString().toFloat()
        }
        binding.rangeBarPrice.run {
            setOnRangeBarChangeListener(null)
            setRangePinsByValue(minPrice, maxPrice)
            setOnRangeBarChangeListener(onRangeBarChangeListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityProductFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Slide-up entry animation; finish plays the matching slide-down exit.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay);
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        // If either extra is missing, no listeners, view model init or observers are set up, and
        // only the toolbar and menu respond.
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        val commodityFilterType = intent.getSerializableExtra(EXTRA_COMMODITY_FILTER_TYPE) as CommodityFilterType?

        Timber.d("platformType: $platformType, commodityFilterType: $commodityFilterType")

        if (platformType != null && commodityFilterType != null) {
            // Ticks span 0 to DEFAULT_MAXIMUM_PRICE_VALUE, the same bounds the price fields fall
            // back to and the text watchers clamp at.
            binding.rangeBarPrice.run {
                setDrawTicks(false)
                setTickStart(0f)
                setTickEnd(DEFAULT_MAXIMUM_PRICE_VALUE.toFloat())
            }

            binding.tvCurrentPrice.setOnClickListener(onClickListener)
            binding.tvBuyNow.setOnClickListener(onClickListener)
            binding.tvPublisherAll.setOnClickListener(onClickListener)
            binding.tvPublisherStore.setOnClickListener(onClickListener)
            binding.tvPublisherPersonal.setOnClickListener(onClickListener)
            binding.tvItemAll.setOnClickListener(onClickListener)
            binding.tvItemNew.setOnClickListener(onClickListener)
            binding.tvItemUsed.setOnClickListener(onClickListener)
            binding.textViewAvailabilityUnlimited.setOnClickListener(onClickListener)
            binding.textViewAvailabilityHave.setOnClickListener(onClickListener)
            binding.llPriceBuyNow.setOnClickListener(onClickListener)
            binding.llNewItem.setOnClickListener(onClickListener)
            binding.viewChooseCategory.setOnClickListener(onClickListener)
            binding.buttonFilter.setOnClickListener(onClickListener)

            // init runs with both extras before any observer is attached.
            commodityFilterViewModel.init(platformType, commodityFilterType)

            commodityFilterViewModel.platformType.observe(this, platformTypeObserver)
            commodityFilterViewModel.commodityFilterType.observe(this, commodityFilterTypeObserver)
            commodityFilterViewModel.commodityFilter.observe(this, commodityFilterObserver)
            commodityFilterViewModel.updateRangePrice.observe(this, updateRangePriceObserve)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from ChooseCategoryActivity, so the screen
        // can be reported more than once per visit.
        analyticsRepository.setScreen(ScreenPage.COMMODITY_FILTER, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        // Only a successful category pick with data is used. Both extras are asserted non-null
        // with !!, so a result missing either one throws.
        if (requestCode == REQUEST_CODE_CHOOSE_CATEGORY && resultCode == RESULT_OK && data != null) {
            data.extras?.let { extras ->
                val categoryId = extras.getString("EXTRA_CATEGORY_ID")!!
                val categoryName = extras.getString("EXTRA_CATEGORY_NAME")!!
                commodityFilterViewModel.setCategory(categoryId, categoryName)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies action_reset, which is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_reset_text, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home button shows the cancel icon and leaves without saving. No RESULT_OK is
                // set, so the caller gets Android's default RESULT_CANCELED.
                onBackPressed()
                true
            }
            R.id.action_reset -> {
                // Reset is left to the view model; the screen redraws only if commodityFilter then
                // emits.
                commodityFilterViewModel.reset()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Placed in finish so that the Filter button, back navigation and the home button all play the
     * slide-down exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down);
    }

    /**
     * Reformats the minimum price as the user types. It removes itself first because its own
     * setText would otherwise call it again recursively. It is added back only in updateView and
     * the range listener, so it is inactive until the first filter is drawn.
     */
    private val watcherListenerByMinimumPrice = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun afterTextChanged(s: Editable) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Timber.d("s: $s")

            binding.editTextMinPrice.removeTextChangedListener(this)

            // Clamp the typed value to the maximum price
            val newValue = if (s.isNotEmpty()) {
                // Clamps at the upper bound and drops leading zeros through parseInt, for example
                // "2000000" becomes "1000000" and "007" becomes "7". Empty text is passed through
                // unchanged as "".
                val value = if (Integer.parseInt(s.toString()) >= DEFAULT_MAXIMUM_PRICE_VALUE) {
                    DEFAULT_MAXIMUM_PRICE_VALUE.toString()
                } else {
                    Integer.parseInt(s.toString()).toString()
                }
                binding.editTextMinPrice.setText(value)
                // setText moves the cursor back to the start, so it is placed at the end again to
                // keep typing natural.
                binding.editTextMinPrice.setSelection(value.length)
                value
            } else {
                s
            }

            binding.editTextMinPrice.addTextChangedListener(this)

            // Uses updateMinimumPrice, not the setMinimumPrice the range bar uses, so typed and
            // dragged changes go through different view model methods.
            commodityFilterViewModel.updateMinimumPrice(newValue.toString())
        }
    }

    /**
     * Mirrors the minimum watcher for the maximum field, with the same upper clamp.
     */
    private val watcherListenerByMaximumPrice = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun afterTextChanged(s: Editable) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            Timber.d("s: $s")

            binding.editTextMaxPrice.removeTextChangedListener(this)

            // Clamp the typed value to the maximum price
            val newValue = if (s.isNotEmpty()) {
                val value = if (Integer.parseInt(s.toString()) >= DEFAULT_MAXIMUM_PRICE_VALUE) {
                    DEFAULT_MAXIMUM_PRICE_VALUE.toString()
                } else {
                    Integer.parseInt(s.toString()).toString()
                }
                binding.editTextMaxPrice.setText(value)
                binding.editTextMaxPrice.setSelection(value.length)
                value
            } else {
                s
            }

            binding.editTextMaxPrice.addTextChangedListener(this)

            commodityFilterViewModel.updateMaximumPrice(newValue.toString())
        }
    }

    /**
     * Writes the pin indices, not the pin value strings, into both price fields and the view
     * model. Both fields are rewritten on every change even when only one pin moved. The text
     * watchers are detached so their clamping and update calls do not also fire.
     */
    private val onRangeBarChangeListener = object : RangeBar.OnRangeBarChangeListener {

        override fun onRangeChangeListener(
                rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int,
                leftPinValue: String, rightPinValue: String) {

            binding.editTextMinPrice.run {
                removeTextChangedListener(watcherListenerByMinimumPrice)

                setText(leftPinIndex.toString())
                setSelection(binding.editTextMinPrice.text.length)
                commodityFilterViewModel.setMinimumPrice(leftPinIndex.toString())

                addTextChangedListener(watcherListenerByMinimumPrice)
            }

            binding.editTextMaxPrice.run {
                removeTextChangedListener(watcherListenerByMaximumPrice)

                setText(rightPinIndex.toString())
                setSelection(binding.editTextMaxPrice.text.length)
                commodityFilterViewModel.setMaximumPrice(rightPinIndex.toString())

                addTextChangedListener(watcherListenerByMaximumPrice)
            }
        }

        override fun onTouchStarted(rangeBar: RangeBar) { }

        override fun onTouchEnded(rangeBar: RangeBar) { }
    }

    /**
     * Redraws every control from one filter. The range listener and text watchers are detached
     * around their programmatic updates so the redraw does not feed back into the view model.
     */
    private fun updateView(commodityFilter: CommodityFilter) {

        binding.rangeBarPrice.run {
            setOnRangeBarChangeListener(null)

            // Empty price strings fall back to the defaults; for example a minimum of "" and a
            // maximum of "500" put the pins at 0 and 500.
            val minPrice = if (commodityFilter.minimumPrice.isEmpty()) {
                DEFAULT_MINIMUM_PRICE_VALUE.toFloat()
            } else {
                commodityFilter.minimumPrice.toFloat()
            }
            val maxPrice = if (commodityFilter.maximumPrice.isEmpty()) {
                DEFAULT_MAXIMUM_PRICE_VALUE.toFloat()
            } else {
                commodityFilter.maximumPrice.toFloat()
            }

            setRangePinsByValue(minPrice, maxPrice)
            setOnRangeBarChangeListener(onRangeBarChangeListener)
        }

        binding.editTextMinPrice.run {

            removeTextChangedListener(watcherListenerByMinimumPrice)

            val minimumPrice = commodityFilter.minimumPrice
            // The field shows the stored string exactly, including an empty string, while the
            // range bar above uses the fallback number.
            setText(minimumPrice)
            setSelection(minimumPrice.length)

            addTextChangedListener(watcherListenerByMinimumPrice)
        }

        binding.editTextMaxPrice.run {

            removeTextChangedListener(watcherListenerByMaximumPrice)

            val maximumPrice = commodityFilter.maximumPrice
            setText(maximumPrice)
            setSelection(maximumPrice.length)

            addTextChangedListener(watcherListenerByMaximumPrice)
        }

        // Each group is first cleared to unselected and then at most one chip is highlighted. A
        // value the enum lookup does not match leaves the whole group unselected and logs a
        // warning.
        val priceType = commodityFilter.priceType
        setBackgroundBySelected(binding.tvCurrentPrice, false)
        setBackgroundBySelected(binding.tvBuyNow, false)
        when (PriceType.getPriceType(priceType)) {
            PriceType.CURRENT -> setBackgroundBySelected(binding.tvCurrentPrice, true)
            PriceType.BUY_NOW -> setBackgroundBySelected(binding.tvBuyNow, true)
            else -> Timber.w("Not define action.")
        }

        val sellerType = commodityFilter.sellerType
        setBackgroundBySelected(binding.tvPublisherAll, false)
        setBackgroundBySelected(binding.tvPublisherStore, false)
        setBackgroundBySelected(binding.tvPublisherPersonal, false)
        when (SellerType.getSellerType(sellerType)) {
            SellerType.ALL -> setBackgroundBySelected(binding.tvPublisherAll, true)
            SellerType.STORE -> setBackgroundBySelected(binding.tvPublisherStore, true)
            SellerType.PERSONAL -> setBackgroundBySelected(binding.tvPublisherPersonal, true)
            else -> Timber.w("Not define action.")
        }

        val commodityType = commodityFilter.commodityType
        setBackgroundBySelected(binding.tvItemAll, false)
        setBackgroundBySelected(binding.tvItemNew, false)
        setBackgroundBySelected(binding.tvItemUsed, false)
        when (CommodityType.getCommodityType(commodityType)) {
            CommodityType.ALL -> setBackgroundBySelected(binding.tvItemAll, true)
            CommodityType.NEW -> setBackgroundBySelected(binding.tvItemNew, true)
            CommodityType.USED -> setBackgroundBySelected(binding.tvItemUsed, true)
            else -> Timber.w("Not define action.")
        }

        val availability = commodityFilter.availability
        setBackgroundBySelected(binding.textViewAvailabilityUnlimited, false)
        setBackgroundBySelected(binding.textViewAvailabilityHave, false)
        // An unmatched availability leaves both chips unselected without logging.
        when(CommodityAvailabilityType.getCommodityAvailabilityType(availability)) {
            CommodityAvailabilityType.UNLIMITED_SELECTED -> setBackgroundBySelected(binding.textViewAvailabilityUnlimited, true)
            CommodityAvailabilityType.HAVE -> setBackgroundBySelected(binding.textViewAvailabilityHave, true)
            else -> {}
        }

        // The filter stores these toggles as strings, where any non-empty value counts as checked.
        binding.imgPriceBuyNow.setImageResource(if (commodityFilter.buyNow.isEmpty()) R.drawable.circle else R.drawable.circlecheck)
        binding.imgNewItem.setImageResource(if (commodityFilter.new.isEmpty()) R.drawable.circle else R.drawable.circlecheck)
        // An empty category name shows the category_choose prompt instead.
        binding.textViewChooseCategory.text = commodityFilter.selectedCategoryName.let {
            if (it.length > 0) {
                it
            } else {
                getString(R.string.category_choose)
            }
        }
        // The keyword field has no watcher, so it is set directly and read back only when Filter
        // is pressed.
        binding.editTextKeyword.setText(commodityFilter.keyword)
    }

    /**
     * Switches between the selected style (black text on the c4eafe shape) and the unselected
     * style (888888 text on the rounded efefef shape).
     */
    private fun setBackgroundBySelected(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_000000))
            textView.setBackgroundResource(R.drawable.shape_solid_color_c4eafe);
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_888888));
            textView.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef);
        }
    }

    companion object {

        /**
         * The minimum default is the range bar's tick start and the fallback for an empty minimum
         * price.
         */
        private const val DEFAULT_MINIMUM_PRICE_VALUE = 0
        /**
         * This upper bound is shared by the range bar's tick end, the empty maximum fallback and
         * both text watchers' clamping.
         */
        private const val DEFAULT_MAXIMUM_PRICE_VALUE = 1000000

        /**
         * Public keys that callers must set; onCreate needs both before it wires up the screen.
         */
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_COMMODITY_FILTER_TYPE = "EXTRA_COMMODITY_FILTER_TYPE"

        /**
         * Matched in onActivityResult to recognise the category chooser's result.
         */
        private const val REQUEST_CODE_CHOOSE_CATEGORY = 3000
    }
}
