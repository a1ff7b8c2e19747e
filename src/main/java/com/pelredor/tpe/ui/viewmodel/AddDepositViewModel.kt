/*
 * Opens a virtual deposit account for one bank and then looks that account up again. init sets the
 * bank, and the setter on depositValueByTwd keeps isConfirm current. createVirtualAccount sends a
 * request only when both allow it. On success it posts a success state and chains into an account
 * query. That query's match on bankType fills bankAccountByAddVirtualAccount. isLoading stays true
 * until that chain ends or a request fails.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class AddDepositViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val bankInfo = MutableLiveData<MemberVirtualAccountEntity.BankInfo>()
    val isConfirm = MutableLiveData(false)
    val addVirtualAccountState = MutableLiveData<AddVirtualAccountState>()
    val bankAccountByAddVirtualAccount = MutableLiveData<MemberVirtualAccountEntity.BankInfo>()
    /**
     * Every assignment re-runs checkDepositData, so isConfirm follows the text as the user types
     * it.
     */
    var depositValueByTwd: String = ""
        set(value) {
            field = value
            checkDepositData()
        }

    fun init(bankInfo: MemberVirtualAccountEntity.BankInfo) {
        this.bankInfo.value = bankInfo
    }

    fun createVirtualAccount() {
        val bankInfo = bankInfo.value
        val isConfirm = isConfirm.value
        // The text is parsed again here instead of trusting isConfirm alone: text that cannot be
        // parsed falls back to 0, which the guard below rejects.
        val depositValue = try {
            Integer.parseInt(depositValueByTwd)
        } catch (e: Exception) {
            Timber.e(e)
            0
        }

        // Example: isConfirm true, a bank set and "500" goes through; "0", "abc" or a null
        // bankInfo only logs the three values and returns without a request.
        if (isConfirm != true || bankInfo == null || depositValue <= 0) {
            Timber.w("isConfirm: $isConfirm, bankInfo: ${bankInfo?.bankType}, depositValueByTwd: $depositValue")
            return
        }

        isLoading.postValue(true)
        serverApiRepository.createVirtualAccount(bankInfo.bankType, depositValue) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    addVirtualAccountState.postValue(AddVirtualAccountState(true, null))
                    // isLoading is not reset here because getMemberVirtualAccount keeps it true
                    // and clears it when the lookup finishes.
                    getMemberVirtualAccount()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    addVirtualAccountState.postValue(AddVirtualAccountState(false, message))
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    addVirtualAccountState.postValue(AddVirtualAccountState(false, null))
                    isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * หลังสมัครสำเร็จจะดึงข้อมูลบัญชีอีกครั้ง แล้ววนลูปหาค่าให้ตรงกับประเภทธนาคาร
     * ที่ได้ตั้งแต่การสร้างหน้าจอ (bankInfo)
     */
    private fun getMemberVirtualAccount() {
        isLoading.postValue(true)
        serverApiRepository.getMemberVirtualAccount {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The reply is matched against the bank given to init; if init was never
                    // called, nothing is matched and only a warning is logged.
                    val bankType = bankInfo.value?.bankType
                    if (bankType != null) {
                        val memberVirtualAccountEntity = MemberVirtualAccountEntity(result)
                        val bankInfo = memberVirtualAccountEntity.getBankInfoList().find {
                            it.bankType == bankType
                        }
                        if (bankInfo != null) {
                            bankAccountByAddVirtualAccount.value = bankInfo
                        } else {
                            Timber.w("Not find bankInfo. bankType: $bankType")
                        }
                    } else {
                        Timber.w("bankType is null.")
                    }
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }

    }

    private fun checkDepositData() {
        try {
            // An empty string short-circuits to false without parsing; "250" gives true and "0"
            // gives false. Text that does not fit an Int throws, is logged, and leaves isConfirm
            // as it was.
            val depositValue = depositValueByTwd.isNotEmpty() && Integer.parseInt(depositValueByTwd) > 0
            isConfirm.value = depositValue
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Outcome of the create request: true with a null message on success, or false with the server
     * message on failure and null on error.
     */
    data class AddVirtualAccountState(
        val isSuccess: Boolean,
        val message: String?
    )
}
