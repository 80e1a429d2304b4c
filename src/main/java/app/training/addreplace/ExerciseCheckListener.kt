/*
 * Switch listener for an exercise row: it reads the holder's switch state, adds or removes the
 * exercise in the holder's shared exercisesSelected list, then calls the holder's
 * delegate.onSelectionChanged.
 */
package app.training.addreplace

import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem

class ExerciseCheckListener(val holder: AddOrReplaceElementViewHolder, val exerciseFilterItem: ExercisesObjectiveFilterItem) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
         if (holder.binding.switchView.isChecked()) {
             holder.elementsSelected.exercisesSelected.add(exerciseFilterItem)
         } else {
             holder.elementsSelected.exercisesSelected.remove(exerciseFilterItem)
         }
         holder.delegate.onSelectionChanged()
     }

}
