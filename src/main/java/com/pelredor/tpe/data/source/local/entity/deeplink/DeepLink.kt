/*
 * Common type for deep-link payloads, each exposing the url it came from.
 */
package com.pelredor.tpe.data.source.local.entity.deeplink

interface DeepLink {
    val url: String
}
