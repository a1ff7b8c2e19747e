/*
 * Turns a JSON response into a list of records: init walks the "data" array and wraps each element
 * in a ListItem, whose constructor defaults read nine named keys from that element. A missing key
 * gives an empty string instead of an exception. Nothing here catches JSONException, so a missing
 * or non-array "data", or a non-object element, makes the constructor throw.
 */
package com.pelredor.tpe.entities

import org.json.JSONObject

class EntityGetMatrixRecord(response: JSONObject) {

    /**
     * Filled only by init, in the same order as the "data" array, and left empty when that array
     * is empty.
     */
    var list: ArrayList<ListItem> = ArrayList()

    /**
     * Inner class, so each item keeps a reference to the EntityGetMatrixRecord that built it.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var matrixrecord_id: String = if (jsonObject.has("matrixrecord_id")) jsonObject.getString("matrixrecord_id") else "",
        var matrixrecord_price: String = if (jsonObject.has("matrixrecord_price")) jsonObject.getString("matrixrecord_price") else "",
        var matrixrecord_memberid: String = if (jsonObject.has("matrixrecord_memberid")) jsonObject.getString("matrixrecord_memberid") else "",
        var matrixrecord_method: String = if (jsonObject.has("matrixrecord_method")) jsonObject.getString("matrixrecord_method") else "",
        var matrixrecord_name: String = if (jsonObject.has("matrixrecord_name")) jsonObject.getString("matrixrecord_name") else "",
        var matrixrecord_alipay_account: String = if (jsonObject.has("matrixrecord_alipay_account")) jsonObject.getString("matrixrecord_alipay_account") else "",
        var matrixrecord_date: String = if (jsonObject.has("matrixrecord_date")) jsonObject.getString("matrixrecord_date") else "",
        var matrixrecord_time: String = if (jsonObject.has("matrixrecord_time")) jsonObject.getString("matrixrecord_time") else "",
        var matrixrecord_createdate: String = if (jsonObject.has("matrixrecord_createdate")) jsonObject.getString("matrixrecord_createdate") else ""

    )

    /**
     * Runs after list is initialised, so the adds land in that instance's list.
     */
    init {
        val jsonArray = response.getJSONArray("data")
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            list.add(ListItem(jsonObject))
        }
    }
}
