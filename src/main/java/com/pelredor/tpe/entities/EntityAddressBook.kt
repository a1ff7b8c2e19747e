/*
 * Builds an address-book list from a server response: one ListItem per element of the "data"
 * array, appended to itemList in array order. Each ListItem fills its address fields through
 * ToolsUtil.getJsonValue via constructor defaults and adds a local isSelected flag.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class EntityAddressBook(response: JSONObject) : Serializable {
    var itemList: ArrayList<ListItem> = ArrayList()

    /**
     * As an inner class, each item holds a reference to its EntityAddressBook. Callers may
     * override any default by naming that field when constructing.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var address_id: String = ToolsUtil.getJsonValue(jsonObject, "address_id"),
        var address_status: String = ToolsUtil.getJsonValue(jsonObject, "address_status"),
        var address_membername: String = ToolsUtil.getJsonValue(jsonObject, "address_membername"),
        var address_rank: String = ToolsUtil.getJsonValue(jsonObject, "address_rank"),
        var address_country: String = ToolsUtil.getJsonValue(jsonObject, "address_country"),
        var address_countryname: String = ToolsUtil.getJsonValue(jsonObject, "address_countryname"),
        var address_province: String = ToolsUtil.getJsonValue(jsonObject, "address_province"),
        var address_provincename: String = ToolsUtil.getJsonValue(jsonObject, "address_provincename"),
        var address_city: String = ToolsUtil.getJsonValue(jsonObject, "address_city"),
        var address_cityname: String = ToolsUtil.getJsonValue(jsonObject, "address_cityname"),
        var address_area: String = ToolsUtil.getJsonValue(jsonObject, "address_area"),
        var address_address: String = ToolsUtil.getJsonValue(jsonObject, "address_address"),
        var address_areacode: String = ToolsUtil.getJsonValue(jsonObject, "address_areacode"),
        var address_zipcode: String = ToolsUtil.getJsonValue(jsonObject, "address_zipcode"),
        var address_phone: String = ToolsUtil.getJsonValue(jsonObject, "address_phone"),
        var address_mphone: String = ToolsUtil.getJsonValue(jsonObject, "address_mphone")
    ) : Serializable {
        // Starts false for every parsed item and is not read from the JSON.
        var isSelected = false

    }

    init {
        // This lookup sits outside the try, so a response without "data" throws to the caller
        // rather than giving an empty list.
        val jsonArray = response.getJSONArray("data")
        // A JSONException inside the loop stops parsing early. Items added before it stay in
        // itemList.
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val item = ListItem(jsonObject)
                itemList.add(item)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
