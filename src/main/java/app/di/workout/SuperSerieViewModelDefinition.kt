/*
 * Creates a SuperSerieViewModel from the caller's first parameter as superSerie, plus a
 * settingsRepository and SuperSerieBuilder looked up in the scope by type.
 */
package app.di.workout

import app.workout.coroutines.SuperSerieViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SuperSerieViewModelDefinition : Function2<Scope, ParametersHolder, SuperSerieViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        SuperSerieViewModel(
            superSerie = parameterHolder.component1(),
            settingsRepository = single.get(),
            superSerieBuilder = single.get()
        )
}
