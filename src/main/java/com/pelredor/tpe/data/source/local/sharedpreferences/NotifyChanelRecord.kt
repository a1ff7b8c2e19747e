/*
 * Persists a JSON array as text; saveData replaces it and clearData resets it to an empty array.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

import org.json.JSONArray

object NotifyChanelRecord : KotprefModel() {

    /**
     * Doubles as the initial value, so an unsaved or cleared record still parses as an empty
     * array.
     */
    private const val DEFAULT_STRING = "[]"
    var data by stringPref(default = DEFAULT_STRING)
        private set

    fun saveData(jsonArray : JSONArray){
        data = jsonArray.toString()
    }

    fun clearData(){
        data = DEFAULT_STRING
    }


}
