/*
 * Runs three kinds of HTTP work over one OkHttpClient: one-shot JSON requests, Server-Sent Event
 * streams and file downloads. Each public method launches a coroutine on Dispatchers.IO to build
 * its Request, then hands the call to OkHttp, whose callbacks run on OkHttp threads and post every
 * listener call back onto Dispatchers.Main through the shared coroutineScope. Open SSE streams are
 * kept in connectedOnlineByServerSendEvent, keyed by the EventSource hash code; an entry is added
 * in onOpen and removed in onClosed, and cancelSse looks streams up there. Listeners are passed as
 * provider lambdas that are invoked again for every single callback.
 */
package com.valberen.network

import com.valberen.network.listener.OnHttpDownloadListener
import com.valberen.network.listener.OnHttpRequestListener
import com.valberen.network.listener.OnSseRequestListener
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * unified ability to call the different HTTP APIs.
 */
class HttpClient @JvmOverloads constructor(builder: OkHttpClient.Builder? = null) {
    /**
     * BUFFER_LENGTH_BYTES is 8 * 1024 = 8192, the chunk size that downloadFile reads and writes
     * per loop pass; nothing else uses it.
     */
    companion object {
        /** buffer length byte */
        private const val BUFFER_LENGTH_BYTES = 8 * 1024
    }

    /** a job of HttpClient */
    private val job = Job()

    /** coroutine scope */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /** SSE source data set */
    internal val connectedOnlineByServerSendEvent: HashMap<Int, ServerSendEventData> = HashMap()

    /** OkHttpClient */
    internal val okHttpClient = builder?.build() ?: OkHttpClient().newBuilder().build()

    /**
     * Common request to the HTTP API
     *
     * @param httpMethod HTTP method
     * @param url URL
     * @param headerDataList HTTP request header data set
     * @param requestBody HTTP request body.(optional, default is an empty JSON object)
     * @param onHttpRequestListener Provider of the callback of the HTTP request.
     */
    fun request(
        httpMethod: HttpMethod,
        url: String,
        headerDataList: List<HeaderData>,
        requestBody: String = JSONObject().toString(),
        onHttpRequestListener: () -> OnHttpRequestListener,
    ) {
        // Built once on the caller's thread and reused by every failure log and by the exception
        // message for non-2xx responses, so it holds the URL, the method, all headers and the full
        // body.
        val logOfCompleteNetworkData = "$url, $httpMethod, ${headerDataList.joinToString()}, $requestBody"

        // The method returns at once; building and enqueueing happen on Dispatchers.IO, and
        // results arrive only through the listener.
        coroutineScope.launch(Dispatchers.IO) {
            // An exception while building the request, such as an IllegalArgumentException from
            // url() for a malformed URL, goes to the catch below, which posts onFail and onFinish
            // without onStart ever being posted.
            try {
                val request = Request.Builder()
                    .apply {
                        url(url)

                        // header() replaces an earlier value with the same name, so when the list
                        // repeats a name only its last value is sent.
                        headerDataList.forEach {
                            header(it.header, it.value)
                        }

                        // GET ignores requestBody, but DELETE sends it, so a DELETE without an
                        // explicit body carries the default "{}" as JSON.
                        val mediaType = "application/json; charset=utf-8".toMediaType()
                        when (httpMethod) {
                            HttpMethod.GET -> {
                                get()
                            }

                            HttpMethod.POST -> {
                                post(requestBody.toRequestBody(mediaType))
                            }

                            HttpMethod.PUT -> {
                                put(requestBody.toRequestBody(mediaType))
                            }

                            HttpMethod.PATCH -> {
                                patch(requestBody.toRequestBody(mediaType))
                            }

                            HttpMethod.DELETE -> {
                                delete(requestBody.toRequestBody(mediaType))
                            }
                        }
                    }.build()

                // To triggering the callback for request start
                coroutineScope.launch(Dispatchers.Main) {
                    // Queued on Main before the call is enqueued, so it is posted ahead of any
                    // result callback.
                    onHttpRequestListener().onStart()
                }

                // FirebasePerfOkHttpClient.enqueue wraps the call for Firebase Performance tracing
                // and enqueues it asynchronously; the Callback methods below run on an OkHttp
                // worker thread.
                FirebasePerfOkHttpClient.enqueue(
                    okHttpClient.newCall(request),
                    object : Callback {
                        // Reached for transport failures such as timeouts or unreachable hosts,
                        // and also called directly from onResponse when reading the body fails.
                        override fun onFailure(call: Call, e: IOException) {
                            Timber.w("Http Response is fault <= $logOfCompleteNetworkData")
                            Timber.e(e)

                            // Every failure path in this method posts the same pair in the same
                            // order: onFail, then onFinish.
                            coroutineScope.launch(Dispatchers.Main) {
                                onHttpRequestListener().onFail(e)

                                onHttpRequestListener().onFinish()
                            }
                        }

                        @Throws(IOException::class)
                        override fun onResponse(call: Call, response: Response) {
                            // The body is read here on OkHttp's callback thread, before switching
                            // to Main. Reading it blocks, so it must not happen on the main
                            // thread, and the bytes must be in hand before the response leaves
                            // this callback. A failure while reading is reported through onFail,
                            // followed by onFinish.
                            val byteArray = try {
                                response.body?.bytes()
                            } catch (e: IOException) {
                                onFailure(call, e)
                                // Returning here skips the Main launch below, so onFinish is
                                // posted only once, by onFailure.
                                return
                            }

                            coroutineScope.launch(Dispatchers.Main) {
                                // isSuccessful means a code in 200..299. A 2xx response whose body
                                // is null only logs an error and then posts onFinish, with neither
                                // onSuccess nor onFail.
                                if (response.isSuccessful) {
                                    if (byteArray != null) {
                                        // To triggering the callback for request success
                                        onHttpRequestListener().onSuccess(byteArray)
                                    } else {
                                        Timber.e(Exception("byteArray is null."))
                                    }
                                } else {
                                    // Non-2xx codes take one of two paths: with body bytes the
                                    // listener gets onFail(code, bytes), for example onFail(404,
                                    // bytes) for a 404 carrying a JSON error; without them it gets
                                    // onFail(Exception) with the code and summary in the message.
                                    Timber.w("Http Response is fault <= responseCode: ${response.code}, $logOfCompleteNetworkData")

                                    val e = Exception("responseCode: ${response.code}, $logOfCompleteNetworkData")

                                    if (byteArray != null) {
                                        // Decoded with the platform default charset only for the
                                        // log line; the listener still receives the raw bytes.
                                        val responseContent = String(byteArray, Charset.defaultCharset())
                                        Timber.w("responseContent: $responseContent")
                                        Timber.e(e)

                                        // To triggering the callback for request fail
                                        onHttpRequestListener().onFail(response.code, byteArray)
                                    } else {
                                        Timber.e(e)

                                        // To triggering the callback for request fail
                                        onHttpRequestListener().onFail(e)
                                    }
                                }

                                // To triggering the callback for request finish
                                onHttpRequestListener().onFinish()
                            }
                        }
                    },
                )
            } catch (e: Exception) {
                // Only code that runs synchronously in this coroutine is covered here; exceptions
                // thrown later inside the Callback methods run on OkHttp's thread and never reach
                // this catch.
                Timber.w("Http Response is fault <= $logOfCompleteNetworkData")
                Timber.e(e)

                coroutineScope.launch(Dispatchers.Main) {
                    onHttpRequestListener().onFail(e)

                    onHttpRequestListener().onFinish()
                }
            }
        }
    }

    /**
     * Server-Send-Event request to the HTTP API
     *
     * @param url URL
     * @param onSseRequestListener Provider of the callback of the SSE request.
     */
    fun sse(
        url: String,
        onSseRequestListener: () -> OnSseRequestListener,
    ) {
        // Follows the same IO-then-Main pattern as request; the request has no body, so the
        // builder's default method, GET, is used.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val requestBuilder = Request
                    .Builder()
                    .apply {
                        url(url)
                        // addHeader appends instead of replacing, so this Accept value is added
                        // alongside any other Accept header.
                        addHeader("Accept", "text/event-stream")
                    }
                val request = requestBuilder.build()

                // To triggering the callback for request start
                coroutineScope.launch(Dispatchers.Main) {
                    onSseRequestListener().onStart()
                }

                // A new factory is made on each call, but it wraps the shared okHttpClient, so
                // every stream uses that client's configuration.
                val factory = EventSources.createFactory(okHttpClient)

                val listener: EventSourceListener =
                    object : EventSourceListener() {
                        // When successful response occurs
                        override fun onOpen(eventSource: EventSource, response: Response) {
                            super.onOpen(eventSource, response)

                            // The EventSource hash code serves as the stream id. Each callback
                            // recomputes it from the same object, so one stream keeps one id from
                            // onOpen through onClosed.
                            val sourceId = eventSource.hashCode()

                            // Written from OkHttp's callback thread. From here until onClosed
                            // removes it, the id can be passed to cancelSse.
                            connectedOnlineByServerSendEvent[sourceId] =
                                ServerSendEventData(
                                    sourceId = sourceId,
                                    eventSource = eventSource,
                                )

                            coroutineScope.launch(Dispatchers.Main) {
                                // To triggering the callback for request success
                                onSseRequestListener().onOpen(sourceId)

                                // onFinish follows every SSE callback, including each onEvent, so
                                // it marks the end of one callback, not the end of the stream.
                                onSseRequestListener().onFinish()
                            }
                        }

                        // When server message occure
                        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                            // Each message reaches the listener with the same id that onOpen
                            // reported, which lets callers match events to streams.
                            super.onEvent(eventSource, id, type, data)

                            coroutineScope.launch(Dispatchers.Main) {
                                // To triggering the callback for receiving server message
                                onSseRequestListener().onEvent(eventSource.hashCode(), id, type, data)

                                onSseRequestListener().onFinish()
                            }
                        }

                        // When client cancel request or server cancel request
                        override fun onClosed(eventSource: EventSource) {
                            super.onClosed(eventSource)

                            val sourceId = eventSource.hashCode()

                            // After this removal, cancelSse returns false for this id.
                            connectedOnlineByServerSendEvent.remove(eventSource.hashCode())

                            coroutineScope.launch(Dispatchers.Main) {
                                // To triggering the callback for request closed
                                onSseRequestListener().onClosed(sourceId)

                                onSseRequestListener().onFinish()
                            }
                        }

                        // When fail response occurs
                        override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                            super.onFailure(eventSource, t, response)

                            // t is nullable; the log and the Exception(t) below then carry no
                            // cause.
                            Timber.w("SSE Response is fault <= $url, Throwable.message: ${t?.message}")

                            val sourceId = eventSource.hashCode()

                            // The entry is looked up only to appear in the log; it stays in the
                            // map here.
                            val serverSendEventData = connectedOnlineByServerSendEvent[sourceId]

                            Timber.w("serverSendEventData: $serverSendEventData ")
                            Timber.e(t)

                            // The listener gets the throwable wrapped as the cause of a new
                            // Exception; the Response is not passed on.
                            coroutineScope.launch(Dispatchers.Main) {
                                // To triggering the callback for request fail
                                onSseRequestListener().onFail(Exception(t))

                                onSseRequestListener().onFinish()
                            }
                        }
                    }
                // The returned EventSource is not kept here; it enters the map only when onOpen
                // reports it.
                factory.newEventSource(request, listener).request()
            } catch (e: Exception) {
                Timber.w("SSE Response is fault <= $url")
                Timber.e(e)

                coroutineScope.launch(Dispatchers.Main) {
                    onSseRequestListener().onFail(e)

                    onSseRequestListener().onFinish()
                }
            }
        }
    }

    /**
     * Cancel Server-Send-Event request to the HTTP API
     *
     * @param sourceId SSE source id
     */
    fun cancelSse(sourceId: Int): Boolean {
        // Runs synchronously on the caller's thread and returns true only when an entry exists for
        // the id at that moment; an id that was never opened or has already closed gives false and
        // an error log.
        var isSuccess = false

        try {
            val data = connectedOnlineByServerSendEvent[sourceId]

            if (data != null) {
                data.isClientCancel = true
                data.eventSource.cancel()

                isSuccess = true
            } else {
                Timber.w("sourceId: $sourceId")
                Timber.e(Exception("Not find eventSource."))
            }
        } catch (e: Exception) {
            Timber.w("sourceId: $sourceId")
            Timber.e(e)
        }

        return isSuccess
    }

    /**
     * download remote file
     */
    fun downloadFile(
        url: String,
        file: File,
        onHttpDownloadListener: () -> OnHttpDownloadListener,
    ) {
        // Logs the source URL and the target path before any work begins.
        Timber.d("$url, ${file.path}")

        coroutineScope.launch(Dispatchers.IO) {
            // A plain GET with no custom headers or body.
            val request = Request.Builder().url(url).build()

            coroutineScope.launch(Dispatchers.Main) {
                onHttpDownloadListener().onStart(url, file)
            }

            // Uses the same traced enqueue as request; the whole file is streamed and written on
            // OkHttp's callback thread.
            FirebasePerfOkHttpClient.enqueue(
                okHttpClient.newCall(request),
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w("Http Response is fault <= $url")
                        Timber.e(e)

                        coroutineScope.launch(Dispatchers.Main) {
                            onHttpDownloadListener().onFail(url, file, e.toString())

                            onHttpDownloadListener().onFinish(url, file)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val body = response.body
                            val responseCode = response.code

                            // Success needs a 2xx code and a non-null body; any other code posts
                            // onFail with the message "ResponseCode: <code>", for example
                            // "ResponseCode: 304".
                            if (responseCode in 200..299 && (body != null)) {
                                // contentLength is the denominator of the progress percentage
                                // below.
                                val contentLength = body.contentLength()
                                val inputStream = body.byteStream()

                                // outputStream() creates or truncates the file, and use closes it
                                // even when the loop throws, after which the catch below reports
                                // the failure.
                                file.outputStream().use { fileOut ->
                                    val buf = ByteArray(BUFFER_LENGTH_BYTES)
                                    var sumByteSize = 0
                                    var readByteSize = inputStream.read(buf)
                                    // read returns -1 at end of stream, which ends the loop; any
                                    // non-negative count is written before the next read.
                                    while (readByteSize >= 0) {
                                        fileOut.write(buf, 0, readByteSize)

                                        sumByteSize += readByteSize

                                        readByteSize = inputStream.read(buf)

                                        // Multiplying by 100L first keeps the product in Long, so
                                        // truncation happens after scaling. For example, 16384
                                        // bytes written of a 20000-byte body gives 16384 * 100 /
                                        // 20000 = 81.
                                        val progress = (sumByteSize * 100L / contentLength).toInt()

                                        // One Main coroutine is launched per 8 KB chunk, so a
                                        // large file queues many onProgress posts in read order.
                                        coroutineScope.launch(Dispatchers.Main) {
                                            onHttpDownloadListener().onProgress(url, file, progress)
                                        }
                                    }
                                }

                                // Launched after the loop's progress posts, so on Main it is
                                // queued behind them and onSuccess arrives after the last
                                // onProgress.
                                coroutineScope.launch(Dispatchers.Main) {
                                    onHttpDownloadListener().onSuccess(url, file)

                                    onHttpDownloadListener().onFinish(url, file)
                                }
                            } else {
                                Timber.w("Http Response is fault <= $url")
                                Timber.e(Exception("responseCode: $responseCode, body: $body"))

                                coroutineScope.launch(Dispatchers.Main) {
                                    onHttpDownloadListener().onFail(url, file, "ResponseCode: $responseCode")

                                    onHttpDownloadListener().onFinish(url, file)
                                }
                            }
                        } catch (e: Exception) {
                            // Catches errors while reading the stream or writing the file, for
                            // example a connection dropped mid-download, and passes e.toString()
                            // as the message.
                            Timber.w("Http Response is fault <= $url")
                            Timber.e(e)

                            coroutineScope.launch(Dispatchers.Main) {
                                onHttpDownloadListener().onFail(url, file, e.toString())

                                onHttpDownloadListener().onFinish(url, file)
                            }
                        } finally {
                            // Closes the response on every path, releasing the connection whether
                            // or not the file was written.
                            response.close()
                        }
                    }
                },
            )
        }
    }

    /**
     * One entry per open SSE stream. sourceId repeats the map key, and isClientCancel is the only
     * mutable field; cancelSse sets it just before cancelling.
     */
    data class ServerSendEventData(
        val sourceId: Int,
        val eventSource: EventSource,
        var isClientCancel: Boolean = false,
    )

    /**
     * A name and value pair; request applies each one with header(), so later duplicates of a name
     * override earlier ones.
     */
    data class HeaderData(val header: String, val value: String)
}
