/*
 * Creates a WorkoutPrefsHelper whose storageHelper is resolved from the scope by its declared
 * type; caller parameters are ignored.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workouthelper.WorkoutPrefsHelper

object WorkoutPrefsHelperDefinition : Function2<Scope, ParametersHolder, WorkoutPrefsHelper> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutPrefsHelper(
            storageHelper = single.get(),
        )
}
