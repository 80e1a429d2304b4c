package app.di.workout

import app.workout.coroutines.CreateWorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No caller parameters; even exerciseSelected is resolved from the scope by its type.
 */
object WorkoutExerciseViewModelDefinition : Function2<Scope, ParametersHolder, CreateWorkoutViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        CreateWorkoutViewModel(
            settingsRepository = single.get(),
            exerciseSelected = single.get(),
            exerciseBuilder = single.get()
        )
}
