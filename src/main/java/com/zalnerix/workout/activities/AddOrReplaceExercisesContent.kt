/*
 * Builds the screen for adding or replacing exercises. It reads an optional exercise type id from
 * the launching intent and turns it into a WorkoutExerciseType filter for the exercise bank
 * navigation host. When exercises are picked, it returns them to the caller as a parcelable list
 * under "ADD_EXERCISES_KEY" with RESULT_OK, then finishes the activity.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import model.WorkoutExerciseType
import app.exercise.exerciseBankNavHost

internal class AddOrReplaceExercisesContent(
    private val activity: AddOrReplaceWorkoutExercisesActivity
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Null when the intent has no extras at all, and then the exercise bank gets a null
        // filter.
        val typeWorkout = activity.intent.extras?.let {
            // getInt returns 0 when the key is absent from existing extras, and that 0 is then
            // matched like any other id.
            val typeId = it.getInt("REPLACE_EXERCISE_WITH_TYPE")
            // Unknown type ids fall back to strength
            try {
                // first throws NoSuchElementException when no value matches, and the catch below
                // handles it.
                WorkoutExerciseType.values().first { it.value == typeId }
            } catch (e: Exception) {
                WorkoutExerciseType.STRENGTH
            }
        }
        exerciseBankNavHost(
            navController = navController,
            closeActivity = { activity.finish() },
            filter = typeWorkout,
            onClickAddOrReplaceExercise = {
                val resultIntent = Intent()
                resultIntent.putParcelableArrayListExtra("ADD_EXERCISES_KEY", ArrayList(it))
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        )
    }

}
