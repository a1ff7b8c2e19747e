/*
 * Shows a three-column grid of platforms for one currency, taken from the ChoosePlatformByCurrency
 * that newInstance puts in the arguments. When the view is created, the currency goes to this
 * fragment's own view model. That view model's currencyType LiveData drives an observer, which
 * builds the adapter from the currency and from the enablePlatformEntity held by the
 * activity-shared ChoosePlatformViewModel. Tapping a platform starts ChooseCategoryActivity, and
 * each resume with an argument reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentChoosePlatformByCurrencyBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.ui.view.activity.ChooseCategoryActivity
import com.pelredor.tpe.ui.view.activity.ChoosePlatformActivity
import com.pelredor.tpe.ui.view.adapter.ChoosePlatformRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ChoosePlatformByCurrencyViewModel
import com.pelredor.tpe.ui.viewmodel.ChoosePlatformViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ChoosePlatformByCurrencyFragment : Fragment() {

    private lateinit var binding: FragmentChoosePlatformByCurrencyBinding
    /**
     * Scoped to the host activity, so it is shared with it; its enablePlatformEntity must already
     * hold a value when the grid is built.
     */
    private val choosePlatformViewModel: ChoosePlatformViewModel by activityViewModel()
    private val choosePlatformByCurrencyViewModel: ChoosePlatformByCurrencyViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChoosePlatformByCurrencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the argument written by newInstance; without it, only a warning is logged and
        // the grid gets no adapter.
        val choosePlatformByCurrency = arguments?.getSerializable(EXTRA_CHOOSE_PLATFORM_BY_CURRENCY) as ChoosePlatformActivity.ChoosePlatformByCurrency?
        Timber.d("choosePlatformByCurrency: $choosePlatformByCurrency")
        if (choosePlatformByCurrency != null) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // observer only touches a live binding.
            choosePlatformByCurrencyViewModel.currencyType.observe(viewLifecycleOwner, currencyTypeObserver)
            choosePlatformByCurrencyViewModel.init(choosePlatformByCurrency.currencyType)
        } else {
            Timber.w("choosePlatformByCurrency is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Analytics
        val choosePlatformByCurrency = arguments?.getSerializable(EXTRA_CHOOSE_PLATFORM_BY_CURRENCY) as ChoosePlatformActivity.ChoosePlatformByCurrency?
        if (choosePlatformByCurrency != null) {
            getString(choosePlatformByCurrency.stringResource)?.let {
                analyticsRepository.setScreen(
                    ScreenPage.CHOOSE_PLATFORM_BY_CURRENCY_BY_CURRENCY,
                    this::class.java.simpleName,
                    it
                )
            }
        }
    }

    /**
     * Held as a field so every adapter the observer builds reuses the same listener.
     */
    private val onItemClickListener = object : ChoosePlatformRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, platformType: PlatformType) {
            Timber.d("position: $position, platformType: $platformType")

            // Starts ChooseCategoryActivity with the tapped platform, and sets the custom-category
            // and commodity-filter extras both to false.
            val intent = Intent(context, ChooseCategoryActivity::class.java)
            intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
            intent.putExtra("EXTRA_IS_CREATE_CUSTOM_CATEGORY", false)
            intent.putExtra("EXTRA_IS_FROM_COMMODITY_FILTER_ACTIVITY", false)

            startActivity(intent)
        }
    }

    /**
     * Runs for each currencyType value, such as the one set by init, and replaces the layout
     * manager and adapter each time; a later change to enablePlatformEntity alone does not rebuild
     * the grid, because only currencyType is observed.
     */
    private val currencyTypeObserver = Observer<CurrencyType> {
        choosePlatformViewModel.enablePlatformEntity.value?.let { enablePlatformEntity ->
            binding.recyclerView.apply {
                // Three columns per row, so seven platforms fill rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
                adapter = ChoosePlatformRecyclerViewAdapter(it, enablePlatformEntity, onItemClickListener)
            }
        } ?: Timber.w("enablePlatformEntity is null.")
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CHOOSE_PLATFORM_BY_CURRENCY = "EXTRA_CHOOSE_PLATFORM_BY_CURRENCY"
        private const val GRID_SPAN_COUNT = 3
        /**
         * Packs the currency choice into the arguments so it survives fragment recreation;
         * onViewCreated and onResume read it from there.
         */
        fun newInstance(choosePlatformByCurrency: ChoosePlatformActivity.ChoosePlatformByCurrency): ChoosePlatformByCurrencyFragment {
            return ChoosePlatformByCurrencyFragment().apply {
                arguments = Bundle().apply {

                    putSerializable(EXTRA_CHOOSE_PLATFORM_BY_CURRENCY, choosePlatformByCurrency)
                }
            }
        }
    }
}
