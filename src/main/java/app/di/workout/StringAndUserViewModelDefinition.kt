/*
 * Creates a WorkoutDetailsInCalendarViewModel with slotId taken from the caller's first parameter,
 * cast to the constructor's type, and both repositories resolved from the scope.
 */
package app.di.workout

import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StringAndUserViewModelDefinition : Function2<Scope, ParametersHolder, WorkoutDetailsInCalendarViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutDetailsInCalendarViewModel(
            slotId = parameterHolder.component1(),
            settingsRepository = single.get(),
            repository = single.get()
        )
}
