/*
 * Handles the ship-order response. On success it stores the parsed order and starts the
 * address-book request, leaving isLoading true until that request's listener clears it. Failure
 * posts the message and error posts null, and both end loading.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

internal class MyShipOrderListener(private val viewModel: InvoiceViewModel) : OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        viewModel.entityShipOrder.value = EntityShipOrder(result)
        viewModel.getAllAddressBook()
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    override fun onError(message: String) {
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }

}
