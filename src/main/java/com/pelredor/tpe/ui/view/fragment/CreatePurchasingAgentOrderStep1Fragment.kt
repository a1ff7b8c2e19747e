/*
 * Runs the first step of creating a purchasing-agent order. It shows the products, special
 * services, customer note, transport choices and out-of-stock policy held by the activity-scoped
 * CreatePurchasingAgentOrderViewModel, and sends every user choice back to that view model instead
 * of keeping its own copy. Data flows one way: click, check and text listeners call view-model
 * setters, the view model republishes its LiveData, and the observers registered in onViewCreated
 * redraw the views. Editing one product's special services goes out to SpecialServiceActivity
 * through a launcher registered in onCreate, and the result callback reads back the position, the
 * id list and the note under the same extra keys.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentCreatePurchasingAgentOrderStep1Binding
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.MarkLineType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.setTextViewHTML
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.CreateBidingOrderDetailActivity
import com.pelredor.tpe.ui.view.activity.EzwayVerifyActivity
import com.pelredor.tpe.ui.view.activity.InstructionActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentDeclarationForCancelOrderActivity
import com.pelredor.tpe.ui.view.activity.ShippingCalculatorActivity
import com.pelredor.tpe.ui.view.activity.SpecialServiceActivity
import com.pelredor.tpe.ui.view.adapter.CreatePurchasingAgentOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SpecialServiceOnCreateOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class CreatePurchasingAgentOrderStep1Fragment : BaseFragment() {
    companion object {
        /**
         * These three keys are written when SpecialServiceActivity is launched in
         * onEditSpecialService and read again in the result callback registered in onCreate, so
         * both sides must use the same constants.
         */
        const val EXTRA_PRODUCT_OF_POSITION = "EXTRA_PRODUCT_OF_POSITION"
        const val EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS =
            "EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS"
        const val EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE = "EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE"
        /**
         * Used twice in displayCustomerNote: as the InputFilter.LengthFilter limit on the note
         * field, and as the second value in the counter text that the TextWatcher formats next to
         * the current length, for example 12 and 60.
         */
        const val MAXIMUM_LENGTH_BY_CUSTOMER_NOTE_TEXT = 60

        fun newInstance(): CreatePurchasingAgentOrderStep1Fragment {
            return CreatePurchasingAgentOrderStep1Fragment()
        }
    }

    /**
     * Assigned in onCreateView. Every listener and observer below dereferences it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: FragmentCreatePurchasingAgentOrderStep1Binding
    /**
     * Scoped to the host activity rather than to this fragment, so the state edited here is the
     * same instance that the host activity and any other user of activityViewModel see.
     */
    private val createPurchasingAgentOrderViewModel: CreatePurchasingAgentOrderViewModel by activityViewModel()
    /**
     * Registered in onCreate because AndroidX requires activity-result launchers to be registered
     * before the fragment is started. It is launched later from onEditSpecialService.
     */
    private lateinit var specialServiceActivityResult: ActivityResultLauncher<Intent>
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * A single listener shared by several views. It picks its branch by comparing the clicked
     * view's identity with the binding's views, so a view wired to it that matches no branch does
     * nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.textViewSpecialServiceExplainTitle -> {
                val intent = Intent(context, InstructionActivity::class.java)
                intent.putExtra(
                    "EXTRA_TITLE_FROM_STRING_RESOURCE",
                    R.string.create_purchasing_agent_order_special_service_title
                )
                intent.putExtra(
                    "EXTRA_CONTENT_FROM_STRING_RESOURCE",
                    R.string.instruction_special_service_content
                )
                startActivity(intent)
            }

            binding.textViewTransportExplainTitle -> {
                val intent = Intent(context, InstructionActivity::class.java)
                intent.putExtra(
                    "EXTRA_TITLE_FROM_STRING_RESOURCE",
                    R.string.instruction_international_shipping_title
                )

                // The help text depends on the seller's currency: JPY selects the Japan shipping
                // text and USD the US text. For any other or null currency no content extra is
                // added; a warning is logged and the instruction screen still opens with only the
                // title.
                when (createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.currencyType) {
                    CurrencyType.JPY -> {
                        intent.putExtra(
                            "EXTRA_CONTENT_FROM_STRING_RESOURCE",
                            R.string.instruction_international_shipping_content_by_japan
                        )
                    }
                    CurrencyType.USD -> {
                        intent.putExtra(
                            "EXTRA_CONTENT_FROM_STRING_RESOURCE",
                            R.string.instruction_international_shipping_content_by_us
                        )
                    }
                    else -> {
                        Timber.w("Not define. currencyType: ${createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.currencyType}")
                    }
                }
                startActivity(intent)
            }

            // This click target gets this listener only while air transport is the selected method
            // (see the transport observer). For the other methods its listener is null, so
            // setDirectlyPack is reached only for air transport.
            binding.viewAirTransportOfDirectlyPackOnClick -> {
                createPurchasingAgentOrderViewModel.setDirectlyPack()
            }

            binding.textViewOutOfStockExplain -> {
                val intent = Intent(context, InstructionActivity::class.java)
                intent.putExtra(
                    "EXTRA_TITLE_FROM_STRING_RESOURCE",
                    R.string.instruction_out_of_stock_title
                )
                intent.putExtra(
                    "EXTRA_CONTENT_FROM_STRING_RESOURCE",
                    R.string.instruction_out_of_stock_content
                )

                startActivity(intent)
            }

            binding.buttonNext -> {
                // Only asks the view model to move on. The button can be pressed only while
                // step1ToNextStepObserver has enabled it.
                createPurchasingAgentOrderViewModel.onNext(CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderStepPage.SECOND_PAGE)
            }
        }
    }

    /**
     * Receives taps on links inside the HTML texts that onViewCreated installs through
     * setTextViewHTML. The MarkLineType passed in decides which screen opens, and the action
     * string is only logged.
     */
    private val onClickListenerByLink = object : MarkLineType.OnClickListener {
        override fun onClick(action: String, markLineType: MarkLineType) {
            Timber.d("action: $action, markLineType: $markLineType")
            when (markLineType) {
                MarkLineType.PURCHASING_AGENT_DECLARATION_FOR_CANCEL_ORDER -> {
                    context?.startActivity(
                        Intent(
                            context,
                            PurchasingAgentDeclarationForCancelOrderActivity::class.java
                        )
                    )
                }

                MarkLineType.SHIPPING_CALCULATOR -> {
                    context?.let { context ->
                        val intent = Intent(
                            context,
                            ShippingCalculatorActivity::class.java
                        )
                        // The calculator is prefilled from the first product's platform type and
                        // from the order's originalTotalPrice converted to a string. If the order
                        // info or the first product is missing, or platformType is null, a warning
                        // is logged and the calculator still opens without either extra.
                        createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.let { purchasingAgentOrderInfo ->
                            purchasingAgentOrderInfo.productsBySellerOnPurchaseOrderEntity.products.firstOrNull()
                                ?.let { firestProducts ->
                                    val platformType = firestProducts.platformType
                                    val productPrice = purchasingAgentOrderInfo.originalTotalPrice.toString()
                                    if (platformType != null) {
                                        intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
                                        intent.putExtra("EXTRA_PRODUCT_PRICE", productPrice)
                                    } else {
                                        Timber.w("platformType is null.")
                                    }
                                } ?: run {
                                Timber.w("firestProducts is null.")
                            }
                        } ?: run { Timber.w("purchasingAgentOrderInfo is null.") }

                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Watches the customer-note field. It is attached and removed only by displayCustomerNote, so
     * it is active only while the note view is shown.
     */
    private val textChangedListenerByCustomerNote = object : TextWatcher {
        override fun afterTextChanged(text: Editable) {
            // Updates the counter on every edit. The length is measured before trimming, so
            // leading and trailing spaces count toward the 60-character counter.
            binding.viewCustomerNote.textViewTextCap.text = String.format(
                getString(R.string.view_customer_note_text_cap),
                text.length.toString(),
                MAXIMUM_LENGTH_BY_CUSTOMER_NOTE_TEXT.toString()
            )

            createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.let {
                // Always reads and writes product 0. The note view is only reached through paths
                // used when the order has a single product: the special-service section is hidden
                // for more than one. The currently selected ids are re-read from the cache so the
                // note update does not change the service selection.
                val specialServiceIds =
                    it.products.get(0).cacheBySpecialServiceData.specialServiceIds
                        .filter { specialServiceIdByPosition -> specialServiceIdByPosition.isSelected }
                        .map { selectedIds -> selectedIds.id }

                // The stored note is trimmed, while the text field keeps whatever spacing the user
                // typed.
                val customerNote = binding.viewCustomerNote.editTextCustomerNote.text.toString().trim()

                createPurchasingAgentOrderViewModel.updateSpecialService(
                    0, specialServiceIds, customerNote
                )
            }
        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Each radio button reports both being checked and being unchecked. Only the checked event
     * calls setTransportMethod, so switching from air to EMS makes one setter call, not two.
     */
    private val onCheckedChangeListenerByTransportMethod = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView) {
            binding.radioButtonAirTransport -> {
                if (isChecked) {
                    createPurchasingAgentOrderViewModel.setTransportMethod(TransportMethodType.AIR_TRANSPORT)
                }
            }

            binding.radioButtonEconomyOceanSm -> {
                if (isChecked) {
                    createPurchasingAgentOrderViewModel.setTransportMethod(TransportMethodType.ECONOMY_OCEAN_SM)
                }
            }

            binding.radioButtonJapanEms -> {
                if (isChecked) {
                    createPurchasingAgentOrderViewModel.setTransportMethod(TransportMethodType.JAPAN_EMS)
                }
            }
        }
    }

    /**
     * Converts the group's checked view id into the view model's enum. Any id other than the two
     * known buttons, including the -1 from clearCheck, becomes UNKNOWN.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (group) {
            binding.radioGroupOutOfStockMethod -> {
                val outOfStockMethod =
                    when (checkedId) {
                        binding.radioButtonKeepBuying.id -> {
                            PurchaseAgentOutOfStockMethodType.KEEP_BUYING
                        }

                        binding.radioButtonCancelAll.id -> {
                            PurchaseAgentOutOfStockMethodType.CANCEL_ALL
                        }

                        else -> {
                            PurchaseAgentOutOfStockMethodType.UNKNOWN
                        }
                    }
                createPurchasingAgentOrderViewModel.setOutOfStockMethod(outOfStockMethod)
            }
        }
    }

    // =========================================================================
    // Adapter Listener Start.
    // =========================================================================
    private val onItemListenerByProducts =
        object : CreatePurchasingAgentOrderRecyclerViewAdapter.OnItemListener {
            // Opens the special-service editor for one product row. The row position goes out with
            // the intent and comes back in the result, which is how the callback in onCreate knows
            // which product to update.
            override fun onEditSpecialService(position: Int) {
                createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.let {
                    val cache = it.products[position].cacheBySpecialServiceData
                    val ids = cache.specialServiceIds.filter { id -> id.isSelected }.map { id -> id.id }
                    // Copied into an ArrayList because putStringArrayListExtra accepts only that
                    // type; the filtered list keeps just the ids marked isSelected.
                    val enableSpecialServiceIds = ArrayList(ids)
                    val date = cache.specialServiceNote

                    val intent = Intent(context, SpecialServiceActivity::class.java)
                    intent.putExtra(EXTRA_PRODUCT_OF_POSITION, position)
                    intent.putStringArrayListExtra(
                        EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS, enableSpecialServiceIds
                    )
                    intent.putExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE, date)
                    // Launched through the registered launcher, not startActivity, so the edited
                    // ids and note come back to the result callback in onCreate.
                    specialServiceActivityResult.launch(intent)
                }
            }
        }
    // =========================================================================
    // Adapter Listener End.
    // =========================================================================

    private val onItemListenerBySpecialService =
        object : SpecialServiceOnCreateOrderRecyclerViewAdapter.OnItemListener {
            // Only logs. The selection itself reaches the view model through onSelectedItemByIds.
            override fun onCheckItem(position: Int, isChecked: Boolean) {
                Timber.d("position: $position, isChecked: $isChecked")
            }
            // Called with the full set of selected ids from the inline special-service list, which
            // is built only for a single-product order. It therefore writes product 0, keeping the
            // note currently typed in the field.
            override fun onSelectedItemByIds(ids: List<String>) {
                Timber.d("ids: $ids")
                createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.let {
                    val customerNote =
                        binding.viewCustomerNote.editTextCustomerNote.text.toString().trim()
                    createPurchasingAgentOrderViewModel.updateSpecialService(
                        0,
                        ids,
                        customerNote
                    )
                }

                // Called outside the null check, so the note view is shown or hidden from the ids
                // even when the order info is null. The default empty note is used only if the
                // view is currently hidden.
                displayCustomerNote(ids)
            }

        }

    override fun retryClick() {
    }

    // =========================================================================
    // Start LifeCycle.
    // =========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        setHasOptionsMenu(true)

        specialServiceActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            // Only RESULT_OK is handled. A cancelled editor leaves the product's services
            // unchanged and shows no message.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.let {
                        // -1 is the fallback for a missing position. The update below runs only
                        // when the position, the id list and the note are all present; if any one
                        // is missing the result is dropped without a message.
                        val position = it.getIntExtra(EXTRA_PRODUCT_OF_POSITION, -1)
                        val specialServiceIds =
                            it.getStringArrayListExtra(
                                EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS
                            )
                        val note = it.getStringExtra(EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE)

                        Timber.d("position: $position, specialServiceIds: $specialServiceIds, note: $note")
                        if (position != -1 && specialServiceIds != null && note != null) {
                            createPurchasingAgentOrderViewModel.updateSpecialService(
                                position,
                                specialServiceIds,
                                note
                            )

                            // Redraws every row of the existing product adapter after the
                            // view-model update.
                            binding.recyclerView.adapter?.notifyDataSetChanged()

                            Snackbar
                                .make(
                                    binding.viewRoot,
                                    R.string.create_purchasing_agent_order_special_service_update_success,
                                    Snackbar.LENGTH_SHORT
                                )
                                .showDefault()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentCreatePurchasingAgentOrderStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The directly-pack click target is deliberately absent here. The transport observer
        // attaches or removes its listener depending on the selected method.
        binding.textViewSpecialServiceExplainTitle.setOnClickListener(onClickListener)
        binding.textViewTransportExplainTitle.setOnClickListener(onClickListener)
        binding.textViewOutOfStockExplain.setOnClickListener(onClickListener)
        binding.buttonNext.setOnClickListener(onClickListener)

        binding.radioGroupOutOfStockMethod.setOnCheckedChangeListener(onCheckedChangeListener)
        // Both HTML texts route their links to onClickListenerByLink: the cancel-all description
        // links to the cancellation declaration, and the hint links to the shipping calculator.
        binding.radioButtonCancelAll.setTextViewHTML(
            getString(R.string.create_purchasing_agent_order_out_of_stock_method_2_for_description),
            onClickListenerByLink
        )

        binding.textViewShippingCalculatorHint.setTextViewHTML(
            getString(R.string.create_purchasing_agent_order_shipping_calculator_hint),
            onClickListenerByLink
        )

        // These observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed. LiveData then delivers the latest values again when a new view observes,
        // which redraws the whole step. The observer properties are declared further down but are
        // initialised at construction, so they already exist here.
        createPurchasingAgentOrderViewModel.isLoading
            .observe(viewLifecycleOwner, isLoadingObserver)
        createPurchasingAgentOrderViewModel.failedMessage
            .observe(viewLifecycleOwner, failedMessageObserver)
        createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo
            .observe(viewLifecycleOwner, purchasingAgentOrderInfoObserver)
        createPurchasingAgentOrderViewModel.transportMethodDataList
            .observe(viewLifecycleOwner, transportMethodDataListObserver)
        createPurchasingAgentOrderViewModel.outOfStockMethod
            .observe(viewLifecycleOwner, outOfStockMethodObserver)
        createPurchasingAgentOrderViewModel.ezwayState
            .observe(viewLifecycleOwner, ezwayStateObserver)
        createPurchasingAgentOrderViewModel.step1ToNextStep
            .observe(viewLifecycleOwner, step1ToNextStepObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not once, so returning to this step from another screen is
        // recorded again.
        analyticsRepository.setScreen(
            ScreenPage.CREATE_PURCHASING_AGENT_ORDER_STEP1,
            CreatePurchasingAgentOrderStep1Fragment::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
    // =========================================================================
    // End LifeCycle.
    // =========================================================================

    // =========================================================================
    // Start Observer.
    // =========================================================================
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel with a retry button that calls the view model. The only place that
     * hides this panel again is purchasingAgentOrderInfoObserver, when new order info arrives.
     */
    private val failedMessageObserver = Observer<String> { errorMessage ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener { createPurchasingAgentOrderViewModel.retry() }
        }
    }

    /**
     * Each emission builds a fresh layout manager and adapter for the product list rather than
     * updating the existing one.
     */
    private val purchasingAgentOrderInfoObserver =
        Observer<CreatePurchasingAgentOrderViewModel.PurchasingAgentOrderInfo> { purchasingAgentOrderInfo ->
            purchasingAgentOrderInfo.productsBySellerOnPurchaseOrderEntity.let {
                binding.viewError.root.visibility = View.GONE
                // 商品データ更新
                binding.recyclerView.apply {
                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = CreatePurchasingAgentOrderRecyclerViewAdapter(
                        products = it.products, onItemListener = onItemListenerByProducts
                    )
                }

                // 特殊サービス更新
                binding.viewSpecialService.visibility =
                    if (it.products.size > 1) View.GONE else {
                        if (it.products.isNotEmpty()) {
                            it.products.first().cacheBySpecialServiceData.let { cache ->
                                binding.recyclerViewSpecialService.apply {
                                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                    this.adapter = SpecialServiceOnCreateOrderRecyclerViewAdapter(
                                        cache.specialServiceIds, onItemListenerBySpecialService
                                    )
                                }
                                // Passes the cached note, but displayCustomerNote writes it into
                                // the field only when the note view is currently hidden. While the
                                // user is typing, a new emission does not overwrite the field.
                                displayCustomerNote(cache.specialServiceIds.filter { id -> id.isSelected }.map { id -> id.id }, cache.specialServiceNote)
                            }
                        }
                        View.VISIBLE
                    }

                // 国際輸送更新
                when (it.countryType) {
                    CountryType.JAPAN -> {
                        binding.radioButtonAirTransport.apply {
                            text = getString(R.string.create_purchasing_agent_order_transport_1_JP_title)
                            visibility = View.VISIBLE
                        }
                        binding.radioButtonKeepBuying.visibility = View.VISIBLE
                        binding.radioButtonCancelAll.visibility = View.VISIBLE
                        binding.viewShippingCalculatorHint.visibility = View.GONE
                    }

                    CountryType.UNITED_STATES -> {
                        binding.radioButtonAirTransport.apply {
                            text = getString(R.string.create_purchasing_agent_order_transport_1_US_title)
                            visibility = View.VISIBLE
                        }
                        binding.radioButtonKeepBuying.visibility = View.GONE
                        binding.radioButtonCancelAll.visibility = View.VISIBLE
                        binding.viewShippingCalculatorHint.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.radioButtonKeepBuying.visibility = View.GONE
                        binding.radioButtonCancelAll.visibility = View.GONE
                        binding.viewShippingCalculatorHint.visibility = View.GONE
                        Timber.w("Not define action. countryType: ${it.countryType}")
                    }
                }
            }
        }

    /**
     * The listeners are removed first because the isChecked assignments below would otherwise fire
     * onCheckedChangeListenerByTransportMethod and send the same method back to
     * setTransportMethod.
     */
    private val transportMethodDataListObserver =
        Observer<List<CreatePurchasingAgentOrderViewModel.TransportMethodData>> { list ->
            // リスナーを削除・押せない
            binding.radioButtonAirTransport
                .setOnCheckedChangeListener(null)
            binding.radioButtonEconomyOceanSm
                .setOnCheckedChangeListener(null)
            binding.radioButtonJapanEms
                .setOnCheckedChangeListener(null)

            // 選択可能な輸送を非表示
            binding.viewTransportMethodOfAirTransport.visibility = View.GONE
            binding.radioButtonEconomyOceanSm.visibility = View.GONE
            binding.radioButtonJapanEms.visibility = View.GONE

            // 選択可能輸送のみ表示
            list.forEach {
                when (it.transportMethodType) {
                    TransportMethodType.AIR_TRANSPORT -> {
                        binding.viewTransportMethodOfAirTransport.visibility = View.VISIBLE

                        // optionalDirectlyPack is read from the enum constant, not from the list
                        // item, so whether the directly-pack row shows depends only on the
                        // transport type.
                        if (it.transportMethodType.optionalDirectlyPack) {
                            binding.viewAirTransportOfDirectlyPack.visibility = View.VISIBLE
                        } else {
                            binding.viewAirTransportOfDirectlyPack.visibility = View.GONE
                        }
                    }

                    TransportMethodType.ECONOMY_OCEAN_SM -> {
                        binding.radioButtonEconomyOceanSm.visibility = View.VISIBLE
                    }

                    TransportMethodType.JAPAN_EMS -> {
                        binding.radioButtonJapanEms.visibility = View.VISIBLE
                    }

                    TransportMethodType.UNKNOWN -> {
                        Timber.w("Not define action.")
                    }
                }
            }

            // 選択されているものだけ選状態
            list.firstOrNull { it.isSelected }?.let {
                when (it.transportMethodType) {
                    TransportMethodType.AIR_TRANSPORT -> {
                        binding.radioButtonAirTransport.isChecked = true
                        binding.radioButtonEconomyOceanSm.isChecked = false
                        binding.radioButtonJapanEms.isChecked = false

                        binding.checkboxAirTransportOfDirectlyPack.isEnabled = true
                        binding.checkboxAirTransportOfDirectlyPack.isChecked = it.isDirectlyPack
                        // The only place the directly-pack click target gets a listener; every
                        // other branch sets it to null.
                        binding.viewAirTransportOfDirectlyPackOnClick.setOnClickListener(onClickListener)
                    }

                    TransportMethodType.ECONOMY_OCEAN_SM -> {
                        binding.radioButtonAirTransport.isChecked = false
                        binding.radioButtonEconomyOceanSm.isChecked = true
                        binding.radioButtonJapanEms.isChecked = false

                        binding.checkboxAirTransportOfDirectlyPack.isEnabled = false
                        binding.checkboxAirTransportOfDirectlyPack.isChecked = false
                        binding.viewAirTransportOfDirectlyPackOnClick.setOnClickListener(null)

                        // Shown on every emission in which economy ocean is the selected method,
                        // not only when the user first picks it.
                        context?.let { context ->
                            CreateBidingOrderDetailActivity.showSelectedEconomyOceanRemindDialog(context)
                        }
                    }

                    TransportMethodType.JAPAN_EMS -> {
                        binding.radioButtonAirTransport.isChecked = false
                        binding.radioButtonEconomyOceanSm.isChecked = false
                        binding.radioButtonJapanEms.isChecked = true

                        binding.checkboxAirTransportOfDirectlyPack.isEnabled = false
                        binding.checkboxAirTransportOfDirectlyPack.isChecked = false
                        binding.viewAirTransportOfDirectlyPackOnClick.setOnClickListener(null)
                    }

                    TransportMethodType.UNKNOWN -> {
                        binding.radioButtonAirTransport.isChecked = false
                        binding.radioButtonEconomyOceanSm.isChecked = false
                        binding.radioButtonJapanEms.isChecked = false

                        binding.checkboxAirTransportOfDirectlyPack.isEnabled = false
                        binding.viewAirTransportOfDirectlyPackOnClick.setOnClickListener(null)
                        Timber.w("Not define action.")
                    }
                }
            }

            // 元に戻して押せるようにする
            binding.radioButtonAirTransport
                .setOnCheckedChangeListener(onCheckedChangeListenerByTransportMethod)
            binding.radioButtonEconomyOceanSm
                .setOnCheckedChangeListener(onCheckedChangeListenerByTransportMethod)
            binding.radioButtonJapanEms
                .setOnCheckedChangeListener(onCheckedChangeListenerByTransportMethod)
        }

    /**
     * Only sets check states. For a known value, the group listener reports that same value back
     * to the view model.
     */
    private val outOfStockMethodObserver = Observer<PurchaseAgentOutOfStockMethodType> {
        when (it) {
            PurchaseAgentOutOfStockMethodType.KEEP_BUYING -> {
                binding.radioButtonKeepBuying.isChecked = true
            }

            PurchaseAgentOutOfStockMethodType.CANCEL_ALL -> {
                binding.radioButtonCancelAll.isChecked = true
            }

            else -> {
                // Clearing the group fires the group listener with -1, which reports UNKNOWN
                // back to the view model; it is cleared only while a button is checked, so the
                // echo settles without a loop.
                if (binding.radioGroupOutOfStockMethod.checkedRadioButtonId != View.NO_ID)
                    binding.radioGroupOutOfStockMethod.clearCheck()
            }
        }
    }

    /**
     * Runs on each emission with needAuth set, so each such emission builds and shows a new
     * dialog. The dialog shows the name and mobile phone from the state, and its only button opens
     * EzwayVerifyActivity and then dismisses itself.
     */
    private val ezwayStateObserver = Observer<CreatePurchasingAgentOrderViewModel.EzwayState> {
        if (it.needAuth) {
            AlertDialog.Builder(context).apply {
                val view =
                    View.inflate(context, R.layout.dialog_ezway_need_auth, null)

                view.findViewById<TextView>(R.id.textViewName).apply {
                    text = String.format(
                        view.context.getString(R.string.dialog_ezway_need_auth_name),
                        it.name,
                        it.mobilePhone
                    )
                }

                setView(view)
                setPositiveButton(R.string.str_confirm) { dialog, _ ->
                    startActivity(Intent(context, EzwayVerifyActivity::class.java))
                    dialog.dismiss()
                }
            }.show()
        }
    }

    private val step1ToNextStepObserver = Observer<Boolean> {
        // The view model alone decides whether step 1 is complete; this fragment only mirrors that
        // flag on the Next button.
        binding.buttonNext.isEnabled = it
    }
    // =========================================================================
    // End Observer.
    // =========================================================================

    private fun displayCustomerNote(ids: List<String>, note: String? = "") {
        // Visibility is derived from whether any ids are selected. Setup runs only on the
        // hidden-to-visible change, so the watcher is never attached twice. The watcher is added
        // before setText, so setting the note fires it once, updating the counter and storing the
        // note. When the ids become empty, the text is replaced from R.string.string_empty while
        // the watcher is still attached, so that text reaches the view model before the watcher is
        // removed.
        binding.viewCustomerNote.root.visibility =
            if (ids.isNotEmpty()) {
                if (binding.viewCustomerNote.root.visibility == View.GONE) {
                    binding.viewCustomerNote.editTextCustomerNote.apply {
                        setInputFilter(
                            InputFilter.LengthFilter(
                                MAXIMUM_LENGTH_BY_CUSTOMER_NOTE_TEXT
                            )
                        )
                        addTextChangedListener(textChangedListenerByCustomerNote)
                        setText(note)
                    }
                }

                View.VISIBLE
            } else {
                binding.viewCustomerNote.editTextCustomerNote.apply {
                    setText(getString(R.string.string_empty))
                    removeTextChangedListener(
                        textChangedListenerByCustomerNote
                    )
                }

                View.GONE
            }
    }
}
