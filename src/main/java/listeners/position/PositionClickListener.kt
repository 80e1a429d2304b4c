package listeners.position

import android.view.View
import listeners.ItemClickListener

/**
 * A single exercise row of WorkoutExerciseAdapter (kind 3): the row click that ItemClickListener
 * gives a circuit row (its default kind), at the row's position.
 */
class PositionClickListener(private val target: Any, private val position: Int, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) ItemClickListener(position, ROW_KIND, target).onClick(view)
    }

    private companion object {
        /** The kind WorkoutExerciseAdapter gives ItemClickListener for its rows. */
        const val ROW_KIND = 5
    }
}
