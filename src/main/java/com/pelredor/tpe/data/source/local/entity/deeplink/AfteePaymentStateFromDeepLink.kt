/*
 * Turns an Aftee payment-result deep link into an order id, platform category, payment state and
 * message. All fields are filled once in the init block from jsonObject and are read-only outside.
 * If parsing throws, the error is logged and any field not yet assigned keeps its default.
 */
package com.pelredor.tpe.data.source.local.entity.deeplink

import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

/**
 * Only url and jsonObject drive the generated equals, hashCode and toString; the parsed fields are
 * ignored there.
 */
data class AfteePaymentStateFromDeepLink(override val url: String,
                                         val jsonObject: JSONObject): DeepLink {
    var orderId: String = ""
        private set
    var message: String = ""
        private set
    var platformCategory: PlatformCategory? = null
        private set
    var paymentState: PaymentState? = null
        private set

    init {
        orderId = ""
        message = ""

        try {
            this.orderId = JsonConvert.optString(jsonObject, "orderid", "")

            val paymentType = JsonConvert.optInt(jsonObject, "type", -1)
            this.platformCategory = PlatformCategory.getPlatformCategoryForPaymentOfAftee(paymentType)

            val isPaymentSuccess = JsonConvert.optInt(jsonObject, "result", -1)
            this.paymentState = PaymentState.getPaymentState(isPaymentSuccess)

            this.message = JsonConvert.optString(jsonObject, "msg", "")
        }catch (e: Exception) {
            Timber.e(e)
        }
    }

    enum class PaymentState(val state: Int, val note: String) {
        SUCCESS(1,"付款成功"),
        FAIL(2, "付款失敗");
        companion object {
            /**
             * Returns the first entry with a matching code: 1 gives SUCCESS, while the fallback -1
             * gives null and logs a warning.
             */
            fun getPaymentState(state: Int): PaymentState? {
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
