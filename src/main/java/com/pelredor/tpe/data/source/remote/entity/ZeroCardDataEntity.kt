/*
 * Parses a JSON response when the object is built. The "data" object supplies a registration flag,
 * a price and a "list" array, and each element of that array becomes a ZeroCardData holding an
 * installment count, a rate and a fee. The first JSONException stops parsing and is logged, so
 * fields keep their defaults and the list keeps only the entries read before it.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class ZeroCardDataEntity(
    val response: JSONObject
) {
    /** 1:註冊, other:未註冊*/
    var isRegistered = false
        private set
    var price: Int = 0
        private set

    val zeroCardDataList: ArrayList<ZeroCardData> = arrayListOf()

    data class ZeroCardData(
        val jsonObject: JSONObject,
        /** 幾期 (分期)*/
        val installment: Int = JsonConvert.optInt(jsonObject, "installment", 0),
        val rate: String = JsonConvert.optString(jsonObject, "rate", ""),
        val fee: Int = JsonConvert.optInt(jsonObject, "fee", 0)
    )

    /**
     * Runs after the property initializers above it, so zeroCardDataList already exists when
     * entries are added.
     */
    init {
        try {
            response.getJSONObject("data")!!.let { data ->
                isRegistered = JsonConvert.optInt(data, "type", 0) == 1
                price = JsonConvert.optInt(data, "price", 0)

                data.getJSONArray("list").let { array ->
                    for ((index, _) in List(array.length()) {index -> index}.withIndex()) {
                        val jsonObject = array.getJSONObject(index)
                        zeroCardDataList.add(
                            ZeroCardData(jsonObject))
                    }
                }
            }
        } catch (ex: JSONException) {
            Timber.e(ex)
        }
    }
}
