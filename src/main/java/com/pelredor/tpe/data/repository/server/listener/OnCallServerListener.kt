/*
 * Callback contract for a server call whose methods all have empty default bodies, so an
 * implementer overrides only the events it needs.
 */
package com.pelredor.tpe.data.repository.server.listener

import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONException
import org.json.JSONObject

interface OnCallServerListener {
    fun onStart() {}

    /**
     * Declared for Java callers, so they must catch JSONException when invoking it.
     */
    @Throws(JSONException::class)
    fun onSuccessful(result: JSONObject) {}

    fun onFailed(message: String, statusCode: StatusCode) {}

    fun onError(message: String) {}

    fun onFinish() {}
}
