/*
 * Parses a fee-explanation response into an important-notice title and body plus a list of
 * services, each with a name, fee and description. Both classes are Serializable, so the parsed
 * result can be passed on as a whole.
 */
package com.pelredor.tpe.data.source.remote.entity

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * 手数料の説明
 * */
class EntityDescription(response: JSONObject) : Serializable {

    var impontant_title = ""
    var impontant_content = ""

    var mServiceList: ArrayList<ServiceList> = ArrayList()

    inner class ServiceList(serviceObj: JSONObject) : Serializable {
        var service_name = ""
        var fee = ""
        var desc = ""

        init {
            // The fields are read in order, so a missing "fee" leaves fee and desc empty while
            // service_name stays set.
            try {
                service_name = serviceObj.getString("service_name")
                fee = serviceObj.getString("fee")
                desc = serviceObj.getString("desc")
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }
    }

    init {

        // One try covers all parsing. A missing "statement" leaves the title, the content and
        // mServiceList empty, and a bad third service keeps the first two.
        try {
            val jsonData = response.getJSONObject("data")
            val statement = jsonData.getJSONObject("statement")
            impontant_title = statement.getString("impontant_title")
            impontant_content = statement.getString("impontant_content")

            val serviceArray = jsonData.getJSONArray("service")
            val serviceArraySize = serviceArray.length()
            for (i in 0 until serviceArraySize) {
                val serviceList = serviceArray.getJSONObject(i)
                mServiceList.add(ServiceList(serviceList))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }
}
