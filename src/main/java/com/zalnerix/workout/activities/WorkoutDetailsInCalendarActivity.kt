/*
 * Shows the details of a calendar workout. It exposes the navigation arguments through params and
 * places WorkoutCalendarDetailScreen inside a ScreenScaffold, handing the screen the activity
 * itself.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import base.BaseActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import listeners.WorkoutCalendarNavArgs

internal class WorkoutDetailsInCalendarActivity : BaseActivity() {

    /**
     * navArgs reads the arguments lazily from the intent extras and throws IllegalStateException
     * if the intent has none.
     */
    val params: WorkoutCalendarNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold(
                content = {
                    WorkoutCalendarDetailScreen(
                        activity = this@WorkoutDetailsInCalendarActivity,
                    )
                }
            )
        }
    }
}
