package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MemberVirtualAccountEntity(response: JSONObject) : Serializable {
    private var bankInfoList = listOf<BankInfo>()

    inner class BankInfo(
        val bankType: String,
        val name: String,
        val code: String,
        val disposable: Boolean,
        val overTheCounterService: Boolean,
        val description: String,
        val virtualAccount: String,
        val account: String,
        val branch: String,
        val bankAtmInfoList: List<BankAtmInfo>): Serializable


    inner class BankAtmInfo(val virtualAccount: String, val amount: String, val createDate: String, val expireDate: String): Serializable

    init {
        try {

            val jsonArray = response.getJSONArray("data")

            val data = ArrayList<BankInfo>()
            for (i in 0 until jsonArray.length()) {
                val bankType = JsonConvert.optString(jsonArray.getJSONObject(i), "banktype", "")
                val name = JsonConvert.optString(jsonArray.getJSONObject(i), "name", "")
                val code = JsonConvert.optString(jsonArray.getJSONObject(i), "code", "")
                // True only when the field is exactly 1. A missing field falls back to -1 and
                // reads as false, the same as 0.
                val disposable = (1 == JsonConvert.optInt(jsonArray.getJSONObject(i), "disposable", -1))
                val overtheCounterService = (1 == JsonConvert.optInt(jsonArray.getJSONObject(i), "overthecounterservice", -1))
                val description = JsonConvert.optString(jsonArray.getJSONObject(i), "description", "")
                val virtualAccount = JsonConvert.optString(jsonArray.getJSONObject(i), "virtualAccount", "")
                val account = JsonConvert.optString(jsonArray.getJSONObject(i), "account", "")
                val branch = JsonConvert.optString(jsonArray.getJSONObject(i), "branch", "")

                val bankAtmItems = ArrayList<BankAtmInfo>()
                // Without a "list" key the bank keeps an empty ATM list instead of failing the
                // whole parse.
                if (jsonArray.getJSONObject(i).has("list")) {
                    val listJson = jsonArray.getJSONObject(i).getJSONArray("list")
                    // This inner i shadows the outer index. Inside this loop it refers to
                    // positions in listJson only.
                    for (i in 0 until listJson.length()) {
                        val atmVirtualAccount = JsonConvert.optString(listJson.getJSONObject(i), "virtualAccount", "")
                        val amount = JsonConvert.optString(listJson.getJSONObject(i), "amount", "")
                        val createDate = JsonConvert.optString(listJson.getJSONObject(i), "createdate", "")
                        val expireDate = JsonConvert.optString(listJson.getJSONObject(i), "expiredate", "")

                        bankAtmItems.add(BankAtmInfo(atmVirtualAccount, amount, createDate, expireDate))
                    }
                } else {
                    Timber.w("Not find key: list")
                }

                data.add(BankInfo(bankType, name, code, disposable, overtheCounterService, description, virtualAccount, account, branch, bankAtmItems))
            }

            // Assigned only after every element parses, so a JSONException anywhere leaves the
            // list empty rather than partial.
            this.bankInfoList = data
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    fun getBankInfoList() = this.bankInfoList

}
