package click.series

import android.view.View
import training.listeners.WorkoutDetailsListener
import workout.viewholders.BraroViaViewHolder

/**
 * The add-series row (kind 13): a new series like the last one, numbered after it, is handed to
 * the screen to add.
 */
class AddSerieClickListener(
    private val kind: Int,
    private val holder: BraroViaViewHolder,
    private val actions: WorkoutDetailsListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        val series = holder.serie?.memberWorkoutDetails ?: return
        val last = series.lastOrNull() ?: return
        actions.onBraroVia(last.copy(id = 0, numberSeries = series.size + 1))
    }
}
