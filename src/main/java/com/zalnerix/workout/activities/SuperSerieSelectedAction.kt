/*
 * Runs when a super serie is chosen on the booking screen, together with an optional exercise. It
 * stores both on the activity and opens the add-or-replace screen through
 * replaceSuperSerieLauncher.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SuperSerieSelectedAction(
    private val activity: BookingWorkoutActivity
) : (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit {
    override fun invoke(
        superSerie: WorkoutSuperSerieItem,
        exerciseSelected: WorkoutExerciseItem?
    ) {
        activity.superSerieItem = superSerie
        // A null exercise also overwrites any earlier exerciseItem on the activity.
        activity.exerciseItem = exerciseSelected
        val intent = Intent(activity, AddOrReplaceWorkoutExercisesActivity::class.java)
        // Without an exercise the intent has no extras, so AddOrReplaceExercisesContent reads null
        // extras and passes a null filter.
        activity.exerciseItem?.let {
            intent.putExtra(
                "REPLACE_EXERCISE_WITH_TYPE",
                it.typeWorkout
            )
        }
        activity.replaceSuperSerieLauncher.launch(intent)
    }

}
