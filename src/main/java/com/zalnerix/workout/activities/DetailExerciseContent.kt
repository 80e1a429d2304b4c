package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.exercise.showExerciseDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/** The extra that carries the workout's exercise into the detail. */
const val EXERCISE_DETAIL_KEY = "exercise"

/**
 * What DetailExerciseEditableActivity shows: the exercise of its intent in the detail's graph.
 * Closing hands the edited exercise back under "EXERCISE_SELECTED_KEY", where the workouts'
 * result callbacks read it (none when there is none).
 */
@Composable
internal fun DetailExerciseContent(activity: DetailExerciseEditableActivity) {
    val exercise = remember {
        activity.intent.getParcelableExtra<WorkoutExerciseItem>(EXERCISE_DETAIL_KEY) ?: WorkoutExerciseItem()
    }
    showExerciseDetail(
        exercise = exercise,
        navController = rememberNavController(),
        closeActivity = { edited ->
            if (edited != null) activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXERCISE_SELECTED_KEY", edited))
            activity.finish()
        }
    )
}
