package app.workout.coroutines

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import settings.SettingsRepository
import workouthelper.ExerciseBuilder

/** One exercise of a workout being edited: its series, rest time and notes (the exercise screens). */
class CreateWorkoutViewModel(
    val settingsRepository: SettingsRepository,
    exerciseSelected: WorkoutExerciseItem,
    val exerciseBuilder: ExerciseBuilder
) : ViewModel() {

    /** The exercise as it stands. */
    var selectedExercise: WorkoutExerciseItem = exerciseSelected
}
