/*
 * Flattens a grouped country response into one list: each element of "data" is a group whose
 * "children" become CountryItem entries, in group order and then child order. A JSONException
 * anywhere stops parsing and is logged, and the entries added before it stay in countryList.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable

class EntityCountry(result: JSONObject) : Serializable {
  var countryList = ArrayList<CountryItem>()

  init {
    try {
      val countryTypeItems = result.getJSONArray("data")
      for (ctIndex in 0..countryTypeItems.length() - 1) {
        val jsonCountryTypeItem = countryTypeItems.getJSONObject(ctIndex)
        val childItems = jsonCountryTypeItem.getJSONArray("children")
        for (ciIndex in 0..childItems.length() - 1) {
          val gsonCountryItem = childItems.getJSONObject(ciIndex)
          val countryItem = CountryItem(gsonCountryItem)
          countryList.add(countryItem)
        }
      }
    } catch (e: JSONException) {
      Timber.e(e)
    }
  }

  class CountryItem(obj: JSONObject) : Serializable {
    var id = ""
      private set
    var enName = ""
      private set
    var cnName = ""
      private set
    var phoneCode = ""
      private set
    private val displayBuilder: StringBuilder = StringBuilder()

    /**
     * id and phoneCode are set before the try, so they survive a missing "text" object or "en"
     * name. In that case enName, cnName and displayName stay empty.
     */
    init {
      id = JsonConvert.optString(obj, "id", "")
      phoneCode = JsonConvert.optString(obj, "phonecode", "")
      try {
        val text = obj.getJSONObject("text")
        enName = text.getString("en")
        displayBuilder.append(enName)
        // The traditional name wins over the simplified one when both exist. With en "Japan" and a
        // zh-tw name, the display is "Japan", a space, then that name.
        if (text.has("zh-tw")) {
          cnName = text.getString("zh-tw")
          displayBuilder.append(" ").append(text.getString("zh-tw"))
        } else if (text.has("zh-cn")) {
          cnName = text.getString("zh-cn")
          displayBuilder.append(" ").append(text.getString("zh-cn"))
        }
      } catch (e: JSONException) {
        Timber.e(e)
      }
    }

    val displayName: String
      get() = displayBuilder.toString()

    override fun toString(): String {
      return "id: " + id + ", enName: " + enName + ", cnName: " + cnName +
          ", phoneCode: " + phoneCode + ", displayName: " + displayName
    }
  }
}
