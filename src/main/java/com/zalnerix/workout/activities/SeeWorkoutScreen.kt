/*
 * Builds the Compose content of SeeWorkoutActivity. It hands seeWorkoutNavHost the activity's view
 * model, a fresh nav controller and one callback for each action the workout screen can trigger.
 * Each callback that expects an answer first stores the exercise or super-series on the activity
 * and then launches an intent through one of the activity's launchers, so those fields already
 * hold the target when a result comes back. The launcher decides which result callback gets the
 * answer: the bank goes through editWorkoutLauncher, the detail through addExercisesLauncher, the
 * workout reorder through replaceExerciseLauncher and the super-series reorder through
 * resultLauncher. The save screen opens with startActivity, so it returns nothing.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.exercise.seeWorkoutNavHost

/**
 * What SeeWorkoutActivity shows: the workout, whose picks open the exercise bank, the reorder
 * screens and the save screen through the activity's launchers.
 */
@Composable
internal fun SeeWorkoutScreen(activity: SeeWorkoutActivity) {
    // Both add-or-replace callbacks put the exercise's typeWorkout under
    // REPLACE_EXERCISE_WITH_TYPE, so here the bank always opens narrowed to that exercise's kind.
    // The super-series variant also records the super-series, before the exercise.
    seeWorkoutNavHost(
        seeWorkoutViewModel = activity.viewModels,
        navController = rememberNavController(),
        closeActivity = FinishSeeWorkoutAction(activity),
        openAddOrReplaceExercise = { exercise ->
            activity.selectedExercise = exercise
            activity.editWorkoutLauncher.launch(
                Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
                    .putExtra("REPLACE_EXERCISE_WITH_TYPE", exercise.typeWorkout)
            )
        },
        openAddOrReplaceExerciseInSuperSet = { superSerie, exercise ->
            activity.selectedSuperSerie = superSerie
            activity.selectedExercise = exercise
            activity.editWorkoutLauncher.launch(
                Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
                    .putExtra("REPLACE_EXERCISE_WITH_TYPE", exercise.typeWorkout)
            )
        },
        openShowExercise = { exercise, superSerie ->
            activity.selectedExercise = exercise
            activity.selectedSuperSerie = superSerie
            activity.addExercisesLauncher.launch(
                Intent(activity, DetailExerciseEditableActivity::class.java).putExtra(EXERCISE_DETAIL_KEY, exercise)
            )
        },
        openSaveToMyWorkouts = { workoutId ->
            activity.startActivity(
                Intent(activity, SaveWorkoutSessionActivity::class.java).putExtra("workoutId", workoutId)
            )
        },
        openReorderWorkout = { workout ->
            activity.replaceExerciseLauncher.launch(
                Intent(activity, ReorderableWorkoutActivity::class.java).putExtra("WORKOUT_SCREEN", workout)
            )
        },
        openReorderSuperSerie = { superSerie ->
            activity.resultLauncher.launch(
                Intent(activity, ReorderableSuperSerieActivity::class.java).putExtra("SUPER_SERIE_ORDERED", superSerie)
            )
        }
    )
}
