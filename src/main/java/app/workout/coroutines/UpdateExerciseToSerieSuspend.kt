/*
 * Has superSerieBuilder update the list for the exercise and super serie on the IO dispatcher,
 * stores the result in workoutItems and then refreshes the workout.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateWorkoutSessionViewModel.updateExerciseToSerieSuspend(
    newSerie: WorkoutSuperSerieItem,
    exerciseItem: WorkoutExerciseItem
) {
    workoutItems = withContext(Dispatchers.IO) {
        superSerieBuilder.updateExerciseToSuperSerie(newSerie, exerciseItem, workoutItems)
    }
    refreshWorkout()
}
