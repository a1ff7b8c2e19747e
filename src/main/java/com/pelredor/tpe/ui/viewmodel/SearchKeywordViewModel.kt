/*
 * Drives a search screen: it loads popular keywords once on create, reloads the stored search
 * history on each resume, fetches suggestions as the user types, and turns a submitted query into
 * a SearchRuleState that tells the view where to go. Results reach the view through LiveData
 * fields that it observes. Server calls answer through OnCallServerListener objects built inside
 * lambdas passed to ServerApiRepository. Every local history change re-reads the repository
 * afterwards, so searchKeywords matches what is stored. nowSearchSimilarWord is the shared marker
 * that lets late suggestion replies be dropped.
 */
package com.pelredor.tpe.ui.viewmodel

import android.webkit.URLUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.SearchKeyword
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.ItemFromUrlEntity
import com.pelredor.tpe.data.source.remote.entity.PopularKeywordEntity
import com.pelredor.tpe.enumeration.KeywordOperate
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class SearchKeywordViewModel(
    private val serverApiRepository: ServerApiRepository,
    private val searchKeywordRecordRepository: SearchKeywordRecordRepository
) :
    ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Mode that the history list starts in, and falls back to whenever the history becomes
         * empty.
         */
        private val DEFAULT_KEYWORD_OPERATE = KeywordOperate.EDIT

        fun isValidUrl(word: String): Boolean {
            return URLUtil.isValidUrl(word)
        }

        fun isYahooAuctionFromItemId(itemId: String): Boolean {
            // Accepts one lowercase letter or digit followed by 7 to 11 digits, so 8 to 12
            // characters in all: "a1234567" matches, while "A1234567" and "a123456" do not.
            return Regex("^[a-z0-9]{1}[0-9]{7,11}$").matches(itemId)
        }

        private fun checkAsynchronousFromSameSearchSimilarWord(
            model: SearchKeywordViewModel,
            s: String,
            list: ArrayList<String>
        ) {
            /*
            检查这个异步消息是否为过期消息
            */
            if (model.nowSearchSimilarWord == s) {
                model.searchSimilarWord.value = list
            }
        }
    }


    /**
     * Set only by searchRule's URL lookup: it carries the server message on failure and null on
     * error.
     */
    val failedMessage = MutableLiveData<String>()

    val popularKeywordEntity = MutableLiveData<PopularKeywordEntity>()

    val searchKeywords = MutableLiveData<List<SearchKeyword>>()
    val keywordOperate = MutableLiveData<KeywordOperate>(DEFAULT_KEYWORD_OPERATE)

    val searchSimilarWord = MutableLiveData<List<String>>()

    /**
     * Posted by searchRule with hasItemIdToDetailPage true when the word resolves to an item, and
     * false for a plain keyword search.
     */
    val searchRuleState = MutableLiveData<SearchRuleState>()

    /**
     * Trimmed text of the latest getSearchSimilarWord call; replies for any other text are
     * discarded.
     */
    private var nowSearchSimilarWord = ""

    data class SearchRuleState(
        val hasItemIdToDetailPage: Boolean,
        val platformType: PlatformType,
        val word: String
    )


    /**
     * Popular keywords are fetched once per lifecycle creation; only a successful reply sets
     * popularKeywordEntity, so a failed load leaves it unchanged.
     */
    override fun onCreate(owner: LifecycleOwner) {
        getPopularKeywords()
    }

    /**
     * History is re-read on each resume so the list shows the repository's current contents.
     */
    override fun onResume(owner: LifecycleOwner) {
        getSearchKeywordRecord()
    }

    fun clearSearchKeyword(keyword: String) {
        searchKeywordRecordRepository.removeKeyword(keyword)
        getSearchKeywordRecord()
    }

    fun clearAllSearchKeyword() {
        searchKeywordRecordRepository.clear()
        getSearchKeywordRecord()
    }

    /**
     * Flips between EDIT and FINISH; a null value stays null.
     */
    fun switchKeywordOperate() {
        keywordOperate.value = keywordOperate.value?.let {
            if (it == KeywordOperate.EDIT) KeywordOperate.FINISH else KeywordOperate.EDIT
        }
    }

    fun getSearchSimilarWord(word: String) {
        val tempWord = word.trim()
        // Recorded before the request, so a reply for earlier text (for example "ab" arriving
        // after "abc" was typed) fails the match and is ignored.
        nowSearchSimilarWord = tempWord
        val list = arrayListOf<String>()
        // Blank input publishes an empty list at once, and because the marker is now empty, any
        // reply still pending is dropped.
        if (tempWord.isEmpty()) {
            searchSimilarWord.value = list
            return
        }

        serverApiRepository.getSearchSimilarWord(tempWord) {
            return@getSearchSimilarWord object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    try {
                        val jsonArray =
                            BaseEntity(result).response.getJSONArray("data")
                        // On success the typed word comes first, followed by each server
                        // suggestion in order; if parsing throws partway, whatever was added so
                        // far is still published.
                        list.add(tempWord)
                        for (i in 0 until jsonArray.length())
                            list.add(jsonArray.getString(i))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    checkAsynchronousFromSameSearchSimilarWord(
                        this@SearchKeywordViewModel,
                        tempWord,
                        list
                    )
                }

                /**
                 * Failure and error publish the empty list, still subject to the staleness check.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    checkAsynchronousFromSameSearchSimilarWord(
                        this@SearchKeywordViewModel,
                        tempWord,
                        list
                    )
                }

                override fun onError(message: String) {
                    checkAsynchronousFromSameSearchSimilarWord(
                        this@SearchKeywordViewModel,
                        tempWord,
                        list
                    )
                }
            }
        }
    }

    fun searchRule(platformType: PlatformType, word: String) {
        Timber.d("platformType: $platformType, word: $word")
        val tempWord = word.trim()
        // Every non-URL query is saved to history here, including the item IDs handled just below.
        addNewKeyword(tempWord)
        // Item IDs go straight to the detail page without a server call.
        if (isYahooAuctionFromItemId(tempWord)) {
            searchRuleState.postValue(
                SearchRuleState(
                    true,
                    PlatformType.YAHOO_AUCTION_JP,
                    tempWord
                )
            )
            return
        }

        // URLs are resolved by the server into a platform and an item ID; this branch posts
        // nothing to searchRuleState until the reply arrives.
        if (isValidUrl(tempWord)) {
            serverApiRepository.getItemFromUrl(tempWord) {
                return@getItemFromUrl object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entity = ItemFromUrlEntity(result)
                        searchRuleState.postValue(
                            entity.platformType?.let {
                                SearchRuleState(
                                    true,
                                    it,
                                    entity.itemId
                                )
                            }
                        )
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.postValue(message)
                    }

                    override fun onError(message: String) {
                        failedMessage.postValue(null)
                    }
                }
            }
            return
        }

        // Anything else becomes a keyword search on the platform the caller chose.
        searchRuleState.postValue(SearchRuleState(false, platformType, tempWord))
    }

    private fun getSearchKeywordRecord() {
        val list = searchKeywordRecordRepository.searchKeywords
        // An emptied history returns the mode to the default, so the next entries start in EDIT.
        if (list.isEmpty()) {
            keywordOperate.value = DEFAULT_KEYWORD_OPERATE
        }
        searchKeywords.value = list
    }

    private fun getPopularKeywords() {
        serverApiRepository.listPopularKeywords {
            return@listPopularKeywords object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    popularKeywordEntity.value = PopularKeywordEntity(result)
                }
            }
        }
    }


    /**
     * URLs are not stored, but the list is refreshed either way.
     */
    private fun addNewKeyword(keyword: String) {
        if (!isValidUrl(keyword)) {
            searchKeywordRecordRepository.putKeyword(keyword)
        }
        getSearchKeywordRecord()
    }
}
