package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The extras of NotificationHistoryActivity: the id of the push that opened it (-1 for none) and
 * its message.
 */
data class NotificationHistoryActivityArgs(
    val idPush: Int = -1,
    val message: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationHistoryActivityArgs =
            NotificationHistoryActivityArgs(bundle.getInt("idPush", -1), bundle.getString("message"))
    }
}
