/*
 * Fills a LazyListScope with three parts in order: a header item built by WorkoutItemContent, one
 * lazy item per workout entry rendered by WorkoutItemsContent, and a trailing large spacer.
 * Because the header takes position 0, entry i sits at lazy position i + 1. Every value is
 * captured at construction and forwarded unchanged. The header receives itemCount, backgroundColor
 * and spacing under the parameter names alignment, arrangement and verticalPadding.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.BasicDataWorkout
import app.workout.coroutines.WorkoutUiState
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class WorkoutLazyColumnContent(
    private val itemCount: Int,
    private val spacing: Int,
    private val backgroundColor: Long,
    private val expandedState: MutableState<Boolean>,
    private val regionalSettings: RegionalConfigurationDataSettings,
    private val itemStyle: WorkoutUiState?,
    private val callbacks: BasicDataWorkout?,
    private val title: String,
    private val subtitle: String?,
    private val items: List<WorkoutItem>,             // lista de ítems de entrada
    private val onRetry: () -> Unit,
    private val onExpandedChange: (Boolean) -> Unit,
    private val onDateSelected: (WorkoutItemMenu) -> Unit,
    private val onItemClick: (WorkoutItem) -> Unit,
    private val onItemLongClick: (WorkoutItem) -> Unit,
    private val onSuperSerieClick: (
        parentSuperSerie: WorkoutExerciseItem,
        selectedExercise: WorkoutSuperSerieItem
    ) -> Unit,
    private val isLoading: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            WorkoutItemContent(
                dataExercise = itemStyle,
                input = title,
                textType = isLoading,
                checkedState = expandedState,
                checked = onExpandedChange,
                outputFunction = onRetry,
                subtitle = subtitle,
                exercise = callbacks,
                alignment = itemCount,
                arrangement = backgroundColor,
                verticalPadding = spacing
            )
        }

        val list = items
        // With key = null the rows are keyed by position, so inserting or removing an entry shifts
        // the identity, and any remembered state, of every row after it. contentType comes from
        // IndexedItemMapper over the same list with NullLambda.
        scope.items(
            count = list.size,
            key = null,
            contentType = IndexedItemMapper(list, NullLambda),
            itemContent = WorkoutItemsContent(
                list,
                itemStyle,
                backgroundColor,
                spacing,
                regionalSettings,
                onDateSelected,
                onItemClick,
                onItemLongClick,
                onSuperSerieClick
            )
        )
        // LargeSpacerItem is invoked directly with this item's scope and leaves 110dp of space
        // after the last entry.
        scope.item { WorkoutSpacerComposables.LargeSpacerItem.invoke(this) }
    }
}
