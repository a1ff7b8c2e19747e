/*
 * Loads the logged-in user's view log history when the observed lifecycle is created. It exposes
 * the history, a loading flag and a failure message as LiveData. getHistory can be called again to
 * refresh, and it does nothing when no user is logged in.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.ViewLogHistoryEntity
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class ViewLogViewModel(
    private val serverApiRepository: ServerApiRepository,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * True while a history request is running. Every listener callback sets it back to false.
     */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val viewLogHistoryEntity = MutableLiveData<ViewLogHistoryEntity>()

    override fun onCreate(owner: LifecycleOwner) {
        getHistory()
    }

    /**
     * When logged out, it returns before isLoading changes, so no loading state appears and
     * viewLogHistoryEntity keeps its previous value. Fields are written through value, so this
     * method and its callbacks must run on the main thread.
     */
    fun getHistory() {
        if (!AuthInfo.isLogin()) {
            return
        }

        isLoading.value = true

        // AuthInfo.id selects the user, and null is passed for both remaining arguments.
        serverApiRepository.getViewLogHistory(AuthInfo.id, null, null) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    viewLogHistoryEntity.value = ViewLogHistoryEntity(result)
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
}
