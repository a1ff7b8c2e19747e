/*
 * Second step of account deletion: the user types a password, and the Next button is enabled only
 * while the trimmed text has at least six characters. A click sends that password to the
 * activity-scoped DeleteAccountViewModel through checkPassword. The fragment then observes
 * checkPasswordState. On success it asks the same view model to move to step three; otherwise it
 * shows a toast. The binding must be inflated in onCreateView before onViewCreated wires the
 * listeners.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentDeleteAccountStep2Binding
import com.pelredor.tpe.ui.viewmodel.DeleteAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class DeleteAccountStep2Fragment : Fragment() {


    private lateinit var binding : FragmentDeleteAccountStep2Binding
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity that
     * also use activityViewModel.
     */
    private val deleteAccountViewModel : DeleteAccountViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()










    /**
     * Matches the clicked view by identity against the binding's button. The text is trimmed the
     * same way as in checkDataComplete, so the password checked is the one that enabled the
     * button.
     */
    private val onClickListener = View.OnClickListener {
        when(it) {

            binding.buttonNextStep -> {
                val userPassword = binding.textInputEditTextUserPassword.text.toString().trim()
                deleteAccountViewModel.checkPassword(userPassword)
            }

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
        // Inflate the layout for this fragment
        binding = FragmentDeleteAccountStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textInputEditTextUserPassword = binding.textInputEditTextUserPassword
        // Removing before adding keeps this watcher attached at most once to the field.
        textInputEditTextUserPassword.removeTextChangedListener(textWatcherByUserPassword)
        textInputEditTextUserPassword.addTextChangedListener(textWatcherByUserPassword)

        binding.buttonNextStep.setOnClickListener(onClickListener)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        deleteAccountViewModel.checkPasswordState.observe(viewLifecycleOwner , checkPasswordStateObserver)

    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume, so the screen is reported every time it returns to the foreground.
        analyticsRepository.setScreen(screenPage = ScreenPage.DELETE_ACCOUNT_STEP2, screenClass = javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Example: " abc12 " trims to "abc12" (length 5), so the button stays disabled; "abc123"
     * enables it.
     */
    private fun checkDataComplete() {
        var isComplete = true
        val userPassword = binding.textInputEditTextUserPassword.text.toString().trim()
        if(userPassword.isNullOrEmpty()) {
            isComplete = false
        }
        if(userPassword.length < 6) {
            isComplete = false
        }
        binding.buttonNextStep.isEnabled = isComplete
    }

    private val textWatcherByUserPassword  : TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        // Runs after every edit, so the button state always follows the current text.
        override fun afterTextChanged(editable: Editable) {
            checkDataComplete()
        }
    }

    private val checkPasswordStateObserver =
        Observer<DeleteAccountViewModel.CheckPasswordState?> { state ->
        state?: return@Observer
        if(state.isSuccess) {
            deleteAccountViewModel.toDeleteAccountStep3()
        }else {
            context?.let {
                Toast.makeText(it , state.failedMessage?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }
    }



    companion object {
        fun newInstance() = DeleteAccountStep2Fragment()
    }
}
