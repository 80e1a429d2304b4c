/*
 * Creates an ExerciseHistoricalViewModel entirely from the scope; even urlBase is resolved by its
 * type rather than passed in, so a matching definition must be registered.
 */
package app.di.workout

import app.workout.coroutines.ExerciseHistoricalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextViewModelDefinition : Function2<Scope, ParametersHolder, ExerciseHistoricalViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        ExerciseHistoricalViewModel(
            context = single.get(),
            settingsRepository = single.get(),
            workoutRepository = single.get(),
            urlBase = single.get()
        )
}
