/*
 * Builds the manual quote list for one box from a response whose data object maps box numbers to
 * arrays of quote objects. The init block picks the array keyed by boxNo and wraps each element in
 * a ManualQuote, whose constructor defaults read the JSON fields. It keeps only quotes whose
 * status maps to a known state. The list is assigned once after the loop, so a parse error in any
 * element leaves it empty rather than partly filled.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.ManualQuotationStateType
import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONObject
import timber.log.Timber

class ManualQuoteListEntity(boxNo: String, response: JSONObject) : Serializable {
    var manualQuoteList = emptyList<ManualQuote>()
        private set

    init {
        try {
            // run gives this block a label, so a missing box can leave it with return@run. In that
            // case, as when data is not an object, the list stays empty.
            if (response["data"] is JSONObject) run {
                val data = response.getJSONObject("data")
                if (!data.has(boxNo)) {
                    Timber.w("Not find boxNo: $boxNo")
                    return@run
                }
                val manualQuoteArray = data.getJSONArray(boxNo)
                val list: MutableList<ManualQuote> = ArrayList()
                // An empty array yields an empty list, which still replaces the default.
                for (i in 0 until manualQuoteArray.length()) {
                    val manualQuoteJSONObject = manualQuoteArray.getJSONObject(i)
                    val manualQuote = ManualQuote(manualQuoteJSONObject)
                    // A null state means getManualQuotationStateType did not recognise the status,
                    // so that quote is dropped.
                    if (manualQuote.manualQuotationStateType != null) {
                        list.add(manualQuote)
                    }
                }
                manualQuoteList = list
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * As an inner class, each ManualQuote keeps a reference to its enclosing entity, which is
     * serialized along with it. Parameter defaults run left to right, so manualQuotationStateType
     * can use the status read just before it. canBuyInsurance is true only for a quote_insurance
     * of exactly 1, and a missing key gives -1, so false. isSelected and isInsurance are never
     * read from JSON and start false.
     */
    inner class ManualQuote(
        jsonObject: JSONObject,
        val quoteId: String = JsonConvert.optString(jsonObject, "quote_id", ""),
        val addressId: String = JsonConvert.optString(jsonObject, "quote_addressid", ""),
        val status: Int = JsonConvert.optInt(jsonObject, "quote_status", -1),
        val manualQuotationStateType: ManualQuotationStateType? = ManualQuotationStateType.getManualQuotationStateType(status),
        val forwardcode: String = JsonConvert.optString(jsonObject, "quote_forwardcode", ""),
        val forwardName: String = JsonConvert.optString(jsonObject, "forwardname", ""),
        val deliverMinDay: String = JsonConvert.optString(jsonObject, "quote_minday", ""),
        val deliverMaxDay: String = JsonConvert.optString(jsonObject, "quote_maxday", ""),
        val currency: String = JsonConvert.optString(jsonObject, "quote_currency", ""),
        val price: String = JsonConvert.optString(jsonObject, "quote_price", ""),
        val canBuyInsurance: Boolean = 1 == JsonConvert.optInt(jsonObject, "quote_insurance", -1),
        val fullAddress: String = JsonConvert.optString(jsonObject, "full_address", ""),
        val recipient: String = JsonConvert.optString(jsonObject, "recipient", ""),
        val phone: String = JsonConvert.optString(jsonObject, "phone", ""),
        val cellPhone: String = JsonConvert.optString(jsonObject, "cellphone", ""),
        val countryId: String = JsonConvert.optString(jsonObject, "country_id", ""),
        var isSelected: Boolean = false,
        var isInsurance: Boolean = false
    ) : Serializable {
        // Omits the address, recipient, phone and country fields.
        override fun toString(): String {
            return "quoteId: $quoteId, addressId: $addressId, status: $status, manualQuotationStateType: $manualQuotationStateType, forwardcode: $forwardcode, forwardName: $forwardName, deliverMinDay: $deliverMinDay, deliverMaxDay: $deliverMaxDay, currency: $currency, price: $price, canBuyInsurance: $canBuyInsurance, isSelected: $isSelected, isInsurance: $isInsurance"
        }
    }
}
