/*
 * Creates a ReorderableWorkoutViewModel: the workout is the caller's first parameter, cast to the
 * constructor's type, and settingsRepository and superSerieBuilder come from the scope.
 */
package app.di.workout

import app.workout.coroutines.ReorderableWorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkoutDataViewModelDefinition : Function2<Scope, ParametersHolder, ReorderableWorkoutViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        ReorderableWorkoutViewModel(
            workout = parameterHolder.component1(),
            settingsRepository = single.get(),
            superSerieBuilder = single.get()
        )
}
