package workout.viewholders

import android.view.View
import com.zalnerix.common.entities.api.training.series.BraroVia
import training.listeners.WorkoutDetailsListener

/** A series' delete button: asks to delete it, or says the series may not be edited. */
class SerieClickListener(
    private val isEditable: Boolean,
    private val actions: WorkoutDetailsListener,
    private val serie: BraroVia
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isEditable) actions.onDeleteSerie(serie) else actions.onNotEditablePressed()
    }
}
