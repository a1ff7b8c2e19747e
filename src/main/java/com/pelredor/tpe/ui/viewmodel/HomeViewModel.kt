/*
 * Loads the home tab by pairing each server call with a cached copy. The last answer stored in
 * CacheData is shown first; the server's reply then replaces both the LiveData and the cache. The
 * view model is a lifecycle observer, so onResume drives refreshData, and retry does the same for
 * the error view. isLoading and failedMessage follow only the app-index call. Recommendation
 * failures go only to the log, and wish-list failures go to failedMessageUseSnackbar, which keeps
 * a brief error apart from the full-screen one.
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
import com.pelredor.tpe.data.source.remote.entity.EntityAppIndex
import com.pelredor.tpe.data.source.remote.entity.ProductRecommendEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject
import timber.log.Timber

/**
 * Data of the home tab: the app index (banners, today's bidding, browsing history, exchange rates
 * and custom categories) and the product recommendations.
 */
class HomeViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    /**
     * Set only by setWishList, so a wish-list failure can be shown without replacing the tab. Null
     * means a transport error.
     */
    val failedMessageUseSnackbar = MutableLiveData<String?>()
    val entityAppIndex = MutableLiveData<EntityAppIndex>()
    val productRecommendEntity = MutableLiveData<ProductRecommendEntity>()
    /**
     * Emitted only after the server confirms the change; first is the product id, second whether
     * it is now in the wish list.
     */
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Reloads on every resume, so a login, a new browsing record or an edited custom category
     * shows up when the tab comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        refreshData()
    }

    fun retry() {
        refreshData()
    }

    /**
     * The app index is also served to guests, with an empty member id; recommendations belong to an
     * account and are asked for only when logged in.
     */
    fun refreshData() {
        // The last index is shown at once and replaced when the server answers.
        CacheData.cacheByAppIndex.let {
            if (it.isNotEmpty()) {
                entityAppIndex.value = EntityAppIndex(JSONObject(it))
            }
        }
        val isLogin = AuthInfo.isLogin()
        appIndex(if (isLogin) AuthInfo.id else "")
        if (isLogin) {
            getProductRecommend(AuthInfo.id)
        }
    }

    /**
     * Adding sends one id and one platform, while deleting wraps them in one-element lists. Both
     * calls share one listener, which the factory lambda returns every time it is invoked.
     * hasWishItem is left unchanged on failure, so the item keeps its old state on screen.
     */
    fun setWishList(isAdd: Boolean, id: String, platformType: PlatformType) {
        val listener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                hasWishItem.value = Pair(id, isAdd)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessageUseSnackbar.value = message
            }

            override fun onError(message: String) {
                failedMessageUseSnackbar.value = null
            }
        }
        if (isAdd) {
            serverApiRepository.addWishList(AuthInfo.id, id, platformType) { listener }
        } else {
            serverApiRepository.deleteWishList(AuthInfo.id, listOf(id), listOf(platformType)) { listener }
        }
    }

    /**
     * Loading is set before each request and cleared in all three callbacks. On success the raw
     * JSON string is stored in the cache before the entity is built from it, so the next
     * refreshData can show it at once.
     */
    private fun appIndex(memberId: String) {
        isLoading.value = true
        serverApiRepository.appIndex(memberId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    CacheData.cacheByAppIndex = result.toString()
                    entityAppIndex.value = EntityAppIndex(result)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    // Null marks a transport error, and the screen shows its generic text.
                    failedMessage.value = null
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * A failure keeps the recommendations already shown; the block is not essential to the tab.
     */
    private fun getProductRecommend(memberId: String) {
        // The recommendation cache is read here rather than in refreshData, so it is read only
        // when logged in.
        CacheData.cacheByProductRecommend.let {
            if (it.isNotEmpty()) {
                productRecommendEntity.value = ProductRecommendEntity(JSONObject(it))
            }
        }
        serverApiRepository.getProductRecommend(memberId, null) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    CacheData.cacheByProductRecommend = result.toString()
                    productRecommendEntity.value = ProductRecommendEntity(result)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Timber.w("getProductRecommend failed: $message")
                }
            }
        }
    }
}
