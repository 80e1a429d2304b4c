/*
 * A RecyclerView holder for a workout card binding; the cast fails unless the binding's root is a
 * CardView.
 */
package app.workout.viewholder

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import workoutbinding.WorkoutCardBinding

class CardViewHolder(
    val binding: WorkoutCardBinding,
) : RecyclerView.ViewHolder(binding.root as CardView)
