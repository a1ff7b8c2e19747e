/*
 * Records a notification channel id, its enabled flag and a creation time.
 */
package com.pelredor.tpe.data.source.local.entity

import java.util.Date

data class NotifyChannelId(
    val channelId: String,
    val isEnabled: Boolean,
    val date: Long = Date().time
)
