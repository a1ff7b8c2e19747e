/*
 * Runs the last account deletion step, where a confirm-text field gates the submit button and a
 * tap asks the shared view model to delete the account. The text watcher re-runs the match check
 * after every edit, and onViewCreated runs it once so the button starts in the right state before
 * any typing.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentDeleteAccountStep3Binding
import com.pelredor.tpe.ui.viewmodel.DeleteAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Last step of account deletion: the user types the confirm text before the account is deleted.
 * The result is shown by the activity, which observes deleteAccountState.
 */
class DeleteAccountStep3Fragment : Fragment() {

    /**
     * Set in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: FragmentDeleteAccountStep3Binding
    /**
     * Shared with the activity, which holds the password checked in step 2.
     */
    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Compares the clicked view with the binding's views at click time; a click from any other
     * view falls through and does nothing.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonSubmit -> deleteAccountViewModel.deleteAccount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint shows the text that has to be typed.
        binding.textInputLayoutConfirmText.hint = getString(R.string.delete_account_step3_confirm_text)
        // Removing first means the watcher is never registered twice on the same field if this
        // runs again; removing one that was never added does nothing.
        binding.textInputEditTextConfirmText.removeTextChangedListener(textWatcherByConfirmText)
        binding.textInputEditTextConfirmText.addTextChangedListener(textWatcherByConfirmText)
        binding.buttonSubmit.setOnClickListener(onClickListener)
        // Checks the text the field starts with; text restored into the field afterwards reaches
        // the check through the watcher, which is already attached.
        checkDataComplete()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.DELETE_ACCOUNT_STEP3, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Deleting cannot be undone, so the button is enabled only when the confirm text is typed
     * exactly.
     */
    private fun checkDataComplete() {
        // Trimming lets leading or trailing spaces still match, but case and inner spacing must
        // match the string resource exactly.
        val confirmText = binding.textInputEditTextConfirmText.text.toString().trim()
        binding.buttonSubmit.isEnabled = confirmText == getString(R.string.delete_account_step3_confirm_text)
    }

    /**
     * Property initializers run when the fragment is constructed, so this watcher exists before
     * onViewCreated uses it even though it is declared below. Only afterTextChanged acts, once per
     * edit.
     */
    private val textWatcherByConfirmText: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            checkDataComplete()
        }
    }

    companion object {
        fun newInstance() = DeleteAccountStep3Fragment()
    }
}
