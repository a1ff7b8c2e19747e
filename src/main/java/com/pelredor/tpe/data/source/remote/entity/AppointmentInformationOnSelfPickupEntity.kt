/*
 * Reads a self-pickup appointment from a response's "data" object into read-only properties, and
 * formats the stored date and time strings for display on demand. Parsing happens once in init;
 * each property keeps its empty or false default when "data" is absent or not an object, or when a
 * JSONException interrupts reading partway. Callers can use hasAppointmentInformation before
 * trusting the other values.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.SelfPickupProcessStepType
import com.pelredor.tpe.utility.JsonConvert
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * As a data class, its generated equals, hashCode and copy involve only response, not the parsed
 * properties.
 */
data class AppointmentInformationOnSelfPickupEntity(val response: JSONObject) {

    var id: String = ""
        private set

    /**
     * 預約資訊網址
     */
    var pickUrl: String = ""
        private set

    /**
     * 預約資訊 QR Code 圖片網址
     */
    var pickQrCodeUrl: String = ""
        private set

    var code: String = ""
        private set

    /**
     * 取貨日期。
     */
    var date: String = ""
        private set

    /**
     * 取貨時間。
     */
    var time: String = ""
        private set

    var selfPickupProcessStepType: SelfPickupProcessStepType? = null
        private set

    /**
     * 是否可取消預約。
     */
    var enableCancel: Boolean = false
        private set

    /**
     * 預約已過取貨時間。
     */
    var isOverTime: Boolean = false
        private set

    /**
     * 自行宅配。
     */
    var isSelf: Boolean = false
        private set

    /**
     * 取貨已完成。
     */
    var isFinishPickup: Boolean = false
        private set

    /**
     * False when id is empty or pstatus did not map to a step type, that is, when
     * getSelfPickupProcessStepType returned null.
     */
    fun hasAppointmentInformation(): Boolean =
        this.id.isNotEmpty() && this.selfPickupProcessStepType != null

    val appointmentDate: String
        get() =
            try {
                // An empty or unparseable date throws and is caught below, giving ""; a stored
                // value with month 03 and day 05 formats as "3/5", with leading zeros dropped.
                val localDate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).parse(date)
                SimpleDateFormat(
                    "M/d",
                    Locale.getDefault()
                ).format(localDate)
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }

    val appointmentTime: String
        get() =
            try {
                // Parsing and reformatting with the same pattern normalizes the value: "9:5"
                // becomes "09:05", and since parse reads only a leading match, "09:30:00" becomes
                // "09:30".
                val localTime = SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).parse(time)
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(localTime)
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }

    /**
     * Must stay below the property declarations: Kotlin runs initializers and init blocks in
     * source order, so moving this block up would let the defaults overwrite the parsed values.
     */
    init {
        try {
            // get throws JSONException when "data" is absent, which the catch handles; a
            // non-object value skips parsing entirely.
            if (response.get("data") is JSONObject) {
                val jsonObject = response.getJSONObject("data")
                this.id = JsonConvert.optString(jsonObject, "id", "")

                val pstatus = JsonConvert.optString(jsonObject, "pstatus", "")
                this.selfPickupProcessStepType =
                        SelfPickupProcessStepType.getSelfPickupProcessStepType(pstatus)

                // Flags use -1 as the fallback and only a value of 1 counts as true, so 0, missing
                // keys and other numbers all give false.
                this.enableCancel = JsonConvert.optInt(jsonObject, "enablecancel", -1) == 1
                this.pickUrl = JsonConvert.optString(jsonObject, "pickurl", "")
                this.pickQrCodeUrl = JsonConvert.optString(jsonObject, "pickqrcodeurl", "")
                this.code = JsonConvert.optString(jsonObject, "code", "")
                this.isOverTime = JsonConvert.optInt(jsonObject, "isOverTime", -1) == 1
                this.isSelf = JsonConvert.optInt(jsonObject, "isself", -1) == 1
                this.date = JsonConvert.optString(jsonObject, "date", "")
                this.time = JsonConvert.optString(jsonObject, "time", "")
                this.isFinishPickup = JsonConvert.optInt(jsonObject, "done", -1) == 1
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; other exception types thrown while reading propagate
            // out of the constructor.
            Timber.e(e)
        }
    }
}
