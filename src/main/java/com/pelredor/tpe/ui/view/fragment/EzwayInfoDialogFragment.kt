/*
 * Shows a dialog fragment that inflates its binding in onCreateView, wires the close icon in
 * onViewCreated and records the screen in analytics on each resume.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.DialogFragmentEzwayInfoBinding
import org.koin.android.ext.android.inject

/**
 * Explains what EZ WAY is; its text is in the layout, and the close icon dismisses it.
 */
class EzwayInfoDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogFragmentEzwayInfoBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentEzwayInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewClose.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // this::class gives the runtime class, so a subclass would report its own name; the screen
        // is recorded on every resume, not once.
        analyticsRepository.setScreen(ScreenPage.EZWAY_INFO_DIALOG, this::class.java.simpleName)
    }
}
