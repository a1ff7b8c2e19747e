/*
 * Declares a record of notify channel ids with enabled flags, exposed as a mutable list and
 * written back through save.
 */
package com.pelredor.tpe.data.repository.local

import com.pelredor.tpe.data.source.local.entity.NotifyChannelId

interface NotifyChannelRecordRepository {
    val notifyChannelIds: ArrayList<NotifyChannelId>

    fun putChannelId(channelId: String, isEnabled: Boolean)
    fun removeChannelId(channelId: String, isEnabled: Boolean)
    fun clear()

    fun save()
}
