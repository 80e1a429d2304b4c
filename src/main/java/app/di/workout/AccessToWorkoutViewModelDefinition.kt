/*
 * Builds a BookingWorkoutViewModel as a Koin definition: the workout comes from the caller's first
 * parameter, and the four other collaborators are each resolved from the scope by their
 * constructor type.
 */
package app.di.workout

import app.workout.coroutines.BookingWorkoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccessToWorkoutViewModelDefinition : Function2<Scope, ParametersHolder, BookingWorkoutViewModel> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        BookingWorkoutViewModel(
            workout = parameterHolder.component1(),
            settingsRepository = single.get(),
            workoutRepository = single.get(),
            superSerieBuilder = single.get(),
            workoutPrefsHelper = single.get()
        )
}
