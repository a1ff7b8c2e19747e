/*
 * Maps a deep-link URI scheme to where it comes from: the store map, payment, or the online order
 * flow.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class DeepLinkScheme(val scheme:String, val note:String) {

    E_MAP("daigobangemap", "從超商的電子地圖平台，取得店家的資訊"),
    PAYMENT("daigobangpayment", "從支付平台，取得付款後的狀態"),
    MERCARI_ORDER_ONLINE("daigobangmercari", "從支付平台，取得mercari連線下單狀態");

    companion object{
        /**
         * Matches the scheme string exactly, and an unknown scheme is logged and returns null.
         */
        fun getDeepLinkScheme(scheme: String) = values()
            .find { it.scheme == scheme }
            .also {
                if(it == null){
                    Timber.w("Convert type fail, variable: $scheme")
                }
            }
    }
}
