package app.notifications

import com.onesignal.notifications.internal.data.impl.g0_2
import org.json.JSONObject

/**
 * Default-argument forms of the repository calls; the receiver is always the
 * repository implementation.
 */
suspend fun NotificationRepository.listNotificationsForOutstanding(
    existingGroupIdentifiers: MutableList<String?>? = null,
): MutableList<JSONObject?> {
    return (this as g0_2)
        .listNotificationsForOutstanding(existingGroupIdentifiers)
}

suspend fun NotificationRepository.markAsConsumed(
    androidId: Int,
    opened: Boolean,
    groupId: String? = null,
    fromSync: Boolean = true,
) {
    (this as g0_2)
        .markAsConsumed(androidId, opened, groupId, fromSync)
}
