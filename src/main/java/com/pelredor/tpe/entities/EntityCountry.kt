/*
 * Flattens a grouped country response into one list: each element of the data array holds a
 * children array, and every child becomes a CountryItem in order. JSON errors are printed, not
 * thrown, so a failure keeps whatever was added before it.
 */
package com.pelredor.tpe.entities

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class EntityCountry(result: JSONObject) : Serializable {
    var countryList = ArrayList<CountryItem>()

    init {
        try {
            val clist = result.getJSONArray("data")

            for (i in 0 until clist.length()) {
                val clistObj = clist.getJSONObject(i)
                val ch = clistObj.getJSONArray("children")

                for (i in 0 until ch.length()) {
                    countryList.add(CountryItem(ch.getJSONObject(i)))
                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * zh-tw wins over zh-cn for cnName. With neither, cnName stays "" and displayName is just
     * enName. A JSONException before id or enName is set leaves them uninitialized, so reading
     * them throws.
     */
    class CountryItem(item: JSONObject) : Serializable {
        lateinit var id: String
        lateinit var enName: String
        var cnName = ""
        var displayName = StringBuilder()

        init {
            try {
                id = item.getString("id")
                val jsonString = item.getJSONObject("text")
                enName = jsonString.getString("en")
                displayName.append(enName)
                if (jsonString.has("zh-tw")) {
                    cnName = jsonString.getString("zh-tw")
                    displayName.append(" ").append(jsonString.getString("zh-tw"))
                } else if (jsonString.has("zh-cn")) {
                    cnName = jsonString.getString("zh-cn")
                    displayName.append(" ").append(jsonString.getString("zh-cn"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        val displayName_2: String
            get() = displayName.toString()
    }
}
