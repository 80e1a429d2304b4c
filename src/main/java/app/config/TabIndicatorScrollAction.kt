/*
 * When invoked, it launches a coroutine in scope that runs TabIndicatorScrollJob for page, without
 * blocking the caller.
 */
package app.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabIndicatorScrollAction(
    val scope: CoroutineScope,
    val state: r7.h_2,
    val page: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            TabIndicatorScrollJob(state, page).run()
        }
    }
}
