/*
 * Turns an incoming URI into a deep link entity. It URL-decodes the whole URI, dispatches first on
 * the scheme and then on the host, cuts out the JSON payload that follows a marker in the decoded
 * text, and wraps that payload together with the decoded string. A null URI, a missing scheme or
 * host, an unhandled scheme or host, and any exception while decoding or parsing are all logged
 * and yield null.
 */
package com.pelredor.tpe.extension

import android.net.Uri

import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink
import com.pelredor.tpe.data.source.local.entity.deeplink.DeepLink
import com.pelredor.tpe.data.source.local.entity.deeplink.MercariOrderOnlineStateFromDeepLink
import com.pelredor.tpe.data.source.local.entity.deeplink.SuperStorePickUpFromDeepLink
import com.pelredor.tpe.enumeration.DeepLinkScheme
import com.pelredor.tpe.enumeration.EMapVendor
import com.pelredor.tpe.enumeration.MercariOrderOnlineType
import com.pelredor.tpe.enumeration.PaymentType

import java.net.URLDecoder

import org.json.JSONObject

import timber.log.Timber

fun Uri?.handleDeepLink(): DeepLink? {
    val uri = this
    if(uri != null){
        if (uri.scheme != null && uri.host != null) {
            try {
                // Decoding the whole URI first turns percent-encoded braces and quotes back into
                // literal characters, so the text cut out below can be parsed as JSON.
                val urlDecoder = URLDecoder.decode(uri.toString(), "UTF-8")
                Timber.w("urlDecoder: $urlDecoder")

                Timber.e(Exception("Receiving deep link"))

                when(DeepLinkScheme.getDeepLinkScheme(uri.scheme)) {
                    // 電子地図での受け取り店舗選択
                    DeepLinkScheme.E_MAP -> {
                        when(EMapVendor.getEMapVendorForVendor(uri.host!!)) {
                            // プレスコ・ファミリーマートで受け取りの場合
                            EMapVendor.PRESCO, EMapVendor.FAMILY_MART-> {
                                // The payload is everything from after the first "data=" to the
                                // end of the decoded string. For example, text ending in
                                // ?data={"id":1} gives {"id":1}.
                                val data =
                                    urlDecoder.substring(urlDecoder.indexOf("data=") + "data=".length)
                                Timber.d("data: $data")

                                // JSONObject throws on malformed text, and the catch below turns
                                // that into a logged null result. The vendor is looked up again
                                // from the same host, which matched PRESCO or FAMILY_MART just
                                // above.
                                return SuperStorePickUpFromDeepLink(
                                    urlDecoder,
                                    JSONObject(data),
                                    eMapVendor = EMapVendor.getEMapVendorForVendor(uri.host!!)!!)

                            }
                            else -> {
                                Timber.w("Not define action. host: ${uri.host}")
                            }
                        }
                    }
                    // AFTEE決済の場合
                    DeepLinkScheme.PAYMENT -> {
                        when(PaymentType.getPaymentTypeForDeepLink(uri.host)) {
                            PaymentType.AFTEE -> {
                                // AFTEE and order-online links both carry their payload after
                                // "confirm=" instead of "data=".
                                val dataForConfirm =
                                    urlDecoder.substring(urlDecoder.indexOf("confirm=") + "confirm=".length)
                                Timber.d("dataForConfirm: $dataForConfirm")

                                return AfteePaymentStateFromDeepLink(urlDecoder, JSONObject(dataForConfirm))
                            }
                            else -> {
                                Timber.w("Not define action. host: ${uri.host}")
                            }
                        }

                    }
                    // mercari Online
                    DeepLinkScheme.MERCARI_ORDER_ONLINE -> {
                        when(MercariOrderOnlineType.getMercariOrderOnlineType(uri.host)){
                            MercariOrderOnlineType.ORDER_ONLINE -> {
                                val dataForConfirm =
                                    urlDecoder.substring(urlDecoder.indexOf("confirm=") + "confirm=".length)
                                Timber.d("dataForConfirm: $dataForConfirm")

                                return MercariOrderOnlineStateFromDeepLink(urlDecoder, JSONObject(dataForConfirm))
                            }

                            else -> {
                                Timber.w("Not define action. host: ${uri.host}")
                            }
                        }
                    }
                    else -> {
                        Timber.w("Not define action. scheme: ${uri.scheme}")
                    }
                }
            } catch (e: Exception) {
                // Any exception ends here and the function returns null. This includes a malformed
                // JSON payload and a bad percent escape rejected by URLDecoder.
                Timber.e(e)
            }
        } else {
            Timber.w("scheme or host is null. scheme: ${uri.scheme}, host: ${uri.host}")
        }
    } else {
        Timber.w("uri is null.")
    }
    // Every path that does not return an entity above reaches this null.
    return null
}
