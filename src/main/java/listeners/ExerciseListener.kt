package listeners

import app.training.ExerciseItemListener
import com.zalnerix.common.entities.api.training.Exercise

/** What a session's exercise list and an exercise's menu tell their screen. */
interface ExerciseListener : ExerciseItemListener {
    fun onBackPressed()

    fun openWorkoutDetails(exercise: Exercise)

    fun confirmDelete(exercise: Exercise)

    fun openAddOrReplace(exercise: Exercise)

    fun selectExercisePosition(exercise: Exercise)

    fun openAddExercise()

    fun showNotEditableDialog()

    fun removeExercise(exercise: Exercise)

    /** An exercise card's "show details": its series. */
    override fun invoke(exercise: Exercise) = openWorkoutDetails(exercise)
}
