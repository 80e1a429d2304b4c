/*
 * Returns a new ExerciseBuilder on each invocation, using neither scope lookups nor caller
 * parameters.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workouthelper.ExerciseBuilder

object EmptyEntityDefinition : Function2<Scope, ParametersHolder, ExerciseBuilder> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        ExerciseBuilder()
}
