/*
 * Captures a continuation and, on each invoke, returns a new SpecialServiceListener that resumes
 * it, for APIs that take a function producing a listener.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener

import kotlin.coroutines.Continuation

internal class SpecialServiceListenerFactory(private val continuation: Continuation<CreatePurchasingAgentOrderViewModel.SpecialServiceState>): () -> OnCallServerListener {

    override fun invoke(): OnCallServerListener {
        return SpecialServiceListener(continuation)
    }
}
