/*
 * Turns a list of exercise bank items into lazy-list entries when invoked with a LazyListScope,
 * one entry per position and in list order. For each position it chooses the card photo, builds a
 * fixed-size card and puts an ExerciseBankItemContent inside it. Taps on the card go to
 * onItemClick with that exercise, and toggles from the inner content go to onSecondaryClick.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import app.exercise.ExerciseSelection
import app.resttime.PhotoCard

/**
 * Adds one PhotoCard per exercise to a lazy list. The selection fields go unchanged to
 * ExerciseBankItemContent.
 */
class ExerciseBankItemsContent(
    private val exercises: List<ExerciseBankItem>,
    private val selectionState: ExerciseSelection?,
    private val selectedItems: List<ExerciseBankItem>,
    private val onItemClick: (ExerciseBankItem) -> Unit,
    private val isSelectionEnabled: Boolean,
    private val indexFlags: Int,
    private val tintColor: Long,
    private val style: Int,
    private val onSecondaryClick: (Pair<Boolean, ExerciseBankItem>) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count comes from exercises.size, so an empty list adds nothing. No keys are
        // given, so entries are tracked by position and the index reads the exercise back from the
        // list.
        scope.items(exercises.size) { index ->
            val exercise = exercises[index]
            // The secondary image wins when present. For example, if imageSecondary is null, the
            // card falls back to image.url.
            val url = exercise.imageSecondary?.url ?: exercise.image.url
            // Every card has the same height from the dimension resource and is inset 16 dp at the
            // sides and 8 dp above and below.
            val cardModifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.height_card_self_training))
            // An item is only marked as selected while a selection is active
            val selected =
                selectionState != null && selectedItems.any { it.id == exercise.id }
            PhotoCard(
                modifier = cardModifier,
                photo = url,
                onClickCard = { onItemClick.invoke(exercise) },
                disabled = false,
                content = {
                    ExerciseBankItemContent(
                        item = exercise,
                        selectedExerciseList = selectedItems,
                        selectedExercise = selectionState,
                        blockMultiSelectFocus = isSelectionEnabled,
                        exerciseIndex = indexFlags,
                        secondaryColor = tintColor,
                        onItemToggled = onSecondaryClick,
                    )
                },
            )
        }
    }
}
