/*
 * Builds a list of question and answer items from the "QandA" entry under "data". If "data" is
 * null, not an object, or lacks "QandA", the list stays empty. "QandA" may be an array of items or
 * one bare object, which becomes a one-item list. Each item needs a "Question" object, and each
 * question or answer needs a "Rating" object.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetItemQandA(response: JSONObject) {

    val itemList = ArrayList<ListItem>()

    init {

        // isNull is true both when "data" is absent and when it is JSON null, so either case skips
        // all parsing.
        if(!response.isNull("data")){
            if(response.get("data") is JSONObject){
                if(response.getJSONObject("data").has("QandA")){
                    if (response.getJSONObject("data").get("QandA") is JSONArray) {
                        val itemArray = response.getJSONObject("data").getJSONArray("QandA")
                        // Because the try block wraps the whole loop, a malformed element ends
                        // parsing at that element. Items added before it stay in the list, and the
                        // error is only logged.
                        try {
                            for (i in 0 until itemArray.length()) {
                                val item = itemArray.getJSONObject(i)
                                itemList.add(ListItem(item))
                            }
                        }catch (e : JSONException){
                            Timber.e(e)
                        }

                    }else{
                        // Any non-array value is read as a single object.
                        val jsonObject = response.getJSONObject("data").getJSONObject("QandA")
                        itemList.add(ListItem(jsonObject))
                    }

                }
            }
        }

    }

    inner class ListItem(jsonObject: JSONObject) {
        val mQuestion = DataObj(jsonObject.getJSONObject("Question"))
        /**
         * "Question" is required, but "Answer" is optional and stays null when the key is absent.
         */
        val mAnswer: DataObj? = if (jsonObject.has("Answer")) {
            DataObj(jsonObject.getJSONObject("Answer"))
        } else {
            null
        }
    }

    /**
     * The date has its tabs and newlines stripped, so "\t12:30\n" becomes "12:30". A missing
     * "Rating" object throws while the item is being built.
     */
    inner class DataObj(
        jsonObject: JSONObject,
        val comment: String = JsonConvert.optString(jsonObject, "Comment", ""),
        val date: String = JsonConvert.optString(jsonObject, "Date", "").replace("\t", "").replace("\n", ""),
        val id: String = JsonConvert.optString(jsonObject, "Id", ""),
        var rating: Rating = Rating(jsonObject.getJSONObject("Rating"))
    )

    /**
     * The rating point is kept as text rather than as a number.
     */
    inner class Rating(
        jsonObject: JSONObject,
        val point: String = JsonConvert.optString(jsonObject, "Point", "")
    )
}
