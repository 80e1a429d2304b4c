/*
 * Creates a WorkoutRepository from a context and an apiFactory, both looked up in the scope by
 * type; no caller parameters are read.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workoutdata.WorkoutRepository

object ContextClientDefinition : Function2<Scope, ParametersHolder, WorkoutRepository> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutRepository(
            context = single.get(),
            apiFactory = single.get()
        )
}
