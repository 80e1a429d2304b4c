/*
 * Edits one super-series of a workout session. On the IO dispatcher, the builder applies the new
 * name, laps and rest time to the series at serieIndex, and its result replaces workoutItems
 * before refreshWorkout runs.
 */
package app.workout.coroutines

import app.workout.ui3.SuperSerieResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editSuperSerie(
    viewModel: CreateWorkoutSessionViewModel,
    superSerie: SuperSerieResult,
    serieIndex: Int
) {
    viewModel.workoutItems =
        withContext(Dispatchers.IO) {
            viewModel.superSerieBuilder.editSuperSerie(
                serieIndex,
                superSerie.name,
                superSerie.laps,
                superSerie.restTime,
                viewModel.workoutItems
            )
        }
    viewModel.refreshWorkout()
}
