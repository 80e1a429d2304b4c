package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercise.ExerciseSelection
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.WorkoutExerciseType
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/**
 * The centre's exercise bank, searched by name and by kind, and the exercises the member ticks.
 * With a [filter] an exercise of that kind is being replaced: only that kind shows and one exercise
 * can be ticked.
 */
class ExerciseBankViewModel(
    val filter: WorkoutExerciseType?,
    val settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutRepository
) : ViewModel() {

    private var bank: List<ExerciseBankItem> = emptyList()
    private val mutableUiState = MutableStateFlow(UiState(category = filter))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = workoutRepository.getExerciseBank(filter?.value)) {
                is ApiResult.Success -> {
                    bank = result.data
                    show(mutableUiState.value)
                }
                is ApiResult.Failure -> mutableUiState.value = mutableUiState.value.copy(showError = true)
            }
        }
    }

    private fun show(state: UiState) {
        mutableUiState.value = state.copy(exercises = bank.filter {
            (state.category == null || it.idTypeObjetive == state.category.value) &&
                it.title.contains(state.searchQuery.trim(), ignoreCase = true)
        })
    }

    fun search(query: String) = show(uiState.value.copy(searchQuery = query))

    /** Shows the kind [category] only; choosing it again shows every kind. */
    fun selectCategory(category: WorkoutExerciseType) =
        show(uiState.value.copy(category = if (uiState.value.category == category) null else category))

    fun clearCategory() = show(uiState.value.copy(category = null))

    /** Ticks or unticks [exercise]; when replacing, ticking one unticks the other. */
    fun toggle(checked: Boolean, exercise: ExerciseBankItem) {
        val state = uiState.value
        val others = if (filter != null) emptyList() else state.selected.filter { it.id != exercise.id }
        val selected = if (checked) others + exercise else others
        mutableUiState.value = state.copy(
            selected = selected,
            selection = if (checked) ExerciseSelection(exercise) else selected.lastOrNull()?.let { ExerciseSelection(it) }
        )
    }

    data class UiState(
        val exercises: List<ExerciseBankItem> = emptyList(),
        val selected: List<ExerciseBankItem> = emptyList(),
        val selection: ExerciseSelection? = null,
        val searchQuery: String = "",
        val category: WorkoutExerciseType? = null,
        val showError: Boolean = false
    )
}
