/*
 * Turns a stats response into three groups of integer counters for auctions, shopping and
 * shipments, each read from its own object under "data". All parsing happens in init, which reads
 * the sections in a fixed order. Any exception is logged, and that section and all later ones stay
 * null. Each nested class fills its counters through JsonConvert.optInt with 0 as the fallback.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class MyStatsEntity(val response: JSONObject) {
    /**
     * Null until init parses this section, so callers must handle null even when the response
     * looked complete.
     */
    var auction: Auction? = null
    var shopping: Shopping? = null
    var shipment: Shipment? = null

    /**
     * A failure partway stops the rest: if "auction" is absent, shopping and shipment are never
     * assigned, even when present in the data.
     */
    init {
        try {
            val data = response.getJSONObject("data")
            val jsAuction = data.getJSONObject("auction")
            auction = Auction(jsAuction)
            val jsShopping = data.getJSONObject("shopping")
            shopping = Shopping(jsShopping)
            val jsShipment = data.getJSONObject("shipment")
            shipment = Shipment(jsShipment)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Counters are defaults computed from jsonObject, so passing only jsonObject parses them,
     * while explicit arguments override the JSON; jsonObject also takes part in equals and
     * hashCode.
     */
    data class Auction(
        val jsonObject: JSONObject,
        // การประมูลทั้งหมด
        // Bidding listจำนวนรายการที่กำลังเสนอราคา
        val waitingToBid: Int = JsonConvert.optInt(jsonObject, "waitingToBid", 0),
        val bidding: Int = JsonConvert.optInt(jsonObject, "bidding", 0),
        val lowerBidding: Int = JsonConvert.optInt(jsonObject, "lowerBidding", 0), //ที่ยอดสู้ไม่ได้
        val highestBidding: Int = JsonConvert.optInt(jsonObject, "highestBidding", 0), //ที่ยอดสูงสุด
        val wonToOrder: Int = JsonConvert.optInt(jsonObject, "wonToOrder", 0), //* การประมูลทั้งหมด

        // order list
        val orderCreated: Int = JsonConvert.optInt(jsonObject, "orderCreated", 0), //แจ้งชำระ
        val paidToSeller: Int = JsonConvert.optInt(jsonObject, "paidToSeller", 0), //ชำระแล้ว
        val sellerShipped: Int = JsonConvert.optInt(jsonObject, "sellerShipped", 0), //ร้านค้าส่งสินค้าแล้ว
        val abandoned: Int = JsonConvert.optInt(jsonObject, "abandoned", 0) //สละสิทธิ์
    )

    data class Shopping(
        val jsonObject: JSONObject,
        //กำลังติดต่อร้านค้า
        val contactingSeller: Int = JsonConvert.optInt(jsonObject, "contactingSeller", 0),
        //แจ้ง โอน
        val paidToSeller: Int = JsonConvert.optInt(jsonObject, "paidToSeller", 0),
        //ร้านค้าส่ง
        val sellerShipped: Int = JsonConvert.optInt(jsonObject, "sellerShipped", 0)
    )

    /**
     * overseaTransferring is read from the key spelled "overseaTransfering", so the server field
     * must match that spelling.
     */
    data class Shipment(
        val jsonObject: JSONObject,
        val receivedGoods: Int = JsonConvert.optInt(jsonObject, "receivedGoods", 0),//คลังสินค้าไทย ของถึง
        val notifyTransfer: Int = JsonConvert.optInt(jsonObject, "notifyTransfer", 0),//ขนย้าย/ถ่ายโอน
        val arrivedAtLocal: Int = JsonConvert.optInt(jsonObject, "arrivedAtLocal", 0),//ของมาถึงรอจัดส่ง
        val informToShip: Int = JsonConvert.optInt(jsonObject, "informToShip", 0),// แจ้งนัดรับ
        val waitingSecPay: Int = JsonConvert.optInt(jsonObject, "waitingSecPay", 0),// รอชำระยอดเพิ่ม
        val readyToShip: Int = JsonConvert.optInt(jsonObject, "readyToShip", 0),// รอนัดรับ-ส่ง
        val shipped: Int = JsonConvert.optInt(jsonObject, "shipped", 0),// รอตรวจสอบ
        val finished: Int = JsonConvert.optInt(jsonObject, "finished", 0),// ส่งของสำเร็จ
        val overseaTransferring: Int = JsonConvert.optInt(jsonObject, "overseaTransfering", 0)//ญี่ปุ่น ส่งของไทย
    )

}
