/*
 * Carries dialog visibility plus execute time, rest time and repetitions, which each default to
 * zero.
 */
package app.workout.ui3

data class EditIntervalsConfig(
    val showDialog: Boolean,
    val executeTime: Int = 0,
    val restTime: Int = 0,
    val repetitions: Int = 0,
)
