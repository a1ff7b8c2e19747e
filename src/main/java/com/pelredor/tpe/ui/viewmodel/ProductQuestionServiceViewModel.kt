/*
 * Pages through the logged-in member's deputy questions for one platform and publishes each
 * fetched page to allDeputyQuestionEntity. The paging state lives in the ReloadDataEvent
 * properties: currentPage advances after every non-empty page, and maximumPage is pinned when an
 * empty page comes back. init must run first, because it sets the lateinit platformType that every
 * request reads. It then starts loading through refreshData, and later pages come through
 * reloadAction.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AllDeputyQuestionEntity
import com.pelredor.tpe.enumeration.DeputyQuestionReadType
import com.pelredor.tpe.enumeration.DeputyQuestionSortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class ProductQuestionServiceViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {
    lateinit var platformType: PlatformType

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = 1
    override val defaultLimitValue = 30
    override val maximumPageValue = Int.MAX_VALUE
    /**
     * With the limit of 30 this is 10.
     */
    override val reservedReload = defaultLimitValue/3
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val allDeputyQuestionEntity = MutableLiveData<AllDeputyQuestionEntity?>()

    override fun isLoadingState(): Boolean {
        // A loading value that was never set counts as not loading.
        return isLoading.value?:false
    }

    override fun reloadAction() {
        getAllDeputyQuestion()
    }

    fun init(platformType: PlatformType) {
        this.platformType = platformType
        refreshData()
    }

    //自動返信受付サービス画面の取得
    fun getAllDeputyQuestion() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            // Requests page currentPage with defaultLimitValue items, filtered by the platform's
            // category.
            serverApiRepository.getAllDeputyQuestion(AuthInfo.id, null, platformType.platformCategory, currentPage, defaultLimitValue, DeputyQuestionSortType.MEMBER_QUESTION, DeputyQuestionReadType.HAS_READY) {
                object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val temp = AllDeputyQuestionEntity(result)
                        if (temp.questionAndAnswer.isNotEmpty()) {
                            // Each non-empty page replaces the previous value, so observers
                            // receive one page at a time.
                            allDeputyQuestionEntity.value = temp
                            previousPage = currentPage
                            currentPage += 1
                        } else {
                            // An empty page marks the end. For example, after pages 1 and 2 return
                            // items, currentPage is 3; an empty page 3 then sets maximumPage to 3
                            // while the page 2 data stays published.
                            maximumPage = currentPage
                            // Null is posted only when the first page is already empty, signalling
                            // that there are no questions at all.
                            if (currentPage == defaultPageValue) {
                                allDeputyQuestionEntity.value = null
                            }
                        }
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }
}
