/*
 * Shows an exercise's header details in a RecyclerView row. The title is set once at construction,
 * and bindExercise fills the description and muscle-group views. debounceTimer is shared state
 * that SearchTextWatcher cancels and replaces as the search text changes, and hideKeyboard closes
 * the keyboard for the observation field.
 */
package workout.viewholders

import com.zalnerix.settings.ui.hideKeyboard

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.Exercise

import databinding.WorkoutDetailsFooterBinding

import exercise.ExerciseResources

import java.util.Timer

class ExerciseViewHolder (
   title: String?,
   val binding: WorkoutDetailsFooterBinding,
   val isEditable: Boolean
) : RecyclerView.ViewHolder(binding.root) {

   companion object {
      const val VIEW_TYPE = 0
   }

   /**
    * Stays null until SearchTextWatcher schedules its first search. Each new keystroke cancels the
    * pending timer.
    */
   var debounceTimer: Timer? = null

   /** Whether the observation is saved: shown with its clear button instead of the field to write it. */
   var readOnly = false

  init {
      binding.tvTitle.text = title
  }

   fun hideKeyboard() = binding.observationInput.hideKeyboard()

   fun bindExercise(exercise: Exercise) {
      val desc = exercise.exerciseDescription
      // A null or empty description, or one that is only ".", shows the placeholder string
      // instead.
      binding.tvDescription.text = if (
         desc.isNullOrEmpty() || desc == "."
      ) {
         itemView.context.getString(R.string.txt_not_description_exercise)
      } else {
         desc
      }
      // An id of 0 or below hides all three muscle-group views.
      if (exercise.idGroupMuscle > 0) {
         binding.muscleGroupContainer.visibility = View.VISIBLE
         binding.ivMuscleGroup.visibility = View.VISIBLE
         binding.muscleGroupSetContainer.visibility = View.VISIBLE
         binding.tvMuscleGroupSet.text = exercise.groupMuscleSet
         binding.tvMuscleGroup.text = exercise.groupMuscle
         // Builds two layers: img_todos underneath and the group's own image on top. An id missing
         // from muscleGroupDrawables draws img_todos in both layers.
         val drawables = arrayOfNulls<Drawable>(2)
         drawables[0] = ContextCompat.getDrawable(itemView.context, R.drawable.img_todos)
         drawables[1] = ContextCompat.getDrawable(itemView.context,
            ExerciseResources.muscleGroupDrawables[exercise.idGroupMuscle] ?: R.drawable.img_todos
         )
         val ld = LayerDrawable(drawables)
         binding.ivMuscleGroup.setImageDrawable(ld)
      } else {
         binding.muscleGroupContainer.visibility = View.GONE
         binding.ivMuscleGroup.visibility = View.GONE
         binding.muscleGroupSetContainer.visibility = View.GONE
      }
   }

}
