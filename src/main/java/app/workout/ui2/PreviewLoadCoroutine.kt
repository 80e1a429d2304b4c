package app.workout.ui2

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class PreviewLoadCoroutine(val snackbarHostState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until hide() returns. The receiver scope is not used.
        snackbarHostState.hide()
    }
}
