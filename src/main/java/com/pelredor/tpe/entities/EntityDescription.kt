/*
 * Reads a service-description response. The "statement" object under "data" gives the important
 * title and content, and each element of the "service" array becomes a ServiceList holding a name,
 * fee and description.
 */
package com.pelredor.tpe.entities

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class EntityDescription(response: JSONObject):
    Serializable {
    var impontant_title : String = ""
    var impontant_content : String = ""
    var mServiceList = ArrayList<ServiceList>()
    init {
        try {
            val mData = response.getJSONObject("data")
            impontant_title = mData.getJSONObject("statement").getString("impontant_title")
            impontant_content = mData.getJSONObject("statement").getString("impontant_content")
            // This is read after the statement fields, so a missing "service" array still leaves
            // the title and content set, with mServiceList empty.
            val jsonArray = mData.getJSONArray("service")
            for(i in 0 until jsonArray.length()){
                val jsonItem = jsonArray.getJSONObject(i)
                mServiceList.add(ServiceList(jsonItem))
            }
        }catch (e : JSONException){
            e.printStackTrace()
        }
    }

    inner class ServiceList(serviceObj : JSONObject) : Serializable {
        var service_name = ""
        var fee = ""
        var desc = ""
        init {
            // A missing key stops parsing at that field: for example, without "fee", service_name
            // is set while fee and desc stay empty.
            try {
                service_name  = serviceObj.getString("service_name")
                fee  = serviceObj.getString("fee")
                desc  = serviceObj.getString("desc")
            }catch (e : JSONException){
                e.printStackTrace()
            }
        }
    }
}
