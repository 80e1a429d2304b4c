package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import app.exercise.WorkoutListNavContent

/**
 * What CreateWorkoutActivity shows: the session being built (the newWorkout screen of
 * ExerciseNavGraph); adding or replacing an exercise opens the exercise bank, remembering the
 * exercise and super-series that the picks are for.
 */
@Composable
fun CreateWorkoutContent(activity: CreateWorkoutActivity) {
    WorkoutListNavContent(
        onClose = { activity.finish() },
        viewModel = activity.createViewModel,
        onExerciseClick = { exercise ->
            activity.exerciseItem = exercise
            openBank(activity, exercise?.typeWorkout)
        },
        onSuperSerieExerciseClick = { superSerie, exercise ->
            activity.superSerieItem = superSerie
            activity.exerciseItem = exercise
            openBank(activity, exercise?.typeWorkout)
        },
        onExerciseReplaceClick = { _, _ -> },
        onSaveWorkout = {},
        onReorderWorkout = {},
        onReorderSuperSerie = {}
    )
}

/** The bank; replacing an exercise shows only its kind ([type]). */
private fun openBank(activity: CreateWorkoutActivity, type: Int?) {
    val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
    type?.let { intent.putExtra("REPLACE_EXERCISE_WITH_TYPE", it) }
    activity.addExercisesLauncher.launch(intent)
}
