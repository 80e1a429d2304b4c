/*
 * Replaces workoutItems with the details of the locally reordered workout, converted to UI data.
 * Then it calls refreshWorkout to apply them.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

internal suspend fun CreateWorkoutSessionViewModel.updateReorderedWorkout(workoutLocallyReordered: WorkoutDataDto) {
    workoutItems = workoutLocallyReordered.toWorkoutUiData().details
    refreshWorkout()
}
