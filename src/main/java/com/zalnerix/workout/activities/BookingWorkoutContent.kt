package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.exercise.bookingWorkoutNavHost

/**
 * What BookingWorkoutActivity shows: the booked class's workout, whose picks open the exercise
 * bank through the activity's launchers.
 */
@Composable
fun BookingWorkoutContent(activity: BookingWorkoutActivity) {
    bookingWorkoutNavHost(
        bookingWorkoutViewModel = activity.filterViewModel,
        navController = rememberNavController(),
        closeActivity = FinishBookingWorkoutAction(activity),
        openAddOrReplaceExercise = ExerciseSelectedAction(activity),
        openAddOrReplaceExerciseInSuperSet = SuperSerieSelectedAction(activity),
        openShowExercise = { _, _ -> },
        openReorderWorkout = {},
        openReorderSuperSerie = {}
    )
}
