/*
 * Creates a WorkoutDataRepository with its context, apiClientProvider, apiService and
 * localDataStore all resolved from the scope by their declared types, so each must be resolvable
 * before this definition runs.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workoutdata.WorkoutDataRepository

object ContextCompositeDefinition : Function2<Scope, ParametersHolder, WorkoutDataRepository> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        WorkoutDataRepository(
            context = single.get(),
            apiClientProvider = single.get(),
            apiService = single.get(),
            localDataStore = single.get()
        )
}
