package app.workout.ui

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Binds one exercise bank item to a callback, giving a no-argument click lambda that passes that
 * item.
 */
private class ExerciseBankItemClick(
    private val onItemClick: (ExerciseBankItem) -> Unit,
    private val item: ExerciseBankItem
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
