package notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

/** Posts the notifications the push service builds, each under an id of its own. */
object NotificationPublisher {

    private val nextId = AtomicInteger((System.currentTimeMillis() and 0x7FFFFFFFL).toInt())

    fun publish(context: Context, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(nextId.getAndIncrement(), notification)
    }
}
