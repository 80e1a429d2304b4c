/*
 * A suspending function object that, when launched in a coroutine scope, sets the shared scrollbar
 * visibility state to true.
 */
package app.scrollbar.lazycolumn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShowScrollbarCoroutine(private val visibleState: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visibleState.value = true
    }
}
