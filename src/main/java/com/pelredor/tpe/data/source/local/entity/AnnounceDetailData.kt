/*
 * Serializable record of one announcement's id, title and content, tagged with whether it was
 * opened from the list or a push notification.
 */
package com.pelredor.tpe.data.source.local.entity

import java.io.Serializable

class AnnounceDetailData(val announceDetailAction: AnnounceDetailAction, val id: String, val title: String, val content: String) :
    Serializable {

    /**
     * Labels all four fields in a single string.
     */
    override fun toString(): String {
        return "announceDetailAction: $announceDetailAction, id: $id, title: $title, content: $content"
    }

    enum class AnnounceDetailAction { FROM_LIST, FROM_PUSH_NOTIFY }
}
