/*
 * Turns a one-Boolean callback into a call to onItemSelected, pairing each selection flag with the
 * item fixed at construction.
 */
package app.workout.ui

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

class ExerciseSelectionLambda(
    private val onItemSelected: (Pair<Boolean, ExerciseBankItem>) -> Unit,
    private val item: ExerciseBankItem
) : Function1<Boolean, Unit> {
    override fun invoke(isSelected: Boolean) {
        onItemSelected(Pair(isSelected, item))
    }

}
