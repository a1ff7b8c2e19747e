/*
 * Drives a screen for changing the member's mobile phone number. When the observed owner is
 * created, it loads the member and then the country list, and from those it builds the editable
 * phone form held in LiveData. The setters replace the form with an updated copy, so they do
 * nothing until the country list has loaded and the form exists. modifyPhoneNumber asks the server
 * to send an SMS code and, on success, starts a 60-second countdown that drives the retry state;
 * submitSmsAuthCode then sends the code the user typed. Every server outcome is published through
 * LiveData and clears isLoading, except the member load's success, which leaves it set for the
 * country request that follows.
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

class ModifyMobilePhoneViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * The countdown runs 60000 ms and ticks every 1000 ms, so observers get about one update per
     * second before the finished value.
     */
    companion object {
        private const val RETRY_SMS_COUNTDOWN_TIMER_MILLISECOND = 60000L
        private const val DISPLAY_INTERVAL_TIME_MILLISECOND = 1000L
    }
    /**
     * A single busy flag shared by every request; it stays true across the chained member and
     * country loads.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server's failure message, or null when a request errored without one, so observers
     * must accept null.
     */
    val failedMessage = MutableLiveData<String>()
    val entityGetMember = MutableLiveData<EntityGetMember>()
    val entityCountry = MutableLiveData<EntityCountry>()
    val phoneIsAuthData = MutableLiveData<PhoneIsAuthData>()
    val editPhoneState = MutableLiveData<EditPhoneState>()
    val retrySmsCountDown = MutableLiveData<RetrySmsCountDown>()
    /**
     * Starts with an empty code rather than null, so setSmsAuthCode can copy it before any input
     * arrives.
     */
    val checkPhoneAuthCodeData = MutableLiveData(CheckPhoneAuthCodeData())
    val submitCheckPhoneAuthCode = MutableLiveData<SubmitCheckPhoneAuthCode>()

    /**
     * When the observed owner is created, the member-then-country load starts.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.retry()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops ticks from writing LiveData after the ViewModel is cleared; any failure
        // is only logged.
        try {
            this.retrySmsCountDownTimer.cancel()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Ticks publish the remaining whole seconds and finishing publishes isFinish true; start() is
     * called only after the server accepts an SMS send.
     */
    private val retrySmsCountDownTimer = object : CountDownTimer(RETRY_SMS_COUNTDOWN_TIMER_MILLISECOND, DISPLAY_INTERVAL_TIME_MILLISECOND) {
        override fun onTick(millisUntilFinished: Long) {
            // The conversion truncates, so 59400 ms remaining becomes 59 seconds.
            val seconds = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS)
            retrySmsCountDown.value = RetrySmsCountDown(false, seconds)
        }

        override fun onFinish() {
            retrySmsCountDown.value = RetrySmsCountDown(true)
        }
    }

    /**
     * Each setter publishes a changed copy of this value, which notifies observers.
     */
    data class PhoneIsAuthData(
            val originalPhoneNumber: String,
            val selectCountry: EntityCountry.CountryItem?,
            val newPhoneNumber: String = "",
            val userPassword: String = ""
    ) {
        /**
         * All three strings must be non-empty and a country must be chosen; a whitespace-only
         * string still counts as filled.
         */
        fun canSubmitSms() = (this.originalPhoneNumber.isNotEmpty() && this.selectCountry != null && this.newPhoneNumber.isNotEmpty() && this.userPassword.isNotEmpty())
    }

    data class EditPhoneState(
            val isSuccess: Boolean,
            val message: String?
    )

    data class SubmitCheckPhoneAuthCode(
            val isSuccess: Boolean,
            val message: String?
    )

    /**
     * seconds stays at 0 in the finished state.
     */
    data class RetrySmsCountDown(
            val isFinish: Boolean,
            val seconds: Long = 0
    )

    data class CheckPhoneAuthCodeData(
        val smsAuthCode: String = ""
    ) {
        fun canSubmitSmsAuthCode() = this.smsAuthCode.isNotEmpty()
    }

    /**
     * Reloads after a failure by restarting the whole member-then-country chain.
     */
    fun retry() {
        this.getMember()
    }

    /**
     * Looks the id up in the loaded country list; an unknown id, or a form that is not built yet,
     * leaves the selection unchanged.
     */
    fun setSelectCountry(countryId: String) {
        val entityCountry: EntityCountry? = this.entityCountry.value
        if (entityCountry == null) {
            Timber.w("entityCountry is null.")
            return
        }

        val findCountry = entityCountry.countryList.find { it.id == countryId }
        if (findCountry == null) {
            Timber.w("findCountry is null. countryId: $countryId")
            return
        }

        val phoneIsAuthData = this.phoneIsAuthData.value
        if (phoneIsAuthData == null) {
            Timber.w("phoneIsAuthData is null.")
            return
        }
        this.phoneIsAuthData.value = phoneIsAuthData.copy(selectCountry = findCountry)
    }

    /**
     * As with the other setters, input that arrives before the country list loads is logged and
     * dropped.
     */
    fun setNewPhoneNumber(newPhoneNumber: String) {
        val phoneIsAuthData = this.phoneIsAuthData.value
        if (phoneIsAuthData == null) {
            Timber.w("phoneIsAuthData is null.")
            return
        }
        this.phoneIsAuthData.value = phoneIsAuthData.copy(newPhoneNumber = newPhoneNumber)
    }

    fun setUserPassword(userPassword: String) {
        val phoneIsAuthData = this.phoneIsAuthData.value
        if (phoneIsAuthData == null) {
            Timber.w("phoneIsAuthData is null.")
            return
        }
        this.phoneIsAuthData.value = phoneIsAuthData.copy(userPassword = userPassword)
    }

    fun setSmsAuthCode(smsAuthCode: String) {
        val checkPhoneAuthCodeData = this.checkPhoneAuthCodeData.value
        if (checkPhoneAuthCodeData == null) {
            Timber.w("checkPhoneAuthCodeData is null.")
            return
        }
        this.checkPhoneAuthCodeData.value = checkPhoneAuthCodeData.copy(smsAuthCode = smsAuthCode)
    }

    /**
     * Does nothing when not logged in. It reads the form as it stands and does not consult
     * canSubmitSms, so empty fields are passed to the repository unchanged.
     */
    fun modifyPhoneNumber() {
        if (!AuthInfo.isLogin()) return
        val phoneIsAuthData = this.phoneIsAuthData.value
        if (phoneIsAuthData == null) {
            Timber.w("phoneIsAuthData is null.")
            return
        }

        this.isLoading.value = true
        // A form with no selected country stops here, before any request is made.
        val countryId = phoneIsAuthData.selectCountry?.id
        if (countryId == null) {
            Timber.w("countryId is null.")
            return
        }
        val originalPhoneNumber = phoneIsAuthData.originalPhoneNumber
        val newPhoneNumber = phoneIsAuthData.newPhoneNumber
        val userPassword = phoneIsAuthData.userPassword
        Timber.d("countryId: $countryId, phoneNumber: $originalPhoneNumber, newPhoneNumber: $newPhoneNumber")
        this.isLoading.value = false

        // The original number is only logged; the request carries the member id, country id, new
        // number and password.
        this.serverApiRepository.sendSMSAuthCode(AuthInfo.id, countryId, newPhoneNumber, userPassword) {
            object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The retry countdown starts only once the server accepts the send request.
                    retrySmsCountDownTimer.start()
                    editPhoneState.value = EditPhoneState(true, null)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // onFailed passes on the server message, while onError passes null.
                    editPhoneState.value = EditPhoneState(false, message)
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    editPhoneState.value = EditPhoneState(false, null)
                    isLoading.value = false
                }

            }
        }
    }

    /**
     * Sends the typed code with the member id. As in modifyPhoneNumber, emptiness is not checked
     * here, so an empty code is passed on.
     */
    fun submitSmsAuthCode() {
        if (!AuthInfo.isLogin()) return

        this.isLoading.value = true
        val smsAuthCode = this.checkPhoneAuthCodeData.value?.smsAuthCode
        if (smsAuthCode == null) {
            Timber.w("checkPhoneAuthCodeData is null.")
            return
        }

        this.serverApiRepository.checkPhoneAuthCode(AuthInfo.id, smsAuthCode) {
            object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(true, null)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(false, message)
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    submitCheckPhoneAuthCode.value = SubmitCheckPhoneAuthCode(false, null)
                    isLoading.value = false
                }
            }
        }
    }


    /**
     * First step of the load chain: on success it parses the member and hands off to
     * getCountryList without clearing isLoading.
     */
    private fun getMember() {
        this.isLoading.value = true
        this.serverApiRepository.getMember(AuthInfo.id) {
            object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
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
            }
        }
    }


    /**
     * Second step: it publishes the country list and builds the initial form from it before
     * clearing isLoading, so the setters work from then on.
     */
    fun getCountryList() {
        this.serverApiRepository.getCountryList {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityCountry = EntityCountry(result)
                    this@ModifyMobilePhoneViewModel.entityCountry.value = entityCountry
                    this@ModifyMobilePhoneViewModel.setPhoneIsAuthData(entityCountry)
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

    /**
     * Picks the starting country in three steps. It first tries the stored member country id.
     * Failing that, it takes the first country whose displayName contains the device locale's
     * display country name, so a locale showing "Canada" would match an entry named "Canada +1".
     * If both fail, no country is set, which keeps canSubmitSms false.
     */
    fun setPhoneIsAuthData(entityCountry: EntityCountry) {
        // The original number comes from the stored MemberInfo, not from the freshly loaded
        // entityGetMember.
        val originalPhoneNumber = MemberInfo.member_mphone
        val countryId = MemberInfo.member_countryid
        val findCountry = entityCountry.countryList.find { it.id ==  countryId}
        val phoneIsAuthData: PhoneIsAuthData
        if (findCountry == null) {
            Timber.w("findCountry is null.")
            // displayCountry is given in the default locale's language, so a match depends on both
            // that locale and how the list names its countries.
            val displayCountry = Locale.getDefault().displayCountry
            Timber.d("displayCountry: $displayCountry")
            val findCountryByDisplayName = entityCountry.countryList.find { it.displayName.contains(displayCountry) }
            phoneIsAuthData = if (findCountryByDisplayName != null) {
                PhoneIsAuthData(originalPhoneNumber, findCountryByDisplayName)
            } else {
                Timber.w("findCountryByDisplayName is null. displayCountry: $displayCountry")
                PhoneIsAuthData(originalPhoneNumber, null)
            }
        } else {
            phoneIsAuthData = PhoneIsAuthData(originalPhoneNumber, findCountry)
        }
        this.phoneIsAuthData.value = phoneIsAuthData
    }
}
