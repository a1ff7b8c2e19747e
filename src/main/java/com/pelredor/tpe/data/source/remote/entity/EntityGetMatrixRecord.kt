/*
 * Parses a response whose "data" entry is an array of record objects into a list of ListItem
 * entries, each holding the matrixrecord fields as strings. The list follows the array's order. A
 * key missing from a record leaves that field "", so records with partial fields still load.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONObject

class EntityGetMatrixRecord(response: JSONObject) {

    var list = ArrayList<ListItem>()

    init {
        // A missing or non-array "data" entry throws JSONException out of the constructor. Nothing
        // here catches it.
        val dataArray = response.getJSONArray("data")

        for (i in 0 until dataArray.length()) {
            val dataItem = dataArray.getJSONObject(i)
            list.add(ListItem(dataItem))
        }
    }

    /**
     * Each field checks has() first and only calls getString when the key is present, which
     * prevents the exception a missing key would raise. All fields are var, so callers can change
     * them after parsing.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var matrixrecord_id: String = if (jsonObject.has("matrixrecord_id")) {
            jsonObject.getString("matrixrecord_id")
        } else "",

        var matrixrecord_price: String = if (jsonObject.has("matrixrecord_price")) {
            jsonObject.getString("matrixrecord_price")
        } else "",

        var matrixrecord_memberid: String = if (jsonObject.has("matrixrecord_memberid")) {
            jsonObject.getString("matrixrecord_memberid")
        } else "",

        var matrixrecord_method: String = if (jsonObject.has("matrixrecord_method")) {
            jsonObject.getString("matrixrecord_method")
        } else "",

        var matrixrecord_name: String = if (jsonObject.has("matrixrecord_name")) {
            jsonObject.getString("matrixrecord_name")
        } else "",

        var matrixrecord_alipay_account: String = if (jsonObject.has("matrixrecord_alipay_account")) {
            jsonObject.getString("matrixrecord_alipay_account")
        } else "",

        var matrixrecord_date: String = if (jsonObject.has("matrixrecord_date")) {
            jsonObject.getString("matrixrecord_date")
        } else "",

        var matrixrecord_time: String = if (jsonObject.has("matrixrecord_time")) {
            jsonObject.getString("matrixrecord_time")
        } else "",

        var matrixrecord_createdate: String = if (jsonObject.has("matrixrecord_createdate")) {
            jsonObject.getString("matrixrecord_createdate")
        } else ""
    )

}
