/*
 * Shows one announcement's title and content and marks that announcement as read on the server,
 * reporting everything to the UI through LiveData fields. init stores the AnnounceDetailData and
 * calls handleAction; onRefresh resets the page counter and calls it again. From a list, the title
 * and content already in the data are posted directly; from a push notification, getAnnounceById
 * pages through the announcement list until an item with the matching id appears. currentPage is
 * shared between that search loop and getAnnounces, which advances it after every non-empty page.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.AnnounceDetailData
import com.pelredor.tpe.data.source.local.entity.AnnounceDetailData.AnnounceDetailAction
import com.pelredor.tpe.data.source.remote.entity.AnnounceEntity
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class AnnounceDetailViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        // Page size used when requesting announcements.
        private const val DEFAULT_LIMIT_VALUE = 30
        /**
         * First page of a search; onRefresh resets currentPage to this value.
         */
        private const val DEFAULT_PAGE_VALUE = 1
    }

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val announceInformation = MutableLiveData<AnnounceInformation>()
    /**
     * Receives the announcement id only after the server confirms the read call.
     */
    val announcementIdByIsRead = MutableLiveData<String>()

    /**
     * Set only by init, so calling onRefresh before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var announceDetailData: AnnounceDetailData

    /**
     * Next page to request; getAnnounces raises it only when a page returns items.
     */
    private var currentPage: Int = DEFAULT_PAGE_VALUE

    fun init(announceDetailData: AnnounceDetailData) {
        this.announceDetailData = announceDetailData
        handleAction()
    }

    fun onRefresh() {
        // Without this reset, a repeated push search would continue from the page where the
        // previous search stopped.
        currentPage = DEFAULT_PAGE_VALUE
        handleAction()
    }

    /**
     * Construct announcement data and set to read status when action is [AnnounceDetailAction.FROM_LIST]
     * or get announcement data and set to read status when action is [AnnounceDetailAction.FROM_PUSH_NOTIFY]
     */
    private fun handleAction() {
        when (announceDetailData.announceDetailAction) {
            AnnounceDetailAction.FROM_LIST -> {
                announceInformation.postValue(
                    AnnounceInformation(
                        title = announceDetailData.title,
                        content = announceDetailData.content
                    )
                )
            }

            AnnounceDetailAction.FROM_PUSH_NOTIFY -> {
                getAnnounceById(announceDetailData.id)
            }
        }
        // Runs for both actions right after the search is launched, so marking as read does not
        // wait for the announcement to be found.
        setReadOnAnnouncement(announceDetailData.id)
    }

    /**
     * Succeeded when the provided ID is found from the Announcement.
     * Stops loading when no further Announcement is returned while still not found.
     */
    private fun getAnnounceById(id: String) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            var getAnnounceByIdResult: AnnounceState = getAnnounces()
            // The loop stops on a failed request or an empty page, and the !! holds because a
            // successful state always carries a list. For example, if the id is on page 3, pages 1
            // and 2 miss and the third request matches.
            while (getAnnounceByIdResult.isSuccess &&
                getAnnounceByIdResult.AnnounceItems!!.isNotEmpty()
            ) {
                getAnnounceByIdResult.AnnounceItems.find {
                    it.id == id
                }?.run {
                    withContext(Dispatchers.Main) {
                        announceInformation.postValue(
                            AnnounceInformation(
                                title = this@run.title,
                                content = this@run.content
                            )
                        )
                        isLoading.postValue(false)
                    }
                    // Leaves the coroutine so the no-match handling below never runs after a hit.
                    return@launch
                } ?: run {
                    // The previous call already advanced currentPage, so this requests the
                    // following page.
                    getAnnounceByIdResult = getAnnounces()
                }
            }

            // Success here means an empty page ended the search without a match, so loading stops
            // with no announcement and no message.
            if (getAnnounceByIdResult.isSuccess) {
                withContext(Dispatchers.Main) {
                    isLoading.postValue(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A state built by onError carries a null message, so this can post null.
                    failedMessage.postValue(getAnnounceByIdResult.failedMessage)
                    isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Response list of Announce
     */
    private suspend fun getAnnounces(): AnnounceState =
        suspendCoroutine { continuation ->
            serverApiRepository.getAnnouncement(true, currentPage, DEFAULT_LIMIT_VALUE) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        AnnounceEntity(result).also {
                            if (it.items.isNotEmpty()) {
                                // An empty page leaves the counter unchanged, and the same empty
                                // list also ends the search loop.
                                currentPage++
                            }
                            continuation.resume(
                                AnnounceState(
                                    isSuccess = true,
                                    AnnounceItems = it.items,
                                    failedMessage = null
                                )
                            )
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(
                            AnnounceState(
                                isSuccess = false,
                                AnnounceItems = null,
                                failedMessage = message
                            )
                        )
                    }

                    /**
                     * Unlike onFailed, this reports failure with no message.
                     */
                    override fun onError(message: String) {
                        continuation.resume(
                            AnnounceState(
                                isSuccess = false,
                                AnnounceItems = null,
                                failedMessage = null
                            )
                        )
                    }
                }
            }
        }

    private fun setReadOnAnnouncement(announcementId: String) {
        // Only onSuccessful is overridden, so nothing is posted when the read call fails.
        serverApiRepository.setReadOnAnnouncement(arrayListOf(announcementId), false) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    announcementIdByIsRead.postValue(announcementId)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    data class AnnounceInformation(
        val title: String,
        val content: String
    )

    /**
     * class Http response state
     */
    data class AnnounceState(
        val isSuccess: Boolean,
        val AnnounceItems: List<AnnounceEntity.Item>?,
        val failedMessage: String?
    )
}
