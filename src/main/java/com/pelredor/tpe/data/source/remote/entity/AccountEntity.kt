package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AccountEntity(response: JSONObject) : Serializable {
    /**
     * 帳務紀錄
     */
    val accountItems = ArrayList<AccountItem>()

    /**
     * 以 年月 區分的帳務紀錄
     */
    val accountItemsOfYearMonth = ArrayList<List<AccountItem>>()

    init {
        try {
            val data = response.getJSONObject("data")

            val listObj = data["list"]
            if (listObj is JSONArray) {
                val array = data.getJSONArray("list")

                for (index in 0 until array.length()) {
                    val json: JSONObject = array.getJSONObject(index)
                    accountItems.add(AccountItem(json))
                }

                // group to each year month
                val locale = Locale.getDefault()
                val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                val calendar = Calendar.getInstance()

                accountItems
                        .groupBy {
                            val date = dateTimeFormatter.parse(it.dateTime)
                            calendar.time = date!!
                            calendar.get(Calendar.YEAR) }
                        .toList()
                        .sortedByDescending { (key, value) -> key }
                        .forEach {
                            it.second.groupBy {
                                val date = dateTimeFormatter.parse(it.dateTime)
                                calendar.time = date!!
                                calendar.get(Calendar.MONTH)
                            }.toList()
                                    .sortedByDescending { (key, value) -> key }
                                    .forEach{
                                        accountItemsOfYearMonth.add(it.second)
                                    }
                        }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    inner class AccountItem(
            jsonObject: JSONObject,

            val id: String = JsonConvert.optString(jsonObject, "account_id", ""),

            val memberId: String = JsonConvert.optString(jsonObject, "account_memberid", ""),

            val dateTime: String = ToolsUtil.utcToLocalTime(JsonConvert.optString(jsonObject, "account_datetime", "")),

            val `abstract`: String = JsonConvert.optString(jsonObject, "account_abstract", ""),

            val checkIn: String = JsonConvert.optString(jsonObject, "account_checkin", ""),

            val checkOut: String = JsonConvert.optString(jsonObject, "account_checkout", ""),

            val surcharge: String = JsonConvert.optString(jsonObject, "account_surcharge", ""),

            val balance: String = JsonConvert.optString(jsonObject, "account_balance", ""),

            val bankAccount: String = JsonConvert.optString(jsonObject, "account_bank_account", ""),

            val memo: String = JsonConvert.optString(jsonObject, "account_memo", "")
    ) : Serializable {

        override fun toString(): String {
            return "id: $id, memberId: $memberId, dateTime: $dateTime, abstract: $`abstract`," +
                    " checkIn: $checkIn, checkOut: $checkOut, surcharge: $surcharge, balance: $balance, " +
                    "bankAccount: $bankAccount, memo: $memo"
        }

    }

}
