/*
 * Fetches the user's push notification log one page at a time and publishes each page as LiveData,
 * keeping the page cursor that ReloadDataEvent requires. The fetch runs once when the lifecycle
 * owner is created and again on each reloadAction call. Each successful non-empty page advances
 * currentPage, so the next call asks for the following page. An empty page fixes maximumPage at
 * the page that came back empty.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityPushLog
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject

class PushNotificationRecordViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Pages count from 1 with 30 items per request; maximumPage stays at Int.MAX_VALUE until an
     * empty page is seen.
     */
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue


    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val entityPushLog = MutableLiveData<EntityPushLog>()

    override fun onCreate(owner: LifecycleOwner) {
        getPushNotificationRecord()
    }

    override fun isLoadingState(): Boolean {
        // Returns false before any load has set the flag.
        return this.isLoading.value ?: false
    }

    override fun reloadAction() {
        getPushNotificationRecord()
    }

    private fun getPushNotificationRecord() {
        // postValue applies the value later on the main thread, so a read right after this call
        // may still see the old value.
        isLoading.postValue(true)

        serverApiRepository.getPushNotificationLog(AuthInfo.id, currentPage, defaultLimitValue) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val pushLog = EntityPushLog(response = result)

                    // For example, if pages 1 and 2 return items and page 3 is empty, currentPage
                    // ends at 3, previousPage at 2 and maximumPage at 3, and later calls keep
                    // requesting page 3.
                    if (pushLog.items.isNotEmpty()) {
                        previousPage = currentPage
                        currentPage += 1
                    } else {
                        maximumPage = currentPage
                    }

                    // Holds only the latest page, not all the pages loaded so far.
                    entityPushLog.value = pushLog
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    // A null message marks an error that carries no server text.
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }
    }

}
