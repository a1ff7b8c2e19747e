/*
 * Parses a coupon-record JSON response into a list of display-ready coupon items. The outer init
 * reads the "list" array under "data" and builds one ListItem per element, in array order. Each
 * ListItem copies its fields from its JSON object through constructor default values. Its own init
 * then uses the outer class's Context to build three localized text fields for display.
 */
package com.pelredor.tpe.data.source.remote.entity

import android.content.Context
import com.pelredor.tpe.R
import com.pelredor.tpe.utility.ToolsUtil
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The constructor throws JSONException if "data" or "list" is missing, because those two reads sit
 * outside the try block.
 */
class EntityCouponRecord(response: JSONObject, var context: Context) {
    var itemList: ArrayList<ListItem>

    /**
     * Declared inner so its init can read the outer context. Every default calls getString or
     * getInt, which throw JSONException on a missing key. The three Boolean flags are true for any
     * integer above 0, so 2 gives true and 0 gives false.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var couponMember_id: String = jsonObject.getString("couponMember_id"),
        var couponMember_memberId: String = jsonObject.getString("couponMember_memberId"),
        var couponMember_couponId: String = jsonObject.getString("couponMember_couponId"),
        var couponMember_expireTime: String = ToolsUtil.utcToLocalTime(jsonObject.getString("couponMember_expireTime")),

        //0 >未使用,1 >已使用
        var couponMember_isUse: Boolean = jsonObject.getInt("couponMember_isUse") > 0,
        var couponMember_orderId: String = jsonObject.getString("couponMember_orderId"),
        var couponMember_orderDiscount: String = jsonObject.getString("couponMember_orderDiscount"),
        var couponMember_isUseTime: String = jsonObject.getString("couponMember_isUseTime"),

        //utc 轉換本地時區
        var couponMember_createTime: String = ToolsUtil.utcToLocalTime(jsonObject.getString("couponMember_createTime")),
        var couponMember_isNotifyDays: String = jsonObject.getString("couponMember_isNotifyDays"),
        var couponMember_note: String = jsonObject.getString("couponMember_note"),
        var couponMember_isManual: Boolean = jsonObject.getInt("couponMember_isManual") > 0,
        var coupon_eventId: String = jsonObject.getString("coupon_eventId"),
        var coupon_name: String = jsonObject.getString("coupon_name"),

        //優惠券類型   1 ~ 4
        var coupon_type: String = jsonObject.getString("coupon_type"),
        var coupon_discount: String = jsonObject.getString("coupon_discount"),

        //1 >金額   2 >數值
        var coupon_discountType: String = jsonObject.getString("coupon_discountType"),
        var coupon_expireType: String = jsonObject.getString("coupon_expireType"),
        var coupon_expirationDate: String = jsonObject.getString("coupon_expirationDate"),
        var coupon_expireDay: String = jsonObject.getString("coupon_expireDay"),
        var coupon_creator: String = jsonObject.getString("coupon_creator"),
        var coupon_updateUser: String = jsonObject.getString("coupon_updateUser"),
        var coupon_status: String = jsonObject.getString("coupon_status"),
        var coupon_createTIme: String = jsonObject.getString("coupon_createTIme"),
        var coupon_updateTime: String = jsonObject.getString("coupon_updateTime"),
        var event_id: String = jsonObject.getString("event_id"),
        var event_name: String = jsonObject.getString("event_name"),
        var event_isWinAgain: String = jsonObject.getString("event_isWinAgain"),
        var event_startTime: String = jsonObject.getString("event_startTime"),
        var event_endTime: String = jsonObject.getString("event_endTime"),
        var event_chance: String = jsonObject.getString("event_chance"),

        //0 >未逾期,1 >逾期
        var couponMember_idExpired: Boolean = jsonObject.getInt("couponMember_idExpired")>0
    ) {

        /** 以下為客端自己組合文字資料 **/
        var couponText = "" //優惠劵描述
        // Stays empty when coupon_discountType is neither "1" nor "2".
        var discountText = "" //折扣金額
        // One of the three checks in init always matches, so this is set for every item.
        var usageStatusText = "" //使用狀態文字

        // For discount type "2", every "0" character is removed from coupon_discount before
        // formatting, so "90" becomes "9".
        init {

            // An unrecognized coupon_type leaves couponText empty.
            when (coupon_type) {
                "1" -> couponText = context.getString(R.string.coupon_type_1)
                "2" -> couponText = context.getString(R.string.coupon_type_2)
                "3" -> couponText = context.getString(R.string.coupon_type_3)
                "4" -> couponText = context.getString(R.string.coupon_type_4)
            }
            //優惠券折扣類型	1 >金額   2 >數值
            when (coupon_discountType) {
                "1" -> discountText = String.format(context.getString(R.string.coupon_ntd_format), coupon_discount)
                "2" -> discountText = String.format(context.getString(R.string.coupon_discount_format), coupon_discount.replace("0", ""))
            }
            //優惠券使用與否狀態顯示
            if (!couponMember_isUse && !couponMember_idExpired) {
                // Applies only to coupons that are neither used nor expired.
                usageStatusText = context.getString(R.string.coupon_unused)
            }

            //已逾期
            if (!couponMember_isUse && couponMember_idExpired) {
                // Applies to coupons that are unused and expired.
                usageStatusText = context.getString(R.string.coupon_out_of_date)
            }

            // 已使用
            if (couponMember_isUse) {
                // Runs last, so a used coupon shows its usage text even when it is also expired.
                // couponMember_isUseTime is converted from UTC here because its constructor
                // default keeps the raw string.
                usageStatusText = String.format(context.getString(R.string.coupons_used),
                        ToolsUtil.utcToLocalTime(couponMember_isUseTime),
                        couponMember_orderId)
            }
        }
    }

    init {
        val data = response.getJSONObject("data")
        val _itemList = data.getJSONArray("list")
        itemList = ArrayList()
        // The try block covers only the loop. A bad element stops parsing at that index, and the
        // items built before it stay in the list.
        try {
            for (i in 0 until _itemList.length()) {
                val jsonObject = _itemList.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (ex: JSONException) {
            // The exception is logged and not rethrown, so callers get a partial itemList with no
            // error signal.
            Timber.e(ex)
        }
    }
}
