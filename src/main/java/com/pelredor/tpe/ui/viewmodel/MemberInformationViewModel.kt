/*
 * Runs the profile form's two server flows. onCreate, and retry, load the Taiwan city list;
 * updateMemberDetail saves the form. Saving chains two calls, the update and then a getMember
 * read-back. isLoading stays true across both, and only the read-back's finish clears it and posts
 * a successful UpdateMemberDetail. Errors of the city list go to failedMessage and errors of the
 * save go to updateMemberDetail, so the screen tells a load failure from a save failure by which
 * LiveData fires.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject
import timber.log.Timber

/**
 * Edits the member's profile. The form is filled from MemberInfo once the Taiwan city list has
 * arrived, since the city button shows names looked up in that list.
 */
class MemberInformationViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val entityTaiwanCities = MutableLiveData<EntityTaiwanCities>()
    val updateMemberDetail = MutableLiveData<UpdateMemberDetail>()

    /**
     * Loading on create rather than on resume fetches the list once per creation, not on every
     * return to the screen.
     */
    override fun onCreate(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getTaiwanZipCode()
    }

    /**
     * gender is "1" for male and "2" for female. The ids are those of the city list; the server
     * keeps them in the member's province and city name fields.
     */
    fun updateMemberDetail(
        name: String,
        personalId: String,
        gender: String,
        birthday: String,
        provinceId: String,
        cityId: String,
        zipCode: String,
        address: String
    ) {
        // When logged out, nothing is sent and isLoading is left untouched, so the screen receives
        // no answer at all.
        if (!AuthInfo.isLogin()) {
            Timber.w("Is not login.")
            return
        }
        isLoading.value = true
        serverApiRepository.updateMemberDetail(
            memberId = AuthInfo.id,
            member_name = name,
            member_sexual = gender,
            member_birthday = birthday,
            member_profileaddress = address,
            member_provincename = provinceId,
            member_cityname = cityId,
            member_profilegid = personalId,
            member_profilezipcode = zipCode
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The saved profile is read back so that MemberInfo, which the other screens
                    // show, holds the new values; the result is posted once that answer is in.
                    getMember()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    updateMemberDetail.value = UpdateMemberDetail(false, message)
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // A null message makes the screen show its generic error text.
                    updateMemberDetail.value = UpdateMemberDetail(false, null)
                }
            }
        }
    }

    /**
     * isLoading is set before the request and cleared in every callback.
     */
    private fun getTaiwanZipCode() {
        isLoading.value = true
        serverApiRepository.getTaiwanZipCode {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    entityTaiwanCities.value = EntityTaiwanCities(result)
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
     * The update itself has succeeded before this runs, so a failed read-back still reports
     * success and only leaves MemberInfo as it was.
     */
    private fun getMember() {
        serverApiRepository.getMember(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The entity is built and then dropped; only what its construction does
                    // matters here.
                    EntityGetMember(result)
                    finish()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getMember failed: $message")
                    finish()
                }

                override fun onError(message: String) {
                    Timber.w("getMember error: $message")
                    finish()
                }

                /**
                 * All three callbacks share this step, so the read-back's outcome never changes
                 * the result. Loading is cleared before the result is posted, so an observer of
                 * updateMemberDetail already sees loading off.
                 */
                private fun finish() {
                    isLoading.value = false
                    updateMemberDetail.value = UpdateMemberDetail(true, null)
                }
            }
        }
    }

    /**
     * Posted once per save. On success the message is always null; on failure it carries the
     * server message, or null for a transport error.
     */
    data class UpdateMemberDetail(
        val isSuccess: Boolean,
        val message: String?
    )
}
