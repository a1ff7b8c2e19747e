/*
 * Shows the questions a logged-in member has asked about one item on a given platform and lets
 * them post a new one. init must set the platform and item URL first. Both are lateinit, and
 * onResume calls getDeputyQuestion as soon as this is registered as an observer, so reading them
 * before init throws UninitializedPropertyAccessException. A created question is published and
 * then the list is reloaded, which keeps isLoading true across both requests. Failures while
 * loading clear the question list, while failures while creating go to their own message LiveData.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CreateQuestionEntity
import com.pelredor.tpe.data.source.remote.entity.DeputyQuestionEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class PurchasingAgentQuestionViewModel internal constructor(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    /**
     * These are set only by init and are read by both server calls.
     */
    private lateinit var platformType: PlatformType
    private lateinit var itemUrl: String

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String?> = MutableLiveData()

    /**
     * Becomes null after any failed or errored load, so observers see the list cleared rather than
     * stale.
     */
    val deputyQuestionEntity: MutableLiveData<DeputyQuestionEntity?> = MutableLiveData()
    val createQuestionEntity: MutableLiveData<CreateQuestionEntity> = MutableLiveData()
    /**
     * Holds the server message when creating fails, and null after a transport error.
     */
    val failedMessageByCreateQuestion: MutableLiveData<String?> = MutableLiveData()

    override fun onResume(owner: LifecycleOwner) {
        getDeputyQuestion()
    }

    /**
     * Call this before the observer is registered or before any request is made.
     */
    fun init(platformType: PlatformType, itemUrl: String) {
        this.platformType = platformType
        this.itemUrl = itemUrl
    }

    /**
     * Получить вопросы пользователя.
     */
    fun getDeputyQuestion() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true

            serverApiRepository.getDeputyQuestion(
                    memberId = AuthInfo.id,
                    platformType = platformType,
                    itemId = itemUrl,
                    page = null,
                    limit = null,
                    sort = null,
                    onCallServerListener = { object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            val deputyQuestionEntity: DeputyQuestionEntity = DeputyQuestionEntity(result)
                            // The qualifier is needed because the local val above shadows the
                            // field of the same name.
                            this@PurchasingAgentQuestionViewModel.deputyQuestionEntity.value = deputyQuestionEntity

                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            // No local shadows the name here, so this writes the field directly,
                            // and the failure message is dropped.
                            deputyQuestionEntity.value = null

                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            deputyQuestionEntity.value = null

                            isLoading.value = false
                        }
                    } }
            )
        }
    }

    fun createQuestion(message: String) {
        // Surrounding whitespace is removed before checking and sending. For example, "  hi " is
        // sent as "hi", while "   " becomes empty and only logs a warning.
        val trimMessage: String = message.trim()
        if (trimMessage.isEmpty()) {
            Timber.w("message: $message, trim to trimMessage: $trimMessage, that is empty.")
        } else {
            // The login check comes after the empty check, so a blank message is rejected even
            // when logged out.
            if (AuthInfo.isLogin()) {
                isLoading.value = true

                serverApiRepository.createQuestion(
                        memberId = AuthInfo.id,
                        platformType = platformType,
                        itemId = itemUrl,
                        message = trimMessage,
                        onCallServerListener = { object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                val entity: CreateQuestionEntity = CreateQuestionEntity(result)
                                createQuestionEntity.value = entity

                                // isLoading stays true, because the reload sets it again and its
                                // callbacks clear it.
                                getDeputyQuestion()
                            }

                            override fun onFailed(message: String, statusCode: StatusCode) {
                                failedMessageByCreateQuestion.value = message

                                isLoading.value = false
                            }

                            /**
                             * Posting null lets observers show a generic error instead of a server
                             * message.
                             */
                            override fun onError(message: String) {
                                failedMessageByCreateQuestion.value = null

                                isLoading.value = false
                            }
                        } }
                )
            }
        }
    }
}
