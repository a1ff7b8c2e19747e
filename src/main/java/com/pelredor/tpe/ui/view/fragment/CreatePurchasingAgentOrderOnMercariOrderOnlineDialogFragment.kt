/*
 * Shows a full-screen confirmation dialog for creating a purchasing-agent order. Cancel only
 * closes it. Confirm first calls the listener registered through setOnActionListener, then closes
 * the dialog. A note text from AppConfigInfo is shown under the buttons' context only when it is
 * non-empty. Each time the dialog resumes, it reports its screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.databinding.DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding
import org.koin.android.ext.android.inject
import timber.log.Timber

class CreatePurchasingAgentOrderOnMercariOrderOnlineDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Stays null until setOnActionListener is called. While it is null, the safe call makes
     * confirm just close the dialog without notifying anyone.
     */
    private var onActionListener: OnActionListener? = null

    /**
     * Both buttons share this listener, and it tells them apart by comparing the clicked view with
     * the binding's buttons. onSubmit is called before dismiss, so the caller is notified first.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        if (it == binding.buttonCancel) {
            dismiss()
        } else if (it == binding.buttonConfirmCreateOrder) {
            onActionListener?.onSubmit()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Applies the full-screen dialog theme. DialogFragment needs setStyle before its dialog is
        // created, which is why the call sits in onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.setOnClickListener(onClickListener)
        binding.buttonConfirmCreateOrder.setOnClickListener(onClickListener)

        val textViewNote = binding.textViewNote
        // An empty configured note sets the view to GONE, so it takes up no layout space. Any
        // non-empty text is shown exactly as configured.
        val createPurchasingAgentOrderOnMercariPayDialog = AppConfigInfo.createPurchasingAgentOrderOnMercariByNote
        if (createPurchasingAgentOrderOnMercariPayDialog.isNotEmpty()) {
            textViewNote.text = createPurchasingAgentOrderOnMercariPayDialog
            textViewNote.visibility = View.VISIBLE
        } else {
            textViewNote.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the dialog logs the screen again.
        analyticsRepository.setScreen(ScreenPage.CREATE_PURCHASING_AGENT_ORDER_ON_MERCARI_PAY_DIALOG, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    interface OnActionListener {
        fun onSubmit()
    }

    /**
     * Call this before the user can press confirm; otherwise the submit action is lost.
     */
    fun setOnActionListener(onActionListener: OnActionListener) {
        this.onActionListener = onActionListener
    }
}
