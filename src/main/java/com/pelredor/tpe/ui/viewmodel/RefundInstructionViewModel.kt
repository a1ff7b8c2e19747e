/*
 * Submits a member's refund request to the server using the RefundData stored by init, and reports
 * progress and outcome through two LiveData fields. applyRefundFromMember sends the stored fields
 * with AuthInfo.id through ServerApiRepository. It sets isLoading on before the call and off in
 * each callback, then publishes an ApplyRefundState. On success it may also cache the bank details
 * through CacheData. init must run first, otherwise the call only logs a warning.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.RefundBankData
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.RefundOperationViewModel.RefundData

import org.json.JSONObject

import timber.log.Timber

class RefundInstructionViewModel (private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by init. applyRefundFromMember copies it into a local first, so the callbacks all
     * use that same snapshot.
     */
    private var refundData: RefundData? = null

    val isLoading = MutableLiveData<Boolean>()

    val applyRefundState = MutableLiveData<ApplyRefundState>()

    fun init(refundData: RefundData){
        this.refundData = refundData
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * When no user is logged in this does nothing: it neither sets isLoading nor posts a state.
     * refundReasonOfMemberType must be non-null, or the !! throws before any request is sent.
     */
    fun applyRefundFromMember() {
        val refundData = this.refundData
        if (refundData != null){
            if(AuthInfo.isLogin()){
                isLoading.value = true
                serverApiRepository.applyRefundFromMember(
                    AuthInfo.id,
                    refundData.country,
                    refundData.bankName,
                    refundData.bankAccount,
                    refundData.bankOwner,
                    refundData.bankBranch,
                    refundData.refundPrice.toInt(),
                    refundData.refundReasonOfMemberType!!,
                    refundData.reasonOfOther,
                    refundData.abstract,
                    refundData.surcharge,
                    refundData.memo,
                    {
                        object: OnCallServerListener{
                            override fun onSuccessful(result: JSONObject) {
                                // Bank fields are saved only after the server accepts the refund,
                                // so a failed request never overwrites bank details that were
                                // remembered earlier.
                                if(refundData.isRememberBankInformation){
                                    val bankData = RefundBankData().apply {
                                        bankName = refundData.bankName
                                        bankAccount = refundData.bankAccount
                                        bankOwner = refundData.bankOwner
                                        bankBranch = refundData.bankBranch
                                    }
                                    CacheData.saveRefundOfBankInformation(bankData.getJsonObject().toString())
                                }

                                applyRefundState.value = ApplyRefundState(isSuccess = true, message = null)
                                isLoading.value = false
                            }

                            override fun onError(message: String) {
                                // onError posts no message while onFailed passes on the server's
                                // message, so observers can show text only for the latter.
                                applyRefundState.value = ApplyRefundState(isSuccess = false, message = null)
                                isLoading.value = false
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                applyRefundState.value = ApplyRefundState(isSuccess = false, message = message)
                                isLoading.value = false
                            }

                        }
                    }
                )
            }
        }else{
            Timber.w("refundData is null.")
        }
    }

    /**
     * message is non-null only on the onFailed path; success and onError both carry null.
     */
    data class ApplyRefundState(val isSuccess: Boolean, val message: String?)
}
