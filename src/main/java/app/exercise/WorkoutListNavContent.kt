/*
 * Renders the workout screen for the new workout destination by forwarding the view model and each
 * callback unchanged. The parameter names differ from WorkoutScreen's: onClose becomes the back
 * press handler, onExerciseClick feeds openAddOrReplaceExercise, and onExerciseReplaceClick feeds
 * openShowExercise. The screen receives the same view model instance that the graph holds.
 */
package app.exercise

import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.ui.WorkoutScreen
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.runtime.Composable

@Composable
fun WorkoutListNavContent(
    onClose: () -> Unit,
    viewModel: CreateWorkoutSessionViewModel,
    onExerciseClick: (WorkoutExerciseItem?) -> Unit,
    onSuperSerieExerciseClick: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    onExerciseReplaceClick: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    onSaveWorkout: (String) -> Unit,
    onReorderWorkout: (WorkoutDataDto) -> Unit,
    onReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit
) {
    // ExerciseNavGraph passes its openShowExercise here as onExerciseReplaceClick, so it reaches
    // WorkoutScreen under its original name. Renaming either side means updating both call sites.
    WorkoutScreen(
        onBackPressed = onClose,
        createNewWorkoutViewModel = viewModel,
        openAddOrReplaceExercise = onExerciseClick,
        openAddOrReplaceExerciseInSuperSet = onSuperSerieExerciseClick,
        openShowExercise = onExerciseReplaceClick,
        saveWorkout = onSaveWorkout,
        openReorderWorkout = onReorderWorkout,
        openReorderSuperSerie = onReorderSuperSerie
    )
}
