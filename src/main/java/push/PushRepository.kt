package push

import analytics.Analytics
import android.content.Context
import api.NotificationsService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.notifications.PushTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import session.SessionStore

/**
 * Sends the device's push token to the centre's server, for the logged-in member. Without a
 * session there is no member to send it for, and nothing is sent.
 */
class PushRepository(
    private val context: Context,
    private val service: NotificationsService,
    private val session: SessionStore
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateToken(token: String) {
        if (!session.isLogged) return
        val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_push_token)
        scope.launch {
            try {
                service.updateToken(url, PushTokenRequest(token)).await()
            } catch (e: Exception) {
                Analytics.logException(e, null)
            }
        }
    }
}
