package app.workout.ui2

import f0.o3_2
import kotlinx.coroutines.CoroutineScope

class PreviewLoadCoroutine(val snackbarHostState: o3_2) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until j() returns. The receiver scope is not used.
        snackbarHostState.j()
    }
}
