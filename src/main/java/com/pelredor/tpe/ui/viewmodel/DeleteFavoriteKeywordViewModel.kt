/*
 * Manages a list of saved search keywords on the server, where the user can delete the selected
 * ones. The list is fetched with the sort type and order set by init, and fetched again on each
 * resume of the observed lifecycle and after each delete run. deleteKeyword reads the current list
 * and removes its selected keywords one call at a time on the IO dispatcher. Results reach
 * observers through LiveData: isLoading, failedMessage, searchKeywordEntity and deleteState.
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
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.enumeration.KeywordOrderType
import com.pelredor.tpe.enumeration.KeywordSortType
import com.pelredor.tpe.enumeration.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeleteFavoriteKeywordViewModel(
    private val serverApiRepository: ServerApiRepository
): ViewModel(),  DefaultLifecycleObserver {

    /**
     * Outcome of one delete run; failedMessage comes from onFailed and is null on success and on
     * onError.
     */
    data class DeleteState(
        val isSuccess: Boolean,
        val failedMessage: String?
    )

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val searchKeywordEntity = MutableLiveData<SearchKeywordEntity>()
    val deleteState = MutableLiveData<DeleteState>()

    /**
     * Defaults apply until init is called, and every later fetch uses these values.
     */
    private var keywordSortType = KeywordSortType.UPDATE_TIME
    private var keywordOrderType = KeywordOrderType.ASC

    /**
     * Fetches again each time the owner resumes, so the list matches the server after returning to
     * the screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    fun init(
        keywordSortType: KeywordSortType,
        keywordOrderType: KeywordOrderType
    ) {
        this.keywordSortType = keywordSortType
        this.keywordOrderType = keywordOrderType
    }

    fun onRefresh() {
        getSearchKeywords()
    }

    fun deleteKeyword() {
        viewModelScope.launch(Dispatchers.IO) {
            searchKeywordEntity.value?.let { searchKeywordEntity ->

                val deleteList = searchKeywordEntity.getSearchKeywords().filter { it.isSelected }

                // Deletes one by one; reports success after the last one, stops at the first failure
                for (item in deleteList) {
                    // Each delete is awaited before the next one starts, so the requests run in
                    // order, never in parallel.
                    val state = deleteSearchKeyword(AuthInfo.id, item.id)
                    val isSuccess = state.first
                    val message = state.second

                    // Success is posted once, when the item whose id matches the last selected id
                    // succeeds; with three selected and all succeeding, one DeleteState(true,
                    // null) follows the third. If nothing is selected, nothing is posted.
                    if (isSuccess && item.id == deleteList.last().id) {
                        // Setting LiveData.value and getSearchKeywords' own writes need the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            deleteState.value = DeleteState(true, null)
                            getSearchKeywords()
                        }
                    } else if (!isSuccess) {
                        // If the second of three fails, the third is never tried, the first stays
                        // deleted, and the refetch shows the list as the server now has it.
                        withContext(Dispatchers.Main) {
                            deleteState.value = DeleteState(false, message)
                            getSearchKeywords()
                        }
                        return@launch
                    }
                }

            }
        }
    }

    private fun getSearchKeywords() {
        isLoading.value = true
        // The trailing lambda returns the listener that the repository calls back with the result.
        serverApiRepository.getSearchKeywords(AuthInfo.id, null, keywordSortType, keywordOrderType) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    searchKeywordEntity.value = SearchKeywordEntity(result)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    // Network errors clear the message to null, unlike onFailed, which passes on
                    // the server's message.
                    failedMessage.value = null
                }
            }
        }
    }


    /**
     * Suspends until the listener resumes it; each callback resumes once, with a pair of the
     * success flag and an optional message.
     */
    private suspend fun deleteSearchKeyword(memberId: String, keywordId: String): Pair<Boolean, String?> = suspendCoroutine {
        serverApiRepository.removeSearchKeyword(memberId, keywordId) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    it.resume(Pair(true, null))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    it.resume(Pair(false, message))
                }

                override fun onError(message: String) {
                    it.resume(Pair(false, null))
                }
            }
        }
    }
}
