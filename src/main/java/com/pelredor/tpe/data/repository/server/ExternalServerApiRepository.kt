/*
 * Declares the contract for calling an outside service that reports the device's public IP
 * address.
 */
package com.pelredor.tpe.data.repository.server

import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener

interface ExternalServerApiRepository {
    fun getPublicIpAddress(onCallServerListener: () -> OnCallServerListener)
}
