/*
 * Handles the address-book response that ends the invoice loading chain. It picks one Taiwan
 * address for defaultAddress, or null when the list holds none, and then clears isLoading. On
 * failure it posts the server message; on error it posts null.
 */
package com.pelredor.tpe.ui.viewmodel

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

internal class AllAddressBookListener(private val viewModel: InvoiceViewModel) : OnCallServerListener {
    override fun onSuccessful(result: JSONObject) {
        val itemList = EntityAddressBook(result).itemList
        // Prefer the default Taiwan address, otherwise the first Taiwan address
        viewModel.defaultAddress.value = itemList.firstOrNull {
            it.isDefault && it.address_country == CountryType.TAIWAN.id
        } ?: itemList.firstOrNull {
            it.address_country == CountryType.TAIWAN.id
        }
        viewModel.isLoading.value = false
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        viewModel.failedMessage.value = message
        viewModel.isLoading.value = false
    }

    /**
     * Unlike onFailed, the message argument is dropped and null is posted, so observers get no
     * error text in this case.
     */
    override fun onError(message: String) {
        viewModel.failedMessage.value = null
        viewModel.isLoading.value = false
    }
}
