/*
 * Handles the result of a member server call for the view model: success goes on to request order
 * trace information, while failure or error ends loading and sets failedMessage.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class MemberListener(private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel) : OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        EntityGetMember(result)
        viewModel.getOrderTraceInformation()
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.isLoading.value = false
        viewModel.failedMessage.value = message
    }

    override fun onError(message: String) {
        viewModel.isLoading.value = false
        // Unlike onFailed, an error publishes null rather than a message.
        viewModel.failedMessage.value = null
    }

}
