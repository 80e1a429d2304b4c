/*
 * A RecyclerView holder for an exercise-row binding whose root must be a LinearLayout; it also
 * exposes a VIEW_TYPE constant of 0.
 */
package app.workout.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ExerciseRowBinding

class LinearViewHolder(
    val binding: ExerciseRowBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    companion object {
        const val VIEW_TYPE = 0x0
    }
}
