package app.workout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import app.common.ExerciseBankViewModel
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * The exercise bank: the search and kinds of exercise on top, then the exercises, each with its
 * check box. A tap on an exercise opens its detail ([shareExercise]); the top button hands the
 * ticked ones to [onSelect].
 */
@Composable
fun ExerciseBankScreen(
    onBack: () -> Unit,
    viewModel: ExerciseBankViewModel,
    shareExercise: (ExerciseBankItem) -> Unit,
    onSelect: (List<ExerciseBankItem>) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val tint = viewModel.settingsRepository.colors.getPrimaryColor()
    BackHandler(onBack = onBack)
    LazyColumn {
        item {
            ExerciseFilterContent(
                selectedItem = viewModel.filter,
                onButtonClick = { onSelect(state.selected) },
                searchQuery = state.searchQuery,
                onSearchChange = viewModel::search,
                showError = state.showError,
                onDismiss = viewModel::clearCategory,
                onCategoryChange = viewModel::selectCategory,
                selectedCategoryId = state.category?.value,
                allowCardio = false,
                tintColor = Color(tint),
                enableFilters = viewModel.filter == null
            )
        }
        ExerciseBankItemsContent(
            state.exercises,
            state.selection,
            state.selected,
            shareExercise,
            viewModel.filter != null,
            state.selection?.exercise?.id ?: -1,
            tint,
            0
        ) { (checked, exercise) -> viewModel.toggle(checked, exercise) }(this)
    }
}
