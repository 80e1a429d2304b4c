/*
 * Groups execute time, rest time and repetitions, with no defaults and no visibility flag.
 */
package app.workout.ui3

data class EditIntervalsResult(
    val executeTime: Int,
    val restTime: Int,
    val repetitions: Int,
)
