/*
 * Drives the second step of creating a purchasing-agent order: it shows totals, fees and discounts
 * and lets the user pick a payment method and submit the order. All data comes from an
 * activity-scoped CreatePurchasingAgentOrderViewModel whose LiveData fields are observed from
 * onViewCreated, and each observer rewrites part of the layout through the view binding. A
 * payment-method list update runs updatePaymentView, then updatePaymentAction, then asks the view
 * model for canUseCreateOrderType, whose observed result drives updateCreateOrderTypeView. Button
 * taps go through one shared click listener that either calls prepareCreatePurchaseOrder on the
 * view model or opens one of two non-cancelable dialog fragments, whose callbacks are reattached
 * in onCreate through their fragment tags.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.databinding.FragmentCreatePurchasingAgentOrderStep2Binding
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PromotionType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.extension.selectPaymentMethodText
import com.pelredor.tpe.extension.paymentMethodText
import com.pelredor.tpe.ui.view.activity.BankTransferActivity
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.activity.WebActivity
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel
import com.google.android.material.snackbar.Snackbar

import kotlin.math.abs
import kotlin.math.ceil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

class CreatePurchasingAgentOrderStep2Fragment : BaseFragment() {

    companion object {
        /**
         * Each tag is used twice: show() registers the dialog under it, and onCreate finds the
         * dialog again by it, so the two uses must stay equal.
         */
        private const val TAG_MERCARI_PAY_DIALOG = "MercariPayDialog"
        private const val TAG_MERCARI_ORDER_ONLINE_DIALOG = "MercariOrderOnlineDialog"
        fun newInstance() = CreatePurchasingAgentOrderStep2Fragment()
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this view
     * model gets the same instance and shares its order data.
     */
    private val createPurchasingAgentOrderViewModel: CreatePurchasingAgentOrderViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Assigned in onCreateView; the observers read it, which works because they are registered
     * with viewLifecycleOwner and only run while the view exists.
     */
    private lateinit var binding: FragmentCreatePurchasingAgentOrderStep2Binding

    /**
     * One listener serves every clickable view here; the when compares the tapped view against
     * binding views by equality, so a view that is given this listener but has no branch does
     * nothing when tapped.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.viewPaymentAction.buttonValueCardDeposit -> {
                // 充值
                startActivity(Intent(view.context, BankTransferActivity::class.java))
            }
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide -> {
                // 步驟說明
                WebActivity.startIntent(
                    view.context,
                    getString(R.string.auction_detail_order_payment_method_title),
                    "https://tw.shop.example/zh-tw/help/expense?gID=54"
                )
            }
            binding.viewPaymentMethodChoice.textViewPaymentMethod -> {
                // 選擇付款方式
                showPaymentMethodsDialog()
            }
            // Both this branch and the third-party pay branch below start a MANUAL order; which
            // payment method is charged depends on the view model's selected method, not on the
            // button.
            binding.viewPaymentAction.btnValueCardPay -> {
                // 購值卡支付
                createPurchasingAgentOrderViewModel.prepareCreatePurchaseOrder(CreateOrderType.MANUAL)
            }
            // Non-cancelable, so the dialog closes only through its own actions, and the result
            // comes back through onActionListenerByMercariPay.
            binding.viewPaymentAction.buttonValueCardByMercariPay -> {
                // Mercari pay
                CreatePurchasingAgentOrderOnMercariPayDialogFragment().apply {
                    isCancelable = false
                    setOnActionListener(onActionListenerByMercariPay)
                }.show(parentFragmentManager, TAG_MERCARI_PAY_DIALOG)
            }
            binding.viewPaymentAction.buttonThirdPartyPay -> {
                // 第三方支付
                createPurchasingAgentOrderViewModel.prepareCreatePurchaseOrder(CreateOrderType.MANUAL)
            }
            // Here the view model call happens only after the dialog reports onSubmit, through
            // onActionListenerByMercariOrderOnline, and it uses the DIRECTLY_PURCHASE_BY_MERCARI
            // order type instead of MANUAL.
            binding.viewPaymentAction.buttonThirdPartyPayByMercariPay -> {
                // 下單並直接購買

                CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment().apply {
                    isCancelable = false
                    setOnActionListener(onActionListenerByMercariOrderOnline)
                }.show(parentFragmentManager, TAG_MERCARI_ORDER_ONLINE_DIALOG)
            }
        }
    }

    /**
     * Only the payment-agreement checkbox is handled: the third-party buttons and their label
     * follow its checked state. updatePaymentView attaches this listener only when another payment
     * type can be selected.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            when (compoundButton) {
                binding.viewPaymentMethodChoice.checkBoxPaymentAgreed -> {
                    Timber.d("PaymentAgreed isChecked: $isChecked")
                    binding.viewPaymentAction.apply {
                        buttonThirdPartyPay.isEnabled = isChecked
                        buttonThirdPartyPayByMercariPay.isEnabled = isChecked
                        textViewThirdPartyPayByMercariPay.isEnabled = isChecked
                        // While the box is checked, the icon shows and the label reads the enable
                        // text; while unchecked, the icon is GONE and the label reads the disable
                        // text.
                        if (isChecked) {
                            imageViewThirdPartyPayByMercariPay.visibility = View.VISIBLE
                            textViewThirdPartyPayByMercariPay.text =
                                getString(R.string.create_purchasing_agent_order_mercari_pay_enable)
                        } else {
                            imageViewThirdPartyPayByMercariPay.visibility = View.GONE
                            textViewThirdPartyPayByMercariPay.text =
                                getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                        }
                    }
                }
            }
        }

    /**
     * Callbacks from the pay dialog. On success it opens the order list activity and then finishes
     * the host activity.
     */
    private val onActionListenerByMercariPay =
        object : CreatePurchasingAgentOrderOnMercariPayDialogFragment.OnActionListener {
            override fun onPaymentSucceed() {
                startActivity(
                    Intent(
                        context,
                        PurchasingAgentOrderActivity::class.java
                    ).apply {
                        // The extras are keyed by plain string literals, so
                        // PurchasingAgentOrderActivity has to read them under exactly these keys.
                        putExtra(
                            "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                            PurchasingAgentOrderActivity.PurchasingAgentOrderType.OVER_SEA_PAID
                        )
                        putExtra(
                            "EXTRA_PAYMENT_MESSAGE_TYPE",
                            PurchasingAgentOrderActivity.PaymentMessageType.PAYMENT_AND_DIRECT_ORDER_SUCCESS
                        )
                    }
                )
                // Finishing after startActivity means the new screen replaces this order flow and
                // back navigation does not return to it.
                onFinish()
            }

            override fun onFinish() {
                activity?.finish()
            }
        }

    /**
     * Submitting in the order-online dialog starts the order with the DIRECTLY_PURCHASE_BY_MERCARI
     * type; the outcome then arrives through createPurchasingAgentOrderStateObserver.
     */
    private val onActionListenerByMercariOrderOnline =
        object : CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment.OnActionListener {
            override fun onSubmit() {
                Timber.d("onSubmit()")
                createPurchasingAgentOrderViewModel.prepareCreatePurchaseOrder(CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI)
            }
        }

    /**
     * Shows the loading overlay while the view model reports work in progress.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }
    /**
     * Falls back to the generic system error text when the message is null.
     */
    private val failedMessageObserver = Observer<String> {
        (
            Snackbar.make(
                binding.viewRoot,
                it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT
            )
        ).showDefault()
    }

    /**
     * Fills the price summary from the order info. The local total is the sum of auditPrice ×
     * auditQuantity over the products, and the NT amount is that total × exchangeRate, rounded up
     * with ceil.
     */
    private val purchasingAgentOrderInfoObserver =
        Observer<CreatePurchasingAgentOrderViewModel.PurchasingAgentOrderInfo> { purchasingAgentOrderInfo ->
            purchasingAgentOrderInfo.productsBySellerOnPurchaseOrderEntity.let { productsBySellerOnPurchaseOrderEntity ->
                // product count
                binding.textViewProductQuantity.text =
                    productsBySellerOnPurchaseOrderEntity.products.size.toString()
                // first total price
                val totalLocal =
                    productsBySellerOnPurchaseOrderEntity.products.sumOf { it.auditPrice.toDouble() * it.auditQuantity.toInt() }
                        .toFloat()
                val localTotalPrice = totalLocal * productsBySellerOnPurchaseOrderEntity.exchangeRate.toFloat()
                // ceil rounds any fractional amount up to the next whole unit, so 623.01 also
                // becomes 624.
                val localTotalPriceByCeil = ceil(localTotalPrice).toInt()
                Timber.d("totalLocal: $totalLocal, exchangeRate:${productsBySellerOnPurchaseOrderEntity.exchangeRate.toFloat()}, localTotalPrice: ${localTotalPrice.toInt()}, localTotalPriceByCeil: $localTotalPriceByCeil")
                // The source-currency total keeps its fraction and is formatted with the locale of
                // the order's currencyType; when currencyType is null, numberFormat receives a
                // null locale.
                binding.textViewFirstTotalPrice.text = String.format(
                    getString(R.string.common_two_value),
                    productsBySellerOnPurchaseOrderEntity.currency,
                    totalLocal.toString().numberFormat(productsBySellerOnPurchaseOrderEntity.currencyType?.locale)
                )
                // exchange rate
                binding.textViewExchangeRate.text =
                    productsBySellerOnPurchaseOrderEntity.exchangeRate.formatByPrice()
                // first total price by NTD
                val operatingCostText =
                    String.format(getString(R.string.create_purchasing_agent_order_operating_cost),
                        localTotalPriceByCeil.toString().numberFormat())
                binding.textViewFirstTotalPriceNtd.text = operatingCostText
                // payment price by NTD
                binding.textViewFirstPaymentPriceNtd.text = operatingCostText
                // average exchange rate
                binding.textViewAverageExchangeRate.text =
                    productsBySellerOnPurchaseOrderEntity.exchangeRate.formatByPrice()
            }
        }
    /**
     * Refreshes the payment choice area and the payment action area, then calls
     * canUseCreateOrderType() on the view model; the observed canUseCreateOrderTypeData then
     * drives updateCreateOrderTypeView.
     */
    private val paymentMethodsObserver = Observer<List<PaymentMethod>> { paymentMethodList ->
        Timber.d("paymentMethod: ${paymentMethodList.joinToString()}")
        updatePaymentView(paymentMethodList)
        updatePaymentAction(paymentMethodList)
        // Called after the two updates above, so anything updateCreateOrderTypeView sets later,
        // such as the enabled state of the pay buttons, overrides what updatePaymentAction set.
        createPurchasingAgentOrderViewModel.canUseCreateOrderType()
    }

    private val canUseCreateOrderTypeDataObserver = Observer<CreatePurchasingAgentOrderViewModel.CanUseCreateOrderTypeData> { canUseCreateOrderTypeData ->
        updateCreateOrderTypeView(canUseCreateOrderTypeData)
    }

    /**
     * The text is first set in the yen format and then replaced by the order's currency and locale
     * when the order info already holds a value; otherwise the yen text stays and a warning is
     * logged.
     */
    private val specialServiceFeeObserver =
        Observer<CreatePurchasingAgentOrderViewModel.SpecialServiceFee> { specialServiceFee ->

            binding.textViewSpecialServiceFee.apply {
                text = String.format(
                    getString(R.string.value_yen_1), specialServiceFee.price.toString()
                        .numberFormat()
                )
                // show the fee with the order's currency when the order info is available
                createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.productsBySellerOnPurchaseOrderEntity?.let { productsBySellerOnPurchaseOrderEntity ->
                    text = String.format(
                        getString(R.string.common_two_value), productsBySellerOnPurchaseOrderEntity.currency,
                        specialServiceFee.price.toString()
                            .numberFormat(productsBySellerOnPurchaseOrderEntity.currencyType?.locale)
                    )
                } ?: Timber.w("productsBySellerOnPurchaseOrderEntity is null.")
            }
        }

    /**
     * Shows the operating cost with any promotion. textViewOperatingCost holds the original price,
     * struck through by onViewCreated, and appears only when there is a discount;
     * textViewOperatingCostDiscount holds the price to pay.
     */
    private val operatingCostObserver =
        Observer<CreatePurchasingAgentOrderViewModel.OperatingCost> { operatingCost ->
            binding.textViewOperatingCost.apply {
                text = String.format(
                    getString(R.string.create_purchasing_agent_order_operating_cost),
                    operatingCost.originalPrice.toString().numberFormat()
                )
                visibility = when (operatingCost.promotionType) {
                    PromotionType.NO_DISCOUNT -> View.GONE
                    else -> View.VISIBLE
                }
            }
            // Example: originalPrice 1000 and discountPrice 200 under any promotion show 800 here
            // and 1000 struck through above; with NO_DISCOUNT this shows 1000 and the
            // struck-through view is hidden.
            binding.textViewOperatingCostDiscount.text = String.format(
                getString(R.string.create_purchasing_agent_order_operating_cost),
                when (operatingCost.promotionType) {
                    PromotionType.NO_DISCOUNT -> operatingCost.originalPrice.toString()
                        .numberFormat()
                    else -> (operatingCost.originalPrice - operatingCost.discountPrice).toString()
                        .numberFormat()
                }
            )
            binding.textViewDiscountDescription.apply {
                // Each promotion type picks its own description string: BUNDLED_ORDER and
                // WITHIN_48_HOURS use discountDate, MEMBER uses memo, and MARKETING uses both; the
                // when covers these five types and NO_DISCOUNT.
                text = when (operatingCost.promotionType) {
                    PromotionType.NO_DISCOUNT -> getString(R.string.string_empty)
                    PromotionType.BUNDLED_ORDER -> String.format(
                        getString(R.string.purchasing_agent_completed_quotation_discount_type1),
                        operatingCost.discountDate
                    )
                    PromotionType.MEMBER -> String.format(
                        getString(R.string.purchasing_agent_completed_quotation_discount_type2),
                        operatingCost.memo
                    )
                    PromotionType.MARKETING -> String.format(
                        getString(R.string.purchasing_agent_completed_quotation_discount_type3),
                        operatingCost.discountDate,
                        operatingCost.memo
                    )
                    PromotionType.WITHIN_48_HOURS -> String.format(
                        getString(R.string.purchasing_agent_completed_quotation_discount_type4),
                        operatingCost.discountDate
                    )
                }
                visibility = when (operatingCost.promotionType) {
                    PromotionType.NO_DISCOUNT -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }

    /**
     * Reacts to the state of creating an order. While isLoading is true, the click listeners of
     * the pay buttons for the selected payment type are removed so that taps do nothing until the
     * request ends, and they are restored afterwards.
     */
    private val createPurchasingAgentOrderStateObserver =
        Observer<CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderState> { createPurchasingAgentOrderState ->
            createPurchasingAgentOrderState.apply {
                // Nothing is changed when no payment type is selected; ZERO_CARD and AFTEE share
                // the third-party buttons.
                selectedPaymentType?.let {
                    when (it) {
                        PaymentType.VALUE_CARD -> {
                            if (isLoading) {
                                binding.viewPaymentAction.btnValueCardPay.setOnClickListener(null)
                                binding.viewPaymentAction.buttonValueCardByMercariPay.setOnClickListener(
                                    null
                                )
                            } else {
                                binding.viewPaymentAction.btnValueCardPay.setOnClickListener(onClickListener)
                                binding.viewPaymentAction.buttonValueCardByMercariPay.setOnClickListener(
                                    onClickListener
                                )
                            }
                        }
                        PaymentType.ZERO_CARD, PaymentType.AFTEE -> {
                            if (isLoading) {
                                binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(null)
                                binding.viewPaymentAction.buttonThirdPartyPayByMercariPay.setOnClickListener(
                                    null
                                )
                            } else {
                                binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(
                                    onClickListener
                                )
                                binding.viewPaymentAction.buttonThirdPartyPayByMercariPay.setOnClickListener(
                                    onClickListener
                                )
                            }
                        }
                    }
                }
                // An error Snackbar appears only for MANUAL orders and only when isSuccess is
                // exactly false; a null isSuccess shows nothing.
                when (createOrderType) {
                    CreateOrderType.MANUAL -> {
                        if (isSuccess == false) {
                            (
                                Snackbar.make(
                                    binding.root,
                                    message ?: getString(R.string.common_system_err),
                                    Snackbar.LENGTH_SHORT
                                )
                            ).showDefault()
                        }
                    }
                    else -> {}
                }
            }
        }

    /**
     * A closed-hours answer opens a dialog that lets the user still submit a manual order; during
     * business hours nothing happens.
     */
    private val isBusinessHoursEntityObserver = Observer<IsBusinessHoursEntity> { isBusinessHoursEntity ->
        if (!isBusinessHoursEntity.isBusinessHours) {
            showNonBusinessHoursDialog(isBusinessHoursEntity)
        }
    }

    /**
     * lifecycle method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        setHasOptionsMenu(true)
        // A Mercari dialog that the system restored with this page gets its listener again.
        (parentFragmentManager.findFragmentByTag(TAG_MERCARI_PAY_DIALOG) as? CreatePurchasingAgentOrderOnMercariPayDialogFragment)?.setOnActionListener(onActionListenerByMercariPay)
        (parentFragmentManager.findFragmentByTag(TAG_MERCARI_ORDER_ONLINE_DIALOG) as? CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment)?.setOnActionListener(onActionListenerByMercariOrderOnline)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreatePurchasingAgentOrderStep2Binding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning paintFlags replaces every flag the view had, leaving only the strike-through.
        binding.textViewOperatingCost.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed and are
        // attached once more if the view is created again; LiveData hands each new observer its
        // current value.
        createPurchasingAgentOrderViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        createPurchasingAgentOrderViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.observe(viewLifecycleOwner, purchasingAgentOrderInfoObserver)
        createPurchasingAgentOrderViewModel.paymentMethods.observe(viewLifecycleOwner, paymentMethodsObserver)
        createPurchasingAgentOrderViewModel.canUseCreateOrderTypeData.observe(viewLifecycleOwner, canUseCreateOrderTypeDataObserver)
        createPurchasingAgentOrderViewModel.specialServiceFee.observe(viewLifecycleOwner, specialServiceFeeObserver)
        createPurchasingAgentOrderViewModel.operatingCost.observe(viewLifecycleOwner, operatingCostObserver)
        createPurchasingAgentOrderViewModel.createPurchasingAgentOrderState.observe(viewLifecycleOwner, createPurchasingAgentOrderStateObserver)
        createPurchasingAgentOrderViewModel.isBusinessHoursEntity.observe(viewLifecycleOwner, isBusinessHoursEntityObserver)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics each time the fragment resumes, not only when it is
        // first shown.
        analyticsRepository.setScreen(ScreenPage.CREATE_PURCHASING_AGENT_ORDER_STEP2, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun retryClick() {

    }

    /**
     * private method
     */
    private fun showPaymentMethodsDialog() {
        // Set only when the user taps a radio button; it stays null if OK is pressed without a
        // tap, and then nothing is selected.
        var selectedButton: RadioButton? = null

        val view = View.inflate(context, R.layout.dialog_select_template, null).apply {
            this.findViewById<TextView>(R.id.textViewTitle).let { textView ->
                textView.text =
                    getString(R.string.create_purchasing_agent_order_payment_method_title)
            }
            val radioGroup =
                this.findViewById<RadioGroup>(R.id.radioGroup)

            // If paymentMethods has no value yet, the dialog opens with an empty list.
            createPurchasingAgentOrderViewModel.paymentMethods.value?.forEachIndexed { index, paymentMethod ->
                val radioButton = RadioButton(context)
                radioButton.selectPaymentMethodText(paymentMethod)
                // The tag stores the list index. For example, the third method gets tag 2, and on
                // OK selectPaymentMethod(2) is called with it.
                radioButton.tag = index
                radioButton.setPadding(0, 10.toPx(), 0, 10.toPx())
                radioButton.setOnClickListener {
                    selectedButton = radioButton
                }
                radioGroup.addView(radioButton)
            }
        }

        AlertDialog.Builder(view.context).apply {
            this.setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                selectedButton?.let { selectRadioButton ->
                    createPurchasingAgentOrderViewModel.selectPaymentMethod(
                        selectRadioButton.tag.toString().toInt()
                    )
                }
                dialog.dismiss()
            }
            this.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            this.setView(view)
            this.create().show()
        }
    }

    /**
     * Shows the payment choice area only when PaymentType.containsOtherPayment reports another
     * type besides the current ones, and attaches or clears its listeners together with that
     * visibility so a hidden area never reacts.
     */
    private fun updatePaymentView(paymentMethodList: List<PaymentMethod>) {
        // show or hide PaymentView by could select second step payment type.
        val paymentMethodListCanSelect: List<PaymentType> =
            paymentMethodList.map { it.paymentType }
        if (PaymentType.containsOtherPayment(paymentMethodListCanSelect)) {
            binding.viewPaymentMethodChoice.root.visibility = View.VISIBLE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(
                onClickListener
            )
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(
                onClickListener
            )
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(
                onCheckedChangeListener
            )
            // The third-party pay button follows this visibility too;
            // createPurchasingAgentOrderStateObserver can still change its listener later while an
            // order is loading.
            binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(onClickListener)
        } else {
            binding.viewPaymentMethodChoice.root.visibility = View.GONE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.setOnClickListener(null)
            binding.viewPaymentMethodChoice.textViewPaymentMethodGuide.setOnClickListener(null)
            binding.viewPaymentMethodChoice.checkBoxPaymentAgreed.setOnCheckedChangeListener(
                null
            )
            binding.viewPaymentAction.buttonThirdPartyPay.setOnClickListener(null)
        }
    }

    /**
     * Shows the action area for the method whose isSelected is true; when no method is selected,
     * the views keep their previous state and only a warning is logged.
     */
    private fun updatePaymentAction(paymentMethodList: List<PaymentMethod>) {
        // find returns the first match, so if more than one method is selected, only the first in
        // the list counts.
        val selectedPaymentMethod = paymentMethodList.find {
            it.isSelected
        }

        if (selectedPaymentMethod != null) {
            binding.viewPaymentAction.root.visibility = View.VISIBLE
            binding.viewPaymentMethodChoice.textViewPaymentMethod.paymentMethodText(
                selectedPaymentMethod
            )
            // The event line appears only when the selected method's event text is not empty.
            binding.viewPaymentMethodChoice.textViewEvent.apply {
                selectedPaymentMethod.bundleItem.event.let { event ->
                    if (event.isNotEmpty()) {
                        text = event
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            when (selectedPaymentMethod.paymentType) {
                PaymentType.VALUE_CARD -> {
                    // value card
                    // reset agreed status every time.
                    binding.viewPaymentMethodChoice.run {
                        // Unchecking the box calls onCheckedChangeListener only if it was checked
                        // and the listener is attached, which then disables the third-party
                        // buttons.
                        checkBoxPaymentAgreed.isChecked = false
                        viewPaymentIcon.visibility = View.GONE
                        viewPaymentDescription.visibility = View.GONE
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.VISIBLE
                        viewThirdPartyPay.visibility = View.GONE
                    }
                }
                // ZERO_CARD and AFTEE differ only in logo and description here; their fee and
                // total views are filled by updatePaymentActionContent.
                PaymentType.ZERO_CARD -> {
                    // zero card
                    binding.viewPaymentMethodChoice.run {
                        viewPaymentIcon.visibility = View.VISIBLE
                        imageViewPaymentLogo.setImageResource(R.drawable.zingala_icon)
                        viewPaymentDescription.visibility = View.VISIBLE
                        textViewPaymentAgreedDescription.text =
                            getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_description)
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.GONE
                        viewThirdPartyPay.visibility = View.VISIBLE
                    }
                    updatePaymentActionContent(selectedPaymentMethod)
                }
                PaymentType.AFTEE -> {
                    // aftee
                    binding.viewPaymentMethodChoice.run {
                        viewPaymentIcon.visibility = View.VISIBLE
                        imageViewPaymentLogo.setImageResource(R.drawable.aftee_tw)
                        viewPaymentDescription.visibility = View.VISIBLE
                        textViewPaymentAgreedDescription.text =
                            getString(R.string.create_biding_order_detail_third_party_pay_by_aftee_description)
                    }
                    binding.viewPaymentAction.run {
                        viewValueCard.visibility = View.GONE
                        viewThirdPartyPay.visibility = View.VISIBLE
                    }
                    updatePaymentActionContent(selectedPaymentMethod)
                }
            }
        } else {
            Timber.w("selectedPaymentMethod is null.")
        }
    }

    /**
     * Sets up the action buttons from the view model's payment check. VALUE_CARD compares the
     * balance with the amount to pay, AFTEE resets the direct-purchase controls, and any other
     * type only logs a warning.
     */
    private fun updateCreateOrderTypeView(canUseCreateOrderTypeData: CreatePurchasingAgentOrderViewModel.CanUseCreateOrderTypeData) {
        val viewPaymentAction = binding.viewPaymentAction
        // Shows the amount to pay and the balance, then enables paying when the balance covers it,
        // or disables both pay buttons and shows the top-up view with the missing amount.
        fun valueCardByBalance(payAmount: Int, balanceAmount: Int) {
            viewPaymentAction.apply {
                tvCanPayPayable.text = payAmount.toString().numberFormat()
                tvCanPayAccountBalance.text =
                    balanceAmount.toString().numberFormat()
            }
            // The direct-purchase row is visible only when the allowed order types include
            // DIRECTLY_PURCHASE_BY_MERCARI.
            viewPaymentAction.viewValueCardByMercariPay.apply {
                visibility = if (canUseCreateOrderTypeData.useCreateOrderTypeList.contains(
                        CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Example: balance 3500 and amount 3500 give 0, which still counts as enough; balance
            // 3000 and amount 3500 give -500, so the top-up text shows 500 through abs.
            val depositPrice = balanceAmount - payAmount
            when {
                depositPrice >= 0 -> {
                    viewPaymentAction.run {
                        btnValueCardPay.run {
                            setOnClickListener(onClickListener)
                            this.isEnabled = true
                        }
                        buttonValueCardByMercariPay.run {
                            setOnClickListener(onClickListener)
                            this.isEnabled = true
                        }
                        imageViewValueCardByMercariPay.run {
                            visibility = View.VISIBLE
                        }
                        textViewValueCardByMercariPay.run {
                            text =
                                getString(R.string.create_purchasing_agent_order_mercari_pay_enable)
                            this.isEnabled = true
                        }
                        // 餘額不足顯示
                        buttonValueCardDeposit.setOnClickListener(null)
                        viewValueCardByNotEnough.visibility = View.GONE
                    }
                }
                else -> {
                    // 餘額不足
                    viewPaymentAction.run {
                        btnValueCardPay.run {
                            setOnClickListener(null)
                            this.isEnabled = false
                        }
                        buttonValueCardByMercariPay.run {
                            setOnClickListener(null)
                            this.isEnabled = false
                        }
                        imageViewValueCardByMercariPay.run {
                            visibility = View.GONE
                        }
                        textViewValueCardByMercariPay.run {
                            text =
                                getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                            this.isEnabled = false
                        }
                        // 餘額不足顯示
                        buttonValueCardDeposit.setOnClickListener(onClickListener)
                        textViewValueCardDeposit.text = String.format(
                            getString(R.string.ship_order_deposit_price),
                            abs(depositPrice).toString().numberFormat()
                        )
                        viewValueCardByNotEnough.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Makes the direct-purchase row visible only when its order type is allowed, and resets it
        // to disabled with the disable text, hidden icon and enabled label turned off.
        fun thirdPartByAftee() {
            viewPaymentAction.apply {
                viewThirdPartyPayByMercariPay.apply {
                    visibility = if (canUseCreateOrderTypeData.useCreateOrderTypeList.contains(
                            CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // The listener is attached even though the button starts disabled; checking the
                // payment-agreement box later enables it through onCheckedChangeListener.
                buttonThirdPartyPayByMercariPay.apply {
                    setOnClickListener(onClickListener)
                    this.isEnabled = false
                }
                imageViewThirdPartyPayByMercariPay.visibility = View.GONE
                textViewThirdPartyPayByMercariPay.run {
                    text =
                        getString(R.string.create_purchasing_agent_order_mercari_pay_disable)
                    this.isEnabled = false
                }
            }
        }
        // selectedPaymentMethod is read here as non-null, unlike in updatePaymentAction.
        val paymentMethod = canUseCreateOrderTypeData.selectedPaymentMethod
        when (paymentMethod.paymentType) {
            PaymentType.VALUE_CARD -> valueCardByBalance(
                canUseCreateOrderTypeData.payAmount,
                canUseCreateOrderTypeData.balanceAmount)
            PaymentType.AFTEE -> thirdPartByAftee()
            else -> Timber.w("Not define action. paymentMethod: ${paymentMethod.paymentType}")
        }
    }

    /**
     * Fills the third-party pay view for the selected method: the first payment always comes from
     * the order info, then ZERO_CARD shows installments and AFTEE shows a service fee message; any
     * other type hides the whole action area.
     */
    private fun updatePaymentActionContent(paymentMethod: PaymentMethod) {
        binding.viewPaymentAction.run {
            // update all time
            createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.value?.let {
                textViewThirdPartyPayByFirstPayment.text = it.payAmount.toString().numberFormat()
            } ?: Timber.w("purchasingAgentOrderInfo is null.")

            when (paymentMethod.paymentType) {
                PaymentType.ZERO_CARD -> {
                    viewThirdPartyPayBySystemServiceFee.visibility = View.GONE
                    // installment
                    paymentMethod.bundleItem.installment.let { installment ->
                        paymentMethod.bundleItem.fee.let { fee ->
                            if (installment > 0 && fee > 0) {
                                viewThirdPartyPayByInstallment.visibility = View.VISIBLE
                                textViewThirdPartyPayByInstallmentTitle.text = String.format(
                                    getString(R.string.create_biding_order_detail_third_party_pay_by_zero_card_installment_title),
                                    installment.toString()
                                )
                                textViewThirdPartyPayByInstallment.text = fee.toString()
                            } else {
                                viewThirdPartyPayByInstallment.visibility = View.GONE
                                Timber.w("installment is null.")
                            }
                        }
                    }
                    // total price
                    textViewThirdPartyPayByTotalPrice.text =
                        (paymentMethod.bundleItem.totalPrice + paymentMethod.bundleItem.fee).toString()
                            .numberFormat()
                }
                PaymentType.AFTEE -> {
                    viewThirdPartyPayByInstallment.visibility = View.GONE
                    // system service fee
                    paymentMethod.bundleItem.systemServiceFeeMessage.let {
                        if (it.isNotEmpty()) {
                            viewThirdPartyPayBySystemServiceFee.visibility = View.VISIBLE
                            textViewThirdPartyPayBySystemServiceFee.text =
                                it
                        } else {
                            viewThirdPartyPayBySystemServiceFee.visibility =
                                View.GONE
                            Timber.w("installment is null.")
                        }
                    }
                    // total price
                    textViewThirdPartyPayByTotalPrice.text =
                        paymentMethod.bundleItem.totalPrice.toString().numberFormat()

                }
                else -> {
                    // Hides the root of the whole payment action view, not only the third-party
                    // part.
                    root.visibility = View.GONE
                    Timber.w("Not define action. paymentType: ${paymentMethod.paymentType}")
                }
            }
        }
    }

    /**
     * Skipped when the fragment has no context. The dialog fills openTime and closeTime into the
     * description, and confirming calls createPurchaseOrderOnManual on the view model.
     */
    private fun showNonBusinessHoursDialog(isBusinessHoursEntity: IsBusinessHoursEntity) {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                val view = View.inflate(this.context, R.layout.view_non_business_hours, null)
                val textViewDescription = view.findViewById<TextView>(R.id.textViewDescription)
                val content = String.format(getString(R.string.non_business_hours_description),
                    isBusinessHoursEntity.openTime,
                    isBusinessHoursEntity.closeTime)
                textViewDescription.text = content
                this.setView(view)
                this.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                // Confirming here calls createPurchaseOrderOnManual directly, not
                // prepareCreatePurchaseOrder, so the order is submitted even outside business
                // hours.
                this.setPositiveButton(R.string.non_business_hours_confirm_submit) { dialog, _ ->
                    createPurchasingAgentOrderViewModel.createPurchaseOrderOnManual()
                    dialog.dismiss()
                }
            }.show()
        }
    }
}
