/*
 * Fills a lazy list for a workout when invoked with its LazyListScope. It adds a toolbar item
 * first, then, only when showContent is true, a header item and one row per entry of
 * uiData.details. Rows come from WorkoutItemsContent with no selection, so every row tap opens a
 * menu. Only exercise menus act: they store the exercise in the shared selectedExercise reference
 * and then show the sheet.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.config.ToolbarConfig
import app.config.toolbar
import app.exercise.ExerciseDetailState
import app.workout.action.WorkoutItemMenu
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rows of the assign sheet's workout, as [WorkoutScreenContent] hands them on: the bar (back,
 * which [onRefresh] is given as, the name and the favourite mark, [isEditable] being its state),
 * then, once [showContent], the workout's photo and text and its rows. An exercise's menu keeps
 * it in [selectedExercise] and opens the options sheet ([snackbarState]).
 */
class WorkoutLazyColumnHost(
    private val showContent: Boolean,
    private val uiData: WorkoutUiData,
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val onFavoriteToggle: (Boolean) -> Unit,
    private val isEditable: Boolean,
    private val changedFlags: Int,
    private val contentColor: Long,
    private val showDialogState: MutableState<Boolean>,
    private val regionalSettings: RegionalConfigurationDataSettings,
    private val selectedExercise: Ref.ObjectRef<WorkoutExerciseItem?>,
    private val coroutineScope: CoroutineScope,
    private val snackbarState: ModalBottomSheetState,
    private val onExerciseClick: (ExerciseDetailState) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            toolbar(
                ToolbarConfig(
                    titleText = uiData.name,
                    isBack = true,
                    onClickBack = onRefresh,
                    colorComponent = colorResource(R.color.white),
                    iconRight = { FavoriteToggleContent(onFavoriteToggle, isEditable, 0, Color(contentColor)) }
                )
            )
        }
        // Without content the list holds only the toolbar item.
        if (!showContent) return
        // The header's content function is invoked with the item scope as its receiver.
        scope.item { WorkoutHeaderItem(uiData).invoke(this) }
        // count matches details.size, so each index given to the row lambda is within details.
        // changedFlags goes in as the row spacing and null as the selection, so no row is ever
        // ticked.
        scope.items(
            count = uiData.details.size,
            itemContent = WorkoutItemsContent(
                uiData.details, null, contentColor, changedFlags, regionalSettings,
                onItemMenu = { menu ->
                    if (menu is WorkoutItemMenu.ExerciseItem) {
                        // The reference is written before the show is launched, so the value is
                        // already set when the sheet starts opening.
                        selectedExercise.element = menu.exercise
                        // show is a suspend function, so it runs in a coroutine on the given
                        // scope. Block and super-series menus are ignored.
                        coroutineScope.launch { snackbarState.show() }
                    }
                },
                onItemClick = {},
                onItemLongClick = {},
                onSuperSerieClick = { _, _ -> }
            )
        )
    }
}
