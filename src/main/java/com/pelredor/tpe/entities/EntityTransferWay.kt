/*
 * Reads delivery options from the "data" object. The options come from a "deliver_way" array of
 * ListItems, plus a description text. When "deliver_way" is absent, listItems stays empty and desc
 * stays "".
 */
package com.pelredor.tpe.entities

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class EntityTransferWay(resultObj: JSONObject): Serializable
{
    var listItems = ArrayList<ListItem>()
    var desc = ""

    init
    {
        try
        {
            val data = resultObj.getJSONObject("data")

            if(data.has("deliver_way"))
            {
                val jsonArray = data.getJSONArray("deliver_way")

                for(i in 0 until jsonArray.length())
                {
                    val item = jsonArray.getJSONObject(i)
                    listItems.add(ListItem(item))
                }

                // desc is read after the loop. If it is missing, the catch leaves the items
                // already parsed and desc as "".
                desc = data.getString("desc")
                // turn literal "\r\n" sequences into real line breaks
                desc = desc.replace("\\r\\n", "\r\n")
            }
        }
        catch (e: JSONException)
        {
            e.printStackTrace()
        }

    }

    inner class ListItem(item: JSONObject): Serializable
    {
        var id = ""
        var text = ""
        // Private, so it is read and changed only through is_default() and set_default().
        private var is_default = false
        init
        {
            try
            {
                text = if(item.has("text")) item.getString("text") else ""
                // defaultObj is an Int when the key exists and "" otherwise. As a result, only a
                // value of 1 gives true, and 0, 2 or an absent key give false.
                val defaultObj = if(item.has("is_default")) item.getInt("is_default") else ""
                is_default = if(defaultObj is Int && defaultObj == 1) true else false
                // id is read last, so an exception from an earlier read leaves id as "".
                id = if(item.has("id")) item.getString("id") else ""
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

        }

        fun is_default(): Boolean
        {
            return is_default
        }

        fun set_default(is_default: Boolean)
        {
            this.is_default = is_default
        }
    }


}
