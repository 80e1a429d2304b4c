/*
 * Returns a new SuperSerieBuilder on each invocation, taking nothing from the scope or caller
 * parameters.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workouthelper.SuperSerieBuilder

object DefaultEntityDefinition : Function2<Scope, ParametersHolder, SuperSerieBuilder> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        SuperSerieBuilder()
}
