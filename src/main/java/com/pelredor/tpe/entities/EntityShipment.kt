/*
 * Turns a shipping-options JSON response into serializable objects: the constructor walks the
 * "data" array and builds one ListItem per element, and each ListItem reads its own fields plus
 * its "hopeshiptime" array into HopeshipTime entries. Absent keys fall back to empty strings or
 * false, while present keys of the wrong type throw.
 */
package com.pelredor.tpe.entities

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EntityShipment(response:JSONObject):Serializable {

    var listItems:ArrayList<ListItem> = ArrayList()

    init {
        try {
            val jsonArray = response.getJSONArray("data")
            for (position in 0 until jsonArray.length()) {
                listItems.add(ListItem(response.getJSONArray("data").getJSONObject(position)))
            }
        }catch (e : JSONException){
            e.printStackTrace()
        }
    }

    inner class ListItem(jsonObject:JSONObject,
                         var price:String = if(jsonObject.has("price")) jsonObject.getString("price") else "",
                         var shiptype:String = if(jsonObject.has("shiptype")) jsonObject.getString("shiptype") else "",
                         var currency:String = if(jsonObject.has("currency")) jsonObject.getString("currency") else "",
                         var min_day:String = if(jsonObject.has("min_day")) jsonObject.getString("min_day") else "",
                         var max_day:String = if(jsonObject.has("max_day")) jsonObject.getString("max_day") else "",
                         var shiptypename:String = if(jsonObject.has("shiptypename")) jsonObject.getString("shiptypename") else "",
                         var canBuyInsurance:Boolean = if(jsonObject.has("insurance")) jsonObject.getInt("insurance") == 1 else false,
                         var is_include_tax_ship:Boolean = if(jsonObject.has("is_include_tax_ship")) jsonObject.getInt("is_include_tax_ship") == 1 else false,
                         var shiptypecode:String = if(jsonObject.has("shiptypecode")) jsonObject.getString("shiptypecode") else "",
                         var remark:String = if(jsonObject.has("remark")) jsonObject.getString("remark") else "" ): Serializable {
        var hopeshiptimes:ArrayList<HopeshipTime> = ArrayList()

        init {
            // With no "hopeshiptime" key the empty array leaves hopeshiptimes empty.
            val jsonArray:JSONArray = if(jsonObject.has("hopeshiptime"))jsonObject.getJSONArray("hopeshiptime") else JSONArray()
            for(position in 0 until jsonArray.length() ){
                val hopeshiptime = HopeshipTime()
                // Each entry must carry "id" and "text"; a missing one throws out of this init and
                // is caught by the outer try, so the whole ListItem is dropped.
                hopeshiptime.id = jsonArray.getJSONObject(position).getString("id")
                hopeshiptime.text = jsonArray.getJSONObject(position).getString("text")
                hopeshiptimes.add(hopeshiptime)
            }
        }

    }

    class HopeshipTime:Serializable{
        var id = "0"
        var text = "不指定"
    }

}
