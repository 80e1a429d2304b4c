/*
 * Builds the content lambda for one lazy-list row. The returned lambda takes an index, reads
 * items[index] and picks the row composable by the item's type. Selection mode is on whenever
 * selection is non-null. In that mode every row's tap goes to onItemClick, and a row shows as
 * ticked when any selected item has the same order. Otherwise taps open that row's menu through
 * onItemMenu. Vertical padding is 8 plus spacing, so a spacing of 4 gives 12 dp.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.menu.ExerciseItem
import app.workout.action.WorkoutItemMenu
import app.workout.components.WorkoutHeaderItem
import app.workout.coroutines.WorkoutUiState
import app.workout.format.workoutItemDetails
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * The row of items[index] in the workout list: a block's band, an exercise or a super-series with
 * its exercises. A tap opens the row's menu ([onItemMenu]), or ticks the row while rows are being
 * chosen for [selection] ([onItemClick]); a long press edits a block's or super-series' name.
 */
fun WorkoutItemsContent(
    items: List<WorkoutItem>,
    selection: WorkoutUiState?,
    backgroundColor: Long,
    spacing: Int,
    regionalSettings: RegionalConfigurationDataSettings,
    onItemMenu: (WorkoutItemMenu) -> Unit,
    onItemClick: (WorkoutItem) -> Unit,
    onItemLongClick: (WorkoutItem) -> Unit,
    onSuperSerieClick: (WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val workoutItem = items[index]
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = (8 + spacing).dp)
    val isSelected = selection?.items?.any { it.order == workoutItem.order } == true
    val onClick = if (selection != null) WorkoutItemClickAction(onItemClick, workoutItem) else null
    when (workoutItem) {
        is WorkoutBlockItem -> WorkoutHeaderItem(
            modifier,
            backgroundColor,
            selection != null,
            isSelected,
            onItemMenuClick = onClick ?: WorkoutBlockClickAction(onItemMenu, workoutItem),
            title = workoutItem.name ?: "",
            onLongClick = WorkoutItemCallbackAction(onItemLongClick, workoutItem)
        )
        is WorkoutExerciseItem -> {
            // details is built from the item and the regional settings, then joined after the
            // series label in the text passed as restTime below.
            val details = workoutItemDetails(workoutItem, regionalSettings)
            // Zero or one series picks the singular string and more picks the plural. The count is
            // the format argument either way, so 3 series formats the plural string with 3.
            val series = stringResource(
                if (workoutItem.series.size <= 1) R.string.txt_series_singular_label else R.string.txt_series_plural_label,
                workoutItem.series.size
            )
            // One lambda serves both the exercise tap and, outside selection mode, the row tap, so
            // both open the same ExerciseItem menu.
            val openMenu = { onItemMenu(WorkoutItemMenu.ExerciseItem(workoutItem)) }
            // A missing thumbnail falls back to a fixed placeholder URL. In restTime the bar
            // appears only when details is not blank. With blank details the format leaves
            // trailing spaces after the series label, which trim removes, so only the label
            // remains.
            ExerciseItem(
                imageThumbnail = workoutItem.imageThumbnail ?: "https://cdn.example/tasks/no-photo.jpg",
                containerColor = backgroundColor,
                exerciseName = workoutItem.title ?: "",
                restTime = String.format("%s ${if (details.isNotBlank()) " | " else ""} %s", series, details).trim(),
                showButton = selection != null,
                isExerciseCompleted = isSelected,
                state = workoutItem.state,
                onExerciseClick = openMenu,
                onClick = onClick ?: openMenu,
                modifier = modifier
            )
        }
        is WorkoutSuperSerieItem -> SuperSerieExercisesContent(
            modifier,
            backgroundColor,
            isSelected,
            onClick = onClick ?: { onItemMenu(WorkoutItemMenu.SuperSerieItem(workoutItem)) },
            title = workoutItem.name ?: "",
            numberOfSeries = workoutItem.numberOfSeries,
            restTimeInSeconds = workoutItem.restTime,
            exercisesCount = workoutItem.exercises.size,
            // The class's compiled Function2 bridge is not callable through the interface, so its
            // own invoke is called from a plain lambda.
            content = {
                SuperSerieExercisesList(
                    workoutItem, regionalSettings, 0, selection, backgroundColor, onSuperSerieClick, onItemClick, onItemMenu
                ).invoke()
            },
            showButton = selection != null,
            onLongClick = WorkoutItemCallbackAction(onItemLongClick, workoutItem)
        )
    }
}
