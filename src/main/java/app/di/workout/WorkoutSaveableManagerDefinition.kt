/*
 * Creates a WorkoutSaveableManager with storageHelper resolved from the scope by type, so that
 * dependency must be resolvable from the same scope.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workouthelper.WorkoutSaveableManager

object WorkoutSaveableManagerDefinition : Function2<Scope, ParametersHolder, WorkoutSaveableManager> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutSaveableManager(
            storageHelper = single.get(),
        )
}
