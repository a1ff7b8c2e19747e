/*
 * Fetches the member's virtual account data each time the observing lifecycle resumes and
 * publishes the single bank entry whose bank type matches the one given to init. The server result
 * is parsed into MemberVirtualAccountEntity, and its bank list is scanned in order. The first
 * match becomes the bankInfo value. init must run before the first successful response arrives,
 * because bankType is lateinit.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity.BankInfo
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class BankTransferByCreateVirtualAccountViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bankType: String
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val bankInfo: MutableLiveData<BankInfo> = MutableLiveData()

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so returning to the screen fetches the account again.
        getMemberVirtualAccount()
    }

    fun init(bankType: String) {
        this.bankType = bankType
    }

    private fun getMemberVirtualAccount() {
        serverApiRepository.getMemberVirtualAccount({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                MemberVirtualAccountEntity(result).run {
                    var bankInfo: BankInfo? = null
                    // The first match wins: if two entries share the same type, the later one is
                    // ignored.
                    for (b in getBankInfoList()) {
                        if (b.bankType == this@BankTransferByCreateVirtualAccountViewModel.bankType) {
                            bankInfo = b
                            break
                        }
                    }
                    if (bankInfo != null) {
                        // Assigned with value rather than postValue, which LiveData only allows on
                        // the main thread.
                        this@BankTransferByCreateVirtualAccountViewModel.bankInfo.value = bankInfo
                    } else {
                        // With no match, bankInfo keeps its previous value and only a warning is
                        // logged.
                        Timber.w("bankInfo is null.")
                    }
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
            }

            override fun onError(message: String) {
            }
        } })
    }
}
