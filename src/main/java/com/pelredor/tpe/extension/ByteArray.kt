/*
 * Hashes bytes with SHA-256 and renders any byte array as lowercase two-digit hex.
 */
package com.pelredor.tpe.extension

import java.security.MessageDigest

fun ByteArray.sha256() : String {
    val digest = MessageDigest.getInstance("SHA-256").digest(this)
    return digest.toHex()
}

fun ByteArray.toHex(): String {
    return joinToString("") { "%02x".format(it) }
}
