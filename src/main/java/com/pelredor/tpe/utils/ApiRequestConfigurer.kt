package com.pelredor.tpe.utils

import android.util.Log
import com.android.volley.VolleyError
import com.pelredor.tpe.AppInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.RequestWrapper
import java.nio.charset.Charset

/**
 * ApiRequestConfigurer
 *
 * Configures the API request by setting the URL, payload, and handling callbacks
 * for different states of the request lifecycle (start, success, failure, finish).
 *
 * @param apiUrl The URL of the API endpoint.
 * @param apiRaw The raw string to be sent as the request payload.
 * @param callBack The callback to handle the result of the request.
 */
internal class ApiRequestConfigurer(
    private val apiUrl: String,
    private val apiRaw: String,
    private val callBack: ApiUtil.Companion.ServerCallback
) : (RequestWrapper) -> Unit {

    /**
     * Configures the request wrapper with the API URL, payload, and callback handling.
     *
     * @param wrapper The wrapper for the API request.
     */
    override fun invoke(wrapper: RequestWrapper) {
        wrapper.url = apiUrl
        wrapper.raw = apiRaw
        Log.v("url", wrapper.url)
        Log.v("raw", wrapper.raw)
        wrapper.onStart {
            callBack.onStart()
        }
        wrapper.onSuccess { bytes ->
            try {
                // The body is decoded with the platform default charset, not a charset taken from
                // the response headers.
                val jsonResponse = String(bytes, Charset.defaultCharset())
                val jsonObjectResponse = JSONObject(jsonResponse)

                // message convert to ori_message
                if (jsonObjectResponse.get("message") is JSONArray) {
                    if (jsonObjectResponse.getJSONArray("message").length() > 0) {
                        jsonObjectResponse.put("ori_message", jsonObjectResponse.getJSONArray("message").get(0).toString())
                    } else {
                        jsonObjectResponse.put("ori_message", "")
                    }
                } else {
                    jsonObjectResponse.put("ori_message", jsonObjectResponse.getString("message"))
                }

                //message change to meaningfull message
                if(AppInfo.error_code_content.isNotEmpty()){
                    // The error table is parsed again on every success and stored in the shared
                    // ApiUtil.mErrJSONObject, so it always matches the current error_code_content.
                    ApiUtil.mErrJSONObject = JSONObject(AppInfo.error_code_content)
                    if (jsonObjectResponse.has("status_code")) {
                        // An array of codes has each code mapped, or replaced by the default text,
                        // and the results are joined with no separator into the not-found format,
                        // even when every code is known.
                        if (jsonObjectResponse.get("status_code") is JSONArray) {
                            val status_code = jsonObjectResponse.getJSONArray("status_code")
                            val aryStr = StringBuilder()
                            for (i in 0 until status_code.length()) {
                                if (ApiUtil.mErrJSONObject.has(status_code.getString(i))) {
                                    aryStr.append(ApiUtil.mErrJSONObject.getString(status_code.getString(i)))
                                } else {
                                    aryStr.append(AppInfo.mDefaultErrStr)
                                }
                            }
                            val strOutPutMessage = String.format(AppInfo.mStatusNotFoundStr, aryStr.toString())
                            jsonObjectResponse.put("message", strOutPutMessage)
                        } else if (jsonObjectResponse.getString("status_code") != "100") {
                            if (ApiUtil.mErrJSONObject.has(jsonObjectResponse.getString("status_code"))) {
                                jsonObjectResponse.put("message", ApiUtil.mErrJSONObject.getString(jsonObjectResponse.getString("status_code")))
                            } else {
                                val strOutPutMessage = String.format(AppInfo.mStatusNotFoundStr, jsonObjectResponse.getString("status_code"))
                                jsonObjectResponse.put("message", strOutPutMessage)
                            }
                        }
                    }

                }
                Log.i("onSuccess", jsonObjectResponse.toString())
                callBack.onSuccess(jsonObjectResponse)
            } catch (e: JSONException) {
                e.printStackTrace()
                callBack.onFail(e.toString())
            }
        }
        wrapper.onFail { error: VolleyError ->
            error.printStackTrace()
            // Without a network response, such as a timeout or no connection, the error text is
            // passed on. Otherwise only the HTTP status code is reported.
            if (error.networkResponse == null) {
                callBack.onFail(error.toString())
            } else {
                Log.e("Fail:", "" + error.networkResponse.statusCode)
                callBack.onFail("HTTP Code: " + error.networkResponse.statusCode)
            }
        }
        wrapper.onFinish {
            callBack.onFinish()
        }
    }
}
