/*
 * Turns a JSON response whose "data" array holds region records into a tree of Item objects kept
 * in countryList. The constructor walks at most three levels: each top-level record, its
 * "childList" entries, and their "childList" entries, copying the same seven string fields at each
 * level. Deeper "childList" arrays are never read, so third-level items always keep empty
 * children.
 */
package com.pelredor.tpe.entities

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EntityCountryLevelTreeByCode : Serializable {

    /**
     * Filled only by the constructor, in the order records appear in "data".
     */
    var countryList: java.util.ArrayList<Item> = ArrayList<Item>()

    constructor(result: JSONObject) : super() {
        try {
            val jsonArray = result.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {

                val item = Item()
                val jsonObject = jsonArray.getJSONObject(i)

                item.id = jsonObject.getString("id")
                item.level = jsonObject.getString("level")
                item.parent_id = jsonObject.getString("parent_id")
                item.phone_code = jsonObject.getString("phone_code")
                item.code = jsonObject.getString("code")
                item.name = jsonObject.getString("name")
                item.zipcode = jsonObject.getString("zipcode")

                // A record without "childList" gets an empty array, so the inner loop runs zero
                // times and its childList stays empty.
                val jsonArray1: JSONArray =
                    if (jsonObject.has("childList")) jsonObject.getJSONArray("childList") else JSONArray()

                for (i1 in 0 until jsonArray1.length()) {
                    val item1: Item = Item()
                    item1.id = jsonArray1.getJSONObject(i1).getString("id")
                    item1.level = jsonArray1.getJSONObject(i1).getString("level")
                    item1.parent_id = jsonArray1.getJSONObject(i1).getString("parent_id")
                    item1.phone_code = jsonArray1.getJSONObject(i1).getString("phone_code")
                    item1.code = jsonArray1.getJSONObject(i1).getString("code")
                    item1.name = jsonArray1.getJSONObject(i1).getString("name")
                    item1.zipcode = jsonArray1.getJSONObject(i1).getString("zipcode")

                    val jsonArray2: JSONArray =
                        if (jsonArray1.getJSONObject(i1).has("childList")) jsonArray1.getJSONObject(
                            i1
                        ).getJSONArray("childList") else JSONArray()

                    for (i2 in 0 until jsonArray2.length()) {
                        val item2: Item = Item()
                        item2.id = jsonArray2.getJSONObject(i2).getString("id")
                        item2.level = jsonArray2.getJSONObject(i2).getString("level")
                        item2.parent_id = jsonArray2.getJSONObject(i2).getString("parent_id")
                        item2.phone_code = jsonArray2.getJSONObject(i2).getString("phone_code")
                        item2.code = jsonArray2.getJSONObject(i2).getString("code")
                        item2.name = jsonArray2.getJSONObject(i2).getString("name")
                        item2.zipcode = jsonArray2.getJSONObject(i2).getString("zipcode")

                        item1.childList.add(item2)
                    }

                    item.childList.add(item1)
                }

                // Added last, so a JSONException while reading this record or any of its
                // descendants drops the record entirely, while records already added stay.
                // Example: if the second of three records lacks "zipcode", countryList ends with
                // just the first.
                countryList.add(item)
            }

        } catch (e: JSONException) {
            // Also reached when "data" is missing, which leaves countryList empty; the exception
            // is not rethrown, so callers get no failure signal.
            e.printStackTrace()
        }
    }

    /**
     * As an inner class, each Item holds a reference to its enclosing
     * EntityCountryLevelTreeByCode.
     */
    inner class Item : Serializable {
        var id: String? = null
        var level: String? = null
        var parent_id: String? = null
        var phone_code: String? = null
        var code: String? = null
        var name: String? = null
        var zipcode: String? = null
        var childList: ArrayList<Item> = ArrayList()

    }

}
