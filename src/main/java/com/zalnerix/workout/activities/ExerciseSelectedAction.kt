/*
 * Runs when an exercise is chosen on the booking screen. It stores the exercise on the activity
 * and opens the add-or-replace screen through replaceExerciseLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

internal class ExerciseSelectedAction(
    private val activity: BookingWorkoutActivity
) : (WorkoutExerciseItem?) -> Unit {
    override fun invoke(exercise: WorkoutExerciseItem?) {
        activity.exerciseItem = exercise
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        // With a null exercise the type extra is not added, so the opened screen gets no type
        // filter.
        activity.exerciseItem?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.replaceExerciseLauncher.launch(intent)
    }
}
