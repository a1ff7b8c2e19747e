/*
 * Handles the reply to a member lookup. Success chains straight into getProductsOnPurchaseOrder
 * without clearing isLoading, so loading stays on through that next request; failure clears
 * loading and sets failedMessage.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class GetMemberListener(
    private val viewModel: CreatePurchasingAgentOrderViewModel
): OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        EntityGetMember(result)
        viewModel.getProductsOnPurchaseOrder()
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    override fun onError(message: String) {
        // onError ignores its message and publishes null.
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }
}
