/*
 * Reads a set of counters from a response's data object into mutable Int fields that start at 0.
 * It also saves the raw response text to CacheData. Parse errors are logged, not rethrown, so
 * callers always get an instance.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class ItemManageNumberEntity(response: JSONObject) {
    var unreadMessage: Int = 0
    var order: Int = 0
    var shipping: Int = 0
    var payment: Int = 0
    var received: Int = 0
    var cart: Int = 0
    var deputyQuestion: Int = 0

    init {
        try {
            // The raw response is cached before any parsing. It is therefore stored even when data
            // is missing or malformed, in which case every counter stays 0.
            CacheData.cacheByItemManageNumber = response.toString()
            val data = response.getJSONObject("data")
            unreadMessage = JsonConvert.optInt(data, "msg", 0)
            order = JsonConvert.optInt(data, "order", 0)
            shipping = JsonConvert.optInt(data, "shipping", 0)
            payment = JsonConvert.optInt(data, "payment", 0)
            received = JsonConvert.optInt(data, "received", 0)
            cart = JsonConvert.optInt(data, "cart", 0)
            deputyQuestion = JsonConvert.optInt(data, "deputyquestion", 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
