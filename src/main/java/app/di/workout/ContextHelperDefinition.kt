/*
 * Builds a LocalDataStore from one dependency that the scope resolves by the constructor's
 * parameter type.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.LocalDataStore

object ContextHelperDefinition : Function2<Scope, ParametersHolder, LocalDataStore> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        LocalDataStore(single.get())
}
