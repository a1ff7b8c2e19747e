/*
 * Reads a payment link and a payment type from the response's "data" object at construction. If
 * "data" is missing or is not an object, the JSONException is logged, the link stays empty and the
 * type stays null.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.utility.JsonConvert

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

data class RetryPaymentEntity(val response:JSONObject) {
    private var paymentLink = ""
    private var paymentType:PaymentType? = null

    init {
        try {
            val data = response.getJSONObject("data")
            paymentLink = JsonConvert.optString(data, "payment_link", "")
            // The type is derived from the "payment_type" string only after the link has been set.
            paymentType = PaymentType.getPaymentTypeForParameterForRepayment(JsonConvert.optString(data,"payment_type",""))
        }catch (e:JSONException){
            Timber.e(e)
        }
    }

    fun getPaymentLink():String{
        return paymentLink
    }
    fun getPaymentType():PaymentType?{
        return paymentType
    }
}
