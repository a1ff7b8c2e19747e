/*
 * Shows a shipping cost breakdown using data held in an activity-scoped
 * ShippingCalculatorViewModel. Three LiveData observers, registered in onViewCreated, fill the
 * view. The parameter observer writes the transport-fee title from the weight and unit type. The
 * cost-entity observer fills exchange rates, payment totals, three item lists and the ship-type
 * spinner. The ship-type observer writes the fees for the chosen ship type. Picking a spinner
 * entry calls selectShipType on the view model, whose selectShipTypeData update then refreshes the
 * fee fields.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CalculateCostEntity
import com.pelredor.tpe.databinding.FragmentShippingCalculatorStep2Binding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.UnitType
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.ui.view.adapter.ShipTypeAdapter
import com.pelredor.tpe.ui.view.adapter.ShippingCalculatorRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ShippingCalculatorViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class ShippingCalculatorStep2Fragment : BaseFragment() {


    companion object{

        fun newInstance() : ShippingCalculatorStep2Fragment {
            return ShippingCalculatorStep2Fragment()
        }

    }
    private lateinit var binding: FragmentShippingCalculatorStep2Binding

    /**
     * Scoped to the hosting activity, so this fragment shares one view model instance, and its
     * current values, with anything else in the same activity that uses activityViewModel.
     */
    private val shippingCalculatorViewModel by activityViewModel<ShippingCalculatorViewModel>()

    /**
     * Resolved from Koin only on first access, which happens in onResume.
     */
    private val analyticsRepository: AnalyticsRepository by lazy {
        get()
    }

    /**
     * The spinner position goes to the view model unchanged as an index, so it must line up with
     * the order of shipFeeList handed to ShipTypeAdapter below.
     */
    private val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            Timber.d("position: $position")
            shippingCalculatorViewModel.selectShipType(position)
        }

        // Nothing is sent to the view model here, so the last selected ship type stays in effect.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * The unit type is read as a snapshot of another LiveData rather than observed, so the title
     * changes only when the parameter emits. If no unit type has been set yet, the title is left
     * as it was and a warning is logged.
     */
    private val shippingCalculatorParameterObserver =
        Observer<ShippingCalculatorViewModel.ShippingCalculatorParameter> {

            val selectUnitType = shippingCalculatorViewModel.selectUnitTypeData.value?.selectUnitType
            if (selectUnitType != null) {
                // The format gets the weight plus a unit label. For example, METRIC uses the
                // kilogram string and IMPERIAL uses the pound string.
                binding.textViewInternationalTransportFeeTitle.text = when (selectUnitType) {
                    UnitType.METRIC -> String.format(
                        getString(R.string.shipping_calculator_step2_international_transport_fee),
                        it.weight, getString(R.string.shipping_calculator_unit_by_kg_1)
                    )
                    UnitType.IMPERIAL -> String.format(
                        getString(R.string.shipping_calculator_step2_international_transport_fee),
                        it.weight, getString(R.string.shipping_calculator_unit_by_pound_1)
                    )
                }
            } else {
                Timber.w("selectUnitType is null.")
            }
        }


    /**
     * Each nullable section is skipped when null, which leaves whatever that part of the view
     * showed before.
     */
    private val calculateCostEntityObserver = Observer<CalculateCostEntity> {

            it.rateInfo?.let { rateInfo ->
                binding.textViewExchangeRateByFirstPayment.text = rateInfo.rate.formatByPrice()
                binding.textViewExchangeRateBySecondPayment.text = rateInfo.rate.formatByPrice()
            }

            it.firstPaymentInfo?.let { firstPaymentInfo ->
                binding.textViewFirstPaymentInformation.text =
                    String.format(
                        getString(R.string.common_two_value), firstPaymentInfo.total.currencyType,
                        firstPaymentInfo.total.price.numberFormat()
                    )

                // Every emission builds a fresh layout manager and adapter, replacing the list as
                // a whole instead of diffing it.
                binding.recyclerViewProduct.apply {
                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    val list = firstPaymentInfo.items.map { item ->
                        ShippingCalculatorRecyclerViewAdapter.ShippingCalculatorData(
                                item.currencyType, item.currency, item.title, item.price
                        )
                    }
                    this.adapter =
                        ShippingCalculatorRecyclerViewAdapter(true, list, true)
                }
            }

            it.secondPaymentInfo?.let { secondPaymentInfo ->
                binding.recyclerViewDetailByCurrency.apply {
                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    val list = secondPaymentInfo.detailOfCurrencyByCurrency.items.map { item ->

                        val currency = secondPaymentInfo.detailOfCurrencyByCurrency.currency
                        val currencyType = CurrencyType.getCurrencyType(currency)
                        ShippingCalculatorRecyclerViewAdapter.ShippingCalculatorData(
                            currencyType, currency, item.title, item.price
                        )
                    }
                    this.adapter =
                        ShippingCalculatorRecyclerViewAdapter(false, list, true)
                }
                // The by-currency group total is shown through a string resource that takes the
                // formatted number as its only argument.
                binding.textViewTotalNtdPrice.text =
                    String.format(getString(R.string.create_purchasing_agent_order_operating_cost), secondPaymentInfo.detailOfCurrencyByCurrency.total.price.numberFormat())

                binding.recyclerViewDetailByNtd.apply {
                    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    val list = secondPaymentInfo.detailOfCurrencyByNtd.items.map { item ->

                        val currency = secondPaymentInfo.detailOfCurrencyByNtd.currency
                        val currencyType = CurrencyType.getCurrencyType(currency)
                        ShippingCalculatorRecyclerViewAdapter.ShippingCalculatorData(
                            currencyType, currency, item.title, item.price
                        )
                    }
                    this.adapter =
                        ShippingCalculatorRecyclerViewAdapter(false, list)
                }
            }

            // The spinner is wired only when there are ship fees. With an empty list no listener
            // is attached, so this screen never calls selectShipType and the fee fields keep their
            // previous values.
            if (it.shipFeeList.isNotEmpty()) {
                binding.spinner.apply {
                    // The listener is attached before the adapter, so the selection the Spinner
                    // normally reports after getting an adapter reaches the view model without any
                    // user action.
                    this.onItemSelectedListener = this@ShippingCalculatorStep2Fragment.onItemSelectedListener
                    this.adapter = ShipTypeAdapter(requireContext(), it.shipFeeList)
                }
            } else {
                Timber.w("shipFeeList is empty.")
            }

        }

    /**
     * Every amount here is labelled with CurrencyType.NTD through the shared two-value format,
     * whatever currency the ship fee data may use.
     */
    private val selectShipTypeDataObserver = Observer<ShippingCalculatorViewModel.SelectShipTypeData> {

        binding.textViewSecondPaymentInformation.text =
            String.format(
                getString(R.string.common_two_value), CurrencyType.NTD,
                it.secondPaymentTotalPrice.numberFormat()
            )

        binding.textViewInternationalTransportFee.text =
            String.format(
                getString(R.string.common_two_value), CurrencyType.NTD,
                it.selectShipFee.weightFee.numberFormat()
            )
        // The volume-fee label comes from the selected ship fee's own name rather than from a
        // fixed string.
        binding.textViewVolumeFeeTitle.text = it.selectShipFee.volumeName
        binding.textViewVolumeFee.text =
            String.format(
                getString(R.string.common_two_value), CurrencyType.NTD,
                it.selectShipFee.volumeFee.numberFormat()
            )

        binding.textViewEstimateTotalNtdPrice.text =
            String.format(
                getString(R.string.common_two_value), CurrencyType.NTD,
                it.totalTotalPrice.numberFormat()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and every observer reads it, so the observers must not run before
        // this assignment. That is why they are registered only in onViewCreated.
        binding = FragmentShippingCalculatorStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner stops delivery when the view is destroyed. LiveData also delivers its
        // current value once the view starts, so a recreated view is filled from data already
        // held.
        shippingCalculatorViewModel.shippingCalculatorParameter.observe(
            viewLifecycleOwner,
            shippingCalculatorParameterObserver
        )

        shippingCalculatorViewModel.calculateCostEntity.observe(
            viewLifecycleOwner,
            calculateCostEntityObserver
        )

        shippingCalculatorViewModel.selectShipTypeData.observe(
            viewLifecycleOwner,
            selectShipTypeDataObserver
        )

    }


    override fun onResume() {
        super.onResume()

        val page = ScreenPage.SHIPPING_CALCULATOR_STEP2
        // Runs on each resume, so returning to this screen logs another screen view with the page
        // and class name.
        analyticsRepository.setScreen(page, javaClass.simpleName)
    }


    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun retryClick() {

    }
}
