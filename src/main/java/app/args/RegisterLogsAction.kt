/*
 * Two navigation directions. Each hands the navigation controller an action id and a Bundle of its
 * arguments, and that Bundle is built anew every time arguments is read.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

/** Opens the details of a class or sport to log, or of one logged before. */
data class RegisterLogsAction(
    val data: RegisterInCalendarDetailsData,
    override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment
) : NavDirections {
    /**
     * The data goes under the key data as a Serializable, so the destination must read it back
     * with that key.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("data", data) }
}

/** Opens a calendar session's exercises. */
data class CalendarSessionDetailsAction(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavDirections {
    override val actionId: Int = R.id.nav_to_calendar_session_details
    override val arguments: Bundle
        get() = Bundle().apply {
            // These three keys must match what ExerciseListDetailsArgs.fromBundle reads.
            putSerializable("session", session)
            putString("urlImage", urlImage)
            putString("urlImageBackground", urlImageBackground)
        }
}
