/*
 * Adapts the callback-style OnCallServerListener to a suspended coroutine, so a caller can ask
 * whether it is business hours and receive one IsBusinessHoursState. Because the class is a () ->
 * OnCallServerListener, an instance can be passed wherever the repository expects a listener
 * factory. Each outcome resumes the continuation with isSuccess and either the parsed entity or
 * the failure message.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Each invocation builds a new listener bound to the same continuation, so only one listener from
 * a factory may be used, and only one of its callbacks may fire, since a continuation can be
 * resumed only once.
 */
internal class IsBusinessHoursListenerFactoryOnWaitingPayment(private val continuation: Continuation<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.IsBusinessHoursState>): () -> OnCallServerListener {
    override fun invoke(): OnCallServerListener {
        return object : OnCallServerListener{
            /**
             * The entity is parsed before resume, so if parsing throws, resume is never reached
             * and the caller stays suspended.
             */
            override fun onSuccessful(result: JSONObject) {
                continuation.resume(
                    PurchasingAgentDetailOrderOnWaitingPaymentViewModel.IsBusinessHoursState(
                    isSuccess = true,
                    isBusinessHoursEntity = IsBusinessHoursEntity(result),
                    failedMessage = null
                ))
            }

            /**
             * Failure carries the server message so the caller can show it; the status code is
             * dropped.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                continuation.resume(PurchasingAgentDetailOrderOnWaitingPaymentViewModel.IsBusinessHoursState(
                    isSuccess = false,
                    isBusinessHoursEntity = null,
                    failedMessage = message
                ))
            }

            /**
             * Errors resume with a null message, unlike failures, so callers can tell the two
             * apart only by that null.
             */
            override fun onError(message: String) {
                continuation.resume(PurchasingAgentDetailOrderOnWaitingPaymentViewModel.IsBusinessHoursState(
                    isSuccess = false,
                    isBusinessHoursEntity = null,
                    failedMessage = null
                ))
            }
        }
    }
}
