package com.valberen.network.listener

/**
 * OnSseRequestListener
 */
interface OnSseRequestListener {

    /**
     * Request start
     */
    fun onStart()

    /**
     * Request success
     *
     * @param sourceId source id
     */
    fun onOpen(sourceId: Int)

    /**
     * Request fail
     *
     * @param exception exception
     */
    fun onFail(exception: Exception)

    /**
     * Request event on message
     *
     * @param sourceId sourceId
     * @param id       message id
     * @param type     message type
     * @param data     message data
     */
    fun onEvent(
        sourceId: Int,
        id: String?,
        type: String?,
        data: String
    )

    /**
     * Request is closed
     *
     * @param sourceId sourceId
     */
    fun onClosed(sourceId: Int)

    /**
     *  Request finish
     */
    fun onFinish()
}
