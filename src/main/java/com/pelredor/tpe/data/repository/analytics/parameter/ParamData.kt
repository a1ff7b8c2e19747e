/*
 * Pairs a parameter key with a string value for item events; Param.toString yields the key under
 * which FirebaseAnalyticsRepositoryImpl stores the value, for example action_by_item_id.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

data class ParamData(
    val param: Param,
    val value: String
){
    enum class Param private constructor(private val paramName: String){
        ITEM_POSITION("action_by_item_position"),
        ITEM_ID("action_by_item_id"),
        ITEM_NAME("action_by_item_name"),
        ITEM_SELECT("action_by_item_select"),
        PROPERTY_ENVIRONMENT("environment");

        override fun toString(): String {
            return paramName
        }
    }
}
