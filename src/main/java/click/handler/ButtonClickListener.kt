package click.handler

import android.view.View
import listeners.ExerciseListener
import training.listeners.WorkoutDetailsListener

/**
 * Kind 5: the series header's edit button opens the exercise's editor. Kind 7: a single exercise
 * row's greyed options answer with the not-editable message.
 */
class ButtonClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> (target as WorkoutDetailsListener).navigateToExercise()
            else -> (target as ExerciseListener).showNotEditableDialog()
        }
    }
}
