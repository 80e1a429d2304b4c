/*
 * Creates a WorkoutPrefsStore whose prefsHelper is resolved from the Koin scope by type; caller
 * parameters are ignored.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workouthelper.WorkoutPrefsStore

object ApiRepositoryDefinition : Function2<Scope, ParametersHolder, WorkoutPrefsStore> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutPrefsStore(
            prefsHelper = single.get(),
        )
}
