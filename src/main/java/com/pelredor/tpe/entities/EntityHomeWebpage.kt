/*
 * Turns a JSON response into two lists read from its "data" object: one entry per element of
 * "viewlog_result" and one per element of "category_result", kept in array order. The constructor
 * fills both lists before it returns. Each element is handed to an inner class whose property
 * defaults read their fields from that element. Nothing here catches JSONException, so a missing
 * or wrongly typed key makes construction fail.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

class EntityHomeWebpage(response: JSONObject) {

    /**
     * Stays empty when the "viewlog_result" array is empty. It is public and mutable, so callers
     * can change it after parsing.
     */
    var viewlog_result_list: ArrayList<ViewLogResult> =  ArrayList<ViewLogResult>()
    var category_result_list: ArrayList<CategoryResult> =  ArrayList<CategoryResult>()

    init {
        // getJSONObject throws JSONException if "data" is absent or is not an object.
        val jsonObject =  response.getJSONObject("data")

        val viewlog_result =  jsonObject.getJSONArray("viewlog_result")
        for(i in  0 until  viewlog_result.length()){
            viewlog_result_list.add(ViewLogResult(viewlog_result.getJSONObject(i)))
        }

        // This is read only after the first loop ends. If "category_result" is missing, the
        // exception discards the whole object, even though viewlog entries were already parsed.
        val category_result =  jsonObject.getJSONArray("category_result")
        for(i in  0 until  category_result.length()){
            category_result_list.add(CategoryResult(category_result.getJSONObject(i)))
        }

    }

    /**
     * Every default is computed from jsonObject when only that argument is passed, and a caller
     * may override any of them. in_wishlist is true only when getInt yields exactly 1, so 0 or 2
     * give false. A missing key throws. Being inner, each instance holds a reference to its
     * EntityHomeWebpage.
     */
    inner class ViewLogResult(
            jsonObject : JSONObject,
            var viewlog_productid :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_productid"),
            var viewlog_productname :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_productname"),
            var viewlog_productimage :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_productimage"),
            var viewlog_platfomurl :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_platfomurl"),
            var viewlog_platformid :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_platformid"),
            var viewlog_categoryid :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_categoryid"),
            var viewlog_endtime :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_endtime"),
            var viewlog_current_price :String = ToolsUtil.getJsonValue(jsonObject,"viewlog_current_price"),
            var in_wishlist :Boolean = jsonObject.getInt("in_wishlist")==1,
            var Year :String = ToolsUtil.getJsonValue(jsonObject,"Year"),
            var Month :String = ToolsUtil.getJsonValue(jsonObject,"Month"),
            var Day :String = ToolsUtil.getJsonValue(jsonObject,"Day"),
            var Hour :String = ToolsUtil.getJsonValue(jsonObject,"Hour"),
            var Minute :String = ToolsUtil.getJsonValue(jsonObject,"Minute"),
            var Second :String = ToolsUtil.getJsonValue(jsonObject,"Second"),
            var EndTimeLocal :String = ToolsUtil.getJsonValue(jsonObject,"EndTimeLocal")
    ){

    }

    /**
     * customcategory_selected follows the same rule, true only for the value 1. A missing key
     * throws here too.
     */
    inner class CategoryResult(
            jsonObject : JSONObject,
            var customcategory_cid :String = ToolsUtil.getJsonValue(jsonObject,"customcategory_cid"),
            var customcategory_cpid :String = ToolsUtil.getJsonValue(jsonObject,"customcategory_cpid"),
            var customcategory_scid :String = ToolsUtil.getJsonValue(jsonObject,"customcategory_scid"),
            var yahoocategory_name :String = ToolsUtil.getJsonValue(jsonObject,"yahoocategory_name"),
            var yahoocategory_nameenus :String = ToolsUtil.getJsonValue(jsonObject,"yahoocategory_nameenus"),
            var yahoocategory_namezhcn :String = ToolsUtil.getJsonValue(jsonObject,"yahoocategory_namezhcn"),
            var yahoocategory_namezhtw :String = ToolsUtil.getJsonValue(jsonObject,"yahoocategory_namezhtw"),
            var customcategory_selected :Boolean = jsonObject.getInt("customcategory_selected")==1,
            var searchcon_name :String = ToolsUtil.getJsonValue(jsonObject,"searchcon_name")

    ){

    }

}
