/*
 * Backs a two-step shipping calculator screen. `init` builds the selectable countries from the
 * platform's currency and fixes the unit list, and both of these must be set before
 * `calculateShippingFee` will send anything. A calculation copies the form fields into one reused
 * parameter object, publishes it and asks the repository for a cost. On success the response is
 * parsed and the totals for the selected ship fee are published. `SECOND_PAGE` is then pushed onto
 * a page stack that `onBack` pops.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.CalculateCostEntity
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.enumeration.UnitType

import org.json.JSONObject

import timber.log.Timber

class ShippingCalculatorViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        private val DEFAULT_SELECT_COUNTRY_TYPE = CountryType.JAPAN
        private val DEFAULT_SELECT_UNIT_TYPE = UnitType.METRIC
        /**
         * JAPAN comes first so that `convertToCanSelectCountryType` keeps it at index 0 of every
         * selectable list it builds.
         */
        private val DEFAULT_COUNTRY_TYPE_LIST = listOf(DEFAULT_SELECT_COUNTRY_TYPE, CountryType.UNITED_STATES)
    }

    data class SelectCountryTypeData(val selectCountryType: CountryType, val currencyType: CurrencyType, val countryTypeList: List<CountryType>)
    data class SelectUnitTypeData(val selectUnitType: UnitType, val unitTypeList: List<UnitType>)
    data class ShippingCalculatorParameter(
        var productPrice: String = "",
        var localPrice: String = "",
        var tax: String = "",
        var weight: String = "",
        var depth: String = "",
        var width: String = "",
        var height: String = "",
    )

    data class SelectShipTypeData(
        val selectShipFee: CalculateCostEntity.ShipFee,
        val secondPaymentTotalPrice: String,
        val totalTotalPrice: String,
    )

    enum class ShippingCalculatorStepPage {
        FIRST_PAGE,
        SECOND_PAGE,
    }

    val recordStepPages = MutableLiveData<List<ShippingCalculatorStepPage>>()
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val selectCountryTypeData = MutableLiveData<SelectCountryTypeData>()
    val selectUnitTypeData = MutableLiveData<SelectUnitTypeData>()
    val shippingCalculatorParameter = MutableLiveData<ShippingCalculatorParameter>()
    val calculateCostEntity = MutableLiveData<CalculateCostEntity>()
    val selectShipTypeData = MutableLiveData<SelectShipTypeData>()

    /**
     * One mutable instance is shared by `init` and `calculateShippingFee` and posted again after
     * each edit, so observers always get this same object with its latest field values.
     */
    private val tempShippingCalculatorParameter = ShippingCalculatorParameter()
    private val recordPages: ArrayList<ShippingCalculatorStepPage>

    init {
        // The stack starts with `FIRST_PAGE` and stays unpublished until `onCreate`.
        recordPages = arrayListOf(ShippingCalculatorStepPage.FIRST_PAGE)
    }

    /**
     * Runs only when this object has been added as an observer to a lifecycle that reaches
     * CREATED; it publishes the same list instance that later pushes and pops mutate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        recordStepPages.value = recordPages
    }

    fun init(platformType: PlatformType?, productPrice: String) {
        convertToCanSelectCountryType(platformType)
        tempShippingCalculatorParameter.productPrice = productPrice
        shippingCalculatorParameter.value = tempShippingCalculatorParameter
    }

    fun selectCountryType(countryType: CountryType) {

        // Returns silently until `init` has published the country data.
        val selectCountryTypeData = this.selectCountryTypeData.value ?: run {
            Timber.w("selectCountryTypeData is null.")
            return
        }

        // Only countries already in the selectable list are accepted; with [JAPAN, UNITED_STATES],
        // any other country is ignored.
        val findCountryType = selectCountryTypeData.countryTypeList.find { it == countryType } ?: run {
            Timber.w("findCountryType is null.")
            return
        }

        val currencyType = CurrencyType.getCurrencyType(findCountryType) ?: run {
            Timber.w("currencyType is null.")
            return
        }

        // The list is kept while the selection and currency change; the unit choice is then
        // rebuilt and falls back to METRIC.
        this@ShippingCalculatorViewModel.selectCountryTypeData.value = SelectCountryTypeData(findCountryType, currencyType, selectCountryTypeData.countryTypeList)
        getSelectUnitTypeData(findCountryType)
    }

    fun switchUnit() {

        val selectUnitTypeData = this.selectUnitTypeData.value ?: run {
            Timber.w("selectUnitTypeData is null.")
            return
        }

        // Flips METRIC and IMPERIAL without checking that the new unit is in `unitTypeList`.
        val selectUnitType = when (selectUnitTypeData.selectUnitType) {
            UnitType.METRIC -> UnitType.IMPERIAL
            UnitType.IMPERIAL -> UnitType.METRIC
        }

        this@ShippingCalculatorViewModel.selectUnitTypeData.value = SelectUnitTypeData(selectUnitType, selectUnitTypeData.unitTypeList)
    }

    fun selectShipType(position: Int) {

        val calculateCostEntity = calculateCostEntity.value ?: run {
            Timber.w("calculateCostEntity is null.")
            return
        }

        // Flags are changed in place and `calculateCostEntity` is not reposted. With three fees
        // and position 1, the flags become false, true, false; an out-of-range position clears
        // every flag.
        calculateCostEntity.shipFeeList.forEachIndexed { index, shipFee ->
            shipFee.isSelected = index == position
        }

        // If no fee is flagged, `calculateEstimateTotal` returns early and the earlier
        // `selectShipTypeData` stays.
        calculateEstimateTotal()
    }

    fun calculateShippingFee(
        productPrice: String,
        localPrice: String,
        tax: String,
        weight: String,
        depth: String,
        width: String,
        height: String,
    ) {

        tempShippingCalculatorParameter.productPrice = productPrice
        tempShippingCalculatorParameter.localPrice = localPrice
        tempShippingCalculatorParameter.tax = tax
        tempShippingCalculatorParameter.weight = weight
        tempShippingCalculatorParameter.depth = depth
        tempShippingCalculatorParameter.width = width
        tempShippingCalculatorParameter.height = height

        // The form values are published before the checks below, so they are kept even when no
        // request is sent.
        shippingCalculatorParameter.value = tempShippingCalculatorParameter

        val selectCountryTypeData = selectCountryTypeData.value ?: run {
            Timber.w("selectCountryTypeData is null.")
            return
        }

        val selectUnitTypeData = selectUnitTypeData.value ?: run {
            Timber.w("selectUnitTypeData is null.")
            return
        }

        val shippingCalculatorParameter = shippingCalculatorParameter.value ?: run {
            Timber.w("shippingCalculatorParameter is null.")
            return
        }

        // `localPrice` is passed in the `shipFee` position of `getCalculateCost`.
        getCalculateCost(
            shippingCalculatorParameter.depth,
            shippingCalculatorParameter.width,
            shippingCalculatorParameter.height,
            shippingCalculatorParameter.weight,
            shippingCalculatorParameter.productPrice,
            shippingCalculatorParameter.localPrice,
            shippingCalculatorParameter.tax,
            selectCountryTypeData.selectCountryType,
            selectUnitTypeData.selectUnitType,
        )
    }

    private fun getCalculateCost(
        depth: String,
        width: String,
        height: String,
        weight: String,
        price: String,
        shipFee: String,
        tax: String,
        countryType: CountryType,
        unitType: UnitType,
    ) {
        // Stays true until one of the three listener callbacks runs.
        isLoading.value = true
        // The trailing lambda returns the listener object that receives the result.
        serverApiRepository.getCalculateCost(depth, width, height, weight, price, shipFee, tax, countryType, unitType) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    calculateCostEntity.value = CalculateCostEntity(result)
                    // Totals are published before the page push, so the second page finds them
                    // ready. This relies on the parsed entity already holding a fee flagged as
                    // selected.
                    calculateEstimateTotal()
                    // SECOND_PAGE is appended without a duplicate check; two successes with no
                    // `onBack` between them give [FIRST_PAGE, SECOND_PAGE, SECOND_PAGE].
                    recordPages.add(ShippingCalculatorStepPage.SECOND_PAGE)
                    recordStepPages.value = recordPages
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    // Unlike `onFailed`, this posts null, so observers of `failedMessage` receive
                    // a null value here.
                    failedMessage.value = null
                    isLoading.value = false
                }
            }
        }
    }

    fun onBack() {
        // Pops the newest page; a call made while only `FIRST_PAGE` remains leaves the stack
        // empty.
        recordPages.removeLast()
        recordStepPages.value = recordPages
    }

    private fun convertToCanSelectCountryType(platformType: PlatformType?) {

        //set default value
        val canSelectCountryTypeList = ArrayList(DEFAULT_COUNTRY_TYPE_LIST)
        var selectCountryType = DEFAULT_SELECT_COUNTRY_TYPE

        //update value from PlatformType
        platformType?.currencyType?.countryTypeList?.forEachIndexed { index, countryType ->
            if (!canSelectCountryTypeList.any { it == countryType }) {
                canSelectCountryTypeList.add(countryType)
            }

            if (index == 0) {
                selectCountryType = countryType
            }
        }

        // Without a currency for the chosen country nothing is published, so later
        // `selectCountryType` and `calculateShippingFee` calls exit early.
        val currencyType = CurrencyType.getCurrencyType(selectCountryType) ?: run {
            return
        }

        selectCountryTypeData.value = SelectCountryTypeData(selectCountryType, currencyType, canSelectCountryTypeList)

        getSelectUnitTypeData(selectCountryType)
    }

    private fun getSelectUnitTypeData(selectCountryType: CountryType) {

        val unitTypeList = UnitType.getUnitTypeOnShippingCalculator(selectCountryType)

        // METRIC is preferred. When it is missing from the list it is still selected after a
        // warning, so the selection can lie outside `unitTypeList`.
        var findUnitType = unitTypeList.find { it == DEFAULT_SELECT_UNIT_TYPE }

        if (findUnitType == null) {
            Timber.w("unitTypeList not find DEFAULT_SELECT_UNIT_TYPE. unitTypeList: ${unitTypeList.joinToString()}")
            findUnitType = DEFAULT_SELECT_UNIT_TYPE
        }

        selectUnitTypeData.value = SelectUnitTypeData(findUnitType, unitTypeList)
    }

    /**
     * Builds the summary from the first fee flagged as selected, using the entity's own total
     * methods for both price strings.
     */
    private fun calculateEstimateTotal() {
        val calculateCostEntity = calculateCostEntity.value ?: run {
            Timber.w("calculateCostEntity is null.")
            return
        }

        val selectShipFee = calculateCostEntity.shipFeeList.find { it.isSelected } ?: run {
            Timber.w("Not find selectShipFee.")
            return
        }

        selectShipTypeData.value = SelectShipTypeData(
            selectShipFee,
            calculateCostEntity.getSecondPaymentTotalPrice(),
            calculateCostEntity.getTotalPrice(),
        )
    }
}
