package app.workout.ui2

import androidx.compose.runtime.Composable
import app.config.TintedCardSurface
import app.workout.action.WorkoutItemMenu
import app.workout.coroutines.WorkoutUiState
import app.ui.menu.ExerciseItem
import app.workout.util.RestTimeMapper
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

/**
 * Componente que muestra el(los) ejercicio(s) que posee un super-set.
 *
 * @param superSerieItem ítem que representa al super-set, posee los ejercicios que lo componen.
 * @param settings datos de configuración regional.
 * @param flags bits de estado de recomposición del componente padre.
 *  @param superSerie datos del super-set
 *  @param containerColor color contenedor del ejercicio
 *  @param onExerciseClick acción al seleccionar un ejercicio
 *  @param onItemClick acción al seleccionar el item del super-set
 *  @param onExerciseSelect acción al seleccionar un ejercicio dentro del super-set.
 *
 **/
class SuperSerieExercisesList(
    val superSerieItem: WorkoutItem,
    val settings: RegionalConfigurationDataSettings,
    val flags: Int,
    val superSerie: WorkoutUiState?,
    val containerColor: Long,
    val onExerciseClick: ((WorkoutExerciseItem, WorkoutSuperSerieItem) -> Unit),
    val onItemClick: (WorkoutItem) -> Unit,
    val onExerciseSelect: (WorkoutItemMenu) -> Unit,
) : @Composable () -> Unit {
    /**
     * superSerieItem must be a WorkoutSuperSerieItem or the cast throws ClassCastException. A null
     * thumbnail falls back to the placeholder image and a null title to empty text. A non-null
     * superSerie shows the button, marks every exercise completed and routes exercise clicks to
     * onItemClick. A null one does neither and routes them to onExerciseClick. The click actions
     * are created anew on every recomposition.
     */
    @Composable
    override fun invoke() {
        (superSerieItem as WorkoutSuperSerieItem).exercises.forEach { workoutExercise ->
            ExerciseItem(
                imageThumbnail = workoutExercise.imageThumbnail ?: "https://images.example/tasks/no-photo.jpg",
                containerColor = containerColor,
                exerciseName = workoutExercise.title ?: "",
                restTime =
                    RestTimeMapper.restTimeText(
                        exercise = workoutExercise,
                        settings = settings,
                    ),
                showButton = superSerie != null,
                isExerciseCompleted = superSerie != null,
                state = workoutExercise.state,
                onExerciseClick =
                    SuperSerieClickAction(
                        superSerie,
                        onExerciseClick,
                        workoutExercise,
                        superSerieItem,
                        onItemClick,
                    ),
                onClick =
                    ExerciseSelectAction(
                        onExerciseSelect,
                        superSerieItem,
                        workoutExercise,
                    ),
            )
            // One card follows every exercise, including the last.
            TintedCardSurface()
        }
    }
}
