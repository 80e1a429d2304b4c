/*
 * Draws one exercise bank row as a selector, ticked when selectedExerciseList holds an item with
 * the same id, and passes each toggle to onItemToggled together with this item.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import app.exercise.ExerciseSelection
import androidx.compose.ui.graphics.Color
import app.resttime.showExerciseSelector
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * With a selection present and blockMultiSelectFocus true, only the row whose id equals
 * exerciseIndex stays enabled; otherwise every row is enabled.
 */
@Composable
fun ExerciseBankItemContent(
    item: ExerciseBankItem,
    selectedExerciseList: List<ExerciseBankItem>,
    selectedExercise: ExerciseSelection?,
    blockMultiSelectFocus: Boolean,
    exerciseIndex: Int,
    secondaryColor: Long,
    onItemToggled: (Pair<Boolean, ExerciseBankItem>) -> Unit,
) {
    // Selection is matched by id, so a different instance with the same id still counts as
    // selected.
    showExerciseSelector(
        nameExercise = item.title,
        isChecked = selectedExerciseList.any { it.id == item.id },
        isEnabled = !(selectedExercise != null && blockMultiSelectFocus && exerciseIndex != item.id),
        color = Color(secondaryColor),
        onSelectExercise = ExerciseSelectionLambda(
            onItemToggled,
            item
        )
    )
}
