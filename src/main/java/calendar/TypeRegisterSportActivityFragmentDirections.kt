package calendar

import androidx.navigation.NavDirections
import app.args.RegisterLogsAction
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

/** Where the choice of what to log leads: the list of classes or sports, or a new sport's details. */
object TypeRegisterSportActivityFragmentDirections {

    fun actionTypeRegisterSportActivityFragmentToRegisterActivityLogsInCalendarFragment(
        filterId: Int,
        date: Long
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_register_logs_in_calendar_fragment
        override val arguments = RegisterLogsInCalendarArgs(filterId, date).toBundle()
    }

    /** A sport that is not in the list, logged for today. */
    fun actionTypeRegisterSportActivityFragmentToRegisterSportLogInCalendarDetailsFragment(): NavDirections =
        RegisterLogsAction(RegisterInCalendarDetailsData(13), R.id.action_to_register_sport_log_in_calendar_details_fragment)
}

/** Where the list of classes or sports leads: the picked one's details. */
object RegisterActivityLogsInCalendarFragmentDirections {

    fun actionToRegisterLogsInCalendarDetailsFragment(data: RegisterInCalendarDetailsData): NavDirections =
        RegisterLogsAction(data)
}
