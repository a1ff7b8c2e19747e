/*
 * Loads the signed-in member's messages in batches of 30, sends new messages, and publishes
 * results through LiveData. The first load runs when the observed lifecycle is created. It clears
 * the list, resets the page counters and marks messages read on the server. Later batches come
 * from reloadAction, which sends the create time of the last item in the previous full batch as a
 * cursor. The page number sent stays 1. A successful send triggers a fresh load.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.MyMessageEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyMessageViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    /**
     * Set to true on each fresh load so that observers drop the items they already hold.
     */
    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = 1
    override val defaultLimitValue = DEFAULT_LIMIT_VALUE
    /**
     * Held in maximumPage until a short or empty batch lowers it to currentPage.
     */
    override val maximumPageValue = Int.MAX_VALUE
    override val reservedReload = 10
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val myMessageEntity = MutableLiveData<MyMessageEntity>()
    val sendMessageState = MutableLiveData<SendMessageState>()

    /**
     * The same pattern formats the cursor and parses each item's createDate.
     */
    internal val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Acts as the cursor for reloadAction. It holds the construction time until a full batch
     * replaces it.
     */
    internal val calendarOnRecordLastItemCreateTime: Calendar = Calendar.getInstance()

    override fun onCreate(owner: LifecycleOwner) {
        getMyMessage()
    }

    /**
     * A loading flag that was never set counts as not loading.
     */
    override fun isLoadingState() = isLoading.value ?: false

    override fun reloadAction() {
        getMyMessage(calendarOnRecordLastItemCreateTime.time)
    }

    fun sendMessage(message: String) {
        val message_trim = message.trim()
        val messageTo = MemberInfo.member_username
        // Whitespace-only input trims to empty. Then, as for a signed-out user, nothing is sent
        // and no state is posted.
        if (AuthInfo.isLogin() && message_trim.isNotEmpty()) {
            isLoading.postValue(true)
            serverApiRepository.leaveMessage(AuthInfo.id, message_trim, messageTo) {
                object : OnCallServerListener {
                    override fun onError(message: String) {
                        sendMessageState.postValue(SendMessageState(false, null))
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        sendMessageState.postValue(SendMessageState(isSuccess = false, message))
                        isLoading.postValue(false)
                    }

                    override fun onSuccessful(result: JSONObject) {
                        sendMessageState.postValue(SendMessageState(true, null))
                        // Loading stays true here, because getMyMessage posts true again and
                        // clears it when the load finishes.
                        getMyMessage()
                    }
                }
            }
        }
    }

    private fun getMyMessage(createDate: Date? = null) {
        try {
            if (AuthInfo.isLogin()) {
                isLoading.postValue(true)
                // A null date starts a fresh load from the top. A date continues after the last
                // recorded item.
                val dateString = if (createDate != null)
                    simpleDateFormat.format(createDate)
                else {
                    currentPage = defaultPageValue
                    previousPage = defaultPageValue
                    maximumPage = maximumPageValue
                    // Uses value rather than postValue, so this must run on the main thread. It
                    // takes effect before the request is made.
                    clearAllItem.value = true
                    null
                }
                // The page number is fixed. Position comes only from the date cursor, which is an
                // empty string on a fresh load.
                val page = 1
                serverApiRepository.getMyMessage(AuthInfo.id, page, defaultLimitValue, dateString.orEmpty()) {
                    object : OnCallServerListener {
                        override fun onError(message: String) {
                            // Observers get null on an error but the server's message on a
                            // failure.
                            failedMessage.postValue(null)
                            isLoading.postValue(false)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessage.postValue(message)
                            isLoading.postValue(false)
                        }

                        override fun onSuccessful(result: JSONObject) {
                            // True after a fresh load, and also on a later reload if no full batch
                            // has arrived yet.
                            if (currentPage == defaultPageValue) {
                                allReadOnLeaveMessage()
                            }
                            val myMessageEntity = MyMessageEntity(result)
                            if (myMessageEntity.items.isNotEmpty()) {
                                // For example, 30 items move currentPage from 1 to 2 and record
                                // the 30th item's time as the cursor. 12 items set maximumPage to
                                // 1 instead.
                                if (myMessageEntity.items.count() == defaultLimitValue) {
                                    previousPage = currentPage
                                    currentPage += 1
                                    //Record the create time of the last message item
                                    val lastMyMessageItem = myMessageEntity.items.last()
                                    val createDateLast = simpleDateFormat.parse(lastMyMessageItem.createDate)
                                    createDateLast?.let {
                                        calendarOnRecordLastItemCreateTime.time = it
                                    }
                                } else {
                                    maximumPage = currentPage
                                }
                            } else {
                                maximumPage = currentPage
                            }
                            this@MyMessageViewModel.myMessageEntity.value = myMessageEntity
                            isLoading.postValue(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions raised while starting the request land here. If one is thrown after
            // the loading post, isLoading can stay true.
            Timber.e(e)
        }
    }

    internal fun allReadOnLeaveMessage() {
        if (AuthInfo.isLogin()) {
            // Every callback ignores its result, so a failure to mark messages read goes
            // unnoticed.
            serverApiRepository.allReadOnLeaveMessage(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onError(message: String) {
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                    }

                    override fun onSuccessful(result: JSONObject) {
                    }
                }
            }
        }
    }

    /**
     * failedMessage carries the server's message only from onFailed. Success and onError leave it
     * null.
     */
    data class SendMessageState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    companion object {
        const val DEFAULT_LIMIT_VALUE = 30
    }
}
