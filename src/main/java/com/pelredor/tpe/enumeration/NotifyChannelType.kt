/*
 * Pairs a notification channel id with the string resource used for its title.
 */
package com.pelredor.tpe.enumeration

import com.pelredor.tpe.R

enum class NotifyChannelType(val channelId: String, val channelTitleResource: Int) {
    DEFAULT("default_channel_id", R.string.push_notify_title);

}
