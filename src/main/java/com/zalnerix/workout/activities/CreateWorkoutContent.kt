package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.exercise.ExerciseNavGraph

/**
 * What CreateWorkoutActivity shows: ExerciseNavGraph (record a new session, or look for one in the
 * self-assigned library); adding or replacing an exercise opens the exercise bank, remembering the
 * exercise and super-series that the picks are for; an exercise's details open its editable detail,
 * whose edited exercise comes back into the workout, and a super-series' reorder (or the whole
 * workout's) its reorder screen; a finished session opens its save among the member's workouts.
 */
@Composable
fun CreateWorkoutContent(activity: CreateWorkoutActivity) {
    ExerciseNavGraph(
        navController = rememberNavController(),
        closeActivity = { activity.finish() },
        createNewWorkoutViewModel = activity.createViewModel,
        openAddOrReplaceExercise = { exercise ->
            activity.exerciseItem = exercise
            openBank(activity, exercise?.typeWorkout)
        },
        openAddOrReplaceExerciseInSuperSet = { superSerie, exercise ->
            activity.superSerieItem = superSerie
            activity.exerciseItem = exercise
            openBank(activity, exercise?.typeWorkout)
        },
        openShowExercise = { exercise, superSerie ->
            activity.superSerieItem = superSerie
            activity.editExerciseLauncher.launch(Intent(activity, DetailExerciseEditableActivity::class.java).putExtra(EXERCISE_DETAIL_KEY, exercise))
        },
        saveWorkout = {
            activity.saveWorkoutLauncher.launch(
                Intent(activity, SaveWorkoutSessionActivity::class.java).putExtra("workoutId", activity.createViewModel.sessionId)
            )
        },
        openReorderWorkout = { workout ->
            activity.reorderWorkoutLauncher.launch(
                Intent(activity, ReorderableWorkoutActivity::class.java).putExtra("WORKOUT_SCREEN", workout)
            )
        },
        openReorderSuperSerie = { superSerie ->
            activity.editSuperSerieLauncher.launch(
                Intent(activity, ReorderableSuperSerieActivity::class.java).putExtra("SUPER_SERIE_ORDERED", superSerie)
            )
        }
    )
}

/** The bank; replacing an exercise shows only its kind ([type]). */
private fun openBank(activity: CreateWorkoutActivity, type: Int?) {
    val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
    type?.let { intent.putExtra("REPLACE_EXERCISE_WITH_TYPE", it) }
    activity.addExercisesLauncher.launch(intent)
}
