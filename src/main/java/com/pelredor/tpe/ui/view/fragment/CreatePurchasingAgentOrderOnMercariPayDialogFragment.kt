/*
 * Runs the order-creation step of the purchasing agent flow as a full screen dialog. The confirm
 * button asks the activity-scoped view model to create the order with the direct purchase order
 * type. The view model then publishes states, and the observer maps each one to one of five steps
 * applied by setCreateOrderOnMercariPayment. Each step toggles three panels and the buttons, and
 * the result steps give the single confirm button its action: report to the listener and close, or
 * go back to confirm. onViewCreated has to reset the view model's state before it starts
 * observing.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.databinding.DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Dialog that confirms and creates a purchasing agent order paid through Mercari Pay, switching its
 * layout among confirm, in progress, success, warning and failure views.
 */
class CreatePurchasingAgentOrderOnMercariPayDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding

    /**
     * Scoped to the activity, so the order being created is the one the create order steps filled
     * in.
     */
    private val createPurchasingAgentOrderViewModel: CreatePurchasingAgentOrderViewModel by activityViewModel()

    /**
     * May stay null; callbacks are invoked with a safe call, so the dialog works without a
     * listener and simply dismisses.
     */
    private var onActionListener: OnActionListener? = null

    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Both buttons share this listener and are told apart by identity. Cancel closes the dialog
     * without telling the action listener.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.buttonCancel) {
            dismiss()
        } else if (it == binding.buttonConfirmCreateOrder) {
            // The confirm button creates the order; progress and results arrive only through the
            // observer, not from this call.
            createPurchasingAgentOrderViewModel.prepareCreatePurchaseOrder(
                CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI
            )
        }
    }


    /**
     * Only states whose order type is the direct purchase type drive this dialog; any other type
     * is only logged. Example with loading false and success false: a message with a status other
     * than BUY0500010 shows the warning step with that message. The same state with a null message
     * goes back to confirm and shows a system error snackbar.
     */
    private val createPurchasingAgentOrderStateObserver =
        Observer<CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderState> { state ->
            if (state.createOrderType == CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI) {
                // Loading is checked first, so a state that is still loading shows progress
                // whatever result it may also carry.
                if (state.isLoading) {
                    setCreateOrderOnMercariPayment(
                        CreateOrderOnMercariPayment.IN_PROGRESS,
                        ""
                    )
                } else if (state.isSuccess != null) {
                    // isSuccess is a nullable Boolean, so it is compared to true rather than used
                    // directly as a condition.
                    if (state.isSuccess == true) {
                        setCreateOrderOnMercariPayment(
                            CreateOrderOnMercariPayment.SUCCESS,
                            getString(R.string.create_purchasing_agent_order_on_mercari_pay_succeed)
                        )
                    } else if (state.message != null) {
                        // Only status BUY0500010 is treated as a hard failure that closes the flow
                        // through onFinish; every other failure with a message is a warning that
                        // lets the user return to the confirm step and retry.
                        if (state.statusCode == StatusCode.BUY0500010) {
                            setCreateOrderOnMercariPayment(
                                CreateOrderOnMercariPayment.FAIL,
                                state.message
                            )
                        } else {
                            setCreateOrderOnMercariPayment(
                                CreateOrderOnMercariPayment.WARING,
                                state.message
                            )
                        }
                    } else {
                        // A failure with no message has nothing to put on a result screen, so the
                        // dialog returns to confirm and reports a generic error in a snackbar.
                        setCreateOrderOnMercariPayment(
                            CreateOrderOnMercariPayment.CREATE_CONFIRM,
                            ""
                        )
                        Snackbar.make(
                            binding.root,
                            getString(R.string.common_system_err),
                            Snackbar.LENGTH_SHORT
                        )
                            .showDefault()
                    }

                } else {
                    // A state that is neither loading nor carries a result is logged and resets
                    // the dialog to the confirm step rather than leaving it in progress.
                    Timber.w("isSuccess is null.")
                    setCreateOrderOnMercariPayment(
                        CreateOrderOnMercariPayment.CREATE_CONFIRM,
                        ""
                    )
                }
            } else {
                Timber.w("Not define action. createOrderType: ${state.createOrderType}")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Set before the view is created so the full screen style applies to the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding.inflate(
                inflater, container, false
            )
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The confirm-step buttons get their listeners once here. buttonConfirm gets its listener
        // later, from each result step.
        binding.buttonCancel.setOnClickListener(onClickListener)
        binding.buttonConfirmCreateOrder.setOnClickListener(onClickListener)
        // Start in the confirm step every time the view is built.
        setCreateOrderOnMercariPayment(
            CreateOrderOnMercariPayment.CREATE_CONFIRM,
            ""
        )
        // The view model state is cleared before observing so a result left over from an earlier
        // dialog is not replayed into this one; observing first would show a stale success or
        // error screen at once.
        createPurchasingAgentOrderViewModel.clearCreatePurchasingAgentOrderState()
        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is never touched after that.
        createPurchasingAgentOrderViewModel.createPurchasingAgentOrderState.observe(
            viewLifecycleOwner,
            createPurchasingAgentOrderStateObserver
        )
    }

    override fun onResume() {
        super.onResume()
        // Uses this::class for the screen class name, so a subclass would report its own name.
        analyticsRepository.setScreen(
            ScreenPage.CREATE_PURCHASING_AGENT_ORDER_ON_MERCARI_PAY_DIALOG,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Replaces any earlier listener; the dialog holds only one at a time.
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }


    /**
     * Applies one of the payment UI steps; responseText is shown only for success, warning and
     * failure and ignored otherwise.
     */
    private fun setCreateOrderOnMercariPayment(
        createOrderOnMercariPayment: CreateOrderOnMercariPayment,
        responseText: String?
    ) {
        // Every branch sets the visibility of all three panels and all three buttons, so the
        // outcome does not depend on which step was shown before.
        when (createOrderOnMercariPayment) {
            CreateOrderOnMercariPayment.CREATE_CONFIRM -> {
                binding.viewOrderConfirm.visibility = View.VISIBLE
                binding.viewOrderCreateInProgress.visibility = View.GONE
                binding.viewOrderCreateState.visibility = View.GONE

                binding.buttonCancel.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_0a7ceb)
                    setTextColor(ContextCompat.getColor(context, R.color.color_0A7CEB))
                    // Enabling is restored here because the in-progress step disables both buttons
                    // and a warning can return to this step.
                    isEnabled = true
                    visibility = View.VISIBLE
                }

                binding.buttonConfirmCreateOrder.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_0a7ceb_stroke_1dp_0a7ceb)
                    setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    isEnabled = true
                    visibility = View.VISIBLE
                }

                // buttonConfirm belongs only to the result steps and is hidden here.
                binding.buttonConfirm.visibility = View.GONE

                // The note comes from app configuration and is hidden when empty.
                binding.textViewNote.apply {
                    // Read each time this step is applied, so a changed configuration shows up the
                    // next time the confirm step appears.
                    val note = AppConfigInfo.createPurchasingAgentOrderOnMercariByNote
                    visibility = if (note.isNotEmpty()) {
                        text = note
                        View.VISIBLE
                    } else View.GONE
                }
            }

            CreateOrderOnMercariPayment.IN_PROGRESS -> {
                binding.viewOrderConfirm.visibility = View.GONE
                binding.viewOrderCreateInProgress.visibility = View.VISIBLE
                binding.viewOrderCreateState.visibility = View.GONE

                // Both buttons are disabled during the request so the order cannot be cancelled or
                // submitted twice while it is running.
                binding.buttonCancel.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                    isEnabled = false
                    visibility = View.VISIBLE
                }

                binding.buttonConfirmCreateOrder.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(context, R.color.color_8e8e93))
                    isEnabled = false
                    visibility = View.VISIBLE
                }

                // No button can be pressed during progress: both visible buttons are disabled and
                // buttonConfirm is hidden.
                binding.buttonConfirm.visibility = View.GONE
            }

            CreateOrderOnMercariPayment.SUCCESS -> {
                binding.viewOrderConfirm.visibility = View.GONE
                binding.viewOrderCreateInProgress.visibility = View.GONE
                binding.viewOrderCreateState.visibility = View.VISIBLE

                // The three result steps share one state panel and differ only in icon, text and
                // what buttonConfirm does.
                binding.imageViewOrderCreateState.setImageResource(R.drawable.mercari_pay_success_icon)
                // A null responseText leaves the state text empty.
                binding.textViewOrderCreateState.text = responseText

                // Hiding cancel here means the only way out of this step is buttonConfirm, which
                // reports success before closing.
                binding.buttonCancel.visibility = View.GONE
                binding.buttonConfirmCreateOrder.visibility = View.GONE

                // The shared confirm button gets a new click listener on every result step,
                // replacing the one set by the previous step.
                binding.buttonConfirm.apply {
                    setOnClickListener {
                        // Notify the listener before dismissing so it can refresh the order once
                        // payment succeeded.
                        onActionListener?.onPaymentSucceed()
                        dismiss()
                    }
                    visibility = View.VISIBLE
                }
            }

            CreateOrderOnMercariPayment.WARING -> {
                binding.viewOrderConfirm.visibility = View.GONE
                binding.viewOrderCreateInProgress.visibility = View.GONE
                binding.viewOrderCreateState.visibility = View.VISIBLE

                binding.imageViewOrderCreateState.setImageResource(R.drawable.mercari_pay_warning_icon)
                binding.textViewOrderCreateState.text = responseText

                // Cancel stays hidden on a warning, so the user goes back to confirm through
                // buttonConfirm and can cancel from there.
                binding.buttonCancel.visibility = View.GONE
                binding.buttonConfirmCreateOrder.visibility = View.GONE

                binding.buttonConfirm.apply {
                    setOnClickListener {
                        // A warning returns to the confirm step inside the same dialog instead of
                        // closing it, allowing another attempt.
                        setCreateOrderOnMercariPayment(
                            CreateOrderOnMercariPayment.CREATE_CONFIRM,
                            ""
                        )
                    }
                    visibility = View.VISIBLE
                }
            }

            CreateOrderOnMercariPayment.FAIL -> {
                binding.viewOrderConfirm.visibility = View.GONE
                binding.viewOrderCreateInProgress.visibility = View.GONE
                binding.viewOrderCreateState.visibility = View.VISIBLE

                binding.imageViewOrderCreateState.setImageResource(R.drawable.mercari_pay_error_icon)
                binding.textViewOrderCreateState.text = responseText

                // On a hard failure only buttonConfirm is offered, and it always goes through
                // onFinish before closing.
                binding.buttonCancel.visibility = View.GONE
                binding.buttonConfirmCreateOrder.visibility = View.GONE

                binding.buttonConfirm.apply {
                    setOnClickListener {
                        // A hard failure ends the flow and tells the listener to finish.
                        onActionListener?.onFinish()
                        dismiss()
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * onPaymentSucceed follows the success step's button and onFinish follows the hard failure
     * step's button. A warning or a cancel calls neither.
     */
    interface OnActionListener {
        fun onPaymentSucceed()

        fun onFinish()
    }

    /**
     * The steps the dialog shows. WARING (sic) is the name every caller uses for a warning.
     */
    enum class CreateOrderOnMercariPayment {
        CREATE_CONFIRM, IN_PROGRESS, SUCCESS, WARING, FAIL
    }
}
