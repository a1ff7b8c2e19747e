/*
 * Parses a cost-calculation JSON response into rate, first-payment, second-payment and
 * shipping-fee objects, then adds those amounts up on request. The constructor reads everything
 * from the "data" object once. Nested classes pull their own fields from the sub-objects they are
 * handed. getSecondPaymentTotalPrice adds the fee of the first ShipFee marked isSelected to the
 * second-payment total. getTotalPrice then adds the first-payment total, so changing isSelected
 * before calling either one changes the result.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class CalculateCostEntity(
    val response: JSONObject
) {

    /**
     * Null until the constructor parses "rate"; it stays null if "data" or "rate" is missing.
     */
    var rateInfo: RateInfo? = null
        private set
    var firstPaymentInfo: FirstPaymentInfo? = null
        private set
    var secondPaymentInfo: SecondPaymentInfo? = null
        private set

    var shipFeeList: List<ShipFee> = emptyList()
        private set

    /**
     * Sections are parsed in order and one catch covers them all. If "2nd" is missing, for
     * example, rateInfo and firstPaymentInfo are already set, secondPaymentInfo stays null and
     * shipFeeList stays empty.
     */
    init {
        try {
            val responseObj = response.getJSONObject("data")
            val rate = responseObj.getJSONObject("rate")
            rateInfo = RateInfo(rate)
            val firstPayment = responseObj.getJSONObject("1st")
            firstPaymentInfo = FirstPaymentInfo(firstPayment)
            val secondPayment = responseObj.getJSONObject("2nd")
            secondPaymentInfo = SecondPaymentInfo(secondPayment)
            // Entries are collected locally and published only after the loop, so a bad element
            // leaves shipFeeList empty instead of partly filled.
            val shipFeeObjList = ArrayList<ShipFee>()

            val shipFeeArray = responseObj.getJSONArray("shipfee")
            for (i in 0 until shipFeeArray.length()) {
                val shipFeeObj = shipFeeArray.getJSONObject(i)
                // Each field falls back to an empty string, so a fee entry with missing keys still
                // yields a ShipFee.
                val currency = JsonConvert.optString(shipFeeObj, "currency", "")
                val name = JsonConvert.optString(shipFeeObj, "shipname", "")
                val weightFee = JsonConvert.optString(shipFeeObj, "weightfee", "")
                val weightName = JsonConvert.optString(shipFeeObj, "weightname", "")
                val volumeFee = JsonConvert.optString(shipFeeObj, "volumnfee", "")
                val volumeName = JsonConvert.optString(shipFeeObj, "volumnname", "")
                val shipFee = ShipFee(
                    currency = currency,
                    shipName = name,
                    weightFee = weightFee,
                    weightName = weightName,
                    volumeFee = volumeFee,
                    volumeName = volumeName
                )
                shipFeeObjList.add(shipFee)
            }
            // Every ShipFee starts with isSelected false, so no fee counts toward totals until a
            // caller selects one.
            shipFeeList = shipFeeObjList

        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    data class RateInfo(
        private val jsonObject: JSONObject
    ) {
        var rate: String = ""
            private set

        init {
            // The rate is kept as the raw "num" string, with no numeric parsing here.
            rate = JsonConvert.optString(jsonObject, "num", "")
        }
    }

    data class FirstPaymentInfo(
        val jsonObject: JSONObject
    ) {
        val total: Total
        val items = arrayListOf<Item>()

        init {
            // getJSONObject and getJSONArray throw on a missing key; the error reaches the outer
            // catch and leaves firstPaymentInfo null.
            val totalObj = jsonObject.getJSONObject("total")
            total = Total(totalObj)
            val detailArray = jsonObject.getJSONArray("detail")
            for (i in 0 until detailArray.length()) {
                val itemObj = detailArray.getJSONObject(i)
                items.add(Item(itemObj))
            }
        }

        /**
         * Later defaults read earlier ones: currencyType is derived from the currency just read.
         * It is nullable, so an unrecognised code can give null.
         */
        data class Item(
            private val jsonObject: JSONObject,
            val title: String = JsonConvert.optString(jsonObject, "title", ""),
            val price: String = JsonConvert.optString(jsonObject, "num", ""),
            val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
            val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency)
        )

        data class Total(
            private val jsonObject: JSONObject,
            val price: String = JsonConvert.optString(jsonObject, "num", ""),
            val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
            val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency)
        )
    }

    data class SecondPaymentInfo(
        val jsonObject: JSONObject
    ) {
        val total: Total
        var detailOfCurrencyByCurrency: DetailOfCurrency
            private set
        var detailOfCurrencyByNtd: DetailOfCurrency
            private set

        init {
            val totalObj = jsonObject.getJSONObject("total")
            total = Total(totalObj)

            // The foreign-currency detail uses "JPY" when present and otherwise requires "USD"; if
            // neither exists, the thrown exception leaves secondPaymentInfo null.
            detailOfCurrencyByCurrency = if (jsonObject.getJSONObject("detail").has("JPY")) {
                val detailCurrencyObj = jsonObject.getJSONObject("detail").getJSONObject("JPY")
                DetailOfCurrency(detailCurrencyObj, "JPY")
            } else {
                val detailCurrencyObj = jsonObject.getJSONObject("detail").getJSONObject("USD")
                DetailOfCurrency(detailCurrencyObj, "USD")
            }

            // The "NTD" detail is always required, regardless of which foreign currency was found.
            val detailNtdObj = jsonObject.getJSONObject("detail").getJSONObject("NTD")
            detailOfCurrencyByNtd = DetailOfCurrency(detailNtdObj, "NTD")
        }

        data class Total(
            private val jsonObject: JSONObject,
            val price: String = JsonConvert.optString(jsonObject, "num", ""),
            val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
            val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency)
        )

        /**
         * The currency label comes from the caller's key choice, not from the JSON body.
         */
        data class DetailOfCurrency(
            private val jsonObject: JSONObject,
            val currency: String
        ) {

            val total: Total
            val items = arrayListOf<Item>()

            init {
                val totalObj = jsonObject.getJSONObject("total")
                total = Total(totalObj)

                val itemArray = jsonObject.getJSONArray("item")
                for (i in 0 until itemArray.length()) {
                    val itemObj = itemArray.getJSONObject(i)
                    items.add(Item(itemObj))
                }
            }

            data class Item(
                private val jsonObject: JSONObject,
                val title: String = JsonConvert.optString(jsonObject, "title", ""),
                val price: String = JsonConvert.optString(jsonObject, "num", "")
            )

            data class Total(
                private val jsonObject: JSONObject,
                val title: String = JsonConvert.optString(jsonObject, "title", ""),
                val price: String = JsonConvert.optString(jsonObject, "num", "")
            )
        }
    }

    /**
     * isSelected is the only mutable field; it is the switch the price methods read.
     */
    data class ShipFee(
        val currency: String,
        val shipName: String,
        val weightFee: String,
        val weightName: String,
        val volumeFee: String,
        val volumeName: String,
        var isSelected: Boolean = false
    )


    /**
     * Returns the sum as a Double string, or "0" when the base price cannot be parsed. With total
     * "1000", weightFee "50" and volumeFee "20.5", it returns "1070.5".
     */
    fun getSecondPaymentTotalPrice(): String {
        try {
            val price =
                this.secondPaymentInfo?.total?.price ?: "0"
            val selectedShipFee = shipFeeList.firstOrNull { it.isSelected }
            // An unparseable fee, such as an empty string, is logged and treated as 0 without
            // dropping the base price.
            val shipFee = try {
                if (selectedShipFee != null) {
                    selectedShipFee.weightFee.toDouble() + selectedShipFee.volumeFee.toDouble()  // ค่าขนส่ง
                } else {
                    0
                }
            } catch (e: Exception) {
                Timber.e(e)
                0
            }
            // shipFee is either a Double or the Int 0, so it is converted through its string form
            // to a Double before adding.
            return (price.toDouble() + shipFee.toString().toDouble()).toString()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return "0"
    }

    /**
     * Adds the first-payment total to getSecondPaymentTotalPrice. With "300" and "1070.5", it
     * returns "1370.5"; a non-numeric first total makes it return "0".
     */
    fun getTotalPrice(): String {
        return try {
            val firstPaymentPrice = firstPaymentInfo?.let {
                val price = it.total.price
                return@let price
            }
            if (firstPaymentPrice != null) {
                val price = firstPaymentPrice.toDouble() + getSecondPaymentTotalPrice().toDouble()
                price.toString()
            } else {
                Timber.w("firstPaymentInfo is null.")
                // Without a first payment, the second-payment result is returned unchanged.
                return getSecondPaymentTotalPrice()
            }
        } catch (e: Exception) {
            Timber.e(e)
            "0".toString()
        }
    }

}
