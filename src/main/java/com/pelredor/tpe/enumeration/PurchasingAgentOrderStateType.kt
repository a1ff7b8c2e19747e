/*
 * Maps order status strings to constants by exact comparison with orderState. Most codes are
 * lowercase words, but the last two use the BUY05000xx form, so callers must pass both kinds of
 * code unchanged.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PurchasingAgentOrderStateType(val orderState: String,
                                         note: String
) {
    WAITING_FOR_QUOTE("waiting_for_quote", "等待報價"),
    QUOTE_FINISHED("quote_finished", "完成報價"),
    CAN_NOT_BUY("can_not_buy", "無法購買"),
    CONTACT_SELLER("contact_seller", "聯繫賣家"),
    OVERSEAS_REMITTANCE_CONFIRMATION("overseas_remittance_confirmation", "海外已付款"),
    RESERVATIONS_WAITING("reservations_waiting", "預約商品等待中"),
    SELLER_SHIPPED("seller_shipped", "賣家已出貨"),
    OVERSEAS_RECEIVED("overseas_received", "海外已收貨"),
    NOTIFIED_SHIPMENT("notified_shipment", "已通知出貨"),
    SECOND_REMITTANCE_NOTICE("second_remittance_notice", "第二次匯款通知"),
    SECOND_REMITTANCE_CONFIRMATION("second_remittance_confirmation", "第二次匯款確認"),
    OVERSEAS_SHIPPED("overseas_shipped", "海外已出貨"),
    ORDER_EXCEPTION("order_exception", "訂單異常"),
    /**
     * UNKNOWN is an ordinary entry matched only by the literal "unknown". Unmatched strings do not
     * fall back to it; they produce null.
     */
    UNKNOWN("unknown", "未知的錯誤"),
    TRANSACTION_REVIEW("transaction_review", "(中租)交易審核中"),
    PAYMENT_DECLINED("payment_declined", "(中租)交易失敗，請重新付款"),
    AFTEE_PAYMENT_DECLINED_OF_AMOUNT_INSUFFICIENT("BUY0500031", "AFTEE交易失敗，額度不足"),
    AFTEE_PAYMENT_DECLINED_OF_RETRY_PAYMENT("BUY0500032", "AFTEE交易失敗，請重新付款");

    companion object {
        fun getPurchasingAgentOrderStateType(status: String): PurchasingAgentOrderStateType? {
            var typeType: PurchasingAgentOrderStateType? = null
            for (type in PurchasingAgentOrderStateType.values()) {
                if (type.orderState == status) {
                    typeType = type
                    break
                }
            }

            if (typeType == null) {
                Timber.w("Convert type fail, variable: $status")
            }

            // An unrecognised status, such as "UNKNOWN" in upper case, logs a warning and returns
            // null.
            return typeType
        }
    }
}
