/*
 * Turns a Mercari online-order deep link into an order id, platform category, order state and
 * message, filled once in the init block from jsonObject. The fields are read-only outside. If
 * parsing throws, the error is logged and anything not yet assigned keeps its default.
 */
package com.pelredor.tpe.data.source.local.entity.deeplink

import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class MercariOrderOnlineStateFromDeepLink(override val url: String,
                                               val jsonObject: JSONObject
): DeepLink {
    var orderId: String = ""
        private set
    var message: String = ""
        private set
    var platformCategory: PlatformCategory? = null
        private set
    var mercariOrderOnlineState: MercariOrderOnlineState? = null
        private set

    init {
        orderId = ""
        message = ""

        try {
            this.orderId = JsonConvert.optString(jsonObject, "orderid", "")

            // The "type" code, -1 when absent, is mapped by the same PlatformCategory lookup that
            // the Aftee link uses.
            val platformType = JsonConvert.optInt(jsonObject, "type", -1)
            this.platformCategory = PlatformCategory.getPlatformCategoryForPaymentOfAftee(platformType)

            val isPaymentSuccess = JsonConvert.optInt(jsonObject, "result", -1)
            this.mercariOrderOnlineState = MercariOrderOnlineState.getMercariOrderOnlinePaymentState(isPaymentSuccess)

            this.message = JsonConvert.optString(jsonObject, "msg", "")
        }catch (e: Exception) {
            Timber.e(e)
        }
    }

    enum class MercariOrderOnlineState(val state: Int, val note: String) {
        SUCCESS(1,"成功"),
        FAIL(2, "失敗");
        companion object {
            /**
             * Returns the first entry whose state matches, so 2 gives FAIL; any other code, such
             * as -1, returns null and logs a warning.
             */
            fun getMercariOrderOnlinePaymentState(state: Int): MercariOrderOnlineState? {
                val paymentState = entries.firstOrNull { x -> x.state == state }
                paymentState?.let {

                }?:let {
                    Timber.w("Convert type fail, variable: $state")
                }
                return paymentState
            }
        }
    }
}
