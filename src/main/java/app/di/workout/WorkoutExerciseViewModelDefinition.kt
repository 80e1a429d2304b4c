package app.di.workout

import app.workout.coroutines.CreateWorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller hands the exercise (parametersOf(exercise)); the rest comes from the scope.
 */
object WorkoutExerciseViewModelDefinition : Function2<Scope, ParametersHolder, CreateWorkoutViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        CreateWorkoutViewModel(
            settingsRepository = single.get(),
            exerciseSelected = parameterHolder.get(),
            exerciseBuilder = single.get()
        )
}
