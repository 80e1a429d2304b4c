package click.card

import android.view.View
import listeners.ExerciseListener
import training.listeners.WorkoutDetailsListener

/**
 * The greyed options of a list the member may not edit: kind 2 the series header's action button,
 * kind 3 an exercise's options in a circuit row. Both answer with the not-editable message.
 */
class CardClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as WorkoutDetailsListener).onNotEditablePressed()
            else -> (target as ExerciseListener).showNotEditableDialog()
        }
    }
}
