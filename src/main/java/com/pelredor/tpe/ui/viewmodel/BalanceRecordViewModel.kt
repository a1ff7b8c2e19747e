/*
 * Loads the logged-in user's account records for the past year, optionally filtered by a memo
 * keyword. onCreate on the observed lifecycle triggers the first load. setSearchKeyword stores a
 * trimmed filter and searchKeyword reloads with it. Each load's outcome flows into accountEntity
 * or failedMessage, with isLoading bracketing the request.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AccountEntity
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BalanceRecordViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Runs once the owner this observer is registered with is created, so the list loads without a
     * separate call.
     */
    override fun onCreate(owner: LifecycleOwner) {
        onRefresh()
    }

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val accountEntity = MutableLiveData<AccountEntity>()

    //memo filter
    private var searchMemo: String? = null

    fun onRefresh() {
        getAccount(searchMemo)
    }

    /**
     * Only stores the filter; nothing reloads until searchKeyword or onRefresh runs.
     */
    fun setSearchKeyword(searchMemo: String) {
        this.searchMemo = searchMemo.trim()
    }

    fun searchKeyword() {
        onRefresh()
    }

    // Loads the account records of the last year up to today
    private fun getAccount(searchMemo: String? = null) {
        // When not logged in it only logs, and isLoading and the data stay as they were.
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            val cal = Calendar.getInstance()
            cal.time = Date()
            val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val curTo = sf.format(cal.time)
            // Going back one calendar year from today gives the start date, so the range is the
            // same day one year earlier through today, both formatted yyyy-MM-dd.
            cal.add(Calendar.YEAR, -1)
            val curForm = sf.format(cal.time)

            // A null filter is sent as an empty string.
            serverApiRepository.getAccount(AuthInfo.id, curForm, curTo, searchMemo.orEmpty()){
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // postValue delivers the entity on a later main-thread pass, while
                        // isLoading is set at once, so observers can see loading end before the
                        // new records arrive.
                        accountEntity.postValue(AccountEntity(result))
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // null tells observers the request errored without a server message.
                        failedMessage.value = null
                        isLoading.value = false
                    }

                }
            }
        } else {
            Timber.w("memberId is empty.")
        }

    }

}
