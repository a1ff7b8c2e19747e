/*
 * Shows the refund agreement screen and submits the refund once the user confirms. The refund data
 * arrives as a string extra and is converted with RefundOperationViewModel.RefundData().convert.
 * Only when that yields data does the screen wire its listeners, attach RefundInstructionViewModel
 * to the lifecycle, observe its loading and apply-refund LiveData, and finally call init. Ticking
 * the agreement box enables the confirm button, and confirming calls applyRefundFromMember. A
 * successful result is returned to the caller as RESULT_OK and closes the screen. A failure shows
 * either the returned message in a dialog or a generic error toast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityRefundInstructionBinding
import com.pelredor.tpe.ui.viewmodel.RefundInstructionViewModel
import com.pelredor.tpe.ui.viewmodel.RefundOperationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RefundInstructionActivity: BaseActivity() {

    companion object {
        /**
         * Intent extra key for the refund data string, which onCreate parses back into RefundData.
         */
        const val EXTRA_REFUND_DATA = "EXTRA_REFUND_DATA"
    }

    private lateinit var binding: ActivityRefundInstructionBinding

    private val refundInstructionViewModel: RefundInstructionViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * One shared listener that dispatches on the clicked view's identity. Only the confirm button
     * is handled; clicks from any other view do nothing.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonConfirm -> {
                refundInstructionViewModel.applyRefundFromMember()
            }
        }
    }

    /**
     * Ties the confirm button's enabled state to the agreement checkbox, so the refund can only be
     * submitted while the box is ticked.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        Timber.d("isChecked: $isChecked")
        if (compoundButton == binding.checkBoxAgreement) {
            binding.buttonConfirm.isEnabled = isChecked
        }
    }

    /**
     * Shows the loading overlay while the view model reports work in progress and removes it from
     * layout otherwise.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * On success, the result is set before finish so the calling activity receives RESULT_OK. On
     * failure, a non-null message is shown in a dialog; a null message falls back to the generic
     * system-error toast.
     */
    private val applyRefundStateObserver = Observer<RefundInstructionViewModel.ApplyRefundState> {
        if (it.isSuccess) {
            setResult(RESULT_OK)
            finish()

        } else {
            val errMessage = it.message
            if (errMessage != null) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(errMessage)
                // The single button only cancels the dialog and leaves the user on this screen to
                // retry.
                builder.setPositiveButton(R.string.common_i_see) { dialog, id -> dialog.cancel() }
                builder.show()

            } else {
                Toast.makeText(this, this.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundInstructionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Cleared so the toolbar shows no title text, only the up arrow.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val refundDataString = intent.getStringExtra(EXTRA_REFUND_DATA)
        // With no extra, conversion is skipped and refundData stays null.
        val refundData = if (refundDataString != null) RefundOperationViewModel.RefundData().convert(refundDataString) else null
        Timber.d("refundData: $refundData")

        // Without refund data, nothing is wired or initialised, so the screen stays inert and the
        // confirm button never triggers a request.
        if (refundData != null) {
            binding.buttonConfirm.setOnClickListener(onClickListener)
            binding.checkBoxAgreement.setOnCheckedChangeListener(onCheckedChangeListener)

            lifecycle.addObserver(refundInstructionViewModel)
            refundInstructionViewModel.isLoading.observe(this, isLoadingObserver)
            refundInstructionViewModel.applyRefundState.observe(this, applyRefundStateObserver)
            // Init runs last, after the view model is lifecycle-attached and both observers are
            // registered.
            refundInstructionViewModel.init(refundData = refundData)

        } else {
            Timber.w("refundData is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on every resume, not just the first display.
        analyticsRepository.setScreen(screenPage = ScreenPage.REFUND_INSTRUCTION, screenClass = javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button. Returning true marks the item
            // as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
