/*
 * Loads the logged-in user's favorite categories from the server page by page and publishes the
 * combined list, a loading flag and failure messages as LiveData. A full reload happens on every
 * lifecycle resume and after a memo update succeeds. getCategoryList runs on an IO coroutine under
 * a mutex and calls getCategoryListState in a loop. That call turns the callback-based repository
 * request into a suspend call. Each success adds its items and advances the shared currentPage,
 * and a short page or any failure ends the loop.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CategoryListEntity
import com.pelredor.tpe.enumeration.CategoryOrderType
import com.pelredor.tpe.enumeration.CategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

class FavoriteCategoryViewModel(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), DefaultLifecycleObserver {

    companion object {
        const val DEFAULT_PAGE_VALUE = 0
        const val DEFAULT_LIMIT_VALUE = 30
    }

    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()

    val categoryItems = MutableLiveData<List<CategoryListEntity.CategoryItem>>()

    val failedMessageByUpdateMemo = MutableLiveData<String>()

    val categorySortType = CategorySortType.UPDATE_TIME

    val categoryOrderType = CategoryOrderType.ASC

    /**
     * Only read and changed inside the mutex-held load loop; the request offset is this times
     * DEFAULT_LIMIT_VALUE.
     */
    private var currentPage = DEFAULT_PAGE_VALUE

    /**
     * Keeps overlapping reloads apart: a second retry waits for the running load to finish, then
     * starts again from page 0.
     */
    private val loadMutex = Mutex()

    /**
     * Every resume of an observed lifecycle reloads all pages from the start.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getCategoryList()
    }

    /**
     * Does nothing when logged out, and only logs a warning when platform_id maps to no
     * PlatformType. A failure posts the server message; an error posts null, so observers can tell
     * the two cases apart.
     */
    fun updateCategory(item: CategoryListEntity.CategoryItem, memo: String) {
        if (AuthInfo.isLogin()) {
            PlatformType.getPlatformType(item.platform_id)?.let { platformType ->
                isLoading.value = true
                serverApiRepository.updateCategory(
                    AuthInfo.id,
                    item.id,
                    item.platform,
                    platformType,
                    memo
                ) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // isLoading stays true here; the reload clears it when its last page
                            // arrives or when it fails.
                            getCategoryList()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            failedMessageByUpdateMemo.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            failedMessageByUpdateMemo.value = null
                        }
                    }
                }
            } ?: Timber.w("platformType is null.")
        }
    }

    private fun getCategoryList() {
        if (AuthInfo.isLogin()) {
            viewModelScope.launch(Dispatchers.IO) {
            loadMutex.withLock {
                // Reset so each reload starts at offset 0, whatever page the previous load stopped
                // at.
                currentPage = DEFAULT_PAGE_VALUE
                withContext(Dispatchers.Main) {
                    isLoading.postValue(true)
                }
                val list = mutableListOf<CategoryListEntity.CategoryItem>()
                // Fetch page after page until a short page marks the end or a request fails
                while (true) {
                    val state = getCategoryListState()
                    if (state.isSuccess) {
                        state.categoryListEntity?.let {
                            list.addAll(it.categoryItems)
                        }
                        // A page is the end when it holds fewer than 30 items. With 65 items,
                        // pages of 30, 30 and 5 are fetched and the third ends the loop. With
                        // exactly 60 items, a third request returns 0 items and that ends it.
                        if (state.isEndPage == true) {
                            withContext(Dispatchers.Main) {
                                // Only the complete list is published, so observers never see a
                                // partial set of pages.
                                categoryItems.value = list.toList()
                                isLoading.postValue(false)
                            }
                            break
                        }
                    } else {
                        // A failed response carries the server message; an error carries none and
                        // posts null.
                        if (state.failedMessage != null) {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                failedMessage.postValue(state.failedMessage)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                failedMessage.postValue(null)
                            }
                        }
                        break
                    }
                }
            }
            }
        }
    }

    /**
     * Suspends until one of the three callbacks resumes it. The offset comes from the page count,
     * so page 2 requests start 60 with limit 30.
     */
    private suspend fun getCategoryListState(): CategoryListState = suspendCoroutine {
        val start = currentPage * DEFAULT_LIMIT_VALUE
        serverApiRepository.getCategoryList(
            AuthInfo.id,
            "",
            null,
            categorySortType,
            categoryOrderType,
            start,
            DEFAULT_LIMIT_VALUE
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val categoryListEntity = CategoryListEntity(result)
                    val isEndPage = categoryListEntity.categoryItems.size < DEFAULT_LIMIT_VALUE
                    // Advanced only on success, so the next loop iteration asks for the following
                    // offset.
                    currentPage += 1
                    it.resume(CategoryListState(true, categoryListEntity, isEndPage, null))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    it.resume(CategoryListState(false, null, null, message))
                }

                override fun onError(message: String) {
                    it.resume(CategoryListState(false, null, null, null))
                }
            }
        }
    }

    /**
     * On failure categoryListEntity and isEndPage are null; failedMessage is null on success and
     * on error.
     */
    data class CategoryListState(
        val isSuccess: Boolean, val categoryListEntity: CategoryListEntity?,
        val isEndPage: Boolean?, val failedMessage: String?
    )
}
