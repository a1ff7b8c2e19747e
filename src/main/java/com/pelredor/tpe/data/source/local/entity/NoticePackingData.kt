/*
 * Carries the data for a packing notice: a total weight, a group size and the chosen ship-order
 * items. getJsonObject writes it out as JSON, placing each item's own jsonObject in an array, and
 * convert reads that shape back into this instance.
 */
package com.pelredor.tpe.data.source.local.entity

import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class NoticePackingData(
    var totalWeight: String = "",
    var groupSize: String = "",
    var selectedPackingItems: List<EntityShipOrderList.ListItem> = listOf()
) {
    companion object {
        private const val KEY_BY_TOTAL_WEIGHT = "totalWeight"
        private const val KEY_BY_GROUP_SIZE = "groupSize"
        private const val KEY_BY_SELECTED_PACKING_ITEMS = "selectedPackingItems"
    }

    fun getJsonObject(): JSONObject{
        val jsonObject = JSONObject()
        // These literal keys match the companion constants, so keep both in step when renaming.
        jsonObject.put("totalWeight",this.totalWeight)
        jsonObject.put("groupSize",this.groupSize)
        val itemsArray = JSONArray()
        for (item in this.selectedPackingItems) {
            itemsArray.put(item.jsonObject)
        }
        jsonObject.put("selectedPackingItems",itemsArray)
        return jsonObject
    }

    @Throws(JSONException::class)
    fun convert(jsonObject: JSONObject){
        totalWeight = JsonConvert.optString(jsonObject,"totalWeight","")
        groupSize = JsonConvert.optString(jsonObject,"groupSize","")
        // The array is read as text and parsed again. The "[]" default gives an empty list when
        // the key is missing.
        val selectedPackingItemsJson = JsonConvert.optString(jsonObject,"selectedPackingItems","[]")
        val jsonArray = JSONArray(selectedPackingItemsJson)
        val selectedPackingList = mutableListOf<EntityShipOrderList.ListItem>()
        // getJSONObject throws JSONException if any element is not an object, and that ends
        // convert.
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(i)
            selectedPackingList.add(EntityShipOrderList.ListItem(item))
        }
        // The list is replaced only after every item has parsed, though totalWeight and groupSize
        // are already set by then.
        selectedPackingItems = selectedPackingList
    }
}
