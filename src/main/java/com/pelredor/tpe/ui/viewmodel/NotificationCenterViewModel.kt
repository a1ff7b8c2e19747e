/*
 * Keeps the notification badges in one UnreadCount value that is built in two steps.
 * getUnreadCount fetches the my-message count and hands it to getAnnouncementUnreadCount, which
 * fetches the announcement count and posts both together. Every failure path still posts, using
 * the last known value or 0, so unreadCount is emitted once per call whatever happens. allRead
 * marks the announcements read and, on success, runs getUnreadCount again so the badges drop.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AnnounceEntity
import com.pelredor.tpe.data.source.remote.entity.ItemManageNumberEntity
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject
import timber.log.Timber

/**
 * Shared by the notification center and its tabs: the unread counts shown as tab badges, and
 * "mark all as read", which applies to the announcements (my messages are marked read as soon as
 * their tab loads them).
 */
class NotificationCenterViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel() {
    /**
     * The first emission comes only after both steps have finished; until then observers see
     * nothing.
     */
    val unreadCount = MutableLiveData<UnreadCount>()
    val allReadState = MutableLiveData<AllReadState>()

    /**
     * The message count is asked for first and the announcement count after it, so both badges
     * change together. A count that fails keeps its last value; the lists of the tabs report
     * their own errors.
     */
    fun getUnreadCount() {
        // A guest has no messages, so the message count is 0 and only the announcements are asked
        // for.
        if (!AuthInfo.isLogin()) {
            getAnnouncementUnreadCount(0)
            return
        }
        serverApiRepository.getItemManageNumber(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    getAnnouncementUnreadCount(ItemManageNumberEntity(result).unreadMessage)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getItemManageNumber failed: $message")
                    // Example: if the last value was UnreadCount(3, 5) and this call fails, the
                    // next step receives 3, so the message badge stays at 3.
                    getAnnouncementUnreadCount(unreadCount.value?.myMessage ?: 0)
                }

                override fun onError(message: String) {
                    getAnnouncementUnreadCount(unreadCount.value?.myMessage ?: 0)
                }
            }
        }
    }

    /**
     * With readAll the id list is not needed, so it is sent empty.
     */
    fun allRead() {
        serverApiRepository.setReadOnAnnouncement(emptyList(), true) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The state is posted before the counts are refreshed, so the screen learns of
                    // the success before the badges change.
                    allReadState.value = AllReadState(true, null)
                    getUnreadCount()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    allReadState.value = AllReadState(false, message)
                }

                override fun onError(message: String) {
                    // A null message tells the screen to show its generic error text.
                    allReadState.value = AllReadState(false, null)
                }
            }
        }
    }

    /**
     * Only the paging part of the answer is needed, so a single item is asked for.
     */
    private fun getAnnouncementUnreadCount(myMessage: Int) {
        serverApiRepository.getAnnouncement(true, 1, 1) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    unreadCount.value = UnreadCount(myMessage, AnnounceEntity(result).totalUnread)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getAnnouncement failed: $message")
                    // Only the announcement half falls back to its old value; myMessage is
                    // whatever the first step produced, so a fresh message count still shows.
                    unreadCount.value = UnreadCount(myMessage, unreadCount.value?.announcement ?: 0)
                }

                override fun onError(message: String) {
                    unreadCount.value = UnreadCount(myMessage, unreadCount.value?.announcement ?: 0)
                }
            }
        }
    }

    data class UnreadCount(
        val myMessage: Int,
        val announcement: Int
    )

    data class AllReadState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )
}
