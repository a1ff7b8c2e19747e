/*
 * Builds a country-region tree from "data": top-level entries, their "childList" entries, and
 * those entries' own "childList" entries, with any deeper nesting ignored. Each level copies the
 * same seven string fields with the throwing getString, and a missing "childList" is treated as
 * empty. A JSONException ends parsing and is logged, and only the top-level items finished before
 * it are kept.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityCountryLevelTreeByCode(result: JSONObject) : Serializable {
  var countryList = ArrayList<Item>()

  /**
   * Being an inner class, each Item keeps a reference to the enclosing object, so serializing an
   * Item also serializes that object.
   */
  inner class Item : Serializable {
    var id: String? = null
    var level: String? = null
    var parent_id: String? = null
    var phone_code: String? = null
    var code: String? = null
    var name: String? = null
    var zipcode: String? = null
    var childList = ArrayList<Item>()
  }

  init {
    try {
      // This local shadows the property, so results are written through this.countryList.
      val countryList = result.getJSONArray("data")
      val length1=countryList.length()
      for (i in 0..length1 - 1) {
        val item = Item()
        item.id = countryList.getJSONObject(i).getString("id")
        item.level = countryList.getJSONObject(i).getString("level")
        item.parent_id = countryList.getJSONObject(i).getString("parent_id")
        item.phone_code = countryList.getJSONObject(i).getString("phone_code")
        item.code = countryList.getJSONObject(i).getString("code")
        item.name = countryList.getJSONObject(i).getString("name")
        item.zipcode = countryList.getJSONObject(i).getString("zipcode")

        val childArray = if (countryList.getJSONObject(i).has("childList")) {
          countryList.getJSONObject(i).getJSONArray("childList")
        } else {
          JSONArray()
        }

        val length2=childArray.length()

        for (ciIndex in 0..length2 - 1) {
          val itemChild = Item()
          itemChild.id = childArray.getJSONObject(ciIndex).getString("id")
          itemChild.level = childArray.getJSONObject(ciIndex).getString("level")
          itemChild.parent_id = childArray.getJSONObject(ciIndex).getString("parent_id")
          itemChild.phone_code = childArray.getJSONObject(ciIndex).getString("phone_code")
          itemChild.code = childArray.getJSONObject(ciIndex).getString("code")
          itemChild.name = childArray.getJSONObject(ciIndex).getString("name")
          itemChild.zipcode = childArray.getJSONObject(ciIndex).getString("zipcode")

          val countryList3 = if (childArray.getJSONObject(ciIndex).has("childList")) {
            childArray.getJSONObject(ciIndex).getJSONArray("childList")
          } else {
            JSONArray()
          }

          val length3=countryList3.length()

          // Children of this third level are never read, so their childList stays empty even when
          // the JSON has one.
          for (ciIndex2 in 0..length3 - 1) {
            val itemChild2 = Item()
            itemChild2.id = countryList3.getJSONObject(ciIndex2).getString("id")
            itemChild2.level = countryList3.getJSONObject(ciIndex2).getString("level")
            itemChild2.parent_id = countryList3.getJSONObject(ciIndex2).getString("parent_id")
            itemChild2.phone_code = countryList3.getJSONObject(ciIndex2).getString("phone_code")
            itemChild2.code = countryList3.getJSONObject(ciIndex2).getString("code")
            itemChild2.name = countryList3.getJSONObject(ciIndex2).getString("name")
            itemChild2.zipcode = countryList3.getJSONObject(ciIndex2).getString("zipcode")
            itemChild.childList.add(itemChild2)
          }
          item.childList.add(itemChild)
        }
        // A top-level item is added only after all its descendants parse, so an error in any child
        // drops that whole branch instead of adding it half-filled.
        this.countryList.add(item)
      }
    } catch (e: JSONException) {
      Timber.e(e)
    }
  }
}
