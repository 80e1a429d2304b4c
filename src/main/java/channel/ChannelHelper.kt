package channel

import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Keeps the notification channels to the ones this version posts to. */
object ChannelHelper {

    private val channels = setOf("zalnerix_general_channel_01", "zalnerix_chat_channel_02")

    /** Deletes every channel left from an earlier version, before App creates the current ones. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepare(notificationManager: NotificationManager?) {
        notificationManager?.notificationChannels
            ?.filter { it.id !in channels }
            ?.forEach { notificationManager.deleteNotificationChannel(it.id) }
    }
}
