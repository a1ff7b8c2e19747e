/*
 * Drives a phone verification screen by loading the member record, then the country list, and
 * building the phone state from them. The screen lifecycle starts this chain through onCreate and
 * stops the resend timer in onDestroy. User input is kept in immutable data classes and replaced
 * through copy. sendSmsAuthCode starts a 60-second resend countdown once the send succeeds, and a
 * successful code check reloads everything. All LiveData writes use setValue, so server callbacks
 * must arrive on the main thread.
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
import com.pelredor.tpe.data.source.remote.entity.EntityCountry
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class VerifyPhoneViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {
    data class PhoneIsAuthData(
        val isAuth: Boolean,
        val phoneNumber: String,
        val selectCountry: EntityCountry.CountryItem?,
        val userPassword: String = ""
    ){
        /**
         * True only while the phone is not yet verified and a phone number, a country and a
         * non-empty password are all present. phoneNumber is never changed by this class after
         * setPhoneIsAuthData builds it.
         */
        fun canSubmitSms(): Boolean{
            return !isAuth && phoneNumber.isNotEmpty() && selectCountry != null && userPassword.isNotEmpty()
        }
    }

    data class RetrySmsCountDown(
        val isFinish: Boolean,
        val seconds: Long = 0,
    )

    data class SendSmsAuthCodeState(
        val isSuccess: Boolean,
        val message: String?,
    )

    data class CheckPhoneAuthCodeData(
        val smsAuthCode: String = ""
    ){
        fun canSubmitSmsAuthCode(): Boolean{
            return smsAuthCode.isNotEmpty()
        }
    }

    data class SubmitCheckPhoneAuthCode(
        val isSuccess: Boolean,
        val message: String?,
    )

    companion object {
        /**
         * Total resend wait: 60,000 ms, counted down in 1,000 ms steps.
         */
        private const val RETRY_SMS_COUNTDOWN_TIMER_MILLISECOND = 60 * 1000L
        private const val DISPLAY_INTERVAL_TIME_MILLISECOND = 1000L
    }

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server message on onFailed and null on onError, so observers must handle null.
     */
    val failedMessage = MutableLiveData<String>()
    val entityGetMember = MutableLiveData<EntityGetMember>()
    val entityCountry = MutableLiveData<EntityCountry>()
    val phoneIsAuthData = MutableLiveData<PhoneIsAuthData>()
    val sendSmsAuthCodeState = MutableLiveData<SendSmsAuthCodeState>()
    val retrySmsCountDown = MutableLiveData<RetrySmsCountDown>()
    /**
     * Starts with an empty code, unlike the other state holders, so setSmsAuthCode can copy it
     * before any load finishes.
     */
    val checkPhoneAuthCodeData = MutableLiveData(CheckPhoneAuthCodeData())
    val submitCheckPhoneAuthCode = MutableLiveData<SubmitCheckPhoneAuthCode>()

    private val retrySmsCountDownTimer = object: CountDownTimer(RETRY_SMS_COUNTDOWN_TIMER_MILLISECOND, DISPLAY_INTERVAL_TIME_MILLISECOND){
        override fun onTick(millisUntilFinished: Long) {
            // Conversion truncates, so a tick at 59,980 ms remaining reports 59 seconds.
            val seconds = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)
            retrySmsCountDown.value = RetrySmsCountDown(false, seconds)
        }

        override fun onFinish() {
            // seconds falls back to 0 here, so the finished state always carries 0.
            retrySmsCountDown.value = RetrySmsCountDown(true)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Starts the member-then-country load as soon as the observed owner is created.
        retry()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try{
            // Stops the timer so onTick and onFinish no longer write to LiveData after the screen
            // is gone.
            retrySmsCountDownTimer.cancel()
        }
        catch (e: Exception){
            Timber.e(e)
        }
    }

    fun retry(){
        getMember()
    }

    /**
     * Does nothing but log unless the country list has loaded, the id is in it and the phone state
     * has been built, so it depends on getCountryList having finished.
     */
    fun setSelectCountry(countryId: String){
        val entityCountry = entityCountry.value
        entityCountry?.also { countryData ->
            val findCountry = countryData.countryList.firstOrNull { item -> item.id == countryId }
            findCountry?.also {
                val phoneIsAuthData = phoneIsAuthData.value
                phoneIsAuthData?.also {
                    this.phoneIsAuthData.value = it.copy(selectCountry = findCountry)
                } ?: run {
                    Timber.w("phoneIsAuthData is null.")
                }
            } ?: run {
                Timber.w("findCountry is null. countryId: $countryId")
            }
        } ?: run {
            Timber.w("entityCountry is null.")
        }
    }

    fun setUserPassword(userPassword: String){
        val phoneIsAuthData = phoneIsAuthData.value
        phoneIsAuthData?.also {
            // Keeps the country and number and replaces only the password.
            this.phoneIsAuthData.value = it.copy(userPassword = userPassword )
        } ?: run {
            Timber.w("phoneIsAuthData is null.")
        }
    }

    fun setSmsAuthCode(smsAuthCode: String){
        val checkPhoneAuthCodeData = checkPhoneAuthCodeData.value
        checkPhoneAuthCodeData?.also {
            // Passes the code positionally, which fills smsAuthCode, the class's only property.
            this.checkPhoneAuthCodeData.value = it.copy(smsAuthCode)
        } ?: run {
            Timber.w("checkPhoneAuthCodeData is null.")
        }
    }

    fun sendSmsAuthCode(){
        // Without a login this does nothing and posts no state, so observers get no feedback.
        if (AuthInfo.isLogin()) {
            val phoneIsAuthData = phoneIsAuthData.value
            phoneIsAuthData?.also { phoneIsAuthData ->
                isLoading.value = true
                val countryId = phoneIsAuthData.selectCountry?.id
                val phoneNumber = phoneIsAuthData.phoneNumber
                val userPassword = phoneIsAuthData.userPassword
                countryId?.also {
                    Timber.d("countryId: $countryId, phoneNumber: $phoneNumber")
                    isLoading.value = false
                    // AuthInfo.id identifies the logged-in member; the country id comes from the
                    // current selection, not from the stored member record.
                    serverApiRepository.sendSMSAuthCode(AuthInfo.id, it, phoneNumber, userPassword, { object: OnCallServerListener{
                        override fun onSuccessful(result: JSONObject) {
                            // The resend countdown starts only after a successful send, so a
                            // failed send leaves resend available at once.
                            retrySmsCountDownTimer.start()
                            this@VerifyPhoneViewModel.sendSmsAuthCodeState.value = SendSmsAuthCodeState(true, null)
                            isLoading.value = false
                        }

                        override fun onFailed(
                            message: String,
                            statusCode: StatusCode
                        ) {
                            sendSmsAuthCodeState.value = SendSmsAuthCodeState(false, message)
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            // A null message separates a transport error from a server rejection,
                            // which carries its text in onFailed.
                            sendSmsAuthCodeState.value = SendSmsAuthCodeState(false, null)
                            isLoading.value = false
                        }
                    } })
                } ?: run {
                    Timber.w("countryId is null.")
                }
            } ?: run {
                Timber.w("phoneIsAuthData is null.")
            }
        }
    }


    fun submitSmsAuthCode(){
        if (AuthInfo.isLogin()){
            // The loading flag is raised before the null check on the code state, which holds a
            // non-null default from construction.
            isLoading.value = true
            val checkPhoneAuthCodeData = checkPhoneAuthCodeData.value
            checkPhoneAuthCodeData?.also { checkPhoneAuthCodeData ->
                val smsAuthCode = checkPhoneAuthCodeData.smsAuthCode
                serverApiRepository.checkPhoneAuthCode(AuthInfo.id, smsAuthCode, { object: OnCallServerListener{
                    override fun onSuccessful(result: JSONObject) {
                        submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(true, null)
                        isLoading.value = false
                        // Reloads the member and country list so the phone state is rebuilt from
                        // MemberInfo. That rebuild creates a new PhoneIsAuthData, which drops any
                        // entered password back to an empty string.
                        retry()
                    }

                    override fun onFailed(
                        message: String,
                        statusCode: StatusCode
                    ) {
                        submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(false, message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(false, null)
                        isLoading.value = false
                    }
                } })
            } ?: run {
                Timber.w("checkPhoneAuthCodeData is null.")
            }
        }
    }


    private fun getMember(){
        isLoading.value = true
        // isLoading stays true on success because getCountryList clears it only when the second
        // request ends.
        serverApiRepository.getMember(AuthInfo.id, { object: OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                // The member entity is published before the country request starts, so observers
                // can see it while loading is still true.
                entityGetMember.value = EntityGetMember(result)
                getCountryList()
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                isLoading.value = false
            }

            override fun onError(message: String) {
                failedMessage.value = null
                isLoading.value = false
            }

        } })
    }

    private fun getCountryList(){
        serverApiRepository.getCountryList({ object: OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                // The list is stored before setPhoneIsAuthData runs, so setSelectCountry can
                // search it once the phone state exists.
                val entityCountry = EntityCountry(result)
                this@VerifyPhoneViewModel.entityCountry.value = entityCountry
                setPhoneIsAuthData(entityCountry)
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
        } })
    }

    /**
     * Chooses the country in three steps. First it tries the member's saved country id. If that id
     * is missing from the list, it looks for an entry whose displayName contains the device
     * locale's country name. Otherwise it leaves the country null.
     */
    private fun setPhoneIsAuthData(entityCountry: EntityCountry){
        val phoneIsAuth = MemberInfo.member_mphoneisauth
        val authPhoneNumber = MemberInfo.member_mphone
        val countryId = MemberInfo.member_countryid
        val findCountry = entityCountry.countryList.firstOrNull { item -> item.id == countryId }
        // The phone counts as verified only when the member flag is set and the saved country is
        // found. A verified member whose country id is missing from the list is treated as
        // unverified.
        val phoneIsAuthData: PhoneIsAuthData = if (phoneIsAuth && findCountry != null){
            PhoneIsAuthData(true, authPhoneNumber, findCountry)
        }
        else{
            Timber.d("phoneIsAuth: $phoneIsAuth, authPhoneNumber: $authPhoneNumber, countryId: $countryId, findCountry: $findCountry")
            if (findCountry == null) {
                // Fall back to the country matching the device locale
                val displayCountry = Locale.getDefault().displayCountry
                Timber.d("findCountry is null. displayCountry: $displayCountry")
                // The match uses contains, so a locale country name of Japan selects the first
                // entry whose displayName includes Japan. The result depends on the locale's
                // language.
                val findCountryByDisplayName = entityCountry.countryList.firstOrNull { item -> item.displayName.contains(displayCountry) }
                findCountryByDisplayName?.let {
                    PhoneIsAuthData(false, authPhoneNumber, findCountryByDisplayName)
                } ?: run {
                    Timber.w("findCountryByDisplayName is null. displayCountry: $displayCountry")
                    // With no country selected, canSubmitSms stays false until setSelectCountry
                    // picks one.
                    PhoneIsAuthData(false, authPhoneNumber, null)
                }
            } else {
                // The country is known but the phone is not verified, so the user can request an
                // SMS for the stored number.
                PhoneIsAuthData(false, authPhoneNumber, findCountry)
            }
        }
        this.phoneIsAuthData.value = phoneIsAuthData
    }
}
