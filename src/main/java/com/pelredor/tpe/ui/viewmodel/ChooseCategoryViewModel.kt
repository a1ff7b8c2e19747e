/*
 * Browses a category tree for the selected platform one level at a time, and lets the user
 * register a custom category. getCategory flags whether the requested id is the root, then fetches
 * that level and publishes the parsed CategoryEntity. isLoading is driven by the listener's
 * onStart and onFinish hooks. createCustomCategory reports its outcome as a Pair of a success flag
 * and an optional message, and it uses its own progress flag, separate from the browsing one.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class ChooseCategoryViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel() {

    companion object {
        /**
         * The item id that getCategory treats as the top of the tree; omitting the argument loads
         * this level.
         */
        const val DEFAULT_ROOT_ITEM_ID = "0"
    }

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val categoryEntity: MutableLiveData<CategoryEntity> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val isRootLevel: MutableLiveData<Boolean> = MutableLiveData()
    val isProgressByCreateCustomCategory: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * first is true on success. second holds the server message on failure and is null on success
     * or on error.
     */
    val stateByCreateCustomCategory: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    /**
     * Read at each getCategory call, so changing it only affects later requests.
     */
    var platformType = PlatformType.YAHOO_AUCTION_JP

    fun getCategory(itemId: String = DEFAULT_ROOT_ITEM_ID) {
        // Set before the request, so it reflects the requested level even if the request fails;
        // for example, getCategory("0") gives true and getCategory("123") gives false.
        isRootLevel.value = itemId == DEFAULT_ROOT_ITEM_ID
        serverApiRepository.getCategory(itemId, platformType, { object : OnCallServerListener {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccessful(result: JSONObject) {
                try {
                    // A response that CategoryEntity cannot parse is logged and leaves the
                    // previous value in place.
                    categoryEntity.value = CategoryEntity(result)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
            }

            override fun onError(message: String) {
                // null marks a non-server error, as distinct from a server failure message.
                failedMessage.value = null
            }

            override fun onFinish() {
                isLoading.value = false
            }
        } })
    }

    fun createCustomCategory(categoryId: String, categoryIdByParent: String) {
        isProgressByCreateCustomCategory.value = true
        serverApiRepository.createCustomCategory(
            AuthInfo.id,
            categoryId,
            categoryIdByParent,
            { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The state is published before the progress flag clears, so an observer of
                    // the flag finds the result already set.
                    stateByCreateCustomCategory.value = Pair(true, null)
                    isProgressByCreateCustomCategory.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    stateByCreateCustomCategory.value = Pair(false, message)
                    isProgressByCreateCustomCategory.value = false
                }

                override fun onError(message: String) {
                    stateByCreateCustomCategory.value = Pair(false, null)
                    isProgressByCreateCustomCategory.value = false
                }
            } })
    }
}
