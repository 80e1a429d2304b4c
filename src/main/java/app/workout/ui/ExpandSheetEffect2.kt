/*
 * Suspending effect callback that opens the given modal bottom sheet; show suspends, so invoke
 * returns only after show completes.
 */
package app.workout.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
private class ExpandSheetEffect2(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
