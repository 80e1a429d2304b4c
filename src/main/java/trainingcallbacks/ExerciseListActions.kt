package trainingcallbacks

import app.training.ExerciseItemListener
import com.zalnerix.common.entities.api.training.Exercise
import listeners.ExerciseListener

/**
 * What a session's exercise list tells its screen besides the header's back and an exercise's
 * details: the "add" row, an exercise's options button and a tap on an exercise.
 */
interface ExerciseListActions : ExerciseListener, ExerciseItemListener {
    fun editExerciseList()

    fun showExerciseOptions()

    fun openExercise(exercise: Exercise)
}
