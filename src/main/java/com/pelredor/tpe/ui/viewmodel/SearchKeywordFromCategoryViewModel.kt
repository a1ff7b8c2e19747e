/*
 * Backs a keyword search screen for a category. It loads popular keywords from the server on
 * create, reloads the locally stored search history on resume, and fetches suggestion words as the
 * user types. Each history edit goes through SearchKeywordRecordRepository and ends by
 * republishing the list via getSearchKeywordRecord. That method also resets the edit/finish toggle
 * when the history is empty. Suggestion requests can overlap, so nowSearchSimilarWord remembers
 * the latest query and only the reply for that query reaches searchSimilarWord. init must run
 * before the lateinit category fields are read.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.SearchKeyword
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.PopularKeywordEntity
import com.pelredor.tpe.enumeration.KeywordOperate
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class SearchKeywordFromCategoryViewModel(private val serverApiRepository: ServerApiRepository, private val searchKeywordRecordRepository: SearchKeywordRecordRepository) : ViewModel(), DefaultLifecycleObserver {
    lateinit var platformType: PlatformType
    lateinit var categoryId: String
    lateinit var categoryName: String

    val popularKeywordEntity = MutableLiveData<PopularKeywordEntity>()
    val searchKeywords = MutableLiveData<List<SearchKeyword>>()
    /**
     * Starts in EDIT. switchKeywordOperate toggles it, and getSearchKeywordRecord forces it back
     * to EDIT whenever the history is empty.
     */
    val keywordOperate = MutableLiveData<KeywordOperate>(DEFAULT_KEYWORD_OPERATE)

    val searchSimilarWord = MutableLiveData<List<String>>()
    /**
     * Holds the latest trimmed query given to getSearchSimilarWord; each reply's query is compared
     * against it to drop stale replies.
     */
    private var nowSearchSimilarWord = ""

    fun init(platformType: PlatformType, categoryId: String, categoryName: String){
        this.platformType = platformType
        this.categoryId = categoryId
        this.categoryName = categoryName
    }

    override fun onCreate(owner: LifecycleOwner) {
        getPopularKeywords()
    }

    override fun onResume(owner: LifecycleOwner) {
        getSearchKeywordRecord()
    }

    fun addNewKeyword(keyword: String){
        // Inputs that SearchKeywordViewModel.isValidUrl accepts are not recorded, but the history
        // is republished either way.
        if(! SearchKeywordViewModel.isValidUrl(keyword))
            searchKeywordRecordRepository.putKeyword(keyword)
        getSearchKeywordRecord()
    }

    fun clearSearchKeyword(keyword: String){
        searchKeywordRecordRepository.removeKeyword(keyword)
        getSearchKeywordRecord()
    }

    fun clearAllSearchKeyword(){
        searchKeywordRecordRepository.clear()
        getSearchKeywordRecord()
    }

    fun switchKeywordOperate(){
        // Any value other than EDIT becomes EDIT; a null value would stay null because let is
        // skipped.
        keywordOperate.value = keywordOperate.value?.let {
            if(it == KeywordOperate.EDIT)
                KeywordOperate.FINISH
            else
                KeywordOperate.EDIT
        }
    }

    fun getSearchSimilarWord(word: String){
        val searchKeyword = word.trim()
        // Set before the request so that an older reply still in flight gets discarded. For
        // example, typing "sh" then "shoe" sets this to "shoe", so a late reply for "sh" fails the
        // equality check in checkAsynchronousFromSameSearchSimilarWord.
        nowSearchSimilarWord = searchKeyword

        val newList: ArrayList<String> = ArrayList()
        // Blank or whitespace-only input clears the suggestions at once, with no server call.
        if(searchKeyword.isEmpty()){
            searchSimilarWord.value = newList
        }else{
            serverApiRepository.getSearchSimilarWord(
                searchKeyword,
                {
                    object: OnCallServerListener{
                        override fun onSuccessful(result: JSONObject) {
                            try{
                                val jsonArray = BaseEntity(result).response.getJSONArray("data")
                                // The typed query goes first, then each string from the "data"
                                // array of the BaseEntity response, in order. If parsing throws
                                // partway through, the list keeps whatever was added before the
                                // exception.
                                newList.add(searchKeyword)
                                for(i in 0 until jsonArray.length()){
                                    newList.add(jsonArray.getString(i))
                                }
                            }catch (ex: Exception){
                                Timber.e(ex)
                            }

                            checkAsynchronousFromSameSearchSimilarWord(searchKeyword, newList)
                        }

                        override fun onError(message: String) {
                            // On error or failure newList is still empty, so the current query's
                            // suggestions are cleared rather than left over from an earlier word.
                            checkAsynchronousFromSameSearchSimilarWord(searchKeyword, newList)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            checkAsynchronousFromSameSearchSimilarWord(searchKeyword, newList)
                        }

                    }
                }
            )
        }
    }

    // == = PRIVATE METHOD == //
    private fun getSearchKeywordRecord(){
        val searchKeywordList = searchKeywordRecordRepository.searchKeywords
        if(searchKeywordList.isEmpty()){
            keywordOperate.value = DEFAULT_KEYWORD_OPERATE
        }
        searchKeywords.value = searchKeywordList
    }

    /**
     * Errors are ignored, so when the request does not succeed popularKeywordEntity keeps its
     * previous value, or has none.
     */
    private fun getPopularKeywords(){
        serverApiRepository.listPopularKeywords(
            {
                object: OnCallServerListener{
                    override fun onSuccessful(result: JSONObject) {
                        popularKeywordEntity.value = PopularKeywordEntity(result)
                    }

                    override fun onError(message: String) {
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                    }

                }
            }
        )
    }

    // Only publishes the result if it belongs to the most recent search word
    private fun checkAsynchronousFromSameSearchSimilarWord(_searchWord: String, newList: List<String>){
        if(nowSearchSimilarWord == _searchWord){
            searchSimilarWord.value = newList
        }
    }

    companion object{
        private val DEFAULT_KEYWORD_OPERATE = KeywordOperate.EDIT
    }

}
