package observation

import workout.viewholders.ExerciseViewHolder

/**
 * Run a moment after the exercise's observation is saved (app/callbacks onChanged's default kind,
 * which hands it kind 2): the footer shows the observation as saved, with its clear button, or
 * the field to write one when there is none.
 */
class ObservationUpdateRunnable(
    @Suppress("unused") private val kind: Int,
    private val holder: ExerciseViewHolder,
    private val hasObservation: Boolean
) : Runnable {

    override fun run() {
        holder.readOnly = hasObservation
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
