/*
 * Turns the special-service request's three callbacks into one SpecialServiceState, which a
 * suspended caller receives on resume. Success parses SpecialServiceEntity and sets the first flag
 * to true. Failure and error both leave the entity null and differ only in the message. Because
 * the class is a () -> OnCallServerListener, an instance is handed straight to the repository as
 * its listener factory.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Bridges the callback API to a suspended coroutine: each listener it builds resumes the given
 * continuation exactly once, so it must be used for a single request only. A second callback on
 * the same continuation would throw.
 */
internal class SpecialServiceListenerFactoryOnWaitingPayment(private val continuation: Continuation<PurchasingAgentDetailOrderOnWaitingPaymentViewModel.SpecialServiceState>) :
    () -> OnCallServerListener {

    override fun invoke(): OnCallServerListener {
        return object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // Parsing happens before resume, so if the constructor throws, the continuation is
                // never resumed and the caller stays suspended.
                val specialServiceEntity = SpecialServiceEntity(result)
                continuation.resume(
                    PurchasingAgentDetailOrderOnWaitingPaymentViewModel.SpecialServiceState(
                        true,
                        specialServiceEntity,
                        null
                    )
                )
            }

            /**
             * A failure keeps the server message, while onError below passes null, so the caller
             * can tell the two apart only by that message.
             */
            override fun onFailed(message: String, statusCode: StatusCode) {
                continuation.resume(
                    PurchasingAgentDetailOrderOnWaitingPaymentViewModel.SpecialServiceState(
                        false,
                        null,
                        message
                    )
                )
            }

            override fun onError(message: String) {
                continuation.resume(
                    PurchasingAgentDetailOrderOnWaitingPaymentViewModel.SpecialServiceState(
                        false,
                        null,
                        null
                    )
                )
            }

        }
    }
}
