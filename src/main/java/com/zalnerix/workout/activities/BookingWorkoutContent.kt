package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.exercise.bookingWorkoutNavHost

/**
 * What BookingWorkoutActivity shows: the booked class's workout, whose picks open the exercise
 * bank through the activity's launchers; an exercise's details open its editable detail, and a
 * super-series' reorder (or the whole workout's) its reorder screen, whose order comes back to the workout.
 */
@Composable
fun BookingWorkoutContent(activity: BookingWorkoutActivity) {
    bookingWorkoutNavHost(
        bookingWorkoutViewModel = activity.filterViewModel,
        navController = rememberNavController(),
        closeActivity = FinishBookingWorkoutAction(activity),
        openAddOrReplaceExercise = ExerciseSelectedAction(activity),
        openAddOrReplaceExerciseInSuperSet = SuperSerieSelectedAction(activity),
        openShowExercise = { exercise, _ ->
            activity.startActivity(Intent(activity, DetailExerciseEditableActivity::class.java).putExtra(EXERCISE_DETAIL_KEY, exercise))
        },
        openReorderWorkout = { workout ->
            activity.reorderWorkoutLauncher.launch(
                Intent(activity, ReorderableWorkoutActivity::class.java).putExtra("WORKOUT_SCREEN", workout)
            )
        },
        openReorderSuperSerie = { superSerie ->
            activity.editExerciseLauncher.launch(
                Intent(activity, ReorderableSuperSerieActivity::class.java).putExtra("SUPER_SERIE_ORDERED", superSerie)
            )
        }
    )
}
