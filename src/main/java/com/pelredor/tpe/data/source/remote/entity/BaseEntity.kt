/*
 * Holds a response's envelope fields. Each default argument reads its key from response with "" as
 * the fallback, so passing only response fills all four fields.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

data class BaseEntity(
    val response: JSONObject,
    val result: String = JsonConvert.optString(response, "result", ""),
    val originMessage: String = JsonConvert.optString(response, "ori_message", ""),
    val message: String = JsonConvert.optString(response, "message", ""),
    val statusCode: String = JsonConvert.optString(response, "status_code", "")
)
