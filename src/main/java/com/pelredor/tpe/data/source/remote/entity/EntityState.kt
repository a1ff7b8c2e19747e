/*
 * Flattens a two-level "data" array, countries each holding a "children" array of states, into one
 * stateList. Each state is tagged with its parent country's id. A state that fails to parse is
 * skipped. Any other JSONException is logged and ends parsing, keeping the states already added.
 * getListByCountryId then selects the states of one country.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityState(result: JSONObject): java.io.Serializable {

    /**
     * If "id", "text" or "en" is missing, the JSONException is logged and rethrown, so no item with
     * an unset lateinit field is built.
     */
    class Item(item: JSONObject, var countryId: String): java.io.Serializable {
        lateinit var id: String
        lateinit var enName: String
        var cnName = ""

        init {
            try {
                id = item.getString("id")

                val textObj = item.getJSONObject("text")
                enName = textObj.getString("en")
                // "zh-tw" takes precedence over "zh-cn". When neither is present, the name stays
                // empty.
                cnName = if (textObj.has("zh-tw")) {
                    textObj.getString("zh-tw")
                } else if (textObj.has("zh-cn")) {
                    textObj.getString("zh-cn")
                } else ""
            } catch (e: JSONException) {
                Timber.e(e)
                throw e
            }
        }
    }

    var stateList = ArrayList<Item>()

    init {
        try {
            val jsonArray = result.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val o = jsonArray.getJSONObject(i)
                val arr = o.getJSONArray("children")
                for (j in 0 until arr.length()) {
                    val item = arr.getJSONObject(j)
                    // A country without an "id" throws here, which ends the whole parse at the
                    // outer catch.
                    val countryId = o.getString("id")
                    try {
                        stateList.add(Item(item, countryId))
                    } catch (e: JSONException) {
                        // A state missing its id or English name is skipped.
                    }
                }
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    fun getListByCountryId(id: String): ArrayList<Item> {
        // Returns a new list in stateList order, which is empty when no state matches the id.
        return ArrayList(stateList.filter { it.countryId == id }.toList())
    }
}
