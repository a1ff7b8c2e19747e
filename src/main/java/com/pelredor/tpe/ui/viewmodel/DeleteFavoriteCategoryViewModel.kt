/*
 * Loads all of the logged-in user's favorite categories by requesting pages from the server until
 * the last one arrives, and deletes the categories marked as selected. When the view model is
 * registered as a lifecycle observer, every resume reloads the whole list. getCategoryList runs a
 * coroutine loop that calls getCategoryListState. That function turns the callback-based
 * repository call into a suspend call and advances the shared currentPage counter. deleteCategory
 * sends the selected items to the server and reloads the list when the delete succeeds, and all
 * results reach the UI through the LiveData fields.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import timber.log.Timber

class DeleteFavoriteCategoryViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Set to true while a list load or a delete is running, and back to false when it ends in any
     * way.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Receives the server message when a page fails, or null when the call errored without one.
     */
    val failedMessage = MutableLiveData<String>()

    val categoryItems = MutableLiveData<List<CategoryListEntity.CategoryItem>>()
    val deleteState = MutableLiveData<DeleteState>()


    private var categorySortType: CategorySortType = CategorySortType.UPDATE_TIME
    private var categoryOrderType: CategoryOrderType = CategoryOrderType.ASC
    /**
     * Counts the pages fetched in the current load and sets the request offset; getCategoryList
     * resets it to 0.
     */
    internal var currentPage = 0
    /**
     * Kept so that a new load can cancel the one still running.
     */
    private var categoryListJob: Job? = null

    /**
     * Each resume starts a full reload from the first page, which replaces any load still running.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    /**
     * Call this before the first resume so the first fetch uses the chosen sort and order; values
     * set later only apply to the next load.
     */
    fun init(categorySortType: CategorySortType, categoryOrderType: CategoryOrderType) {
        this.categorySortType = categorySortType
        this.categoryOrderType = categoryOrderType
    }

    fun retry() {
        getCategoryList()
    }

    fun deleteCategory() {
        // When logged out, nothing happens at all: no request is sent and no state changes.
        if (AuthInfo.isLogin().not()) return

        val model = this
        categoryItems.value?.let { categoryItems ->
            val selectedItems = categoryItems.filter { it.isSelected }
            // Returning here, before isLoading is set, means an empty selection never shows a
            // loading state.
            if (selectedItems.isEmpty()) {
                Timber.w("selectedItemLists is Empty.")
                return
            }

            isLoading.value = true
            // All three lists are mapped from the same selectedItems, so position i in each list
            // describes the same category.
            val selectIdList = selectedItems.map { it.id }
            val selectPlatformIDList = selectedItems.map { it.platform }
            val selectPlatformTypeList =
                selectedItems.map { PlatformType.getPlatformType(it.platform_id)!! }
            serverApiRepository.removeCategory(
                AuthInfo.id,
                selectIdList,
                selectPlatformIDList,
                selectPlatformTypeList) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        model.isLoading.value = false
                        // A successful delete triggers a fresh load from page 0, so the removed
                        // categories drop out of categoryItems.
                        model.deleteState.value = DeleteState(true, null)
                        model.getCategoryList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        model.isLoading.value = false
                        // A server refusal carries its message, while onError below reports a
                        // failure with a null message.
                        model.deleteState.value = DeleteState(false, message)
                    }

                    override fun onError(message: String) {
                        model.isLoading.value = false
                        model.deleteState.value = DeleteState(false, null)
                    }

                }
            }
        } ?: Timber.w("categoryItems is null.")
    }

    internal fun getCategoryList() {
        if (AuthInfo.isLogin().not()) return

        // Cancelling first keeps two loops from advancing the same currentPage at the same time.
        categoryListJob?.cancel()
        currentPage = 0
        val model = this

        categoryListJob = viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                model.isLoading.postValue(true)
            }

            // Fetch page after page until a short page marks the end
            val categoryList = ArrayList<CategoryListEntity.CategoryItem>()
            // Checking isActive ends the loop once a newer load has cancelled this job.
            while (isActive) {
                val categoryListResult = getCategoryListState()
                if (categoryListResult.isSuccess) {
                    categoryListResult.categoryListEntity?.let {
                        categoryList.addAll(it.categoryItems)
                    }

                    // With a limit of 30, pages of 30, 30 and 12 items end the loop after the
                    // third request with 72 items.
                    if (categoryListResult.isEndPage == true) {
                        break
                    }
                } else {
                    // A failed page throws away the pages already gathered, so categoryItems keeps
                    // its previous value.
                    categoryListResult.failedMessage?.let { failedMessage ->
                        withContext(Dispatchers.Main) {
                            model.isLoading.postValue(false)
                            model.failedMessage.postValue(failedMessage)
                        }
                    } ?: kotlin.run {
                        withContext(Dispatchers.Main) {
                            model.isLoading.postValue(false)
                            model.failedMessage.postValue(null)
                        }
                    }
                    return@launch
                }
            }

            withContext(Dispatchers.Main) {
                // The whole list is replaced in one step on the main thread once every page has
                // arrived.
                model.categoryItems.value = categoryList.toList()
                model.isLoading.postValue(false)
            }
        }
    }

    private suspend fun getCategoryListState(): CategoryListState = suspendCoroutine { continuation ->
        val model = this
        val limit = 30
        // For example, currentPage 2 gives offset 60, which asks for items 60 to 89.
        val offset = currentPage * limit

        serverApiRepository.getCategoryList(AuthInfo.id,
            "",
            null,
            model.categorySortType,
            model.categoryOrderType,
            offset,
            limit) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val categoryListEntity = CategoryListEntity(result)
                    // A page with exactly 30 items does not count as the end, so one more request
                    // is made and it returns fewer items, possibly none.
                    val isEndPage = categoryListEntity.categoryItems.size < limit

                    // The counter advances only when the calling job is still active or has no
                    // Job, so a late reply to a cancelled load does not move the counter of the
                    // new load.
                    if (continuation.context[Job]?.isActive != false) model.currentPage++
                    continuation.resume(
                        CategoryListState(
                            true,
                            categoryListEntity,
                            isEndPage,
                            null
                        )
                    )
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    continuation.resume(CategoryListState(false, null, null, message))
                }

                override fun onError(message: String) {
                    continuation.resume(CategoryListState(false, null, null, null))
                }
            }
        }
    }

    /**
     * On failure, isEndPage and categoryListEntity are null and only failedMessage may be set.
     */
    data class CategoryListState(
        val isSuccess: Boolean,
        val categoryListEntity: CategoryListEntity?,
        val isEndPage: Boolean?,
        val failedMessage: String?
    )

    /**
     * isSuccess true always comes with a null message; on failure the message is null when the
     * call errored.
     */
    data class DeleteState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )
}
