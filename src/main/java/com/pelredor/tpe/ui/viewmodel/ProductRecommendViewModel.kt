/*
 * Loads product recommendations for the signed-in member and adds or removes wishlist items,
 * exposing the results as LiveData for the UI to observe. When registered as a lifecycle observer,
 * each resume calls refreshData, which fetches only if AuthInfo reports a login. The repository
 * callbacks set the loading flag, failure messages and the parsed entity. Wishlist changes report
 * the product id and its new state through hasWishItem, and their failures go to a separate
 * snackbar message field.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.ProductRecommendEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class ProductRecommendViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Set true before the recommendation request starts and false in every callback of that
     * request, so it never stays true after a response.
     */
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val failedMessageUseSnackbar = MutableLiveData<String>()
    val productRecommendEntity = MutableLiveData<ProductRecommendEntity>()
    /**
     * Holds only the last wishlist change; for example, removing product "A" posts Pair("A",
     * false).
     */
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()//first is product id, second is status

    override fun onResume(owner: LifecycleOwner) {
        refreshData()
    }

    /**
     * Does nothing when not logged in, so the previously posted entity stays unchanged.
     */
    fun refreshData() {
        if(AuthInfo.isLogin()) {
            getProductRecommend(AuthInfo.id)
        }
    }

    /**
     * Both branches share one listener, so add and delete results reach the same LiveData fields.
     */
    fun setWishList(isAdd: Boolean, id: String, platformType: PlatformType) {
        val listener = object: OnCallServerListener {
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
        if(isAdd) {
            // The trailing lambda returns the listener built above rather than creating one per
            // call.
            serverApiRepository.addWishList(AuthInfo.id, id, platformType) { listener }
        } else {
            // The delete call takes lists, so the single id and platform are each wrapped in a
            // one-element list.
            serverApiRepository.deleteWishList(AuthInfo.id, listOf(id), listOf(platformType)){ listener }
        }
    }

    private fun getProductRecommend(memberId: String) {
        // postValue can be called from any thread, unlike the value assignments in setWishList's
        // listener, which need the main thread.
        isLoading.postValue(true)
        serverApiRepository.getProductRecommend(memberId, null) {
            object: OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    productRecommendEntity.postValue(ProductRecommendEntity(result))
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(null)
                    isLoading.postValue(false)
                }
            }
        }
    }
}
