/*
 * Turns the data array of a category response into a list of ListItem rows, and leaves the list
 * empty when data is null or absent.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CategoryEntity(response: JSONObject) {

    val itemList: ArrayList<ListItem> = ArrayList()

    init { run {

        if(response.isNull("data"))
        {
            // This leaves the whole init block early, because data cannot be read as an array.
            return@run
        }
        // This call sits outside the try, so a data value that is not an array throws from the
        // constructor instead of being logged.
        val dataJSONArray = response.getJSONArray("data")
        try
        {
            for(i in 0 until dataJSONArray.length())
            {
                val jsonObject = dataJSONArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        }
        catch(e: JSONException)
        {
            Timber.e(e)
        }

    } }

    inner class ListItem(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val parent_id: String = JsonConvert.optString(jsonObject, "parent_id", ""),
        val orders: String = JsonConvert.optString(jsonObject, "orders", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val level: String = JsonConvert.optString(jsonObject, "level", "")
    ) {

        var position = 0
    }
}
