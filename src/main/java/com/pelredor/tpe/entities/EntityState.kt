/*
 * Flattens nested country and state data into one list. Each "data" entry carries an "id" and a
 * "children" array, and every child becomes an Item tagged with that parent id. getListByCountryId
 * then selects states by that tag. A broken child is skipped on its own, while a broken parent
 * ends parsing.
 */
package com.pelredor.tpe.entities

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class EntityState(result: JSONObject): Serializable
{
    var stateList = ArrayList<Item>()
    init
    {
        // Any JSONException raised outside Item construction ends the whole parse. This covers a
        // missing "data", "children" or parent "id", and stateList keeps whatever was added before
        // it.
        try
        {
            val jsonArray = result.getJSONArray("data")

            for(i in 0 until jsonArray.length())
            {
                val item = jsonArray.getJSONObject(i)
                val children = item.getJSONArray("children")

                for(j in 0 until children.length())
                {
                    val item2 = children.getJSONObject(j)
                    // The parent id is read once per child and outside the inner try. A country
                    // with an empty "children" array is never checked for an id.
                    val countryId = item.getString("id")
                    try
                    {
                        val type = Item(item2, countryId)
                        stateList.add(type)
                    }
                    catch (e: JSONException)
                    {
                        // A state missing its id or English name is skipped.
                    }
                }
            }
        }
        catch (e: JSONException)
        {
            e.printStackTrace()
        }
    }

    fun getListByCountryId(id: String): ArrayList<Item>
    {
        // Returns a new list, so callers can change it without touching stateList. An unknown id
        // gives an empty list.
        return ArrayList<Item>(stateList.filter { it.countryId == id })
    }

    class Item(item: JSONObject, countryId: String): Serializable
    {
        lateinit var id:String
        var countryId = countryId
        var cnName = ""
        lateinit var enName:String

        init
        {
            try
            {
                this.id = item.getString("id")
                val text = item.getJSONObject("text")
                enName = text.getString("en")
                // When both keys exist, zh-tw wins over zh-cn. With neither, cnName stays "".
                if(text.has("zh-tw"))
                {
                    cnName = text.getString("zh-tw")
                }
                else if(text.has("zh-cn"))
                {
                    cnName = text.getString("zh-cn")
                }
            }
            catch (e: JSONException)
            {
                e.printStackTrace()
                // Rethrowing makes construction fail. Otherwise an Item with unset lateinit id or
                // enName could be added, and reading those would throw later.
                throw e
            }

        }
    }
}
