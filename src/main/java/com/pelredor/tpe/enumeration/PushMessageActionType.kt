/*
 * Maps a push-message action code, held as a numeric string, to a constant with a descriptive
 * note, returning null for codes it does not know.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * state is compared as text, so "02" or " 2" will not match AUCTION_PRODUCT_DETAIL. The codes are
 * not contiguous, jumping from 6 to 25 and then to 33.
 */
enum class PushMessageActionType(val state: String, val note: String) {
    WEB("1", "內部瀏覽器"),
    AUCTION_PRODUCT_DETAIL("2", "代拍商品詳細"),
    PRODUCT_QUESTION("3", "商品問與答"),
    ANNOUNCEMENT("4", "公告內容"),
    MEMBER_CENTER("5", "會員中心"),
    NOTIFICATION_CENTER_BY_MY_MESSAGE("6", "通知中心-我的留言"),
    PURCHASING_AGENT_COMPLETED_QUOTATION_PRICE("25", "完成報價列表"),
    PURCHASING_AGENT_NOT_BUY("26", "無法購買商品列表"),
    ORDER_DETAIL("33", "委託單詳細頁"),
    AUCTION_CREATE_SHIP_ORDER_LIST("34", "代標委託單列表"),
    DELIVER_MANAGEMENT_BY_ORDER_SHIPPED_FROM_WAREHOUSE("35", "出貨管理-倉庫已出貨");

    companion object {
        fun getPushMessageActionType(state: String): PushMessageActionType? {
            var targetType: PushMessageActionType? = null
            for (type in PushMessageActionType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            // Null signals an unrecognised action after a warning is logged; no constant serves as
            // a default.
            return targetType
        }
    }

}
