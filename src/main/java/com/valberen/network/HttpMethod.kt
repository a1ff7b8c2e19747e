package com.valberen.network

/**
 * HttpMethod
 */
enum class HttpMethod {
    /**
     * [GET]
     */
    GET,

    /**
     * [POST]
     */
    POST,

    /**
     * [PUT]
     */
    PUT,

    /**
     * [PATCH]
     */
    PATCH,

    /**
     * [DELETE]
     */
    DELETE
}
