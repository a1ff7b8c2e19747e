/*
 * Gson model of an image reference that holds only its src string.
 */
package com.pelredor.tpe.data.source.remote.entity

data class Image(
    val src: String
)
