/*
 * Backs a refund request form for the logged-in member. When the observed lifecycle is created,
 * bank fields are seeded from cached data. On each resume, the member's balance and loan state are
 * fetched, then the member's refund information. Every setter swaps in a new immutable RefundData
 * copy and recomputes canSubmit, so the UI only observes LiveData. The setters do nothing until
 * onCreate has filled refundData, so the ViewModel must be registered as a lifecycle observer
 * before input arrives.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.RefundInformationEntity
import com.pelredor.tpe.enumeration.RefundReasonOfMemberType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.JsonConvert

import org.json.JSONObject

import timber.log.Timber

class RefundOperationViewModel (
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Set true when a server call starts and false when its callback runs; stays untouched while
     * the member is not logged in.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server's message on onFailed and null on onError, so observers get a change in
     * both cases.
     */
    val failedMessage = MutableLiveData<String>()

    val refundInformationEntity = MutableLiveData<RefundInformationEntity>()

    val refundData = MutableLiveData<RefundData>()

    /**
     * Result of RefundData.checkData on the latest form state; recomputed after every accepted
     * edit and after refund information loads.
     */
    val canSubmit = MutableLiveData<Boolean>()

    override fun onCreate(owner: LifecycleOwner) {
        // Starts the form from cached bank details when present, otherwise from defaults; only
        // these four fields are restored, and balance, price and reason start at their defaults.
        refundData.value = CacheData.getRefundOfBankInformation()?.let {
            RefundData().copy(bankName = it.bankName, bankAccount = it.bankAccount, bankOwner = it.bankOwner, bankBranch = it.bankBranch)
        } ?: RefundData()
    }

    override fun onResume(owner: LifecycleOwner) {
        getMember()
    }

    fun setBankName(bankName:String) {
        refundData.value?.let {
            // Input is trimmed before storing, so whitespace-only text becomes empty and later
            // fails checkData.
            refundData.value = it.copy(bankName = bankName.trim())
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setBankAccount(bankAccount:String){
        refundData.value?.let {
            refundData.value = it.copy(bankAccount = bankAccount.trim())
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }

    }

    fun setBankOwner(bankOwner:String) {
        refundData.value?.let {
            refundData.value = it.copy(bankOwner = bankOwner.trim())
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setBankBranch(bankBranch:String){
        refundData.value?.let {
            refundData.value = it.copy(bankBranch = bankBranch.trim())
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setRefundPrice(refundPrice:String) {
        // Blank input stores an empty price. Any other text that does not parse as Int, such as
        // "12a" or "99999999999", is stored as the largest Int string, which then fails the
        // balance check in checkData.
        refundData.value?.let { data ->
            var newRefundPrice = ""
            try {
                if (refundPrice.trim().isNotEmpty()) {
                    newRefundPrice = try {
                        // Parsing and re-printing normalises the text, for example " 007 " becomes
                        // "7".
                        refundPrice.trim().toInt().toString()
                    } catch (e: Exception) {
                        Timber.e(e)
                        "2147483647"
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            refundData.value = data.copy(refundPrice = newRefundPrice)
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setRefundReasonOfMemberType(refundReasonOfMemberType:RefundReasonOfMemberType){
        refundData.value?.let {
            // Choosing the same reason again is a no-op and skips rechecking; a different reason
            // clears reasonOfOther so text typed for OTHER does not linger.
            if (it.refundReasonOfMemberType != refundReasonOfMemberType) {
                refundData.value = it.copy(refundReasonOfMemberType = refundReasonOfMemberType, reasonOfOther = "")
                checkRefundData()
            }
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setReasonOfOther(reasonOfOther:String){
        refundData.value?.let {
            // Free-text reasons are only kept while OTHER is selected; otherwise the call is
            // logged and dropped.
            if (it.refundReasonOfMemberType == RefundReasonOfMemberType.OTHER) {
                refundData.value = it.copy(reasonOfOther = reasonOfOther.trim())
                checkRefundData()
            } else {
                Timber.w("refundReasonOfMemberType is not 'RefundReasonOfMemberType.OTHER'.")
            }
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    fun setRememberBankInformation(isRememberBankInformation:Boolean) {
        refundData.value?.let {
            // Only the flag changes; checkData does not read it, so canSubmit stays the same.
            refundData.value = it.copy(isRememberBankInformation = isRememberBankInformation)
            checkRefundData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    /**
     * Shared by every setter and by the refund-information callback; it logs and leaves canSubmit
     * as is if the form is not initialised yet.
     */
    internal fun checkRefundData(){
        refundData.value?.let {
            canSubmit.value = it.checkData()
        } ?: run {
            Timber.w("refundData is null.")
        }
    }

    private fun getMember(){
        // Nothing is requested and isLoading is not touched when no one is logged in.
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getMember(memberId = AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entity = EntityGetMember(result)
                        try {
                            // Only balance and loan state are merged into the current form, so
                            // fields typed before the response arrives are kept.
                            refundData.value?.let {data->
                                val isLoanBalance = entity.member_loanbalance.toInt() > 0
                                // A loan balance of 1 or more sets isLoanBalance, which on its own
                                // makes checkData fail.
                                refundData.value = data.copy(accountBalance = entity.member_accountbalance.toInt(), isLoanBalance = isLoanBalance)
                            } ?: run {
                                Timber.w("refundData is null.")
                            }
                        } catch (e:Exception){
                            Timber.e(e)
                        }
                        // The refund information is only fetched after a successful member lookup,
                        // giving a fixed order: member first, then refund data.
                        getRefundFromMember()
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }

    internal fun getRefundFromMember() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getRefundFromMember(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Replaces the refund information entity, then rechecks so canSubmit
                        // reflects the state after loading.
                        refundInformationEntity.value = RefundInformationEntity(result)
                        checkRefundData()
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Immutable snapshot of the form. The setters always replace it through copy instead of
     * changing it in place, so each edit posts a new LiveData value.
     */
    data class RefundData(
        val isRememberBankInformation:Boolean = false,
        val accountBalance:Int = 0,
        val isLoanBalance:Boolean = false,
        val country:String = "TW",
        val bankName:String = "",
        val bankAccount:String="",
        val bankOwner:String="",
        val bankBranch:String="",
        val refundPrice:String="",
        val refundReasonOfMemberType:RefundReasonOfMemberType? = null,
        val reasonOfOther:String= "",
        val abstract:String = "\u4f7f\u7528\u8005\u7533\u8acb\u9000\u6b3e",
        val surcharge:String="0",
        val memo:String = "\u4f7f\u7528\u8005\u7533\u8acb\u9000\u6b3e") {

        /**
         * Blank or unparsable price counts as 0 and fails. Example: price "500" with
         * accountBalance 300 fails because 300 < 500, while price "300" passes if the bank fields
         * are filled, there is no loan and a reason is set.
         */
        fun checkData() : Boolean {
            val newRefundPrice = try {
                if (refundPrice.trim().isNotEmpty()) refundPrice.trim().toInt() else 0
            } catch (e:Exception){
                Timber.e(e)
                0
            }

            // A reason is required; OTHER also needs non-empty text.
            val isRefundReason = refundReasonOfMemberType != null &&
                    (refundReasonOfMemberType != RefundReasonOfMemberType.OTHER || (reasonOfOther.isNotEmpty()))

            return (bankName.trim().isNotEmpty() &&
                    bankAccount.trim().isNotEmpty() &&
                    bankOwner.trim().isNotEmpty() &&
                    bankBranch.trim().isNotEmpty() &&
                    newRefundPrice > 0 && accountBalance >= newRefundPrice &&
                    !isLoanBalance && isRefundReason)
        }

        /**
         * Serialises the form fields except accountBalance and isLoanBalance, with the reason
         * written as its state value, or JSON null when no reason is chosen; if building fails,
         * "{}" is returned.
         */
        fun toStringByJsonObject() : String {
            return try {
                JSONObject().apply {
                    put("isRememberBankInformation", isRememberBankInformation)
                    put("country", country)
                    put("bankName", bankName)
                    put("bankAccount", bankAccount)
                    put("bankOwner", bankOwner)
                    put("bankBranch", bankBranch)
                    put("refundPrice", refundPrice)
                    put("refundReasonOfMemberType", refundReasonOfMemberType?.state)
                    put("reasonOfOther", reasonOfOther)
                    put("abstract", abstract)
                    put("surcharge", surcharge)
                    put("memo", memo)
                }
            } catch (e:Exception){
                Timber.e(e)
                JSONObject()
            }.toString()
        }

        /**
         * Reads only the given string and ignores this instance's fields. Missing keys fall back
         * to "" or false, so a stored form without "country" gets an empty country instead of the
         * default. Balance and loan fields always come back as 0 and false; unparsable input
         * returns null.
         */
        fun  convert(stringByJsonObject:String) : RefundData? {
            return try {
                JSONObject(stringByJsonObject).let { jsonObject->
                    RefundData().copy(
                        isRememberBankInformation = JsonConvert.optBoolean(jsonObject, key = "isRememberBankInformation", fallback = false),
                        country = JsonConvert.optString(jsonObject, key = "country", fallback = ""),
                        bankName = JsonConvert.optString(jsonObject, key = "bankName", fallback = ""),
                        bankAccount = JsonConvert.optString(jsonObject, key = "bankAccount", fallback = ""),
                        bankOwner = JsonConvert.optString(jsonObject, key = "bankOwner", fallback = ""),
                        bankBranch = JsonConvert.optString(jsonObject, key = "bankBranch", fallback = ""),
                        refundPrice = JsonConvert.optString(jsonObject, key = "refundPrice", fallback = ""),
                        refundReasonOfMemberType = JsonConvert.optString(jsonObject, key = "refundReasonOfMemberType", fallback = "").let {
                            // The stored state text is turned back into a reason through the
                            // enum's lookup, mirroring toStringByJsonObject.
                            RefundReasonOfMemberType.getRefundReasonOfMemberType(it)
                        },
                        reasonOfOther = JsonConvert.optString(jsonObject, key = "reasonOfOther", fallback = ""),
                        abstract = JsonConvert.optString(jsonObject, key = "abstract", fallback = ""),
                        surcharge = JsonConvert.optString(jsonObject, key = "surcharge", fallback = ""),
                        memo = JsonConvert.optString(jsonObject, key = "memo", fallback = "")
                    )
                }
            } catch (e:Exception){
                Timber.e(e)
                null
            }
        }
    }
}
