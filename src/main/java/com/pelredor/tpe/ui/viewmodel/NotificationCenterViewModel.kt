package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
class NotificationCenterViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val myMessageUnreadCount = MutableLiveData<Int>()
    val announcementUnreadCount = MutableLiveData<Int>()
    val allReadState = MutableLiveData<AllReadState>()

    override fun onResume(owner: LifecycleOwner) {
        getUnreadCount()
    }

    /**
     * A failed count keeps the badge it had; the lists of the tabs report their own errors.
     */
    fun getUnreadCount() {
        if (AuthInfo.isLogin()) {
            serverApiRepository.getItemManageNumber(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        myMessageUnreadCount.value = ItemManageNumberEntity(result).unreadMessage
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        Timber.w("getItemManageNumber failed: $message")
                    }
                }
            }
        }
        // Only the paging part of the answer is needed, so a single item is asked for.
        serverApiRepository.getAnnouncement(true, 1, 1) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    announcementUnreadCount.value = AnnounceEntity(result).totalUnread
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getAnnouncement failed: $message")
                }
            }
        }
    }

    /**
     * With readAll the id list is not needed, so it is sent empty.
     */
    fun setAllRead() {
        serverApiRepository.setReadOnAnnouncement(emptyList(), true) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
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

    data class AllReadState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )
}
