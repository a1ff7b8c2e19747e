/*
 * Encrypts and decrypts strings with AES in CBC mode, carrying the ciphertext as Base64 text
 * without line breaks. Both directions share one Cipher instance, a fixed key and a fixed IV, and
 * the cipher is initialised again in the chosen mode on each call. Any exception is logged and
 * becomes a null result.
 */
package com.pelredor.tpe.utility

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

object Encryptor {

    private const val ALGORITHM = "AES"
    /**
     * The IV and key are the UTF-8 bytes of these strings; AES needs a 16-byte IV and a 16-, 24-
     * or 32-byte key.
     */
    private const val STRING_BY_IV = "YOUR_16_BYTE_KEY"
    private const val STRING_BY_KEY = "YOUR_16_BYTE_KEY"

    private const val transformation = "AES/CBC/ZeroBytePadding"
    private val cipher: Cipher = Cipher.getInstance(transformation)
    private val iv: IvParameterSpec =
        IvParameterSpec(STRING_BY_IV.toByteArray(Charset.forName("UTF-8")))
    private val secretKeySpec: SecretKeySpec =
        SecretKeySpec(STRING_BY_KEY.toByteArray(Charset.forName("UTF-8")), ALGORITHM)

    fun encrypt(text: String): String? {
        try {
            // Initialising before doFinal resets the shared cipher, so each call starts from the
            // fixed IV whatever ran before it.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv)
            val encryptedBytes = cipher.doFinal(text.toByteArray())
            val base64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            Timber.d( "base64: $base64")
            return base64
        } catch (err: Exception) {
            Timber.e(err)
        }
        return null
    }


    fun decrypt(encryptedText: String): String? {
        try {
            val encryptedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv)

            // Kotlin's String(ByteArray) decodes as UTF-8, matching the default of toByteArray in
            // encrypt.
            val decodeToString = String(cipher.doFinal(encryptedBytes))
            Timber.d( "decodeToString: $decodeToString")
            return decodeToString
        } catch (err: Exception) {
            Timber.e(err)
        }
        return null
    }
}
