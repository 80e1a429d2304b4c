/*
 * Composes one workout list row per index and picks its layout from the item's type. Header and
 * super-series rows get click handlers that are remembered on the shared expanded flag. Exercise
 * rows build a series-count subtitle and wire selection and info actions that share the
 * selectedItem holder, the coroutine scope and the bottom-sheet state. Super-series rows pass
 * those same dependencies down to SuperSerieExercisesList for their nested exercises. Any other
 * type leaves the slot empty.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.workout.components.ExerciseItem
import app.workout.ui2.SuperSerieExercisesContent
import app.workout.components.WorkoutHeaderItem
import app.workout.format.workoutItemDetails
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are captured once per instance, and invoke reads items by position, so the index the lazy
 * list passes in must be within the bounds of items.
 */
class WorkoutItemsContent2(
    private val items: ArrayList<WorkoutItem>,                     // lista de ítems de entrada
    private val backgroundColor: Long,
    private val expandedState: MutableState<Boolean>,
    private val changedFlags: Int,
    private val regionalSettings: RegionalConfigurationDataSettings,
    private val selectedItem: Ref.ObjectRef<WorkoutExerciseItem>,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: ModalBottomSheetState,
    private val onItemSelected: (ExerciseDetailState) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val workoutItem = items[index]
        // Every row kind gets the same padding of 16dp horizontal and 8dp vertical.
        val itemizePadding = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)

        val workoutType = workoutItem.type

        when (workoutType) {
            WorkoutItemType.HEADER -> {
                val onClick = remember(expandedState) { HeaderClickAction(expandedState) }

                // A null name shows as an empty title rather than failing.
                WorkoutHeaderItem(
                    itemizePadding,
                    backgroundColor,
                    false,
                    false,
                    onItemMenuClick = onClick,
                    title = workoutItem.name ?: ""
                )
            }

            WorkoutItemType.EXERCISE -> {
                val details = workoutItemDetails(workoutItem, regionalSettings)
                // The cast assumes that every EXERCISE-typed item is a WorkoutExerciseItem; any
                // other class throws ClassCastException.
                val exercise = workoutItem as WorkoutExerciseItem
                // Series label, then the details separated by " | " when there are any
                val subtitle = String.format(
                    "%s ${if (details.isNotBlank()) " | " else ""} %s",
                    stringResource(
                        id = if (exercise.series.size <= 1) R.string.txt_series_singular_label
                        else R.string.txt_series_plural_label,
                        exercise.series.size
                    ),
                    details
                ).trim()
                // Subtitle example: with 3 series and details of "10 kg", the template is "%s  |
                // %s", which gives the plural label, then "  |  10 kg". With blank details the
                // template is "%s  %s", and trim() drops the trailing spaces so only the label
                // remains. Zero or one series selects the singular resource, and the count is also
                // its format argument. A null thumbnail falls back to a fixed placeholder image.
                ExerciseItem(
                    modifier = itemizePadding,
                    backgroundColor = backgroundColor,
                    thumbnail = exercise.imageThumbnail
                        ?: "https://cdn.example/tasks/no-photo.jpg",
                    title = exercise.title ?: "",
                    subtitle = subtitle,
                    onClick = ExerciseSelectAction(selectedItem, workoutItem, coroutineScope, snackbarHostState),
                    onInfoClick = ExerciseDetailAction(selectedItem, workoutItem, onItemSelected),
                    status = exercise.state
                )
            }

            WorkoutItemType.SUPERSERIE -> {
                val onClick = remember(expandedState) { SuperSerieClickAction(expandedState) }
                val title = workoutItem.name ?: ""
                // Used as a statement, this cast smart-casts workoutItem for the rest of the
                // branch, so numberOfSeries, restTime and exercises need no further casts; an item
                // of another class throws ClassCastException.
                workoutItem as WorkoutSuperSerieItem

                // The nested list receives the same selection holder, coroutine scope and sheet
                // state as the exercise rows, and restTime is passed in as restTimeInSeconds.
                SuperSerieExercisesContent(
                    itemizePadding,
                    backgroundColor,
                    false,
                    onClick = onClick,
                    title = title,
                    numberOfSeries = workoutItem.numberOfSeries,
                    restTimeInSeconds = workoutItem.restTime,
                    exercisesCount = workoutItem.exercises.size,
                    content = SuperSerieExercisesList(
                        workoutItem,
                        regionalSettings,
                        changedFlags,
                        backgroundColor,
                        selectedItem,
                        onItemSelected,
                        coroutineScope,
                        snackbarHostState
                    )
                )
            }

            else -> {}
        }
    }
}
