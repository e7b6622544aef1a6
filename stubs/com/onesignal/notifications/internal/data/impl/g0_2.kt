// Stand-in for OneSignal's notification repository (a push service, not rebuilt here): an
// in-memory list of notifications with only the calls that app.notifications makes.
package com.onesignal.notifications.internal.data.impl

import app.notifications.NotificationRepository
import org.json.JSONObject

class g0_2 : NotificationRepository {
    val notifications = mutableListOf<JSONObject>()

    suspend fun listNotificationsForOutstanding(existingGroupIdentifiers: MutableList<String?>?): MutableList<JSONObject?> =
        notifications.filter {
            !it.optBoolean("opened") && !it.optBoolean("dismissed") &&
                (existingGroupIdentifiers == null || it.optString("group_id", null) !in existingGroupIdentifiers)
        }.toMutableList()

    suspend fun markAsConsumed(androidId: Int, opened: Boolean, groupId: String?, fromSync: Boolean) {
        notifications.filter { it.optInt("android_notification_id") == androidId }
            .forEach { it.put(if (opened) "opened" else "dismissed", true).put("from_sync", fromSync) }
    }
}
