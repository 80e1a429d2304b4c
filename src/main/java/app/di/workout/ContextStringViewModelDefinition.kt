/*
 * Creates a SaveToMyWorkoutsViewModel: context, settingsRepository and workoutRepository come from
 * the scope, while workoutId is the caller's first parameter, so creation fails when none is
 * passed.
 */
package app.di.workout

import app.workout.coroutines.SaveToMyWorkoutsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextStringViewModelDefinition : Function2<Scope, ParametersHolder, SaveToMyWorkoutsViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        SaveToMyWorkoutsViewModel(
            context = single.get(),
            settingsRepository = single.get(),
            workoutRepository = single.get(),
            workoutId = parameterHolder.component1()
        )
}
