/*
 * Turns a server JSON response into a list of coupon records, each with ready-made display text.
 * The outer constructor reads data.list and builds one ListItem per element. Each ListItem reads
 * its fields from that element, converts the expiry and creation times to local time, and then, in
 * its init block, derives the type, discount and usage-status strings from the shared Context. All
 * work happens during construction, so itemList is complete once the outer constructor returns.
 */
package com.pelredor.tpe.entities

import android.content.Context
import com.pelredor.tpe.R
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityCouponRecord(
    response: JSONObject,
    var context: Context
) {

    /**
     * Filled only by the outer init block, in the same order as the JSON array.
     */
    var itemList = ArrayList<ListItem>()

    /**
     * Declared inner so it can reach the outer Context for string resources. Each default value
     * reads a required key with getString or getInt, which throw JSONException when the key is
     * missing.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var couponMember_id: String = jsonObject.getString("couponMember_id"),
        var couponMember_memberId: String = jsonObject.getString("couponMember_memberId"),
        var couponMember_couponId: String = jsonObject.getString("couponMember_couponId"),
        var couponMember_expireTime: String = ToolsUtil.UTCToLocalTime(jsonObject.getString("couponMember_expireTime")),
        var couponMember_isUse: Boolean = jsonObject.getInt("couponMember_isUse") > 0,
        var couponMember_orderId: String = jsonObject.getString("couponMember_orderId"),
        var couponMember_orderDiscount: String = jsonObject.getString("couponMember_orderDiscount"),
        var couponMember_isUseTime: String = jsonObject.getString("couponMember_isUseTime"),
        var couponMember_createTime: String = ToolsUtil.UTCToLocalTime(jsonObject.getString("couponMember_createTime")),
        var couponMember_isNotifyDays: String = jsonObject.getString("couponMember_isNotifyDays"),
        var couponMember_note: String = jsonObject.getString("couponMember_note"),
        var couponMember_isManual: Boolean = jsonObject.getInt("couponMember_isManual") > 0,

        var coupon_eventId: String = jsonObject.getString("coupon_eventId"),
        var coupon_name: String = jsonObject.getString("coupon_name"),
        var coupon_type: String = jsonObject.getString("coupon_type"),
        var coupon_discount: String = jsonObject.getString("coupon_discount"),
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

        var couponMember_idExpired: Boolean = jsonObject.getInt("couponMember_idExpired") > 0
    ) {
        // These three texts are set only in init and stay empty when no case below matches.
        var couponText = ""
        var discountText = ""
        var usageStatusText = ""

        init {
            // Type codes other than "1" to "4" leave couponText empty.
            when (coupon_type) {
                "1" -> {
                    couponText = context.getString(R.string.coupon_type_1)
                }
                "2" -> {
                    couponText = context.getString(R.string.coupon_type_2)
                }
                "3" -> {
                    couponText = context.getString(R.string.coupon_type_3)
                }
                "4" -> {
                    couponText = context.getString(R.string.coupon_type_4)
                }
            }

            when (coupon_discountType) {
                "1" -> {
                    // For discount type "1", the discount value goes into the amount format
                    // unchanged.
                    discountText = String.format(context.getString(R.string.coupon_ntd_format), coupon_discount)
                }
                "2" -> {
                    // This strips every zero character, so "90" becomes "9", "85" stays "85", and
                    // "100" becomes "1".
                    val coupon_discount_zoon = coupon_discount.replace("0", "")

                    discountText = String.format(context.getString(R.string.coupon_discount_format), coupon_discount_zoon)
                }
            }

            // The three checks run in order, and only one of them can match for a given pair of
            // flags.
            if (!couponMember_isUse && !couponMember_idExpired) {
                usageStatusText = context.getString(R.string.coupon_unused)
            }

            if (!couponMember_isUse && couponMember_idExpired) {
                usageStatusText = context.getString(R.string.coupon_out_of_date)
            }

            // A used coupon gets this text whatever its expired flag says.
            if (couponMember_isUse) {
                // The use time is converted to local time only here, not when the field is read,
                // and it is shown together with the order id.
                usageStatusText =
                    String.format(context.getString(R.string.coupons_used), ToolsUtil.UTCToLocalTime(couponMember_isUseTime), couponMember_orderId)
            }
        }
    }

    init {
        // These lookups sit outside the try, so a missing data or list key throws out of the
        // constructor.
        val listArray = response.getJSONObject("data").getJSONArray("list")
        // A JSONException from any element stops the loop and is only logged, so itemList keeps
        // just the items built before that element.
        try {
            for (i in 0 until listArray.length()) {
                val jsonObject = listArray.getJSONObject(i)
                val listItem = ListItem(jsonObject)
                itemList.add(listItem)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
