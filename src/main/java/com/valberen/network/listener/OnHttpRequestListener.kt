package com.valberen.network.listener

/**
 * OnHttpRequestListener
 */
interface OnHttpRequestListener {

    /**
     * Request start
     */
    fun onStart()

    /**
     * Request success
     *
     * @param byteArray response from byte array
     */
    fun onSuccess(byteArray: ByteArray)

    /**
     * Request fail
     *
     * @param responseCode received response code
     * @param byteArray    received body
     */
    fun onFail(
        responseCode: Int,
        byteArray: ByteArray
    )

    /**
     * Request exception
     *
     * @param exception exception
     */
    fun onFail(exception: Exception)

    /**
     * Request finish
     */
    fun onFinish()
}
