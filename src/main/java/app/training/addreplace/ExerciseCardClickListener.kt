package app.training.addreplace

import android.view.View
import app.training.showExerciseMenu
import com.zalnerix.common.entities.api.training.Exercise
import listeners.ExerciseListener

/** A circuit row's options button: the exercise's menu, with the session's number of exercises. */
class ExerciseCardClickListener(
    private val actions: ExerciseListener,
    private val exercise: Exercise,
    private val count: Int,
    private val isEditable: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) = showExerciseMenu(view, actions, exercise, count, isEditable)
}
