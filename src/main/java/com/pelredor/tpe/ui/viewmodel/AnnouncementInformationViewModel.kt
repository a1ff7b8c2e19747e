/*
 * Loads announcements page by page from the server and reports which one has just been marked
 * read. The first page is fetched when the lifecycle owner is created. Each reloadAction asks for
 * currentPage with a limit of DEFAULT_LIMIT_VALUE. A non-empty reply moves currentPage forward,
 * while an empty one records that page as maximumPage. Each reply replaces announceEntity as a
 * whole, so observers receive one page at a time.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.AnnounceEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject

class AnnouncementInformationViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent,
    DefaultLifecycleObserver {

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue: Int
        get() = 1
    override val defaultLimitValue: Int
        get() = DEFAULT_LIMIT_VALUE
    override val maximumPageValue: Int
        get() = Int.MAX_VALUE
    override val reservedReload: Int
        get() = 20
    /**
     * This is the next page to request; it starts at 1 and advances only after a page comes back
     * with items.
     */
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val announceEntity = MutableLiveData<AnnounceEntity>()
    val announcementIdByIsRead = MutableLiveData<String>()

    companion object {
        const val DEFAULT_LIMIT_VALUE = 30
    }

    override fun onCreate(owner: LifecycleOwner) {
        getAnnounces()
    }

    override fun isLoadingState(): Boolean {
        // Reads the current value, which is null and so false before any load has posted one;
        // values given to postValue arrive later, on the main thread.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getAnnounces()
    }

    fun setReadOnAnnouncement(announcementId: String) {
        val announcementIdList = arrayListOf(announcementId)
        serverApiRepository.setReadOnAnnouncement(announcementIdList, false) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Only a successful call publishes the id, so observers can update that single
                    // item as read.
                    announcementIdByIsRead.postValue(announcementId)
                }
            }
        }
    }

    private fun getAnnounces() {
        isLoading.postValue(true)
        serverApiRepository.getAnnouncement(true, currentPage, defaultLimitValue) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val announceEntity = AnnounceEntity(result)
                    // Example: page 1 returns 30 items, so previousPage becomes 1 and currentPage
                    // 2. If page 2 returns none, maximumPage becomes 2 and currentPage stays 2, so
                    // a later reload asks for page 2 again.
                    if (announceEntity.items.isNotEmpty()) {
                        previousPage = currentPage
                        currentPage++
                    } else {
                        maximumPage = currentPage
                    }
                    this@AnnouncementInformationViewModel.announceEntity.value = announceEntity
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    // Posting null lets observers tell an error apart from a failure that carries
                    // a server message.
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }
    }
}
