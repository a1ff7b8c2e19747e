/*
 * First step of manually adding a product: the user types a product URL and taps next, and the
 * text is checked on the device before anything is requested. Empty text shows one short snackbar.
 * Text that is neither an http nor an https URL shows another. A valid URL is passed to
 * getParseShopProduct on a view model shared with the hosting activity. The binding is created in
 * onCreateView, and the screen is reported to analytics on each resume.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentManualAddProductStep1Binding
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class ManualAddProductStep1Fragment : BaseFragment() {

    companion object {
        //ファクトリーメソッド
        fun newInstance() = ManualAddProductStep1Fragment()
    }

    /**
     * Assigned in onCreateView, so the click listener and any other reads must come after that
     * point or they throw.
     */
    private lateinit var binding: FragmentManualAddProductStep1Binding

    //ViewModel
    private val manualAddProductViewModel: ManualAddProductViewModel by activityViewModel()

    //repository
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManualAddProductStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNext.setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume so that returning to this screen reports it again, not only the first
        // creation.
        analyticsRepository.setScreen(
            ScreenPage.MANUAL_ADD_PRODUCT_STEP1,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Matches the clicked view by equality, so any view other than buttonNext falls through the
     * when and is ignored.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.buttonNext -> {
                binding.editTextProductUrl.clearFocusAndHideSoftInput(v)
                val str = binding.editTextProductUrl.text.toString()
                Timber.d("Input url: $str")
                // Only a zero-length string counts as empty; whitespace-only input reaches the URL
                // checks and gets the illegal message.
                if (str.isEmpty()) {
                    val snackbar = Snackbar.make(
                        binding.viewRoot,
                        getString(R.string.manual_add_product_url_empty),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.showDefault()
                } else if (URLUtil.isHttpUrl(str) || URLUtil.isHttpsUrl(str)) {
                    manualAddProductViewModel.getParseShopProduct(str)
                } else {
                    val snackbar = Snackbar.make(
                        binding.viewRoot,
                        getString(R.string.manual_add_product_url_illegal),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar.showDefault()
                }
            }
        }
    }

    override fun retryClick() {
    }
}
