/*
 * Wraps a server response and builds one RefundInformation from its "data" member when that member
 * is a JSON object; otherwise getRefundInformation returns null. All refund fields are read once,
 * at construction, through constructor default arguments.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.ApplyRefundType
import com.pelredor.tpe.utility.JsonConvert

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

data class RefundInformationEntity(val response:JSONObject){
    private var refundInformation:RefundInformation? = null

    init {
        try {
            // A missing or null "data" member, or one that is not an object (such as an array),
            // leaves refundInformation null instead of throwing.
            if(!response.isNull("data") && response.get("data") is JSONObject){
                val data = response.getJSONObject("data")
                refundInformation = RefundInformation(data)
            }
        }catch (e:JSONException){
            Timber.e(e)
        }
    }

    fun getRefundInformation(): RefundInformation?{
        return refundInformation
    }


    /**
     * Default arguments can only use parameters declared earlier, which is why status comes before
     * applyRefundType. Any value passed explicitly overrides the one read from jsonObject.
     */
    data class RefundInformation(
        val jsonObject: JSONObject,
        val country: String = JsonConvert.optString(jsonObject, "refund_country", ""),
        val bankName: String = JsonConvert.optString(jsonObject, "refund_bankname",""),
        val bankOwner: String = JsonConvert.optString(jsonObject, "refund_bankownername",""),
        val bankBranch: String = JsonConvert.optString(jsonObject, "refund_bankextname",""),
        val price: String = JsonConvert.optString(jsonObject, "refund_price",""),
        val status: String = JsonConvert.optString(jsonObject, "refund_status",""),
        val applyRefundType: ApplyRefundType? = ApplyRefundType.getApplyRefundType(status),
        val createDate: String = JsonConvert.optString(jsonObject, "refund_createdate", "")
    )
}
