/*
 * Reads the per-tab item counts for the shopping screens from the response's "data" object into
 * seven mutable counters.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class ShoppingTabCountEntity(val response: JSONObject) {
    var cart = 0
    var nextTimeToBuy = 0
    var waitingForQuotes = 0
    var completeForQuotes = 0
    var orderTracking = 0
    var canNotBuy = 0
    var deputyQuestion = 0

    init {
        // Any Exception is logged. If "data" is missing, every counter stays 0. If a later read
        // throws, counters assigned before it keep their values.
        try{
            val data = response.getJSONObject("data")
            cart = JsonConvert.optInt(data,"cart", 0)
            nextTimeToBuy = JsonConvert.optInt(data,"nextTimeToBuy", 0)
            waitingForQuotes = JsonConvert.optInt(data,"waitingForQuotes", 0)
            completeForQuotes = JsonConvert.optInt(data,"completeForQuotes", 0)
            orderTracking = JsonConvert.optInt(data,"orderTracking", 0)
            canNotBuy = JsonConvert.optInt(data,"canNotBuy", 0)
            deputyQuestion = JsonConvert.optInt(data,"deputyQuestion", 0)
        }catch (e: Exception){
            Timber.e(e)
        }
    }
}
