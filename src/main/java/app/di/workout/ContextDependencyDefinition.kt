/*
 * Wraps one scope-resolved dependency, whose type the SharedPrefsStore constructor decides, in a
 * new SharedPrefsStore.
 */
package app.di.workout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.SharedPrefsStore

object ContextDependencyDefinition : Function2<Scope, ParametersHolder, SharedPrefsStore> {
    override fun invoke(single: Scope, parameterHolder: ParametersHolder) =
        SharedPrefsStore(single.get())
}
