/*
 * Fetches the user's saved search keywords in the chosen sort and order, and lets the user edit a
 * keyword's memo; results, the loading flag and errors go out through LiveData. Choosing a sort
 * type also fixes the order and refetches. A memo update refetches when it succeeds, and so does
 * each resume of an observed lifecycle. Every LiveData write uses value, so these methods and the
 * server callbacks must run on the main thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.enumeration.KeywordOrderType
import com.pelredor.tpe.enumeration.KeywordSortType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class FavoriteKeywordViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()

    /**
     * Starts at UPDATE_TIME, so getSearchKeywords can unwrap it with !! before any sort has been
     * chosen.
     */
    val keywordSortType = MutableLiveData(KeywordSortType.UPDATE_TIME)

    val searchKeywordEntity = MutableLiveData<SearchKeywordEntity>()

    val failedMessageByUpdateMemo = MutableLiveData<String>()

    /**
     * Can be set directly, but it only takes effect on the next fetch, and selectKeywordSortType
     * overwrites it.
     */
    var keywordOrderType =  KeywordOrderType.ASC

    fun selectKeywordSortType(keywordSortType: KeywordSortType) {
        this.keywordSortType.value = keywordSortType
        // The when has no else branch, so it must cover every KeywordSortType. Both fields are set
        // before the fetch because getSearchKeywords reads both.
        this.keywordOrderType = when (keywordSortType) {
            KeywordSortType.UPDATE_TIME -> KeywordOrderType.ASC
            KeywordSortType.PLATFORM_TYPE -> KeywordOrderType.DESC
        }
        getSearchKeywords()
    }

    fun getSearchKeywords() {
        isLoading.value = true
        serverApiRepository.getSearchKeywords(
            AuthInfo.id,
            null,
            keywordSortType.value!!,
            keywordOrderType,
            {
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
                        failedMessage.value = null
                    }
                }
            }
        )
    }

    fun updateSearchKeyword(searchKeyword: SearchKeywordEntity.SearchKeyword, memo: String) {
        isLoading.value = true
        serverApiRepository.updateSearchKeyword(
            AuthInfo.id,
            searchKeyword.id,
            searchKeyword.keyword,
            memo,
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // isLoading stays true here; the follow-up fetch clears it once the
                        // refreshed list or its failure arrives.
                        getSearchKeywords()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.value = false
                        // Memo failures use their own LiveData, so they are kept apart from
                        // list-loading failures in failedMessage.
                        failedMessageByUpdateMemo.value = message
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        failedMessageByUpdateMemo.value = null
                    }
                }
            }
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        getSearchKeywords()
    }
}
