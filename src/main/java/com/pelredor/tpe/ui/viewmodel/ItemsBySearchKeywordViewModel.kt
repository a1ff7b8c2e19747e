/*
 * Turns a typed word into either a search rule (platform plus item id) or a list of suggested
 * words, and publishes the results through LiveData. searchRule trims and records the word, then
 * either posts a YAHOO_AUCTION_JP rule at once or asks the server to resolve a URL into a platform
 * and item id. getSearchSimilarWord stores the latest input in nowSearchSimilarWord and publishes
 * a server reply only while its word still matches, so replies for older inputs are dropped.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.ItemFromUrlEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class ItemsBySearchKeywordViewModel(
    private val serverApiRepository: ServerApiRepository, private val searchKeywordRecordRepository: SearchKeywordRecordRepository) : ViewModel() {

    /**
     * Carries the server's failure message; onError posts null here, so observers must accept a
     * null value.
     */
    val failedMessage = MutableLiveData<String>()
    val searchKeyword = MutableLiveData<String>()
    val searchSimilarWord = MutableLiveData<List<String>>()
    val scrollByItemData = MutableLiveData<ScrollByItemData>()
    /**
     * Can receive null when the server resolves a URL but reports no platform type.
     */
    val searchRuleState = MutableLiveData<SearchKeywordViewModel.SearchRuleState>()

    /**
     * The latest trimmed input to getSearchSimilarWord, compared against each reply's own word
     * before that reply is published.
     */
    private var nowSearchSimilarWord = ""
    private var keyword = ""

    fun init(keyword: String) {
        searchRule(keyword)
    }

    fun searchRule(word: String) {
        Timber.d("word: $word")
        // Trimming makes "  shoe " and "shoe" record and match as the same word.
        val newWord = word.trim()
        addNewKeyword(newWord)

        // A word that is neither an item id nor a valid URL posts no rule; it is only recorded by
        // addNewKeyword.
        if(SearchKeywordViewModel.isYahooAuctionFromItemId(newWord)) {
            searchRuleState.postValue(SearchKeywordViewModel.SearchRuleState(
                true,
                PlatformType.YAHOO_AUCTION_JP,
                newWord
            ))
        } else if (SearchKeywordViewModel.isValidUrl(newWord)) {
            serverApiRepository.getItemFromUrl(newWord, { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val itemFromUrlEntity = ItemFromUrlEntity(result)
                    val type = itemFromUrlEntity.platformType

                    // When the type is null, null is posted rather than leaving the previous rule
                    // in place.
                    searchRuleState.postValue (if(type != null) {
                            SearchKeywordViewModel.SearchRuleState(
                                true,
                                type,
                                itemFromUrlEntity.itemId
                            )
                        } else {
                            null
                        }
                    )
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.postValue(message)
                }

                override fun onError(message: String) {
                    failedMessage.postValue(null)
                }
            } })
        }
    }

    fun getSearchSimilarWord(word: String) {
        val searchWord = word.trim()
        nowSearchSimilarWord = searchWord

        // This list is captured by the callbacks, so a failed or errored request publishes it
        // empty.
        val data = ArrayList<String>()
        if(searchWord.isEmpty()) {
            // An empty input clears suggestions synchronously, and because nowSearchSimilarWord is
            // now "", any pending reply for an earlier word is discarded.
            searchSimilarWord.value = data
        } else {
            serverApiRepository.getSearchSimilarWord(searchWord, { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    try {
                        val baseEntity = BaseEntity(result)
                        val jsonArray = baseEntity.response.getJSONArray("data")
                        // The typed word comes first, then the server's words: "shoe" with data
                        // ["shoes","shoe rack"] gives ["shoe","shoes","shoe rack"]. If parsing
                        // fails partway, whatever was added so far is still published.
                        data.add(searchWord)

                        for (index in 0 until jsonArray.length()) {
                            data.add(jsonArray.getString(index))
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    checkAsynchronousFromSameSearchSimilarWord(
                        this@ItemsBySearchKeywordViewModel,
                        searchWord,
                        data
                    )
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    checkAsynchronousFromSameSearchSimilarWord(
                        this@ItemsBySearchKeywordViewModel,
                        searchWord,
                        data
                    )
                }

                override fun onError(message: String) {
                    checkAsynchronousFromSameSearchSimilarWord(
                        this@ItemsBySearchKeywordViewModel,
                        searchWord,
                        data
                    )
                }
            } })
        }
    }

    /**
     * avoid update searchSimilarWord from asynchronous that searchWord in closure different with nowSearchSimilarWord
     */
    private fun checkAsynchronousFromSameSearchSimilarWord(
        viewModel: ItemsBySearchKeywordViewModel,
        searchWord: String,
        data: ArrayList<String>) {
        // If the user types "ca" and then "cat", a late reply for "ca" fails this check and is
        // ignored.
        if(viewModel.nowSearchSimilarWord == searchWord) {
            // setValue must run on the main thread, so this relies on the listener calling back
            // there.
            viewModel.searchSimilarWord.value = data
        }
    }

    fun setScrollByItemData(scrollByItemData: ScrollByItemData) {
        this.scrollByItemData.postValue(scrollByItemData)
    }

    private fun addNewKeyword(keyword: String) {
        this.keyword = keyword

        // URLs are kept out of the stored keyword history, but they are still posted to
        // searchKeyword.
        if(!SearchKeywordViewModel.isValidUrl(keyword)) {
            searchKeywordRecordRepository.putKeyword(keyword)
        }

        searchKeyword.postValue(keyword)
    }

    /**
     * Holds list scroll figures that setScrollByItemData passes to observers unchanged.
     */
    data class ScrollByItemData(val itemCount: Int,
                                val findFirstVisibleItemPosition: Int,
                                val lastVisibleItemPosition: Int,
                                val totalItem: Int
    )
}
