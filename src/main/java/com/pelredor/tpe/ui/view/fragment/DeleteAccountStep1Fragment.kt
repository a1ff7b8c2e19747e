/*
 * Handles the first step of account deletion. The user must tick an agreement checkbox before the
 * next-step button is enabled. Tapping that button asks the activity-scoped DeleteAccountViewModel
 * to move to step 2, so the move itself goes through the shared view model and not through this
 * fragment. The screen is reported to analytics on each resume.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentDeleteAccountStep1Binding
import com.pelredor.tpe.ui.viewmodel.DeleteAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class DeleteAccountStep1Fragment : Fragment() {

    private lateinit var binding: FragmentDeleteAccountStep1Binding
    /**
     * Scoped to the host activity, so any other fragment in that activity that uses this view
     * model works with the same instance.
     */
    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Only the next-step button is handled here. Clicks from any other view are ignored.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        if (it == binding.buttonNextStep) {
            deleteAccountViewModel.toDeleteAccountStep2()
        }
    }

    /**
     * Keeps the next button's enabled state equal to the checkbox: ticking enables it and
     * unticking disables it. Any other compound button wired to this listener only logs a warning.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        Timber.d("isChecked:${isChecked}")
        when (buttonView) {
            binding.checkBoxAgree -> {
                binding.buttonNextStep.isEnabled = isChecked
            }
            else -> {
                Timber.w("Not define action.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAccountStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.checkBoxAgree.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.buttonNextStep.setOnClickListener(onClickListener)
        // Syncs the button with the checkbox's current state, because the change listener fires
        // only on later changes. For example, a checkbox restored as checked would otherwise leave
        // the button out of sync with it.
        binding.buttonNextStep.isEnabled=binding.checkBoxAgree.isChecked
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this step logs the screen again.
        analyticsRepository.setScreen(ScreenPage.DELETE_ACCOUNT_STEP1, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
    companion object {
        /**
         * Takes no arguments and does the same as calling the constructor directly.
         */
        fun newInstance(): DeleteAccountStep1Fragment {
            return DeleteAccountStep1Fragment()
        }

    }
}
