/*
 * Keeps a newest-first list of notify channel ids, each with an enabled flag and a date, mirrored
 * to NotifyChanelRecord as JSON. The constructor fills the list from the stored JSON once. If
 * reading or parsing fails, it clears the stored data. Each mutating call edits the in-memory list
 * and then calls save. Save sorts by date, trims to the newest ten and rewrites storage, so the
 * list and the stored record match after every edit.
 */
package com.pelredor.tpe.data.repository.local

import com.pelredor.tpe.data.source.local.entity.NotifyChannelId
import com.pelredor.tpe.data.source.local.sharedpreferences.NotifyChanelRecord
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class NotifyChannelRecordRepositoryImpl: NotifyChannelRecordRepository {
    companion object {
        private const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
        private const val KEY_IS_ENABLED = "KEY_IS_ENABLED"
        private const val KEY_DATE = "DATE"

        private const val MAXIMUM_RECORD_CHANNEL_ID_COUNT: Int = 10
    }

    override val notifyChannelIds: ArrayList<NotifyChannelId> = arrayListOf()

    init {
        try {
            val list = NotifyChanelRecord.data
            val jsonArr = JSONArray(list)
            for (i in 0 until jsonArr.length()) {
                val jsonObj = jsonArr.getJSONObject(i)
                val keyword = jsonObj.getString(KEY_CHANNEL_ID)
                val isEnable = jsonObj.getBoolean(KEY_IS_ENABLED)
                val date = jsonObj.getLong(KEY_DATE)
                notifyChannelIds.add(NotifyChannelId(keyword, isEnable, date))
            }
        } catch (e: Exception) {
            // Drops the unreadable stored record so the next save writes a valid array; entries
            // parsed before the failure stay in the list.
            NotifyChanelRecord.clearData()
            Timber.e(e)
        }
    }

    override fun putChannelId(channelId: String, isEnabled: Boolean) {
        val targetId = channelId.trim()
        // Ids are trimmed and matched exactly, so putting an existing id replaces its entry
        // instead of adding a duplicate.
        val found = notifyChannelIds.find { it.channelId == targetId}
        if (found != null) {
            notifyChannelIds.remove(found)
        }

        // The entry takes NotifyChannelId's default date, which decides its rank when save sorts
        // and trims.
        val newest = NotifyChannelId(targetId, isEnabled)
        notifyChannelIds.add(newest)

        save()
    }

    override fun removeChannelId(channelId: String, isEnabled: Boolean) {
        val targetId = channelId.trim()
        val found = notifyChannelIds.find { it.channelId == targetId}
        if (found != null) {
            notifyChannelIds.remove(found)
        }
        save()
    }

    override fun clear() {
        notifyChannelIds.clear()
        save()
    }

    override fun save() {
        val sortedList = notifyChannelIds.sortedByDescending { it.date }
        val max = MAXIMUM_RECORD_CHANNEL_ID_COUNT
        // With 12 entries sorted newest first, slice keeps indices 0 to 9 and drops the two
        // oldest; with 10 or fewer nothing is cut.
        val slicedList = if (sortedList.size > max) {
            sortedList.slice(0 until max)
        } else {
            sortedList
        }
        // sortedList is a separate list, so clearing the field before addAll loses nothing.
        notifyChannelIds.clear()
        notifyChannelIds.addAll(slicedList)
        val jsonArr = JSONArray()
        for (keyword in notifyChannelIds) {
            val jsonObj = JSONObject()
            jsonObj.put(KEY_CHANNEL_ID, keyword.channelId)
            jsonObj.put(KEY_IS_ENABLED, keyword.isEnabled)
            jsonObj.put(KEY_DATE, keyword.date)
            jsonArr.put(jsonObj)
        }
        NotifyChanelRecord.saveData(jsonArr)
    }
}
