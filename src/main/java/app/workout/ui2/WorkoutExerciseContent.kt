/*
 * Adds the rows of an exercise detail list to a lazy list. A header row always comes first. While
 * loading, only a loading row follows; otherwise image, title, tabs and a spacer come before the
 * rows of the selected tab, and a closing spacer ends the list.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.workout.time.TimeAction
import app.workout.time.TimeValue
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

fun LazyListScope.WorkoutExerciseContent(
    isLoading: Boolean,
    exercise: WorkoutExerciseItem,
    onHeaderAction: () -> Unit,
    onHeaderSecondaryAction: () -> Unit,
    contentColor: Color,
    selectedTab: MutableState<Int>,
    lapMode: Boolean,
    onSeriesClick: (WorkoutSeries) -> Unit,
    onSeriesDelete: (WorkoutSeries) -> Unit,
    settings: RegionalConfigurationDataSettings,
    isEditing: MutableState<Boolean>,
    restTime: MutableState<TimeValue>,
    onRestTimeChange: (TimeAction) -> Unit,
    noteState: MutableState<String>,
    onNoteChange: (String) -> Unit
) {
    item { ExerciseHeaderItem(contentColor, onHeaderAction, onHeaderSecondaryAction) }
    // The loading branch also skips the closing spacer.
    if (isLoading) {
        item { ExerciseLoadingItem(contentColor) }
    } else {
        item { ExerciseImageItem(exercise) }
        item { ExerciseTitleItem(exercise) }
        item { ExerciseTabsItem(contentColor, selectedTab) }
        item { TabsSpacerItem() }
        // Tab 0 lists series, rest time and a note; tab 1 lists the filled-in details; any other
        // value adds no tab rows.
        val currentTab = selectedTab.value
        if (currentTab == 0) {
            val series = exercise.series
            // One row per series, with no key and a null content type for every index, so rows are
            // matched by position.
            items(series.size, null, IndexedItemMapper(series) { null }) { index ->
                SeriesItemContent(series[index], lapMode, contentColor, onSeriesClick, onSeriesDelete, settings)
            }
            item { RestTimeItem(contentColor, isEditing, restTime, onRestTimeChange, lapMode) }
            item { NoteItem(noteState, onNoteChange) }
        } else if (currentTab == 1) {
            val description = exercise.description
            if (!description.isNullOrBlank()) {
                item { DescriptionItemContent(exercise) }
            }
            val observation = exercise.observationStaff
            if (!observation.isNullOrBlank()) {
                item { AnnotationsItemContent(exercise) }
            }
            // An id of -1 skips the muscle group row.
            if (exercise.idMuscleGroup != -1) {
                item { MuscleGroupItem(exercise) }
            }
            val muscleGroupSet = exercise.muscleGroupSet
            // The row needs both the set text and the group text to be non-blank; if either is
            // null or blank, the row is hidden.
            val shouldShowGroupSet = !muscleGroupSet.isNullOrBlank() && !exercise.muscleGroup.isNullOrBlank()
            if (shouldShowGroupSet) {
                item { MuscleGroupSetItem(exercise) }
            }
        }
        item { BottomSpacerItem() }
    }
}
