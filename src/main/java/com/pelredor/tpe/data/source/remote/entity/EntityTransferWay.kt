/*
 * Parses delivery options and their description from a response's "data" object, all inside one
 * try. When "data" or "deliver_way" is missing, the list stays empty and desc stays "". A failure
 * part way through keeps the items parsed so far.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityTransferWay(resultObj: JSONObject) : Serializable {
    var listItems: ArrayList<ListItem>
    var desc: String
    init {
        listItems = ArrayList()
        desc = ""
        try {
            val getDataObj = resultObj.getJSONObject("data")
            if (getDataObj.has("deliver_way")) {
                val jArray = getDataObj.getJSONArray("deliver_way")
                for (i in 0 until jArray.length()) {
                    listItems.add(ListItem(jArray.getJSONObject(i)))
                }
                desc = getDataObj.getString("desc")
                // Turns literal backslash-r-backslash-n sequences from the payload into real CRLF
                // line breaks.
                desc = desc.replace("\\r\\n", "\r\n")
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
    /**
     * isDefault is true only when is_default equals 1, so a value of 2 gives false. isDirectlyPack
     * and isSelected are not read from JSON and start false for callers to set.
     */
    inner class ListItem(
            jsonObject: JSONObject,
            val id: Int = JsonConvert.optInt(jsonObject, "id", -1),
            val transportMethodType: TransportMethodType = TransportMethodType.getTransportMethodType(id),
            val text: String = JsonConvert.optString(jsonObject, "text", ""),
            val isDefault: Boolean = JsonConvert.optInt(jsonObject, "is_default", 0) == 1,
            var isDirectlyPack: Boolean = false,
            var isSelected: Boolean = false
    ) : Serializable {
        override fun toString(): String {
            return "id: $id, transportMethodType: $transportMethodType, text: $text, isDefault: $isDefault, isDirectlyPack: $isDirectlyPack, isSelected: $isSelected"
        }
    }
}
