/*
 * Bridges a callback-style server call into a suspending one. The factory holds a Continuation,
 * and each listener it returns resumes that continuation with an IsBusinessHoursState. On success
 * the state carries the parsed entity; onFailed carries only the message, and onError carries
 * neither. A continuation can be resumed only once, so each factory should back a single request,
 * and only one callback should fire.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.IsBusinessHoursEntity
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Because it implements () -> OnCallServerListener, an instance can be passed wherever a function
 * that produces a listener is expected.
 */
internal class IsBusinessHoursListenerFactory(
    private val continuation: Continuation<CreatePurchasingAgentOrderViewModel.IsBusinessHoursState>
): () -> OnCallServerListener {
    override fun invoke(): OnCallServerListener {
        return object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                continuation.resume(
                    CreatePurchasingAgentOrderViewModel.IsBusinessHoursState(
                        isSuccess = true,
                        isBusinessHoursEntity = IsBusinessHoursEntity(result),
                        failedMessage = null,
                    )
                )
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                continuation.resume(
                    CreatePurchasingAgentOrderViewModel.IsBusinessHoursState(
                        isSuccess = false,
                        failedMessage = message,
                        isBusinessHoursEntity = null,
                    )
                )
            }

            /**
             * Both failure paths report isSuccess false; a null failedMessage is the only thing
             * that marks an error rather than a server failure.
             */
            override fun onError(message: String) {
                continuation.resume(
                    CreatePurchasingAgentOrderViewModel.IsBusinessHoursState(
                        isSuccess = false,
                        failedMessage = null,
                        isBusinessHoursEntity = null,
                    )
                )
            }
        }
    }

}
