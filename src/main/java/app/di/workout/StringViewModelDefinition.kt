package app.di.workout

import app.workout.coroutines.SeeWorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The workout id is the caller's first parameter, cast to the constructor's type; omitting it fails at
 * creation.
 */
object StringViewModelDefinition : Function2<Scope, ParametersHolder, SeeWorkoutViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        SeeWorkoutViewModel(
            argsWorkoutId = parameterHolder.component1(),
            settingsRepository = single.get(),
            workoutRepository = single.get(),
            manager = single.get(),
            workoutSaveableManager = single.get()
        )
}
