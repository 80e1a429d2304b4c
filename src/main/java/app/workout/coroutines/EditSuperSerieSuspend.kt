/*
 * Has superSerieBuilder rebuild the workout list with one super serie edited on the IO dispatcher,
 * then stores the list and saves.
 */
package app.workout.coroutines

import app.workout.ui3.SuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookingWorkoutViewModel.editSuperSerieSuspend(data: SuperSerieResult, superSerieIndex: Int) {
    val newWorkoutList = withContext(Dispatchers.IO) {
        superSerieBuilder.editSuperSerie(
            superSerieIndex = superSerieIndex,
            name = data.name,
            rounds = data.laps,
            restTime = data.restTime,
            workoutItems = workoutItems
        )
    }
    // The list is assigned only after the background work returns, and saveChanges runs after it.
    workoutItems = newWorkoutList
    saveChanges()
}
