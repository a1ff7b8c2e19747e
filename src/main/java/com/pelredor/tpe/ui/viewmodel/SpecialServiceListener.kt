/*
 * Adapts the server callback to a suspended coroutine by resuming the given continuation with a
 * SpecialServiceState for each outcome. Success parses the reply and carries the entity, failure
 * carries the server message, and error carries neither.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

/**
 * A continuation may be resumed only once, so the server layer must call just one of these methods
 * for each listener.
 */
internal class SpecialServiceListener(private val continuation: Continuation<CreatePurchasingAgentOrderViewModel.SpecialServiceState>) :
    OnCallServerListener {

    override fun onSuccessful(result: JSONObject) {
        val specialServiceEntity = SpecialServiceEntity(result)
        // The raw reply text is cached before resuming, so code that runs after the resume can
        // already read it.
        CacheData.extraBySpecialService = result.toString()
        continuation.resume(
            CreatePurchasingAgentOrderViewModel.SpecialServiceState(
                isSuccess = true,
                specialServiceEntity = specialServiceEntity,
                failedMessage = null
            )
        )
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        continuation.resume(
            CreatePurchasingAgentOrderViewModel.SpecialServiceState(
                isSuccess = false,
                specialServiceEntity = null,
                failedMessage = message
            )
        )
    }

    override fun onError(message: String) {
        continuation.resume(
            CreatePurchasingAgentOrderViewModel.SpecialServiceState(
                isSuccess = false,
                specialServiceEntity = null,
                failedMessage = null
            )
        )
    }
}
