/*
 * Fetches the exercise's historical series for the given date range. When range is null, it uses
 * the range returned by defaultDateRange(3).
 */
package app.workout.coroutines

internal suspend fun ExerciseHistoricalViewModel.resultWorkoutContinuation(range: Pair<String, String>?) = (range?.let {
    workoutRepository.getHistoricalSeries(
        workoutName = workoutId,
        dateFrom = it.first,
        dateUntil = it.second
    )
} ?: run {
    val dates = defaultDateRange(3)
    workoutRepository.getHistoricalSeries(
        workoutName = workoutId,
        dateFrom = dates.first,
        dateUntil = dates.second
    )
})
