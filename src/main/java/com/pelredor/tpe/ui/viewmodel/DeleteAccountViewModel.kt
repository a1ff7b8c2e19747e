/*
 * Drives a three-step account deletion flow as a back stack of sub pages plus two server calls.
 * recordPages holds the visited steps and is republished to recordDeleteAccountSubPage on every
 * push or pop. checkPassword calls the server with the flag true and, only on success, keeps the
 * trimmed password. deleteAccount later sends that kept password with the flag false. Both calls
 * do nothing unless the user is logged in, and each server outcome clears isLoading.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class DeleteAccountViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val recordDeleteAccountSubPage = MutableLiveData<List<DeleteAccountSubPage>>()
    val checkPasswordState = MutableLiveData<CheckPasswordState?>()
    val deleteAccountState = MutableLiveData<DeleteAccountState>()

    /**
     * Stays empty until checkPassword succeeds, and deleteAccount will not call the server while
     * it is empty.
     */
    private var password = ""

    /**
     * Starts at step 1 and changes one step at a time, e.g. [STEP1] then toDeleteAccountStep2
     * gives [STEP1, STEP2], toDeleteAccountStep3 gives [STEP1, STEP2, STEP3], and onBack returns
     * to [STEP1, STEP2].
     */
    private val recordPages =
        arrayListOf(DeleteAccountSubPage.DELETE_ACCOUNT_STEP1)

    enum class DeleteAccountSubPage{
        DELETE_ACCOUNT_STEP1,
        DELETE_ACCOUNT_STEP2,
        DELETE_ACCOUNT_STEP3
    }

    data class CheckPasswordState constructor (
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    data class DeleteAccountState constructor (
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    /**
     * The initial stack reaches observers only through this lifecycle callback, so the view model
     * must be added as a lifecycle observer.
     */
    override fun onCreate(owner: LifecycleOwner) {
        recordDeleteAccountSubPage.value = recordPages
    }

    fun toDeleteAccountStep2() {
        recordPages.add(DeleteAccountSubPage.DELETE_ACCOUNT_STEP2)
        // The same list object is assigned again, and MutableLiveData notifies on every
        // assignment, so observers see the change even though the reference is unchanged.
        recordDeleteAccountSubPage.value = recordPages
    }

    fun toDeleteAccountStep3() {
        recordPages.add(DeleteAccountSubPage.DELETE_ACCOUNT_STEP3)
        recordDeleteAccountSubPage.value = recordPages
        // Resets the password result to null so observers on step 3 do not receive the earlier
        // check result again.
        checkPasswordState.value = null
    }

    fun onBack() {
        // With only STEP1 left this empties the stack, and a further call throws
        // NoSuchElementException because removeLast fails on an empty list.
        recordPages.removeLast()
        recordDeleteAccountSubPage.value = recordPages
    }

    fun checkPassword(password: String) {
        if (AuthInfo.isLogin()) {
            // Trimming happens before both the emptiness check and sending, so "  " is rejected
            // with a warning and " abc " is sent as "abc".
            val passwordByTrim = password.trim()
            if (passwordByTrim.isNotEmpty() && AuthInfo.isLogin()) {
                isLoading.value = true
                // Sends the flag as true to the same repository call that deleteAccount makes with
                // false, and the result only updates checkPasswordState.
                serverApiRepository.deleteAccount(AuthInfo.id, passwordByTrim, true) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // Only a successful check stores the password, so a later failed check
                            // keeps any earlier stored value.
                            this@DeleteAccountViewModel.password = passwordByTrim
                            checkPasswordState.value = CheckPasswordState(
                                isSuccess = true,
                                failedMessage = null
                            )
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            checkPasswordState.value = CheckPasswordState(
                                isSuccess = false,
                                failedMessage = message
                            )
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            checkPasswordState.value = CheckPasswordState(
                                isSuccess = false,
                                failedMessage = null
                            )
                            isLoading.value = false
                        }

                    }
                }
            } else {
                Timber.w("passwordByTrim is empty.")
            }
        }
    }

    fun deleteAccount() {
        if (AuthInfo.isLogin()) {
            // Requires a prior successful checkPassword; otherwise only a warning is logged and no
            // state changes.
            if (password.isNotEmpty()) {
                isLoading.value = true
                // Sends the stored trimmed password with the flag false, and the outcome is
                // reported through deleteAccountState.
                serverApiRepository.deleteAccount(AuthInfo.id, password, false) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            deleteAccountState.value = DeleteAccountState(
                                isSuccess = true,
                                failedMessage = null
                            )
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            deleteAccountState.value = DeleteAccountState(
                                isSuccess = false,
                                failedMessage = message
                            )
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            deleteAccountState.value = DeleteAccountState(
                                isSuccess = false,
                                failedMessage = null
                            )
                            isLoading.value = false
                        }

                    }
                }
            } else {
                Timber.w("password is empty.")
            }
        }
    }
}
