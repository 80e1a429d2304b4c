/*
 * Hosts the workout screen as a LazyColumn. The padding values given to invoke inset the list, a
 * white background is drawn under it, and the content comes from WorkoutLazyColumnHost, which
 * receives every constructor value unchanged. The dialog flag, the selected-exercise reference,
 * the coroutine scope and the bottom-sheet state are the same instances the caller holds, so
 * anything written to them further down is seen by the caller.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.exercise.ExerciseDetailState
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class WorkoutScreenContent(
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
    private val coroutineScope: CoroutineScope,                   // scope de corutinas
    private val snackbarState: ModalBottomSheetState,
    private val onExerciseClick: (ExerciseDetailState) -> Unit

) : @Composable (PaddingValues) -> Unit {
    /**
     * A new WorkoutLazyColumnHost is built each time this function composes, and it carries the
     * current field values.
     */
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // Padding is applied before background, so the white fill covers only the inset area and
        // the padding strip shows whatever lies behind the list.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(id = R.color.white)),
            content = WorkoutLazyColumnHost(
                showContent = showContent,
                uiData = uiData,
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                onFavoriteToggle = onFavoriteToggle,
                isEditable = isEditable,
                changedFlags = changedFlags,
                contentColor = contentColor,
                showDialogState = showDialogState,
                regionalSettings = regionalSettings,
                selectedExercise = selectedExercise,
                coroutineScope = coroutineScope,
                snackbarState = snackbarState,
                onExerciseClick = onExerciseClick
            )
        )
    }
}
