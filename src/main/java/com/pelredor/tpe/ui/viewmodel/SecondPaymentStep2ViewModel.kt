/*
 * Requests insurance fees for a logged-in user and reports the outcome through two LiveData
 * fields: isLoading brackets the request and insuranceFeesState carries the result. The view calls
 * getInsuranceFees and observes both fields.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.input.UpdateInsuranceFeeEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class SecondPaymentStep2ViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * isSuccess is true only for a successful reply; message holds the server text on failure and
     * is null on success or error.
     */
    data class InsuranceFeesState(
        val isSuccess: Boolean,
        val message: String?
    )

    val isLoading = MutableLiveData<Boolean>()

    val insuranceFeesState = MutableLiveData<InsuranceFeesState>()


    override fun onCreate(owner: LifecycleOwner) {
    }

    fun getInsuranceFees(updateInsuranceFeeEntityList: List<UpdateInsuranceFeeEntity>) {
        // Without a login, nothing is sent and neither field changes.
        if (AuthInfo.isLogin()) {
            // Set before the call; each of the three callbacks sets the state first and then
            // clears this flag.
            isLoading.value = true
            serverApiRepository.getInsuranceFees(
                AuthInfo.id,
                updateInsuranceFeeEntityList
            ) {
                return@getInsuranceFees object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        insuranceFeesState.value = InsuranceFeesState(true, null)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        insuranceFeesState.value = InsuranceFeesState(false, message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        insuranceFeesState.value = InsuranceFeesState(false, null)
                        isLoading.value = false
                    }
                }
            }
        }
    }
}
