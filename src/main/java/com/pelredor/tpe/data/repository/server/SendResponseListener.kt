/*
 * Turns a raw HttpClient response into calls on the caller's listener: onStart and onFinish are
 * passed through, and transport or HTTP-status failures become onError. On a successful body it
 * parses JSON and copies the first "message" entry into "ori_message". If "status_msg" exists, it
 * replaces "message" with that text. The "result" field is then mapped to a ResponseCode. SUCCESS
 * yields onSuccessful. FAILURE reads "status_code", and an UNAUTHORIZED status triggers a token
 * refresh and retry through the repository instead of a listener call. The listener factory is
 * called again for each notification.
 */
package com.pelredor.tpe.data.repository.server

import com.valberen.network.HttpClient
import com.valberen.network.HttpMethod
import com.valberen.network.listener.OnHttpRequestListener
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.enumeration.ResponseCode
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date

class SendResponseListener(
    private val onCallServerListener: () -> OnCallServerListener,
    private val requestDate: Date,
    private val uuid: String,
    private val httpMethod: HttpMethod, private val url: String, private val headerDataList: ArrayList<HttpClient.HeaderData>, private val requestBody: String, private val repository: ServerApiRepositoryImpl): OnHttpRequestListener {

    override fun onStart() {
        this.onCallServerListener().onStart()
    }

    override fun onFail(exception: Exception) {
        Timber.w("$uuid, <-- ${ServerApiRepositoryImpl.sendResponseLog(
            httpMethod,
            url,
            headerDataList,
            requestBody,
            requestDate
        )}")
        Timber.e(exception)
        this.onCallServerListener().onError(exception.toString())
    }

    /**
     * A non-success HTTP status is logged with its code, and the listener gets an empty error
     * message.
     */
    override fun onFail(responseCode: Int, byteArray: ByteArray) {
        Timber.w("$uuid, <-- ${ServerApiRepositoryImpl.sendResponseLog(
            httpMethod, url, headerDataList, requestBody,
            requestDate
        )}, responseCode: $responseCode")
        this.onCallServerListener().onError("")
    }

    override fun onSuccess(byteArray: ByteArray) {
        val responseLog = ServerApiRepositoryImpl.sendResponseLog(
            httpMethod,
            url,
            headerDataList,
            requestBody,
            requestDate
        )
        Timber.d("$uuid, <-- $responseLog")

        try {
            // Decoding uses the platform default charset.
            val charset = Charset.defaultCharset()
            val jsonString = String(byteArray,charset)

            val jsonObject = JSONObject(jsonString)
            Timber.d("$uuid, $jsonObject")

            // org.json's get throws JSONException when "message" is missing, so such a body ends
            // in the catch below and reaches onError.
            if (jsonObject.get("message") is JSONArray) {
                if ((jsonObject.getJSONArray("message")).length() > 0) {
                    jsonObject.put("ori_message", (jsonObject.getJSONArray("message"))[0].toString())
                } else {
                    jsonObject.put("ori_message", "")
                }
            } else {
                jsonObject.put("ori_message", jsonObject.getString("message"))
            }

            // "ori_message" is captured above before this overwrite, which is why INVALID_TOKEN
            // can still report the server's first original message. Array parts are joined with no
            // separator, so ["a","b"] becomes "ab".
            if (jsonObject.has("status_msg")) {
                val text = StringBuilder()
                if (jsonObject.get("status_msg") is JSONArray) {
                    val statusMsgArray = jsonObject.getJSONArray("status_msg")
                    val len = statusMsgArray.length()
                    for (index in 0 until len) {
                        text.append(statusMsgArray.getString(index))
                    }
                } else {
                    text.append(JsonConvert.optString(jsonObject, "status_msg", ""))
                }
                jsonObject.put("message", text.toString())
            }

            // A missing or non-numeric "result" falls back to UNKNOWN's code, which lands in the
            // else branch and produces onError.
            val responseCode = ResponseCode.getResponseCode(
                JsonConvert.optInt(jsonObject, "result", ResponseCode.UNKNOWN.stateCode))
            val message = JsonConvert.optString(jsonObject, "message", "")

            when (responseCode) {
                ResponseCode.SUCCESS -> {
                    this.onCallServerListener().onSuccessful(jsonObject)
                }
                ResponseCode.FAILURE -> {
                    Timber.w("$responseLog, $jsonObject")
                    val statusCode: StatusCode
                    // For an array, only the first element counts; an empty array or an absent
                    // field gives UNKNOWN.
                    if (jsonObject.has("status_code")) {
                        if (jsonObject.get("status_code") is JSONArray) {
                            val statusCodeArray = jsonObject.getJSONArray("status_code")
                            if (statusCodeArray.length() > 0) {
                                statusCode = StatusCode.getStatusCode(statusCodeArray.getString(0))
                            } else {
                                statusCode = StatusCode.UNKNOWN
                            }
                        } else {
                            statusCode = StatusCode.getStatusCode(
                                JsonConvert.optString(jsonObject, "status_code", StatusCode.UNKNOWN.stateCode))
                        }
                    }  else {
                        statusCode = StatusCode.UNKNOWN
                    }

                    when (statusCode) {
                        StatusCode.UNAUTHORIZED -> {
                            Timber.w("$uuid, statusCode: $statusCode")
                            // No listener callback happens here; the caller hears the result of
                            // the refresh and the retried request through
                            // RetryAfterTokenRefreshListener.
                            repository.getNewAccessTokenAndRetryApi(
                                httpMethod,
                                url,
                                requestBody,
                                onCallServerListener
                            )
                        }
                        StatusCode.INVALID_TOKEN -> {
                            val originalMessage = JsonConvert.optString(jsonObject, "ori_message", "")
                            Timber.w("$uuid, statusCode: $statusCode, originalMessage: $originalMessage")
                            // The message reported here is "ori_message", not the "message" that
                            // "status_msg" may have replaced.
                            this.onCallServerListener().onFailed(originalMessage, statusCode)
                        }
                        else -> {
                            Timber.w("$uuid, statusCode: $statusCode, message: $message")
                            Timber.e(Exception(jsonObject.toString()))
                            this.onCallServerListener().onFailed(message, statusCode)
                        }
                    }
                }
                else -> {
                    Timber.w("${uuid}, $responseLog, $jsonObject")
                    Timber.e(Exception(jsonObject.toString()))
                    this.onCallServerListener().onError("")
                }
            }
        } catch (e: JSONException) {
            val charset = Charset.defaultCharset()
            Timber.w("$uuid, $responseLog, ${String(byteArray, charset)}")
            Timber.e(e)
            this.onCallServerListener().onError(e.toString())
        }
    }

    override fun onFinish() {
        this.onCallServerListener().onFinish()
    }
}
