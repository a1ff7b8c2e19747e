/*
 * Asks a public JSON service for the device's public IP address with a header-less GET and reports
 * the outcome through the listener built by the supplied factory. Each HttpClient callback calls
 * that factory again rather than keeping one listener. Transport errors and non-success HTTP codes
 * go to onError, and a parsed JSON body goes to onSuccessful. responseLog builds the "METHOD url
 * (latency)" text for every response log line. onStart and onFinish are empty, so no start or
 * finish event reaches the listener.
 */
package com.pelredor.tpe.data.repository.server

import com.valberen.network.HttpClient
import com.valberen.network.HttpMethod
import com.valberen.network.listener.OnHttpRequestListener
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.extension.getUuid
import com.pelredor.tpe.extension.latencyTime
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.Charset
import java.util.Date

class ExternalServerApiRepositoryImpl: ExternalServerApiRepository {
    /**
     * A single client is created per repository instance and reused for every request it sends.
     */
    private val httpClient = HttpClient()

    override fun getPublicIpAddress(onCallServerListener: () -> OnCallServerListener) {
        val requestDate = Date()
        val headerDataList = emptyList<HttpClient.HeaderData>()

        val uuid = getUuid()
        val httpMethod = HttpMethod.GET
        val url = "https://api.ipify.org?format=json"
        // The uuid prefixes both the request and the response log lines so that the pair can be
        // matched in the logs.
        Timber.d("$uuid, --> $httpMethod $url")
        httpClient.request(httpMethod,
            url,
            headerDataList
        ){
            object: OnHttpRequestListener{
                override fun onStart() {

                }

                override fun onFail(exception: Exception) {
                    Timber.w("$uuid, <-- ${responseLog(
                        httpMethod,
                        url,
                        requestDate
                    )}")
                    Timber.e(exception)
                    onCallServerListener().onError(exception.toString())
                }

                /**
                 * The HTTP status is logged and the body bytes are ignored, so the listener gets
                 * only an empty message.
                 */
                override fun onFail(responseCode: Int, byteArray: ByteArray) {
                    Timber.w("$uuid, <-- ${responseLog(
                        httpMethod,
                        url,
                        requestDate
                    )}, responseCode: $responseCode")
                    onCallServerListener().onError("")
                }

                override fun onSuccess(byteArray: ByteArray) {
                    Timber.d("$uuid, <-- ${responseLog(
                        httpMethod,
                        url,
                        requestDate
                    )}")
                    // The bytes are decoded with the platform default charset, not a charset taken
                    // from the response.
                    val jsonString = String(byteArray, Charset.defaultCharset())
                    Timber.d("$uuid, $jsonString")
                    // A body that is not a JSON object is only logged, and the listener gets no
                    // callback in that case.
                    try {
                        val jsonObject = JSONObject(jsonString)
                        onCallServerListener().onSuccessful(jsonObject)
                    }catch (e: Exception) {
                        Timber.e(e)
                    }

                }

                override fun onFinish() {

                }

            }
        }

    }

    /**
     * The nested try keeps a failing latency format from losing the rest of the line, which then
     * reads just "GET url"; if anything else throws, the result is an empty string.
     */
    private fun responseLog(httpMethod: HttpMethod, url: String, requestDate: Date): String {
        return try {
            val latency = try {
                " (%sms)".format(requestDate.latencyTime())
            }catch (e: Exception) {
                Timber.e(e)
                ""
            }
            "$httpMethod $url$latency"
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }
}
