/*
 * Parses a two-level list of cities, each holding its districts with a zipcode. Display names are
 * taken from the "zh-tw" entry of each "text" object. Each city becomes a ListItem built from its
 * "data" entry, and its "children" become Children objects.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityTaiwanCities(response: JSONObject)
{
    var itemList = ArrayList<ListItem>()

    init
    {
        // This read sits outside the try, so a missing "data" throws out of the constructor. A
        // failure inside the loop only stops at that city and keeps the earlier ones.
        val data = response.getJSONArray("data")

        try
        {
            for(i in 0 until data.length())
            {
                val item = data.getJSONObject(i)
                itemList.add(ListItem(item))
            }
        }
        catch (e: JSONException)
        {
            e.printStackTrace()
        }
    }

    /**
     * Evaluating the text default calls getJSONObject("text"). If that key is missing, it throws
     * into the city loop's catch, which stops parsing at this city.
     */
    inner class ListItem(jsonObject: JSONObject,
                         var id:String = ToolsUtil.getJsonValue(jsonObject, "id"),
                         var text:String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("text"), "zh-tw"))
    {
        var childrenList = ArrayList<Children>()

        init
        {
            // A city without "children" throws here, outside the try below, and ends the city
            // loop. A bad district only drops itself and the districts after it, and its city is
            // still kept.
            val children = jsonObject.getJSONArray("children")

            try
            {
                for(i in 0 until children.length())
                {
                    val item = children.getJSONObject(i)
                    childrenList.add(Children(item))
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
            }

        }
    }

    /**
     * As with ListItem, a missing "text" object throws while the defaults are evaluated.
     */
    inner class Children(jsonObject: JSONObject,
                         var id:String = ToolsUtil.getJsonValue(jsonObject, "id"),
                         var text:String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("text"), "zh-tw"),
                         var zipcode:String = ToolsUtil.getJsonValue(jsonObject, "zipcode"))
}
