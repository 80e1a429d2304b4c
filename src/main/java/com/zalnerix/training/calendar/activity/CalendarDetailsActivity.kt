/*
 * Acts as a routing shell: it inflates a layout holding a navigation host and, on creation,
 * forwards straight to one screen chosen by its launch arguments. When logType is 1 it opens
 * session details built from the session and both image URLs. Any other value opens the log
 * register screen built from the exercise. If the argument for the chosen branch is null, no
 * navigation happens and the host's start destination stays on screen.
 */
package com.zalnerix.training.calendar.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import ui.calendar.CalendarDetailsActivityArgs
import base.BaseActivity
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import com.zalnerix.training.databinding.ActivityCalendarDetailsBinding
import app.args.CalendarSessionDetailsAction
import app.args.RegisterLogsAction

class CalendarDetailsActivity : BaseActivity() {

    /**
     * Safe Args reads these lazily from the intent extras, so they are first touched inside
     * onCreate.
     */
    private val navArgs: CalendarDetailsActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCalendarDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if fragmentNavHost is missing or is not a NavHostFragment, so the host
        // must exist once setContentView has run.
        val host = supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val navController = host.navController

        with(navArgs) {
            if (logType == 1) {
                session?.let { sessions ->
                    val action = CalendarSessionDetailsAction(
                        sessions,
                        urlImage,
                        urlImageBackground
                    )
                    val currentNavigator = navController.currentDestination
                    // Navigating only when the current destination declares this action avoids the
                    // IllegalArgumentException that navigate throws for an unknown action, and
                    // skips navigation when a restored destination no longer offers it.
                    if (currentNavigator?.getAction(R.id.nav_to_calendar_session_details) != null) {
                        navController.navigate(action)
                    }

                }
            } else {
                // Every logType other than 1, such as 0 or 2, takes this branch; isFromCalendar is
                // fixed to true for this entry point.
                exercise?.let { exercises ->
                    val registerLogsInCalendarDetailsData = RegisterInCalendarDetailsData(
                        idTypeWorkout = exercises.idTypeWorkout,
                        exercise = exercises,
                        isFromCalendar = true
                    )
                    val action = RegisterLogsAction(registerLogsInCalendarDetailsData)

                    val currentNavigator = navController.currentDestination
                    if (currentNavigator?.getAction(R.id.action_to_register_logs_in_calendar_details_fragment) != null) {
                        navController.navigate(action)
                    }
                }
            }

        }


    }

}
