/*
 * Builds a serializable list of selectable categories from the second entry of a response's data
 * array. Any exception while parsing is logged, and the items read before it stay in the list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONObject
import timber.log.Timber

class CategoryListEntity(response: JSONObject) : Serializable {

    val categoryItems: ArrayList<CategoryItem>

    /**
     * As an inner class, each item holds its enclosing CategoryListEntity, and that outer object
     * is serialized along with it.
     */
    inner class CategoryItem(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val platform: String = JsonConvert.optString(jsonObject, "platform", ""),
        val platform_id: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        val memo: String = JsonConvert.optString(jsonObject, "memo", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        var isSelected: Boolean = false
    ) : Serializable

    init {

        categoryItems = ArrayList()
        try{
            val dataJSONArray = response.getJSONArray("data")
            // Only index 1 is read, so with fewer than two entries, such as a data array of length
            // 1, the list stays empty.
            if (dataJSONArray.length() > 1) {
                val jsonArray = dataJSONArray.getJSONArray(1)
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    categoryItems.add(CategoryItem(jsonObject))
                }
            }
        }
        catch(e: Exception)
        {
            Timber.e(e)
        }

    }

}
