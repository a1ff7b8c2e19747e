/*
 * Relays the result of a server update call to
 * PurchasingAgentDetailOrderOnWaitingPaymentViewModel.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class UpdateIsDirectlyPackListener(private val viewModel: PurchasingAgentDetailOrderOnWaitingPaymentViewModel):
    OnCallServerListener {

    override fun onSuccessful(result: JSONObject) {
        // Success leaves isLoading unchanged and reloads through the view model's onRefresh.
        viewModel.onRefresh()
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    override fun onError(message: String) {
        // Errors set the message to null, while onFailed passes the server's text.
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }

}
