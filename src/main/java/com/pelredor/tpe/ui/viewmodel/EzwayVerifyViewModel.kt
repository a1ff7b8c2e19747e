/*
 * Drives a screen that checks a member's Ezway verification. Each time the observed lifecycle
 * owner resumes, the member record is fetched and turned into a VerifyState. verifyEzway sends a
 * verify request, and its outcome message is shown for a fixed time, which a countdown timer ends.
 * Loading, failure and message flags are exposed as LiveData. The class must be added as an
 * observer of a lifecycle owner for the resume refresh and the destroy cleanup to run.
 */
package com.pelredor.tpe.ui.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class EzwayVerifyViewModel(private val serverApiRepository: ServerApiRepository
): ViewModel(), DefaultLifecycleObserver{

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val verifyState = MutableLiveData<VerifyState>()
    val showEzwayVerifyMessage = MutableLiveData<Boolean>()
    val ezwayVerifyMessage = MutableLiveData<Pair<Boolean, String>>()

    // Hides the verify message once the display time has elapsed
    private val showEzwayVerifyMessageTimer = object : CountDownTimer(
        DISPLAY_TIME_MILLISECOND, DISPLAY_INTERVAL_TIME_MILLISECOND){
        // Called every second during the two-second count but does nothing, so only onFinish has
        // an effect.
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            showEzwayVerifyMessage.value = false
        }
    }

    companion object{
        /**
         * Total display time: a message shown when the timer starts is hidden 2000 ms later by
         * onFinish.
         */
        private const val DISPLAY_TIME_MILLISECOND: Long = 2000

        private const val DISPLAY_INTERVAL_TIME_MILLISECOND: Long = 1000
    }

    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels the pending onFinish so the message flag is not changed after the owner is
        // destroyed.
        showEzwayVerifyMessageTimer.cancel()
    }

    fun retry(){
        getMember()
    }

    fun verifyEzway(){
        // When nobody is logged in nothing happens: no request, no loading flag and no message.
        if(AuthInfo.isLogin()){
            isLoading.value = true
            serverApiRepository.getEzwayVerify(
                AuthInfo.id,
                { object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Both callbacks start the timer, so every outcome is shown for two
                        // seconds; the Pair's first value is true on success and false on failure.
                        showEzwayVerifyMessageTimer.start()
                        ezwayVerifyMessage.postValue(Pair(true, result.getString("message")))
                        showEzwayVerifyMessage.value = true
                        isLoading.value = false
                        // Refetches the member without the loading flag and ignores its errors;
                        // verifyState is not rebuilt by this call.
                        updateMemberInfo()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        showEzwayVerifyMessageTimer.start()
                        ezwayVerifyMessage.postValue(Pair(false, message))
                        showEzwayVerifyMessage.value = true
                        isLoading.value = false
                    }
                } }
            )
        }
    }

    private fun getMember(){
        isLoading.value = true
        serverApiRepository.getMember(AuthInfo.id, { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // The result goes to EntityGetMember before the MemberInfo fields are read to
                // build the new state.
                EntityGetMember(result)
                // Personal data counts as complete only if name and profile id are both non-empty,
                // e.g. a name with an empty profile id gives false.
                verifyState.value =
                    VerifyState(
                        MemberInfo.member_ezway,
                        MemberInfo.member_mphoneisauth,
                        (MemberInfo.member_name.isNotEmpty() && MemberInfo.member_profilegid.isNotEmpty()),
                        EzwayAuthData(MemberInfo.member_name, MemberInfo.member_profilegid, MemberInfo.member_mphone)
                    )
                isLoading.value = false
            }

            override fun onError(message: String) {
                // An error sets the message to null, unlike onFailed, which passes the server
                // message on.
                failedMessage.value = null
                isLoading.value = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                isLoading.value = false
            }
        } })
    }

    private fun updateMemberInfo(){
        serverApiRepository.getMember(AuthInfo.id, { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                EntityGetMember(result)
            }

            override fun onError(message: String) {}

            override fun onFailed(message: String, statusCode: StatusCode) {}
        } })
    }

    /**
     * Snapshot built by getMember from MemberInfo; idCard in EzwayAuthData is filled from
     * member_profilegid.
     */
    data class VerifyState(
        val isVerifyEzway: Boolean,
        val isVerifyPhone: Boolean,
        val isCompletedPersonal: Boolean,
        val ezwayAuthData: EzwayAuthData)

    data class EzwayAuthData(
        val name: String,
        val idCard: String,
        val phoneNumber: String
    )
}
