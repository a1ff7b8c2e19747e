/*
 * Parses a city list from a JSON response into ListItem entries, each holding its Children areas,
 * and looks them up by id. All parsing runs in the init blocks: the outer init walks the "data"
 * array, and each ListItem init walks its own "children" array. findArea goes through findCity, so
 * a missing city gives null with one warning and a missing area gives null with another.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityTaiwanCities(response: JSONObject) {
    val itemList: ArrayList<ListItem>
    init {
        itemList = ArrayList()
        // Read outside the try, so a response without a "data" array throws JSONException out of
        // the constructor.
        val jArray = response.getJSONArray("data")
        // A failing item ends the loop, but items already added stay in itemList.
        try {
            for (i in 0 until jArray.length()) {
                val jItem = jArray.getJSONObject(i)
                val listItem = ListItem(jItem)
                itemList.add(listItem)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    //<editor-fold desc="Main">
    fun findCity(cityId: String) : ListItem? {
        return itemList.find {
            it.id == cityId
        }.also {
            if(it == null)
                Timber.w("Not find cityId: $cityId")
        }
    }
    fun findArea(cityId: String, areaId: String): Children? {
        return findCity(cityId)?.let { listItem ->
            listItem.childrenList.find {
                it.id == areaId
            }.also {
                if (it == null)
                    Timber.w("Not find areaId: $areaId")
            }
        }
    }
    //</editor-fold>

    /* Contain flat data */
    inner class Children(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val text: String = JsonConvert.optString(jsonObject.getJSONObject("text"), "zh-tw", ""),
        val zipcode: String = JsonConvert.optString(jsonObject, "zipcode", "")
    )
    /**
     * Built inside the outer try, so a missing "children" array ends the whole city loop, while a
     * bad child only ends its own loop and keeps the areas parsed so far.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val text: String = JsonConvert.optString(jsonObject.getJSONObject("text"), "zh-tw", "")
    ) {
        var childrenList: ArrayList<Children>
        init {
            childrenList = ArrayList()
            val jArray = jsonObject.getJSONArray("children")
            try {
                for (i in 0 until jArray.length()) {
                    val jItem = jArray.getJSONObject(i)
                    val children = Children(jItem)
                    childrenList.add(children)
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }
}
