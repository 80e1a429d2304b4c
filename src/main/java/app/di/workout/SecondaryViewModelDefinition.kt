/*
 * Creates a TimeControlViewModel whose settingsRepository and timeValue are both resolved from the
 * scope by type; caller parameters are not read.
 */
package app.di.workout

import app.workout.coroutines.TimeControlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondaryViewModelDefinition : Function2<Scope, ParametersHolder, TimeControlViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        TimeControlViewModel(
            settingsRepository = single.get(),
            timeValue = single.get()
        )
}
