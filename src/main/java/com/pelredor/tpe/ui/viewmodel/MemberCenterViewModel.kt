/*
 * Fills the member tab from three server calls started by getData, which onResume drives through
 * the lifecycle observer. The order counts and the unread-message count are requested side by
 * side. The member is requested only after the counts succeed, so a failed count means no new
 * member data at all. Order counts are cached in CacheData and shown before the reply. Failures of
 * the counts or the member go to failedMessage, with null for transport errors, while the unread
 * count only logs.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityOrderCount
import com.pelredor.tpe.data.source.remote.entity.ItemManageNumberEntity
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject
import timber.log.Timber

/**
 * Data of the member tab: the member's balances, the order counts of the shipment shortcuts and
 * the unread count of my messages.
 */
class MemberCenterViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Shared by getMyOrderCount and getMember, so the screen cannot tell which call set it.
     */
    val failedMessage = MutableLiveData<String?>()
    val entityGetMember = MutableLiveData<EntityGetMember>()
    val entityOrderCount = MutableLiveData<EntityOrderCount>()
    /**
     * Set only by getItemManageNumber and never cached, so it stays unset until the first
     * successful answer.
     */
    val myMessageUnreadCount = MutableLiveData<Int>()

    /**
     * Reloads on every resume, so balances and counts changed on other screens show up when the
     * tab comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        getData()
    }

    /**
     * Does nothing when logged out; the screen then sends the user to the home tab.
     */
    fun getData() {
        if (!AuthInfo.isLogin()) {
            Timber.w("Is not login.")
            return
        }
        // The counts of the last visit are shown at once and replaced when the server answers.
        CacheData.cacheByOrderCount.let {
            if (it.isNotEmpty()) {
                entityOrderCount.value = EntityOrderCount(JSONObject(it))
            }
        }
        // Both requests go out back to back without waiting for each other, so their replies may
        // arrive in either order.
        getMyOrderCount(AuthInfo.id)
        getItemManageNumber(AuthInfo.id)
    }

    /**
     * The member is requested after the order counts, as the tab did before, so a failure of
     * either shows the error view with its message.
     */
    private fun getMyOrderCount(memberId: String) {
        serverApiRepository.getMyOrderCount(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    CacheData.cacheByOrderCount = result.toString()
                    entityOrderCount.value = EntityOrderCount(result)
                    // Chained here rather than from getData, so getMember runs only when the
                    // counts succeed. It uses the memberId captured when getData ran.
                    getMember(memberId)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    // Null marks a transport error, and the screen shows its generic text.
                    failedMessage.value = null
                }
            }
        }
    }

    /**
     * EntityGetMember also stores the member into MemberInfo, which the screen reads for the name
     * and the verify state.
     */
    private fun getMember(memberId: String) {
        serverApiRepository.getMember(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    entityGetMember.value = EntityGetMember(result)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                }
            }
        }
    }

    /**
     * The badge only follows a successful answer; a failure keeps the last count and shows no
     * error, since the rest of the tab still works without it.
     */
    private fun getItemManageNumber(memberId: String) {
        serverApiRepository.getItemManageNumber(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // setValue notifies observers even when the count is unchanged, so the badge
                    // is refreshed on every resume that succeeds.
                    myMessageUnreadCount.value = ItemManageNumberEntity(result).unreadMessage
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getItemManageNumber failed: $message")
                }

                override fun onError(message: String) {
                    Timber.w("getItemManageNumber error: $message")
                }
            }
        }
    }
}
