/*
 * Guards QR-code member login against repeated scans and reports the outcome through LiveData.
 * Once registered as a lifecycle observer, each onResume resets the throttle clock and the held
 * code. After that reset, scanResult accepts at most one code and sends it to ServerApiRepository.
 * The listener then posts the loading flag and the result state.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class LoginByQrCodeViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Scan-throttle clock, restarted by initValue. For example, after a resume at t=0 a scan at
     * 1000 ms is dropped and one at 3000 ms passes.
     */
    private var currentTime = System.currentTimeMillis()
    /**
     * Becomes non-empty once a code is sent, and later scans are then logged and ignored until
     * initValue clears it.
     */
    private var codeByScan: String = ""

    val isLoading = MutableLiveData<Boolean>()
    val memberLoginByCodeState = MutableLiveData<MemberLoginByCodeState>()

    override fun onResume(owner: LifecycleOwner) {
        initValue()
    }

    fun scanResult(code: String) {
        val current = System.currentTimeMillis()
        // A scan past the interval moves the clock forward even when codeByScan is already set and
        // the code is ignored.
        if (current - currentTime >= SCAN_INTERVAL_TIME_MILLIS) {
            currentTime = current

            if (codeByScan.isEmpty()) {
                codeByScan = code
                memberLoginByCode(code)
            } else {
                Timber.w("codeByScan: $codeByScan is not empty.")
            }
        }
    }

    fun initValue() {
        currentTime = System.currentTimeMillis()
        codeByScan = ""
    }

    private fun memberLoginByCode(code: String) {
        // postValue is used on every path, so these updates can be made from any thread. onFailed
        // keeps the server message, while onError leaves it null.
        isLoading.postValue(true)
        serverApiRepository.memberLoginByCode(code) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    memberLoginByCodeState.postValue(MemberLoginByCodeState(true, null))
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    memberLoginByCodeState.postValue(MemberLoginByCodeState(false, message))
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    memberLoginByCodeState.postValue(MemberLoginByCodeState(false, null))
                    isLoading.postValue(false)
                }
            }
        }
    }

    data class MemberLoginByCodeState(val isSuccess: Boolean, val failedMessage: String?)

    companion object {
        private const val SCAN_INTERVAL_TIME_MILLIS = 3000L
    }
}
