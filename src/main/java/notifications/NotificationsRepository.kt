package notifications

import android.content.Context
import api.NotificationsService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.notifications.NotificationItem

/** The member's notification history and unread chat messages, from the centre's server. */
class NotificationsRepository(
    private val context: Context,
    private val service: NotificationsService
) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getNotifications(): List<NotificationItem> =
        service.getNotifications(url(R.string.endpoint_notifications)).await()

    suspend fun markAllAsRead(): List<NotificationItem> =
        service.markAllAsRead(url(R.string.endpoint_notifications_read)).await()

    suspend fun getChatUnread(): Int =
        service.getChatUnread(url(R.string.endpoint_chat_unread)).await().count
}
